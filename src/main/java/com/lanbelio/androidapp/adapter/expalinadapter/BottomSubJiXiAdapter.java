/*
 * Fills one explanation row for a sub-question of a compound practice-analysis question. It takes
 * the item as the sub-question's explanation type, sets the title as plain text and renders the
 * body through the rich-text helper.
 */
package com.lanbelio.androidapp.adapter.expalinadapter;

import android.content.Context;

import com.lanbelio.androidapp.base.BaseBottomjiXiAdapter;
import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;

import java.util.List;

/**
 * 子题解析adapter
 */
public class BottomSubJiXiAdapter extends BaseBottomjiXiAdapter {
    /**
     * The context comes last here, unlike the sibling adapters. The arguments are reordered before
     * passing them to the base constructor.
     */
    public BottomSubJiXiAdapter(List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain> explainBeans, String explainPoint,Context ctx) {
        super(ctx, explainBeans, explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object itemBean) {
        TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain stem = (TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain) itemBean;
        String explainTitle=stem.getExplainTitle();
        String explainContent=stem.getExplainContent();
        holder.tv_jiexi.setText(explainTitle);
        // Rich text is rendered as given; no newline replacement or image loading happens in this
        // adapter.
        RichTextHelper.setRichText(holder.tv_jiexi_content,explainContent);
    }

}
