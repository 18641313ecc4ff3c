/*
 * Binds one explanation entry from the exam-result bean into a row of the shared bottom
 * explanation list. The base adapter supplies the row holder and calls businessLogic for each
 * item. That method sets the title, a plain-text body with real line breaks, and at most one image
 * loaded from the image base URL.
 */
package com.lanbelio.androidapp.adapter.expalinadapter;

import android.content.Context;

import com.lanbelio.androidapp.base.BaseBottomjiXiAdapter;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.http.TGConsts;

import java.util.List;

/**
 * 错题集里 试题解析垂直列表adapter
 */

public class BottomCuoTiJiXiAdapter extends BaseBottomjiXiAdapter {

    public BottomCuoTiJiXiAdapter(Context ctx, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean> explainBeans, String explainPoint) {
        super(ctx, explainBeans, explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object itemBean) {
        // Items reach this method as Object, so the list given to the constructor must hold this
        // bean type or the cast fails.
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean stem = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean) itemBean;
        String explainTitle = stem.getExplainTitle();
        String explainContent = stem.getExplainContent();
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean.ExplainImgBean> imgs = stem.getExplainImg();
        holder.tv_jiexi.setText(explainTitle);
        // The content carries literal backslash-n pairs; replacing them gives real line breaks, so
        // "a\\nb" shows as two lines. The trim call needs non-null content.
        holder.tv_jiexi_content.setText(explainContent.trim().replace("\\n", "\n"));
        // Only the first image is shown. When the list is null or empty, no image load is started.
        if (imgs != null && imgs.size() > 0) {
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean.ExplainImgBean explainImgBean = imgs.get(0);
            String src = explainImgBean.getSrc();
            addQuestionImages(TGConsts.Imgs_URL + src, holder.iv_jiexi);
        }
    }

}
