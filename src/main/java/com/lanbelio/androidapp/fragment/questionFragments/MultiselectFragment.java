/*
 * Shows one multiple-choice question taken from the fragment arguments, together with its answer
 * data and analysis, and lets the user toggle its collection state. initView reads the serialized
 * "question" argument and fills the header, stem, right answer, time and rate views. It then wires
 * two lists that do not scroll themselves: the options built by getCommonAdapter and the
 * explanations shown through BottomCuoTiJiXiAdapter. Along the way it sets the inherited question,
 * sbjType, sbjId and mCollectState fields and installs mInitCollection, the callback that redraws
 * the collection icon and label. MultiselectFragment_ViewBinding fills the view fields and routes
 * clicks on the back button and both collection views to onClick.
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
import com.lanbelio.androidapp.activity.SearchDetailActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.expalinadapter.BottomCuoTiJiXiAdapter;
import com.lanbelio.androidapp.base.BaseQuestionFragmnet;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.customView.AutoSplitTextView;
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多选
 */

public class MultiselectFragment extends BaseQuestionFragmnet {
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.tv_multiselect_question_content)
    AutoSplitTextView tv_stem;
    @BindView(R.id.iv_multiselect_stem_image)
     ImageView iv_multiselect_stem_image;
    @BindView(R.id.rlv_multiselect)
    RecyclerView rlv_multiselect;
    @BindView(R.id.tv_multiselect_right_answer)
    TextView tv_multiselect_right_answer;
    @BindView(R.id.tv_multiselect_use)
    TextView tv_multiselect_use;
    @BindView(R.id.tv_multiselect_rate)
    TextView tv_multiselect_rate;
    @BindView(R.id.rlv_multiselect_jiexi)
    RecyclerView rlv_multiselect_jiexi;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_soucang)
    TextView tv_soucang;

    /**
     * Src of the first stem image, or null when the question has no images; it is passed to
     * showStem with the stem text.
     */
    private String mImageSrcStem;

    public MultiselectFragment() {
    }

    /**
     * The instance starts with no arguments, so a Bundle holding a Serializable under "question"
     * must be set before initView runs; a missing bundle or question throws a NullPointerException
     * there.
     */
    public static MultiselectFragment newInstance() {
        return   new MultiselectFragment();
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        iv_shoucang.setVisibility(View.VISIBLE);
        tv_soucang.setVisibility(View.VISIBLE);

        // State 0 shows the normal icon with "收藏" and state 1 the pressed icon with "已收藏"; any
        // other value leaves both views unchanged. showCollection and cancleCollection only show a
        // bottom toast.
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
        // The cast assumes the argument is the exam-subject bean; any other Serializable type
        // throws ClassCastException here.
        question = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX) arguments.getSerializable("question");
        // The state is applied at once so the icon and label match the stored isCollect value
        // before any click.
        mCollectState = getCollectState(question.getIsCollect());
        mInitCollection.initCollection(mCollectState);

        String specialName = question.getSpecialName();
          tv_special_titile.setText(specialName);

        String sbjContent = question.getSbjContent();
        // Turns each literal backslash-n pair in the stored text into a real line break, so text
        // stored as a\nb with a visible backslash shows as two lines, a and b.
        sbjContent = sbjContent.replace("\\n", "\n");



        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> lstImg = question.getLstImg();
        sbjType = question.getSbjType();
        sbjId = question.getSbjId();

        SearchDetailActivity activity = (SearchDetailActivity) getActivity();
        // Only the first image goes with the stem; a null or empty list passes a null src, so
        // showStem gets no image.
        if (lstImg != null && lstImg.size() > 0) {
            mImageSrcStem = lstImg.get(0).getSrc();
        }else{
            mImageSrcStem = null;
        }
        showStem(tv_stem,iv_multiselect_stem_image,sbjType,sbjContent,mImageSrcStem);

        // Vertical scrolling is turned off, so the option list does not scroll on its own inside
        // the page.
        rlv_multiselect.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (question != null) {
            CommonAdapter adapter = getCommonAdapter(question);
            rlv_multiselect.setAdapter(adapter);
        }

        // The raw right-answer string is shown as it is; the same string decides which option rows
        // getCommonAdapter highlights.
        String rightAnswer = question.getRightAnswer();
        tv_multiselect_right_answer.setText(rightAnswer);

        int timeUse = question.getTimeUse();
        // A time of 0 counts as no data and shows "--"; otherwise the seconds get a suffix, so 35
        // shows as "35秒".
        if (timeUse==0){
            tv_multiselect_use.setText("--");
        }else {
            tv_multiselect_use.setText(timeUse + "秒");
        }
        String correctRate = question.getCorrectRate();
        // A null or empty rate shows "--"; otherwise a percent sign is appended, so "62.5" shows
        // as "62.5%".
        if (correctRate!=null&& !TextUtils.isEmpty(correctRate)){
            tv_multiselect_rate.setText(correctRate + "%");
        }else{
            tv_multiselect_rate.setText("--");
        }

        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean> lstExplain = question.getLstExplain();

        String explainPoint = question.getExplainPoint();

        // The explanation list uses the same non-scrolling layout and gets both the explanation
        // items and the explain-point text.
        rlv_multiselect_jiexi.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BottomCuoTiJiXiAdapter bottomCuoTiJiXiAdapter = new BottomCuoTiJiXiAdapter(mContext, lstExplain, explainPoint);
        rlv_multiselect_jiexi.setAdapter(bottomCuoTiJiXiAdapter);
    }
    /**
     * Builds one multiselect_options_item row per option string, labelled by
     * ChoiceUtils.getChoice(position). A row gets white text and the right-answer background when
     * the right-answer string contains its label, so several rows can be marked at once; for
     * example, a right answer of "AC" matches the rows labelled "A" and "C". The match is a
     * substring test on the whole answer string.
     */
    @NonNull
    protected CommonAdapter getCommonAdapter(TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        List<String> lstSubjectOptions = question.getLstSubjectOptions();
        CommonAdapter adapter = new CommonAdapter(mContext, R.layout.multiselect_options_item, lstSubjectOptions) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                // 选项
                TextView tv_choice = holder.getView(R.id.tv_choice);
                HtmlTextView tv_choiceContent = holder.getView(R.id.tv_choice_content);
                //绑定数据
                String choice = ChoiceUtils.getChoice(position);
                tv_choice.setText(choice);
                if (question.getRightAnswer()!=null&&question.getRightAnswer().contains(choice)){
                    tv_choice.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_right_shape);
                }
                // The option text is passed to RichTextHelper.setRichText with the HtmlTextView
                // instead of being set as plain text.
                RichTextHelper.setRichText(tv_choiceContent,lstSubjectOptions.get(position));
            }
        };
        return adapter;
    }

    /**
     * The base class gets the layout id for this question type through this override.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.multiselect_layout;
    }

    /**
     * Back posts "refresh_search" on the default EventBus only when isCollectionClicked is set,
     * then finishes the host activity. The icon and the label both call changeCollection, so a tap
     * on either toggles the same state.
     */
    @OnClick({R.id.btn_datika_back, R.id.iv_shoucang, R.id.tv_soucang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_datika_back:
                if (isCollectionClicked)EventBus.getDefault().post("refresh_search");
                mActivity.finish();
                break;
            case R.id.iv_shoucang:
            case R.id.tv_soucang:
                changeCollection();
                break;
        }
    }
}
