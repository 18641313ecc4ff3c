/*
 * Shows one question whose data arrives as a serializable argument under "question": initView
 * reads it, fills the stem text and first stem image, then shows only the first sub-question with
 * its options, correct answer, time used, correct rate and explanation list. Options are drawn by
 * an adapter that marks each option whose letter occurs in the answer string. A drag handle
 * resizes the stem's scroll area. Clicks either toggle the collect state through inherited members
 * or close the hosting activity. initView relies on the bound view fields and on mInitCollection
 * being set before the first state is shown.
 */
package com.lanbelio.androidapp.fragment.questionFragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.expalinadapter.BottomSubCuoTiJiXiAdapter;
import com.lanbelio.androidapp.base.BaseQuestionFragmnet;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.customView.AutoSplitTextView;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndefiniteFragment extends BaseQuestionFragmnet {

    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;

    @BindView(R.id.tv_indefinite_stem_content)
    AutoSplitTextView tv_stem;
    @BindView(R.id.iv_stem_image)
    ImageView iv_stem;

    @BindView(R.id.indefinite_move_image)
    ImageView move_image;

    @BindView(R.id.tv_indefinite_sub_content)
    TextView tv_sub;
    @BindView(R.id.iv_indefinite_sub_image)
    ImageView iv_sub;
    @BindView(R.id.rlv_indefinite_sub_option)
    RecyclerView rlv_sub_option;
    @BindView(R.id.tv_indefinite_sub_right_answer)
    TextView tv_sub_right_answer;
    @BindView(R.id.tv_indefinite_sub_use)
    TextView tv_indefinite_sub_use;
    @BindView(R.id.tv_indefinite_sub_rate)
    TextView tv_indefinite_sub_rate;
    @BindView(R.id.rlv_indefinite_sub_jiexi)
    RecyclerView rlv_sub_jiexi;

    @BindView(R.id.indefinite_src_content)
    ScrollView src_content;

    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_soucang)
    TextView tv_soucang;
    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    /**
     * Source of the stem's first image, or null when the question has none; handed to showStem.
     */
    private String mImageSrcStem;
    /**
     * Source of the first sub-question's first image, or null when it has none; handed to
     * showStemSub.
     */
    private String mImageSrcSub;

    /**
     * Returns a fragment with no arguments, so the caller must attach a Bundle holding "question"
     * before initView runs, since initView dereferences getArguments() directly.
     */
    public static IndefiniteFragment newInstance() {

        return new IndefiniteFragment();
    }


    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        iv_shoucang.setVisibility(View.VISIBLE);
        tv_soucang.setVisibility(View.VISIBLE);
        // Stored in the inherited mInitCollection field; state 0 gives the pressed icon and "已收藏",
        // state 1 the normal icon and "收藏", and any other value leaves both views as they are.
        mInitCollection = new InitCollection() {
            @Override
            public void initCollection(int state) {
                //0表示已收藏，1表示未收藏
                switch (state) {
                    case 0:
                        iv_shoucang.setImageResource(R.drawable.pu_soucang_press);
                        tv_soucang.setText("已收藏");
                        break;
                    case 1:
                        iv_shoucang.setImageResource(R.drawable.pu_soucang_normal);
                        tv_soucang.setText("收藏");
                        break;
                }
            }

            // showCollection and cancleCollection only show a short bottom toast; the icon and
            // label change only through initCollection.
            @Override
            public void showCollection() {

                ToastUtil.showShortoastBottom(mContext, "已收藏");

            }

            @Override
            public void cancleCollection() {

                ToastUtil.showShortoastBottom(mContext, "取消收藏");

            }
        };



        // The Bundle must hold this key, because the next statements call methods on question
        // without a null check.
        question = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX) arguments.getSerializable("question");

        //收藏为空（1），已收藏（0）
        mCollectState = getCollectState(question.getIsCollect());
        // Applies the state at once so the icon and label match the question before any click.
        mInitCollection.initCollection(mCollectState);


        //题目标题
        String specialName = question.getSpecialName();
        tv_special_titile.setText(specialName);
        //题干
        String stemContent = question.getSbjContent().replace("\\n", "\n");

        //题干图片
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> lstImg = question.getLstImg();

        // sbjType and sbjId are inherited fields; sbjType also selects how showStem renders the
        // stem.
        sbjType =  question.getSbjType();
        sbjId = question.getSbjId();

        //有图片就显示图片，没有就不显示
        if (lstImg != null && lstImg.size() > 0) {
            // Only the first image is used; for example a list of three images yields the src at
            // index 0.
            mImageSrcStem = lstImg.get(0).getSrc();
        } else {
            mImageSrcStem = null;
        }

        showStem(tv_stem, iv_stem, sbjType, stemContent, mImageSrcStem);

        // Dragging move_image changes the height of src_content, the stem's scroll area.
        setOnTouch(move_image, src_content);

        // Vertical scrolling is turned off so the option list does not scroll on its own.
        rlv_sub_option.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //第一道小题
        if (question != null) {
            // Only index 0 of the sub-question list is displayed; an empty list throws
            // IndexOutOfBoundsException here.
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean bean = question
                    .getLstTExamSubjects().get(0);
            //小题的题干
            String subContent = bean.getSbjContent().replace("\\n", "\n");

            //小题图片
            List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstImgBeanX> subLstImg = bean.getLstImg();

            //有图片就显示图片，没有就不显示
            if (subLstImg != null && subLstImg.size() > 0) {
                mImageSrcSub = subLstImg.get(0).getSrc();
            } else {
                mImageSrcSub = null;
            }

            showStemSub(tv_sub, iv_sub, subContent, mImageSrcSub);

            //选项的recycleView
            CommonAdapter commonAdapter = getCommonAdapter(bean);
            rlv_sub_option.setAdapter(commonAdapter);

            //正确答案
            String rightAnswer = bean.getRightAnswer();

            int timeUse = bean.getTimeUse();

            String correctRate = bean.getCorrectRate();


            // A time of 0 shows "--"; otherwise seconds are appended, for example 45 becomes
            // "45秒".
            if (timeUse ==0) {
                tv_indefinite_sub_use.setText("--");
            }else{
                tv_indefinite_sub_use.setText(timeUse+"秒");
            }
            
            // A null or empty rate shows "--"; otherwise a percent sign is appended, for example
            // "80" becomes "80%".
            if (correctRate ==null || TextUtils.isEmpty(correctRate)) {

                tv_indefinite_sub_rate.setText("--");
            }else{

                tv_indefinite_sub_rate.setText(correctRate+"%");
            }
            tv_sub_right_answer.setText(rightAnswer);

            // Same non-scrolling layout manager as the option list, so the explanation rows do not
            // scroll on their own.
            rlv_sub_jiexi.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            //知识点
            String explainPoint = bean.getExplainPoint();

            List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean> lstExplain = bean.getLstExplain();

            // The adapter receives both the explanation list and the knowledge point string from
            // the same sub-question.
            BottomSubCuoTiJiXiAdapter subJiexiAdapter = new BottomSubCuoTiJiXiAdapter
                    (mContext, lstExplain, explainPoint);
            rlv_sub_jiexi.setAdapter(subJiexiAdapter);

        }

    }

    /**
     * Builds the option adapter; rightAnswer is read once and captured, so every row compares
     * against the same string.
     */
    @NonNull
    protected CommonAdapter getCommonAdapter(TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean bean) {
        //选项
        List<String> lstSubjectOptions = bean.getLstSubjectOptions();
        String rightAnswer = bean.getRightAnswer();

        return new CommonAdapter(mContext, R.layout.options_item, lstSubjectOptions) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                TextView tv_choice = (TextView) holder.getView(R.id.tv_choice);
                TextView tv_choice_content = (TextView) holder.getView(R.id.tv_choice_content);
                // The row's letter code comes from ChoiceUtils by row position, so option order in
                // lstSubjectOptions decides each letter.
                String code = ChoiceUtils.getChoice(position);
                tv_choice.setText(code);
                //正确答案变色
                if (rightAnswer != null && rightAnswer.contains(code)) {
                    tv_choice.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                }
                tv_choice_content.setText(lstSubjectOptions.get(position));
            }
        };
    }


    //拖动图片调整题干区域的高度，最高为屏幕的3/5
    public void setOnTouch(ImageView view, final ScrollView mTv_question_content) {

        view.setOnTouchListener(new View.OnTouchListener() {

            // lastX and lastY hold the raw pointer position from the previous event, so each move
            // applies only the change since then.
            int lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();

                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        //手指按下
                        DebugUtil.d("d","按下");
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // dy is vertical movement since the last event; for example lastY 500 and
                        // raw Y 530 gives dy 30, moving the handle down 30 px.
                        int dy = (int) event.getRawY() - lastY;
                        //手指移动
                        DebugUtil.d("d","移动");

                        int left = v.getLeft();
                        // The handle's top and bottom shift by dy, and the new bottom becomes the
                        // scroll area's height.
                        int bottom = v.getBottom() + dy;
                        int right = v.getRight();
                        int top = v.getTop() + dy;

                        ViewGroup.LayoutParams layoutParams = mTv_question_content.getLayoutParams();
                        layoutParams.height = bottom;
                        // Caps the height at three fifths of the screen height; for example on a
                        // 2000 px screen any bottom of 1200 or more becomes 1200.
                        if (layoutParams.height>=DensityUtil.getScreenHeight(mContext)*3/5) {

                            layoutParams.height = DensityUtil.getScreenHeight(mContext)*3/5;
                        }
                        mTv_question_content.setLayoutParams(layoutParams);

                        // Moves the handle by calling layout() directly with the shifted bounds.
                        v.layout(left, top, right, bottom);

                        // Saved after the move so the next move's delta starts from this point.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        v.postInvalidate();
                        break;
                }
                // Returning true for every action keeps the rest of the gesture coming to this
                // listener.
                return true;
            }

        });



    }


    @OnClick({R.id.iv_shoucang, R.id.tv_soucang,R.id.btn_datika_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shoucang:
            case R.id.tv_soucang:
                changeCollection();
                break;
            case R.id.btn_datika_back:
                // isCollectionClicked is inherited; only when it is set is the "refresh_search"
                // string posted on the default EventBus, before the activity is finished.
                if (isCollectionClicked) {

                    //需要刷新收藏程序
                    EventBus.getDefault().post("refresh_search");
                }
                mActivity.finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.indefinite_layout;
    }
}
