/*
 * Renders one sub-question page of a wrong-answer exercise pager: its rich-text stem, an optional
 * first image and a labelled option list, plus an analysis block with the right answer, time used,
 * correct rate and explanation items. showKaoShiView binds a page and asks the shared
 * QuestionsManager for the subject's stored reply. If a reply exists, the options are coloured and
 * the analysis is shown at once. Otherwise a one-shot click handler records the tapped label and
 * its RIGHT or WRONG judgement back into QuestionsManager, then calls showSubAnaLysis. setTag
 * should be called before any analysis is shown, since showSubAnaLysis switches on mTag, and a
 * null String in a switch throws.
 */
package com.lanbelio.androidapp.adapter.wongexerciseadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.expalinadapter.BottomSubCuoTiJiXiAdapter;
import com.lanbelio.androidapp.base.BaseTiKuPagerAdapter;
import com.lanbelio.androidapp.been.TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean;
import com.lanbelio.androidapp.been.TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean;
import com.lanbelio.androidapp.been.TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstImgBeanX;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.ChoiceUtils;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * 子试题
 */
public class SubWrongExerciseAdapter extends BaseTiKuPagerAdapter<LstTExamSubjectsBean> {

    /**
     * Passed unchanged to every BottomSubCuoTiJiXiAdapter built in showSubAnaLysis.
     */
    private String mExplainPoint;
    /**
     * Answer record of the most recently tapped subject, shared by all pages and overwritten on
     * each click before it is written back through upData.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;
    /**
     * Decides how the time-used text is filled: "errorprone" always shows "--", "cuiti" shows
     * seconds or "--" for zero, and any other value leaves the text as it was.
     */
    private String mTag;

    public void setExplainPoint(String explainPoint) {
        mExplainPoint = explainPoint;
    }

    public SubWrongExerciseAdapter(Context context, List<LstTExamSubjectsBean> sbeans, int type) {
        super(context, sbeans, type);
    }

