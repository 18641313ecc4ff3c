/*
 * Pager adapter for the analysis screen, building one page per question from the shared question
 * layout. For each page, showKaoShiView inflates the stem stub and shows the stem with the type
 * name. It then branches on the question type. Plain types inflate a fixed layout, and
 * shownoSubView fills the options with right and wrong styling, the stats and the explanation
 * list. Compound types inflate a scrolling layout, and showSubView hands their sub-questions to a
 * nested ViewPager driven by SubJixiAdapter.
 */
package com.lanbelio.androidapp.adapter.expalinadapter;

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
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.lanbelio.androidapp.utils.Constants;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * Description 试题解析的viewpager_adapter
 */

public class JieXiAdapter extends BaseTiKuPagerAdapter<TiKuJiXiBean.ListContainerBean> {

    /**
     * Sub-questions of the page built most recently; overwritten on every compound page, so it
     * holds only the last one.
     */
    private List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> mSubjiexis;
    /**
     * Stub found on the page being built; reassigned per page and only used within showKaoShiView.
     */
    private ViewStub mInflateView;

    public JieXiAdapter(Context context, List<TiKuJiXiBean.ListContainerBean> kaoShiQuestions) {
        super(context, kaoShiQuestions, R.layout.question_layout);
    }

    /**
     * Called per page with the inflated question layout; a fresh holder is made each time, so no
     * view references carry between pages.
     */
    @Override
    public void showKaoShiView(View view, int position) {
        BaseTiKuPagerAdapter.Holder holder = new BaseTiKuPagerAdapter.Holder();
        TiKuJiXiBean.ListContainerBean ques = kaoShiQuestions.get(position);
        int type = ques.getSbjType();
        ques.getLstImg();
        // Escaped newlines in the stem become real line breaks before display.
        String stem = ques.getSbjContent().trim().replace("\\n", "\n");//题干
        //通过viewStub加载题干
        ViewStub query_stem = (ViewStub) view.findViewById(R.id.vie_stem);
        // A stub disappears from the hierarchy once inflated, so the null check avoids inflating
        // twice when the same view is bound again.
        if (query_stem != null) {
            query_stem.inflate();
        }
        holder.tv_question_content = (HtmlTextView) view.findViewById(R.id.tv_question_content);
        holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
        //显示题干内容 和 questiontype
        showStem(holder.tv_question_content, ques.getSbjTypeName(), stem);
        // Single choice, multiple choice, judgment and short-answer questions have no
        // sub-questions and use the non-scrolling layout.
        if (type == Constants.SUBJECT_SINGLE || type == Constants.SUBJECT_MULTISELECT || type == Constants.SUBJECT_JUDGE|| type==Constants.SUBJECT_BRIEF_ANSWER) {
            mInflateView = (ViewStub) view.findViewById(R.id.no_scroll_question_view);
            //加载不滑动的布局
            if (mInflateView != null) {
                mInflateView.inflate();
            }
            shownoSubView(holder, view, ques, type);
        } else {
            // Types outside both groups inflate neither layout, leaving only the stem shown.
            if(type==Constants.SUBJECT_INDEFINITE||type==Constants.SUBJECT_COMPREHENSIVE_ANALYSIS_CHOICE||type==Constants.SUBJECT_CASE_ANALYSIS_QUESTIONS||type==Constants.SUBJECT_CASE_ANALYSIS_CHOICE){
                mInflateView = (ViewStub) view.findViewById(R.id.scroll_question_view);
                if (mInflateView != null) {
                    mInflateView.inflate();
                }
                //加载子题
                mSubjiexis = ques.getLstTExamSubjects();
                showSubView(view, holder, mSubjiexis);
            }
        }

    }

    /**
     * Shows compound questions: the nested pager keeps one page on either side in memory and gets
     * its list through setList rather than the constructor.
     */
    private void showSubView(View view, Holder holder, List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> subs) {
        holder.vp_sub_question = (ViewPager) view.findViewById(R.id.vp_sub_question);
        scrollImage(view, holder);
        holder.vp_sub_question.setVisibility(View.VISIBLE);
        SubJixiAdapter subPagerAdapter = new SubJixiAdapter(context, null, R.layout.question_view2);
        subPagerAdapter.setList(subs);
        holder.vp_sub_question.setOffscreenPageLimit(1);
        holder.vp_sub_question.setAdapter(subPagerAdapter);
    }

