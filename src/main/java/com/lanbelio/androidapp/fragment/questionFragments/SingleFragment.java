/*
 * Shows one single-choice question from the fragment arguments with its answer data and analysis,
 * and lets the user toggle the question's collection state. initView reads the serialized
 * "question" argument, sets the inherited question, sbjType, sbjId and mCollectState fields,
 * installs the mInitCollection callback and fills the header, stem and stats views. It also wires
 * two lists that do not scroll themselves: the plain-text options from getCommonAdapter and the
 * explanation list. SingleFragment_ViewBinding assigns the view fields, including the back button,
 * and sends clicks to onClick.
 */
package com.lanbelio.androidapp.fragment.questionFragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.expalinadapter.BottomCuoTiJiXiAdapter;
import com.lanbelio.androidapp.base.BaseQuestionFragmnet;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.customView.AutoSplitTextView;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单选
 */

public class SingleFragment extends BaseQuestionFragmnet {


    /**
     * SingleFragment_ViewBinding assigns these fields from the inflated layout and clears them on
     * unbind; unlike the multiple-choice fragment, the back button is also held as a field here.
     */
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.tv_single_question_content)
    AutoSplitTextView tv_stem;
    @BindView(R.id.iv_single_stem_image)
    ImageView iv_single_stem_image;
    @BindView(R.id.rlv_single)
    RecyclerView rlv_single;
    @BindView(R.id.tv_single_right_answer)
    TextView tv_single_right_answer;
    @BindView(R.id.tv_single_use)
    TextView tv_single_use;
    @BindView(R.id.tv_single_rate)
    TextView tv_single_rate;
    @BindView(R.id.rlv_single_jiexi)
    RecyclerView rlv_single_jiexi;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_soucang)
    TextView tv_soucang;
    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;


    /**
     * Src of the first stem image, or null when the question lists no images.
     */
    private String mImageSrcStem;

    public SingleFragment() {
    }

    /**
     * No arguments are attached here; a Bundle with a Serializable under "question" must be
     * supplied before initView, or initView throws on the missing bundle or question.
     */
    public static SingleFragment newInstance() {
        return new SingleFragment();
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        iv_shoucang.setVisibility(View.VISIBLE);
        tv_soucang.setVisibility(View.VISIBLE);

        // State 0 shows the normal icon and "收藏", state 1 the pressed icon and "已收藏", and other
        // values change nothing; the other two callbacks only show a bottom toast.
        mInitCollection = new InitCollection() {
            @Override
            public void initCollection(int state) {
                switch (state) {
                    case 0://未收藏
                        iv_shoucang.setImageResource(R.drawable.pu_soucang_normal);
                        tv_soucang.setText("收藏");
                        break;
                    case 1://已收藏
                        iv_shoucang.setImageResource(R.drawable.pu_soucang_press);
                        tv_soucang.setText("已收藏");
                        break;
                }
            }

            @Override
            public void showCollection() {
                ToastUtil.showShortoastBottom(mContext,"已收藏");
            }

            @Override
            public void cancleCollection() {
                ToastUtil.showShortoastBottom(mContext,"取消收藏");

            }
        };
        // The cast requires the argument to be the exam-subject bean; any other Serializable type
        // throws ClassCastException.
        question = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX) arguments.getSerializable("question");
        // The state is applied at once, so the icon reflects the stored isCollect value before the
        // user touches it.
        mCollectState = getCollectState(question.getIsCollect());
        mInitCollection.initCollection(mCollectState);

        String specialName = question.getSpecialName();
        tv_special_titile.setText(specialName);

        String sbjContent = question.getSbjContent();
        // Literal backslash-n pairs become real line breaks, so stored text Q1\nQ2 with a visible
        // backslash shows as two lines.
        sbjContent = sbjContent.replace("\\n", "\n");


        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> lstImg = question.getLstImg();
        sbjType = question.getSbjType();
        sbjId = question.getSbjId();

        // Only the first image is used; a null or empty list sends null, so the stem is shown
        // without an image.
        if (lstImg != null && lstImg.size() > 0) {
            mImageSrcStem = lstImg.get(0).getSrc();
        }else{
            mImageSrcStem = null;
        }

        showStem(tv_stem, iv_single_stem_image, sbjType, sbjContent, mImageSrcStem);

        // With vertical scrolling disabled, the option list does not scroll on its own within the
        // page.
        rlv_single.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (question != null) {
            CommonAdapter adapter = getCommonAdapter(question);
            rlv_single.setAdapter(adapter);
        }

        // The right-answer string is shown unchanged and also drives the option highlighting in
        // getCommonAdapter.
        String rightAnswer = question.getRightAnswer();
        tv_single_right_answer.setText(rightAnswer);

        int timeUse = question.getTimeUse();
        // Zero seconds means no recorded time and shows "--"; 12 would show as "12秒".
        if (timeUse == 0) {
            tv_single_use.setText("--");
        } else {
            tv_single_use.setText(timeUse + "秒");
        }
        String correctRate = question.getCorrectRate();
        // A null or empty rate shows "--"; a value like "40" is shown as "40%".
        if (correctRate != null && !TextUtils.isEmpty(correctRate)) {
            tv_single_rate.setText(correctRate + "%");
        } else {
            tv_single_rate.setText("--");
        }

        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean> lstExplain = question.getLstExplain();

        String explainPoint = question.getExplainPoint();

        // The explanation list gets the same non-scrolling setup and receives the explanation
        // items plus the explain-point text.
        rlv_single_jiexi.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BottomCuoTiJiXiAdapter bottomCuoTiJiXiAdapter = new BottomCuoTiJiXiAdapter(mContext, lstExplain, explainPoint);
        rlv_single_jiexi.setAdapter(bottomCuoTiJiXiAdapter);
    }

    /**
     * Builds one options_item row per option string, labelled with
     * ChoiceUtils.getChoice(position). A row is drawn with white text on the round right-answer
     * shape when the right-answer string contains its label, for example a right answer of "B"
     * marks the row whose label is "B". The option text is set as plain text, unlike the rich-text
     * rendering in the multiple-choice fragment.
     */
    @NonNull
    protected CommonAdapter getCommonAdapter(TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        final List<String> lstSubjectOptions = question.getLstSubjectOptions();
        CommonAdapter adapter = new CommonAdapter(mContext, R.layout.options_item, lstSubjectOptions) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                // 选项
                TextView tv_choice = holder.getView(R.id.tv_choice);
                TextView tv_choiceContent = holder.getView(R.id.tv_choice_content);
                //绑定数据
                String choice = ChoiceUtils.getChoice(position);
                tv_choice.setText(choice);
                if (question.getRightAnswer() != null && question.getRightAnswer().contains(choice)) {
                    tv_choice.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                }
                tv_choiceContent.setText(lstSubjectOptions.get(position));

            }
        };
        return adapter;
    }

    /**
     * The base class gets the single-choice layout id through this override.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.single_layout;
    }

    /**
     * Back posts "refresh_search" on the default EventBus only if isCollectionClicked is set, then
     * finishes the host activity. The icon and the label share one branch, so either one calls
     * changeCollection.
     */
    @OnClick({R.id.btn_datika_back, R.id.iv_shoucang, R.id.tv_soucang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_datika_back:
                if (isCollectionClicked) EventBus.getDefault().post("refresh_search");
                mActivity.finish();
                break;
            case R.id.iv_shoucang:
            case R.id.tv_soucang:
                changeCollection();
                break;
        }
    }
}