    @Override
    public void showKaoShiView(final View mView, int position) {
        // A new Holder is built on every bind, and each view is looked up again from mView rather
        // than cached on it.
        final Holder viewHolder = new Holder();
        viewHolder.tv_sub_question_content = (HtmlTextView) mView.findViewById(R.id.tv_sub_question_content);
        viewHolder.rlv_sub_question_option = (RecyclerView) mView.findViewById(R.id.rlv_sub_question_option);
        viewHolder.rl_sub_new_jiexi = (RelativeLayout) mView.findViewById(R.id.rl_sub_new_jiexi);
        viewHolder.tv_right_answer2 = (TextView) mView.findViewById(R.id.tv_right_answer2);
        viewHolder.tv_time_use2 = (TextView) mView.findViewById(R.id.tv_time_use2);
        viewHolder.tv_orrect_rate2 = (TextView) mView.findViewById(R.id.tv_orrect_rate2);
        viewHolder.ivSubImage = (ImageView) mView.findViewById(R.id.iv_image);

        viewHolder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
        final LstTExamSubjectsBean sub_item = kaoShiQuestions.get(position);
        final List<String> lst_options = sub_item.getLstSubjectOptions();
        final String rightAnswer = sub_item.getRightAnswer();
        // Only the first image is displayed, and its src is appended to TGConsts.Imgs_URL to form
        // the address.
        List<LstImgBeanX> lstImg = kaoShiQuestions.get(position).getLstImg();
        if(lstImg!=null&&lstImg.size()>0){
            addQuestionImages(TGConsts.Imgs_URL+lstImg.get(0).getSrc(),viewHolder.ivSubImage);
        }
        if (sub_item != null) {
            RichTextHelper.setRichText(viewHolder.tv_sub_question_content,sub_item.getSbjContent());
            // A non-empty reply means the subject was already answered; this value drives both the
            // option colouring in convert and the early return below.
            final String replyAnswer = QuestionsManager.getSingleton().getAnswer(sub_item.getSbjId()).getReplyAnswer();
            final CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, lst_options) {
                @Override
                protected void convert(ViewHolder holder, String loccupy, int position) {
                    TextView tvChoice = holder.getView(R.id.tv_choice);
                    TextView tvChoiceContent = holder.getView(R.id.tv_choice_content);
                    // The row position is turned into a choice label, which is matched by contains
                    // against both the reply and the right answer, so a string holding two labels
                    // marks both rows.
                    String s = ChoiceUtils.getChoice(position);
                    tvChoice.setText(s);
                    if (replyAnswer != null && replyAnswer.contains(s)) {
                        tvChoice.setTextColor(context.getResources().getColor(R.color.color_white));
                        tvChoice.setBackgroundResource(R.drawable.bg_tijiao_shape);
                    }
                    // This styling runs after the reply styling, so a chosen row that is also
                    // correct ends with the right shape. It applies only once a reply exists, and
                    // it also reveals the analysis block.
                    if (rightAnswer.contains(s)) {
                        if (!TextUtils.isEmpty(replyAnswer)) {
                            viewHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
                            tvChoice.setBackgroundResource(R.drawable.round_right_shape);
                            tvChoice.setTextColor(context.getResources().getColor(R.color.color_white));
                        }
                    }
                    tvChoiceContent.setText(lst_options.get(position));
                }

            };
            // The click listener is set on the inner commonAdapter, not on this wrapper.
            LoadMoreWrapper<String> loadMoreWrapper = new LoadMoreWrapper<>(commonAdapter);
            viewHolder.rlv_sub_question_option.setAdapter(loadMoreWrapper);
            // 已选择
            if (!TextUtils.isEmpty(replyAnswer)) {
                // Answered pages get no listener, so their options cannot be chosen again.
                commonAdapter.setOnItemClickListener(null);
                showSubAnaLysis(viewHolder, mView, sub_item);
                return;
            }
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The listener is cleared first so that only the first tap on this page is
                    // recorded.
                    commonAdapter.setOnItemClickListener(null);
                    viewHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
                    mAnswer = QuestionsManager.getSingleton().getAnswer(sub_item.getSbjId());
                    TextView tvChoice1 = view.findViewById(R.id.tv_choice);
                    // The tapped row is painted wrong first; if it is the correct row, the lookup
                    // below repaints the same row as right.
                    tvChoice1.setBackgroundResource(R.drawable.round_wrong_shape);
                    tvChoice1.setTextColor(context.getResources().getColor(R.color.color_white));
                    // Converts the right answer string into the adapter position of its row.
                    int choicePosition = ChoiceUtils.getChoicePosition(rightAnswer);
                    // The row is looked up by its adapter position, so only the right answer's row
                    // is highlighted, and only while it is attached to the list.
                    RecyclerView.ViewHolder rightHolder = viewHolder.rlv_sub_question_option.findViewHolderForAdapterPosition(choicePosition);
                    if (rightHolder != null) {
                        TextView tvChoice = rightHolder.itemView.findViewById(R.id.tv_choice);
                        tvChoice.setBackgroundResource(R.drawable.round_right_shape);
                        tvChoice.setTextColor(context.getResources().getColor(R.color.color_white));
                    }
                    // The single tapped label is compared with the whole right answer by equals,
                    // so, for example, tapping label s against a right answer equal to s gives
                    // RIGHT, and anything else gives WRONG.
                    String s = ChoiceUtils.getChoice(position);
                    mAnswer.setReplyAnswer(s);
                    int i = Constants.WRONG;
                    if (rightAnswer.equals(s)) {
                        i = Constants.RIGHT;
                    }
                    mAnswer.setJudgeResult(i);
                    // Writing the record back means that when this page is bound again, the stored
                    // reply sends it down the already-answered path.
                    QuestionsManager.getSingleton().upData(mAnswer);
                    showSubAnaLysis(viewHolder, mView, sub_item);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Long clicks are not consumed.
                    return false;
                }


            });
        }
    }

    /**
     * Looks the views up again from mView, including the explanation list rlv_jiexi_sub, which
     * showKaoShiView never fetches, so it can be called from either binding path.
     */
    private void showSubAnaLysis(Holder viewHolder, View mView, LstTExamSubjectsBean sbean) {
        viewHolder.tv_sub_question_content = (HtmlTextView) mView.findViewById(R.id.tv_sub_question_content);
        viewHolder.rlv_sub_question_option = (RecyclerView) mView.findViewById(R.id.rlv_sub_question_option);
        viewHolder.rl_sub_new_jiexi = (RelativeLayout) mView.findViewById(R.id.rl_sub_new_jiexi);
        viewHolder.tv_right_answer2 = (TextView) mView.findViewById(R.id.tv_right_answer2);
        viewHolder.tv_time_use2 = (TextView) mView.findViewById(R.id.tv_time_use2);
        viewHolder.tv_orrect_rate2 = (TextView) mView.findViewById(R.id.tv_orrect_rate2);
        viewHolder.rlv_sub_jiexi = (RecyclerView) mView.findViewById(R.id.rlv_jiexi_sub);
        //解析
        String rightAnswer = sbean.getRightAnswer();
        int timeUse = sbean.getTimeUse();
        String correctRate = sbean.getCorrectRate();
        viewHolder.tv_right_answer2.setText(rightAnswer);
        // Only the "errorprone" and "cuiti" tags change the time-used text.
        switch (mTag) {
            case "errorprone":
                if ("errorprone".equals(mTag)) {
                    viewHolder.tv_time_use2.setText("--");
                }
                break;
            case "cuiti": // 错题练习
                if (timeUse == 0) {
                    viewHolder.tv_time_use2.setText("--");
                } else {
                    viewHolder.tv_time_use2.setText(timeUse + "秒");
                }
                break;
        }
        // A rate such as "85" is shown as "85%"; a null or empty rate shows "--".
        if (correctRate != null && !TextUtils.isEmpty(correctRate)) {
            viewHolder.tv_orrect_rate2.setText(correctRate + "%");
        } else {
            viewHolder.tv_orrect_rate2.setText("--");
        }
        List<LstExplainBean> lstExplain = sbean.getLstExplain();
        // This layout manager refuses vertical scrolling, so the explanation list does not scroll
        // by itself inside the page.
        viewHolder.rlv_sub_jiexi.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new explanation adapter is built each time the analysis is shown, using the subject's
        // explain list and the current mExplainPoint.
        viewHolder.rlv_sub_jiexi.setAdapter(new BottomSubCuoTiJiXiAdapter(context,lstExplain, mExplainPoint));
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * Plain holder for the views of one bound page; it is filled by showKaoShiView and refilled by
     * showSubAnaLysis.
     */
    class Holder {
        HtmlTextView tv_sub_question_content;
        RecyclerView rlv_sub_question_option;
        RelativeLayout rl_sub_new_jiexi;
        //解析
        TextView tv_right_answer2;
        TextView tv_time_use2;
        TextView tv_orrect_rate2;
        ImageView ivSubImage;
        RecyclerView rlv_sub_jiexi;
        ImageView iv_subImage;
    }

}
