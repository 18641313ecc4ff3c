/*
 * Binds one sub-question page of a paged exam view. The stem and every option are rendered as rich
 * text, and option rows are highlighted from the answer stored in QuestionsManager for the
 * question's id. A tap toggles an option. Deselecting clears the reply. Selecting resets the other
 * attached rows, stores the tapped option's letter and posts a reused ChangeSubPagerEvent with
 * this page index and viewList.size() − 1. Each accepted tap also adds the elapsed time to the
 * answer and writes it back through QuestionsManager. Nothing is committed to a paper from here.
 */
package com.lanbelio.androidapp.adapter.questionadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.event.ChangeSubPagerEvent;
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.lanbelio.androidapp.utils.TGPreferences;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubQuestionAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean>{

    /**
     * Shared by all pages of this adapter; each post first overwrites its position and size.
     */
    private  ChangeSubPagerEvent changeSubPagerEvent = new ChangeSubPagerEvent(true,0,0);

    public SubQuestionAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> dataSet, int layoutID) {
        super(context, dataSet, layoutID);

    }
    /**
     * A new Holder is built for each call, so the views are found again on every bind.
     */
    @Override
    public void showKaoShiView(final View view, final int position) {

        final Holder holder = new Holder();
        holder.rlv_sub_question_option =  view.findViewById(R.id.rlv_sub_question_option);
        holder.tv_sub_question_content =  view.findViewById(R.id.tv_sub_question_content);
        // The image view is looked up but nothing is loaded into it here.
        holder.ivSubImage = view.findViewById(R.id.iv_image);

        final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion =kaoShiQuestions.get(position);
        final List<String>  options = subQuestion.getLstSubjectOptions();

        holder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
        if(subQuestion != null) {
            // 先设置问题内容
            RichTextHelper.setRichText(holder.tv_sub_question_content, subQuestion.getSbjContent());
            // Without a stored answer for the question id, no option list or click handling is set
            // up, and only the stem is shown.
            UserAnswer.LstTExamSubjectsBean mAnswer = QuestionsManager.getSingleton().getAnswer(subQuestion.getSbjId());
            if (mAnswer != null) {
                final String replyAnswer = mAnswer.getReplyAnswer();

                CommonAdapter<String> adapter = new CommonAdapter<String>(context, R.layout.options_item, options) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        TextView tv_choice = holder.getView(R.id.tv_choice);
                        HtmlTextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                        final String choice = ChoiceUtils.getChoice(position);
                        tv_choice.setText(choice);
                        // Matching uses contains, so a reply holding several letters highlights
                        // each matching row, and a null or empty reply highlights none. The reply
                        // is captured once at bind time.
                        if (replyAnswer!= null&& replyAnswer.contains(choice)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                        }
                        // Option text goes through the rich-text helper, so markup in an option is
                        // rendered rather than shown raw.
                        RichTextHelper.setRichText(tv_choice_content,options.get(position));
                    }
                };
                final LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(adapter);
                holder.rlv_sub_question_option.setAdapter(loadMoreWrapper);


                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int itemPosition) {

                        // When the "cannot_test" preference is set, a toast is shown and the
                        // method returns before any view, reply or timing change.
                        if (TGPreferences.getBooleangerValue("cannot_test")) {
                            ToastUtil.showShortToastCenter(context, context.getResources().getString(R.string.cannot_test));
                            return;
                        }

                        TextView tv_choice = itemView.findViewById(R.id.tv_choice);
                        RecyclerView rlv_sub_question_option = view.findViewById(R.id.rlv_sub_question_option);
                        // A white letter colour is the only record of selection in the row. A
                        // second tap on a selected option reverts its look and stores an empty
                        // reply.
                        if(tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                            tv_choice.setBackgroundResource(R.drawable.bg_option_shape);

                            mAnswer.setReplyAnswer("");
                        }else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_select_shape);

                            // The loop runs over the option count but reads attached children by
                            // index; detached rows come back null and are skipped, and the child
                            // whose index equals itemPosition is left selected.
                            for (int i = 0; i < subQuestion.getLstSubjectOptions().size(); i++) {
                                if (rlv_sub_question_option.getChildAt(i) == null) {
                                    continue;
                                }
                                TextView choice = rlv_sub_question_option.getChildAt(i).findViewById(R.id.tv_choice);
                                if(i == itemPosition ) {
                                    continue;
                                }
                                choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                                choice.setBackgroundResource(R.drawable.bg_option_shape);

                            }
                            // Stores only the tapped option's letter, overwriting any earlier
                            // choice.
                            mAnswer.setReplyAnswer(ChoiceUtils.getChoice(itemPosition));
                            changeSubPagerEvent.setPosition(position);
                            changeSubPagerEvent.setSize(viewList.size()-1);
                            EventBus.getDefault().post(changeSubPagerEvent);
                        }
                        // The time since the stored start time is added to timeUse before
                        // startTime moves to now. For example, a start of 200 and a time of 260
                        // add 60 to the total, and startTime becomes 260.
                        int time = QuestionsManager.getSingleton().getTime();
                        int timeUse = mAnswer.getTimeUse();
                        int startTime = mAnswer.getStartTime();
                        int useTime = (time - startTime);
                        timeUse = timeUse + useTime;
                        mAnswer.setTimeUse(timeUse);
                        mAnswer.setStartTime(time);
                        // The updated answer is handed back to QuestionsManager after every
                        // accepted tap, whether it selected or deselected.
                        QuestionsManager.getSingleton().upData(mAnswer);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        }
    }


    /**
     * Holds the three views found during one bind of a page.
     */
    class Holder {
        RecyclerView rlv_sub_question_option;
        HtmlTextView tv_sub_question_content;
        ImageView ivSubImage;

    }
}
