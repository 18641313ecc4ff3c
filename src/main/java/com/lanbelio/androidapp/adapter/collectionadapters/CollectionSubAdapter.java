/*
 * Builds each sub-question page inside a material-type question and serves as the adapter of the
 * nested ViewPager in CollectionPagerAdapter. showKaoShiView finds the page's views, shows the
 * sub-question text through RichTextHelper along with its first image, and binds an option list in
 * which the replied and right answers are marked. It then fills right answer, time and correct
 * rate, and lists the sub explanations through BottomSubJiXiAdapter. The explanation area is
 * always visible, with the jiexi background colour.
 */
package com.lanbelio.androidapp.adapter.collectionadapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.expalinadapter.BottomSubJiXiAdapter;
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

public class CollectionSubAdapter
        extends BaseTiKuPagerAdapter<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> {

    /**
     * The list, context and page layout all go to BaseTiKuPagerAdapter.
     */
    public CollectionSubAdapter(Context context, List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> questionLists, int layoutId) {
        super(context, questionLists, layoutId);
    }

    @Override public void showKaoShiView(View convertView, int position) {
        // A new Holder per call, so the references apply only to the page being built.
        Holder viewHolder = new Holder();
        viewHolder.tv_sub_question_content = (HtmlTextView) convertView.findViewById(R.id.tv_sub_question_content);
        viewHolder.rlv_sub_question_option = (RecyclerView) convertView.findViewById(R.id.rlv_sub_question_option);
        viewHolder.rl_sub_new_jiexi = (RelativeLayout) convertView.findViewById(R.id.rl_sub_new_jiexi);
        // The explanation block gets the jiexi colour on every page.
        viewHolder.rl_sub_new_jiexi.setBackgroundColor(context.getResources().getColor(R.color.jiexi));
        viewHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
        viewHolder.tv_right_answer2 = (TextView) convertView.findViewById(R.id.tv_right_answer2);
        viewHolder.tv_time_use2 = (TextView) convertView.findViewById(R.id.tv_time_use2);
        viewHolder.tv_orrect_rate2 = (TextView) convertView.findViewById(R.id.tv_orrect_rate2);
        viewHolder.iv_subImage = (ImageView) convertView.findViewById(R.id.iv_image); //小题图片
        viewHolder.rlv_jiexi_sub = (RecyclerView) convertView.findViewById(R.id.rlv_jiexi_sub);

        TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean lstTExamSubjectsBean = kaoShiQuestions.get(position);
        // explainPoint is later passed to BottomSubJiXiAdapter together with the sub explanations.
        String explainPoint = lstTExamSubjectsBean.getExplainPoint();

        if (lstTExamSubjectsBean != null) {
            final String rightAnswer = lstTExamSubjectsBean.getRightAnswer();

            final String replyAnswer = lstTExamSubjectsBean.getReplyAnswer();

            final List<String> options = lstTExamSubjectsBean.getLstSubjectOptions();

            String correctRate = lstTExamSubjectsBean.getCorrectRate();
            // The sub-question text goes through RichTextHelper, not plain setText.
            RichTextHelper.setRichText(viewHolder.tv_sub_question_content,lstTExamSubjectsBean.getSbjContent());

            List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstImgBeanX> lstImg =
                    lstTExamSubjectsBean.getLstImg();

            // Only the first image is loaded, as TGConsts.Imgs_URL followed by its src; with no
            // images nothing is loaded into iv_subImage.
            if (lstImg != null && lstImg.size() > 0) {
                String src = lstImg.get(0).getSrc();
                String url = TGConsts.Imgs_URL + src;
                addQuestionImages(url, viewHolder.iv_subImage);
            }

            // Unlike the explanation list below, the option list keeps normal vertical scrolling.
            viewHolder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
            CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, options) {

                @Override protected void convert(ViewHolder holder, String s, int position) {
                    TextView tv_choice = holder.getView(R.id.tv_choice);
                    TextView tv_choice_content = holder.getView(R.id.tv_choice_content);

                    final String Choice = ChoiceUtils.getChoice(position);
                    tv_choice.setText(Choice);
                    tv_choice_content.setText(options.get(position));

                    // The order matters: the wrong shape is set first and the right shape second,
                    // so an option that is both replied and right ends up right. Reply "B" with
                    // right "B" shows B as right, and reply "A" with right "B" shows A wrong and B
                    // right.
                    if (Choice.equals(replyAnswer) ) {
                        tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                    }
                    // contains is a substring test on the whole string, so with right "A,C" the
                    // options labelled A and C are both marked; rightAnswer must be non-null here.
                    if (rightAnswer.contains(Choice)  ) {
                        tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            };
                LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(commonAdapter);

            viewHolder.rlv_sub_question_option.setAdapter(loadMoreWrapper);
            // The right answer text is shown as stored.
            viewHolder.tv_right_answer2.setText(rightAnswer);
            // Time used is always shown as a dash.
            viewHolder.tv_time_use2.setText("-");
            // A null or empty rate shows a dash; otherwise "60" shows as 60%.
            if (correctRate == null || TextUtils.isEmpty(correctRate)) {
                viewHolder.tv_orrect_rate2.setText("-");
            } else {
                viewHolder.tv_orrect_rate2.setText(correctRate + "%");
            }

            List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain> subExplainBean =
                    lstTExamSubjectsBean.getLstSubExplainBean();

            // The explanation list leaves vertical scrolling to the page around it.
            viewHolder.rlv_jiexi_sub.setLayoutManager(
                    new LinearLayoutManager(context) {
                        @Override public boolean canScrollVertically() {
                            return false;
                        }
                    }
            );

            // BottomSubJiXiAdapter takes the explanation list first, then explainPoint and
            // context.
            BottomSubJiXiAdapter bottomSubJiXiAdapter =
                    new BottomSubJiXiAdapter(subExplainBean, explainPoint, context);
            viewHolder.rlv_jiexi_sub.setAdapter(bottomSubJiXiAdapter);
        }
    }

    /**
     * Holds the views found for one sub-question page.
     */
    class Holder {
        HtmlTextView tv_sub_question_content;
        RecyclerView rlv_sub_question_option;
        RelativeLayout rl_sub_new_jiexi;
        TextView tv_right_answer2;
        TextView tv_time_use2;
        TextView tv_orrect_rate2;
        ImageView iv_subImage;
        RecyclerView rlv_jiexi_sub;
    }
}