    /**
     * Fills a question without sub-questions: option list, right answer, time used, correct rate
     * and the explanation list under it. Nothing is filled when the bean is null.
     */
    private void shownoSubView(Holder holder, View view, TiKuJiXiBean.ListContainerBean queses, final int type) {
        holder.rlv_kaoshi_options = (RecyclerView) view.findViewById(R.id.rlv_kaoshi_options);
        holder.rl_new_jiexi = (RelativeLayout) view.findViewById(R.id.question_jiexi1);
        holder.rl_new_jiexi.setVisibility(View.VISIBLE);
        holder.tv_right_answer1 = (TextView) view.findViewById(R.id.tv_right_answer1);
        holder.tv_time_use1 = (TextView) view.findViewById(R.id.tv_time_use1);
        holder.tv_orrect_rate1 = (TextView) view.findViewById(R.id.tv_orrect_rate1);
        holder.rlv_jiexi = (RecyclerView) view.findViewById(R.id.rlv_jiexi1);
        if (queses != null) {
            final String rightAnswers = queses.getRightAnswer();

            String replyAnswers = queses.getReplyAnswer();

            final List<String> choices = queses.getLstSubjectOptions();
            List<TiKuJiXiBean.ListContainerBean.LstExplainBean> jiexi = queses.getLstExplain();
            String parse = queses.getExplainPoint();
            String timeUse = queses.getUseTime();
            String correctRate = queses.getCorrectRate();
            // Vertical scrolling is turned off so the option list lays out at full height inside
            // the page instead of scrolling on its own.
            holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            CommonAdapter<String> mOptions = new CommonAdapter<String>(context, R.layout.options_item, choices) {
                @Override
                protected void convert(ViewHolder holder, String item, final int position) {
                    TextView tv_choice = holder.getView(R.id.tv_choice);
                    HtmlTextView tv_content = holder.getView(R.id.tv_choice_content);
                    // Each option's label comes from its position in the list, and answers are
                    // compared against that label.
                    final String choice = ChoiceUtils.getChoice(position);
                    tv_choice.setText(choice);
                    RichTextHelper.setRichText(tv_content, item);
                    //设置正确答案和选错答案的样式
                    switch (type) {
                        case Constants.SUBJECT_SINGLE: //单选题
                        case Constants.SUBJECT_JUDGE://判断题
                            //如果是选择题、判断题，则直接填进去选项,只有一个正确答案
                            if (choice.equals(rightAnswers)) {
                                tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            }
                            // Marks the reply as wrong only when the right answer does not contain
                            // it, so a correct reply keeps the right style.
                            if (choice.equals(replyAnswers) && (rightAnswers == null || !rightAnswers.contains(choice))) {
                                //此题选错
                                tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            }
                            break;
                        // Answers are comma separated. For right "A,C" and reply "A,B", options A
                        // and C get the right style and B gets the wrong style, because "A,C" does
                        // not contain "B".
                        case Constants.SUBJECT_MULTISELECT:
                            //如果是多选题，既有正确答案，又有选错的答案，可能有多个正确答案
                            if (rightAnswers != null) {
                                String[] split = rightAnswers.split(",");
                                for (String ans : split) {
                                    if (choice.equals(ans)) {
                                        tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                    }
                                }
                            }
                            if (replyAnswers != null) {
                                String[] split = replyAnswers.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    if ((choice.equals(split[i])) && (rightAnswers == null || !rightAnswers.contains(choice))) {
                                        //此题选错
                                        tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                    }
                                }
                            }
                            break;
                        // Short-answer options get no styling.
                        case Constants.SUBJECT_BRIEF_ANSWER:
                            break;
                    }
                }
            };
            // The options adapter is wrapped before being set; the wrapper forwards the rows to
            // it.
            LoadMoreWrapper wrapper= new LoadMoreWrapper(mOptions);
            holder.rlv_kaoshi_options.setAdapter(wrapper);
            //填充 tv_analysis 和 tv_right_answer
            holder.tv_right_answer1.setText(rightAnswers);
            // Empty or "0" time shows "--"; otherwise seconds are appended, e.g. "35" shows as
            // "35秒".
            if (timeUse != null && !TextUtils.isEmpty(timeUse) && !"0".equals(timeUse)) {
                holder.tv_time_use1.setText(timeUse + "秒");
            } else {
                holder.tv_time_use1.setText("--");
            }
            // Correct rate gets a percent sign, e.g. "80" shows "80%"; empty or null shows "--".
            if (correctRate != null && !TextUtils.isEmpty(correctRate)) {
                holder.tv_orrect_rate1.setText(correctRate + "%");
            } else {
                holder.tv_orrect_rate1.setText("--");
            }
            // The explanation list also grows to full height instead of scrolling inside the page.
            holder.rlv_jiexi.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The explanation entries and the explain point go to the bottom list adapter, which
            // renders each entry as a row.
            BottomJiXiAdapter bottomJiXiAdapter = new BottomJiXiAdapter(context, jiexi, parse);
            holder.rlv_jiexi.setAdapter(bottomJiXiAdapter);
        }
    }
}
