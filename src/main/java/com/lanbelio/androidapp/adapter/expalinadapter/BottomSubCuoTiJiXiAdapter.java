/*
 * Fills one explanation row for a sub-question inside a compound question of the wrong-answer set.
 * businessLogic casts the item to the nested sub-question explanation bean and sets the title. It
 * converts escaped newlines in the body into real ones. When image entries exist, it loads only
 * the first one under the image base URL.
 */
package com.lanbelio.androidapp.adapter.expalinadapter;

import android.content.Context;

import com.lanbelio.androidapp.base.BaseBottomjiXiAdapter;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.http.TGConsts;

import java.util.List;

/**
 * 错题集子题解析adapter
 */
public class BottomSubCuoTiJiXiAdapter extends BaseBottomjiXiAdapter {
    public BottomSubCuoTiJiXiAdapter(Context ctx, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean> explainBeans, String explainPoint) {
        super(ctx, explainBeans, explainPoint);
    }

    @Override
    public void businessLogic(int position, ItemViewHolder holder, Object itemBean) {
        // The nested sub-question bean type differs from the top-level one, so this adapter cannot
        // be fed the parent question's explanation list.
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean stem = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean) itemBean;
        String explainTitle=stem.getExplainTitle();
        String explainContent=stem.getExplainContent();
        holder.tv_jiexi.setText(explainTitle);
        // Turns literal backslash-n pairs into line breaks after trimming; trim requires the
        // content to be non-null.
        holder.tv_jiexi_content.setText(explainContent.trim().replace("\\n","\n"));
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean.ExplainImgBean> imgsBean=stem.getExplainImg();
        // Images are optional. A null or empty list skips the load, and extra entries beyond the
        // first are ignored.
        if(imgsBean!=null&&imgsBean.size()>0){
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean.ExplainImgBean imgBean=imgsBean.get(0);
            String imgpath=imgBean.getSrc();
            // The stored src is appended directly to the base URL, so it must be a relative path.
            addQuestionImages(TGConsts.Imgs_URL+imgpath,holder.iv_jiexi);}

    }
}
