/*
 * Builds each page of a question pager for collected questions, extending BaseTiKuPagerAdapter
 * with the kaoshiquestion layout. showKaoShiView inflates the stem stub, shows the stem, then
 * branches on sbjType. Single choice, multiple choice, judge and brief answer questions inflate a
 * non-scrolling stub and get an option list marked with right and wrong answers plus an
 * explanation list. The four material-style types inflate a scrolling stub and get a nested
 * ViewPager of sub-questions driven by CollectionSubAdapter, and any other type shows only the
 * stem. mInflateView, mSubjiexis and subPosition are shared by all pages and overwritten on each
 * call.
 */
package com.lanbelio.androidapp.adapter.collectionadapters;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.expalinadapter.BottomJiXiAdapter;
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.lanbelio.androidapp.utils.Constants;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class CollectionPagerAdapter extends BaseTiKuPagerAdapter<TiKuJiXiBean.ListContainerBean> {

    /**
     * Refers only to the stub looked up for the page built most recently.
     */
    private ViewStub mInflateView;

    /**
     * Sub-questions of the most recent material-type page.
     */
    private List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> mSubjiexis;
    /**
     * Set back to 0 each time a material-type page is built.
     */
    private int subPosition = 0;
    private String mImageUrl;
    private String mImageSrc;

    /**
     * The base adapter receives the kaoshiquestion layout for every page.
     */
    public CollectionPagerAdapter(Context context,
            List<TiKuJiXiBean.ListContainerBean> questionLists) {
        super(context, questionLists, R.layout.kaoshiquestion);
    }

    @Override public void showKaoShiView(View convertView, int position) {
        // A new Holder per call, so the references found below apply only to the page being built
        // now.
        Holder viewHolder = new Holder();

        // kaoShiQuestions and context come from BaseTiKuPagerAdapter.
        TiKuJiXiBean.ListContainerBean kaoShiQuestion = kaoShiQuestions.get(position);

        int questionType = kaoShiQuestion.getSbjType();

        List<TiKuJiXiBean.ListContainerBean.LstImgBean> lstImg = kaoShiQuestion.getLstImg();
        // 如果题干里面有\n换行,需要转成\n
        String sbjContent = kaoShiQuestion.getSbjContent().trim().replace("\\n", "\n");
        // Only the first image's source is kept; a null or empty list clears the value left by the
        // previous page.
        if (lstImg != null && lstImg.size() > 0) {
            mImageSrc = lstImg.get(0).getSrc();
        } else {
            mImageSrc = null;
        }

        ViewStub vieStem = (ViewStub) convertView.findViewById(R.id.vie_stem);
        // ViewStub.inflate replaces the stub in the view tree, so for a page view built before,
        // findViewById returns null and the stub is not inflated a second time, which would throw.
        if (vieStem != null) {
            vieStem.inflate();
        }
        viewHolder.tv_question_content =
                (HtmlTextView) convertView.findViewById(R.id.tv_question_content); // 题干
        viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image); // 题干里面的图片

        // showStem from the base adapter receives the type name together with the cleaned stem
        // text.
        showStem(viewHolder.tv_question_content, kaoShiQuestion.getSbjTypeName(), sbjContent);
        // Brief answer questions take this branch too, but the option marking below leaves them
        // unmarked.
        if (questionType == Constants.SUBJECT_SINGLE || questionType == Constants.SUBJECT_MULTISELECT || questionType == Constants.SUBJECT_JUDGE || questionType == Constants.SUBJECT_BRIEF_ANSWER) {
            // 单选多选 判断 填空

            mInflateView = (ViewStub) convertView.findViewById(R.id.no_scroll_question_view);
            if (mInflateView != null) {
                mInflateView.inflate();
            }
            shownoSubView(viewHolder, convertView, kaoShiQuestion, questionType);
        } else if (questionType == Constants.SUBJECT_INDEFINITE || questionType == Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE || questionType == Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS
                || questionType == Constants.SUBJECT_CASE_ANALYSIS_CHOICE) {
            // 材料题,完形填空---需要滚动的
            mInflateView = (ViewStub) convertView.findViewById(R.id.scroll_question_view);
            if (mInflateView != null) {
                mInflateView.inflate();
            }

            // These sub-questions become the pages of the nested ViewPager.
            mSubjiexis = kaoShiQuestion.getLstTExamSubjects();
            showSubView(convertView, viewHolder, mSubjiexis);
        }
    }
    //大题在需要左右滑动的时候，布局文件
    private void showSubView(View convertView, Holder viewHolder,
            List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> subQuestions) {
        // The shared sub-question position is reset before a new set of sub-questions is shown.
        subPosition = 0;
        viewHolder.vp_sub_question = (ViewPager) convertView.findViewById(R.id.vp_sub_question);
        // 下面添加了指示点
        scrollImage(convertView, viewHolder);
        // 大题下面还有小题,添加小布局(需要滚动)
        viewHolder.vp_sub_question.setVisibility(View.VISIBLE);
        // The sub adapter is created with a null list, and the sub-questions reach it through
        // setList.
        CollectionSubAdapter baseCollectionAdapter =
                new CollectionSubAdapter(context, null, R.layout.sub_question_item);
        baseCollectionAdapter.setList(subQuestions);

        // Keeps one sub-question page on each side of the current one alive.
        viewHolder.vp_sub_question.setOffscreenPageLimit(1);
        viewHolder.vp_sub_question.setAdapter(baseCollectionAdapter);
    }

    //大题在不需要左右滑动的时候，布局文件
    private void shownoSubView(Holder viewHolder, View convertView,
            TiKuJiXiBean.ListContainerBean kaoShiQuestion, final int type) {
        viewHolder.rlv_kaoshi_options = convertView.findViewById(R.id.rlv_kaoshi_options);
        viewHolder.rl_new_jiexi = (RelativeLayout) convertView.findViewById(R.id.rl_new_jiexi);
        // The explanation area is made visible for every question bound through this path.
        viewHolder.rl_new_jiexi.setVisibility(View.VISIBLE);
        viewHolder.tv_right_answer1 = (TextView) convertView.findViewById(R.id.tv_right_answer1);
        viewHolder.tv_time_use1 = (TextView) convertView.findViewById(R.id.tv_time_use1);
        viewHolder.tv_orrect_rate1 = (TextView) convertView.findViewById(R.id.tv_orrect_rate1);

        viewHolder.rlv_jiexi = convertView.findViewById(R.id.rlv_jiexi);

        if (kaoShiQuestion != null) {
            final String rightAnswer = kaoShiQuestion.getRightAnswer();
            final String replyAnswer = kaoShiQuestion.getReplyAnswer();
            final List<String> options = kaoShiQuestion.getLstSubjectOptions();
            String explainPoint = kaoShiQuestion.getExplainPoint();
            String correctRate = kaoShiQuestion.getCorrectRate();

            // The option list does not take vertical scroll gestures itself, so scrolling is left
            // to the page around it.
            viewHolder.rlv_kaoshi_options.setLayoutManager(
                    new LinearLayoutManager(context) {
                        @Override public boolean canScrollVertically() {
                            return false;
                        }
                    }
            );
            CommonAdapter<String> commonAdapter =
                    new CommonAdapter<String>(context, R.layout.options_item, options) {

                        // Each option row gets the label ChoiceUtils.getChoice returns for its
                        // position and the option text at the same index.
                        @Override protected void convert(ViewHolder holder, String s, int position) {
                            TextView tv_choice = holder.getView(R.id.tv_choice);
                            TextView tv_choice_content = holder.getView(R.id.tv_choice_content);

                            final String Choice = ChoiceUtils.getChoice(position);
                            tv_choice.setText(Choice);
                            tv_choice_content.setText(options.get(position));

                            // Marking depends on the question type passed in; brief answer and any
                            // other type fall to default and get only label and text.
                            switch (type) {
                                case Constants.SUBJECT_SINGLE:
                                case Constants.SUBJECT_JUDGE:
                                    // Single choice and judge mark an option as right only when
                                    // its label equals the whole rightAnswer string.
                                    if (Choice.equals(rightAnswer)) {
                                        tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                    }
                                    // A reply is marked wrong only when rightAnswer does not
                                    // contain its label, so a wrong mark never covers a right one.
                                    // Example: right "B" and reply "C" give B the right shape and
                                    // C the wrong shape.
                                    if (Choice.equals(replyAnswer) && (rightAnswer == null || !rightAnswer.contains(Choice))) {
                                        tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                    }
                                    break;
                                case Constants.SUBJECT_MULTISELECT:
                                    if (rightAnswer != null) {
                                        // Example: rightAnswer "A,C" splits into A and C, so the
                                        // option labelled C gets the right shape.
                                        String[] split = rightAnswer.split(",");

                                        for (String s1 : split) {
                                            if (Choice.equals(s1)) {
                                                tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                            }
                                        }
                                    }
                                    if (replyAnswer != null) {
                                        String[] split1 = replyAnswer.split(",");

                                        // Each replied label that rightAnswer does not contain is
                                        // marked wrong. With right "A,C" and reply "A,B", A stays
                                        // right and B is marked wrong.
                                        for (int i = 0; i < split1.length; i++) {
                                            if (Choice.equals(split1[i]) && (rightAnswer == null || !rightAnswer.contains(
                                                    Choice))) {
                                                tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                            }
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    };
            // The option adapter is wrapped in the library's LoadMoreWrapper before it is
            // attached.
            LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(commonAdapter);

            viewHolder.rlv_kaoshi_options.setAdapter(loadMoreWrapper);

            // The right answer is shown as stored, for example "A,C" for a multiple choice
            // question.
            viewHolder.tv_right_answer1.setText(rightAnswer);
            // Time used is always shown as a dash on this page.
            viewHolder.tv_time_use1.setText("-");
            // A null or empty rate shows a dash; otherwise the percent sign is appended, so "85"
            // shows as 85%.
            if (correctRate == null || TextUtils.isEmpty(correctRate)) {
                viewHolder.tv_orrect_rate1.setText("-");
            } else {
                viewHolder.tv_orrect_rate1.setText(correctRate + "%");
            }

            List<TiKuJiXiBean.ListContainerBean.LstExplainBean> lstExplain =
                    kaoShiQuestion.getLstExplain();

            // Like the option list, the explanation list leaves vertical scrolling to the page
            // around it.
            viewHolder.rlv_jiexi.setLayoutManager(
                    new LinearLayoutManager(context) {
                        @Override public boolean canScrollVertically() {
                            return false;
                        }
                    }
            );

            // BottomJiXiAdapter receives both the explanation list and the question's
            // explainPoint.
            BottomJiXiAdapter bottomJiXiAdapter =
                    new BottomJiXiAdapter(context, lstExplain, explainPoint);
            viewHolder.rlv_jiexi.setAdapter(bottomJiXiAdapter);
        }
    }
}
