/*
 * Fills a row of the bottom explanation list for a practice-analysis question. It sets the entry
 * title as plain text and renders the body through the rich-text helper, so markup in the content
 * is formatted rather than shown raw.
 */
package com.lanbelio.androidapp.adapter.expalinadapter;

import android.content.Context;

import com.lanbelio.androidapp.base.BaseBottomjiXiAdapter;
import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;

import java.util.List;

/**
 * 试题解析垂直列表adapter
 */

public class BottomJiXiAdapter extends BaseBottomjiXiAdapter {
    public BottomJiXiAdapter(Context ctx, List<TiKuJiXiBean.ListContainerBean.LstExplainBean> explainBeans, String explainPoint) {
        super(ctx, explainBeans, explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object itemBean) {
        // The cast requires the constructor's list to hold this explanation bean type.
        TiKuJiXiBean.ListContainerBean.LstExplainBean stem = (TiKuJiXiBean.ListContainerBean.LstExplainBean) itemBean;
        String explainTitle = stem.getExplainTitle();
        String explainContent = stem.getExplainContent();
        holder.tv_jiexi.setText(explainTitle);
        // Unlike the wrong-answer adapters, this one does no backslash-n replacement and loads no
        // image; formatting is left to the rich-text helper.
        RichTextHelper.setRichText(holder.tv_jiexi_content,explainContent);
    }

}
