/*
 * Pager adapter for the sub-questions of a compound question on the analysis screen, one page per
 * sub-question. For each page, showKaoShiView finds views in the sub-question layout and shows the
 * rich-text stem and the first image if there is one. It styles each option against the right
 * answer and the reply and fills the time, rate and right-answer fields. It then fills a bottom
 * list through BottomSubJiXiAdapter. It keeps its own Holder type, separate from the base class
 * holder.
 */
package com.lanbelio.androidapp.adapter.expalinadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * Description   子题的kaoshiAdapter,复合题里查看该子题详情的
 */

public class SubJixiAdapter extends BaseTiKuPagerAdapter<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean>{
    /**
     * The list may be null here; the caller sets it later through setList before attaching the
     * adapter.
     */
    public SubJixiAdapter(Context ctx, List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> list, int subLayoutId) {
        super(ctx, list, subLayoutId);
    }
    @Override
    public void showKaoShiView(View view, int position) {
        // Uses the local Holder declared below, not the base class one, since the view fields are
        // specific to the sub-question layout.
        Holder holder = new Holder();
        holder. tv_sub_question_content = (HtmlTextView) view.findViewById(R.id.tv_sub_question_content);
        holder.rlv_sub_question_option = (RecyclerView) view.findViewById(R.id.rlv_sub_question_option);
        holder.rl_sub_new_jiexi = (RelativeLayout) view.findViewById(R.id.question_jiexi2);
        // The explanation block gets a distinct background and is always visible, since this pager
        // only shows analyses.
        holder.rl_sub_new_jiexi.setBackgroundColor(context.getResources().getColor(R.color.jiexi));
        holder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
        holder.tv_right_answer2 = (TextView) view.findViewById(R.id.tv_right_answer2);
        holder.tv_time_use2 = (TextView) view.findViewById(R.id.tv_time_use2);
        holder.tv_orrect_rate2 = (TextView) view.findViewById(R.id.tv_orrect_rate2);
        holder.iv_subImage = (ImageView) view.findViewById(R.id.iv_image);
        //查看子题显示很多解析的
        holder.rlv_jiexi_sub=(RecyclerView)view.findViewById(R.id.rlv_jiexi2);
        final TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean subQuestion = kaoShiQuestions.get(position);
        String parse=subQuestion.getExplainPoint();
        if (subQuestion != null) {
            final String rightAnswer = subQuestion.getRightAnswer();
            final String replyAnswerc = subQuestion.getReplyAnswer();
            final List<String> choice = subQuestion.getLstSubjectOptions();
            String timeUse = subQuestion.getUseTime();
            String correctRate = subQuestion.getCorrectRate();
            // The stem is rendered as rich text, with no backslash-n replacement.
            RichTextHelper.setRichText(holder.tv_sub_question_content,subQuestion.getSbjContent());

            List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstImgBeanX> imgbeanX=subQuestion.getLstImg();
            // Only the first image of the stem is loaded, and only when the list is non-empty.
            if(imgbeanX!=null&&imgbeanX.size()>0){
                String src=imgbeanX.get(0).getSrc();addQuestionImages(TGConsts.Imgs_URL+src,holder.iv_subImage);}
            // Unlike the parent page, this option list keeps the default scrollable layout
            // manager.
            holder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
            CommonAdapter<String> mOptions = new CommonAdapter<String>(context, R.layout.options_item, choice) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    TextView tv_choice = holder.getView(R.id.tv_choice);
                    TextView tv_content = holder.getView(R.id.tv_choice_content);
                    final String choiceStr = ChoiceUtils.getChoice(position);
                    tv_choice.setText(choiceStr);
                    // The option text is read from the captured list by position and shown as
                    // plain text, not rich text.
                    tv_content.setText(choice.get(position));
                    //设置正误答案对应的背景样式

                        if (choiceStr.equals(replyAnswerc)) {
                            //此题选错
                            tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                            // Any option equal to the reply first gets the wrong style.
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                        }
                        // This check runs after the wrong-style check, so an option that is both
                        // the reply and inside the right answer ends with the right style. With
                        // right "A,C" and reply "C", options A and C show as right. contains
                        // matches anywhere in the string, and the call needs a non-null right
                        // answer.
                        if (rightAnswer.contains(choiceStr)) {
                            tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                        }


                }
            };
            // The options adapter is wrapped before use; the wrapper forwards rows to it.
            LoadMoreWrapper wrapper= new LoadMoreWrapper(mOptions);
            holder.rlv_sub_question_option.setAdapter(wrapper);
            //填充 tv_analysis 和 tv_right_answer
            List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain> jiexiBeans = subQuestion.getLstSubExplainBean();
            holder.tv_right_answer2.setText(rightAnswer);
            // Empty or "0" time shows "--"; otherwise seconds are appended, e.g. "12" shows "12秒".
            if (timeUse != null && !TextUtils.isEmpty(timeUse) && !"0".equals(timeUse)) {
                holder.tv_time_use2.setText(timeUse + "秒");
            } else {
                holder.tv_time_use2.setText("--");
            }
            // Rate gets "%" appended, e.g. "65" shows "65%"; empty or null shows "--".
            if (correctRate != null && !TextUtils.isEmpty(correctRate)) {
                holder.tv_orrect_rate2.setText(correctRate + "%");
            } else {
                holder.tv_orrect_rate2.setText("--");
            }
            // The explanation list does not scroll on its own, so it lays out at full height
            // within the page.
            holder.rlv_jiexi_sub.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // This constructor takes the list first and the context last, unlike the other bottom
            // adapters.
            BottomSubJiXiAdapter bottomSubJiXiAdapter=new BottomSubJiXiAdapter(jiexiBeans,parse,context);
            holder.rlv_jiexi_sub.setAdapter(bottomSubJiXiAdapter);
        }
    }

    /**
     * View references for one sub-question page, filled anew on each showKaoShiView call.
     */
    class Holder  {
        TextView tv_right_answer2;//正确答案
        TextView tv_time_use2;//用时
        TextView tv_orrect_rate2;//正确率
        RecyclerView rlv_sub_question_option;//答案选项
        ImageView iv_subImage;//子题题干中的图片
        RelativeLayout rl_sub_new_jiexi;//解析布局
        /**
         * Bottom list holding one row per explanation entry of the sub-question.
         */
        RecyclerView rlv_jiexi_sub;
        HtmlTextView tv_sub_question_content;//试题内容
    }
}
