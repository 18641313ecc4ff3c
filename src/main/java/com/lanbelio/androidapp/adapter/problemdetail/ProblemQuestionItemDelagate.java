/*
 * Renders each question entry of a problem-detail thread. The row shows a circular avatar and a
 * nickname, both read from TGConfig rather than from the item, plus the item's time, its plain
 * content and an optional three-column image grid. The multi-type adapter selects it through
 * isForViewType and binds it through convert. Image taps work as in the answer delegate: the URL
 * is reloaded as a Bitmap and handed to ImageUtils.showDialog.
 */
package com.lanbelio.androidapp.adapter.problemdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.FullyGridLayoutManager;
import com.lanbelio.androidapp.been.ProblemDetailBean;
import com.lanbelio.androidapp.utils.ImageUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ProblemQuestionItemDelagate implements ItemViewDelegate<ProblemDetailBean.InfoBean> {
    
    /**
     * Context from the constructor, used for the avatar load and the nested image grid.
     */
    private Context          mCtontext;
    
    public ProblemQuestionItemDelagate(Context context) {
        mCtontext = context;
    }
    
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_problem_detail_question;
    }
    
    @Override
    public boolean isForViewType(ProblemDetailBean.InfoBean item, int position) {
        // True only for question items, the complement of the answer delegate's test.
        return item.isQuestion();
    }
    
    @Override
    public void convert(ViewHolder holder, ProblemDetailBean.InfoBean problemBean, int position) {
        ImageView iv_user_headshot = holder.getView(R.id.iv_user_headshot);
        // circleCrop crops the avatar to a circle; one drawable covers both the loading state and
        // a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_problem_head_default)//图片加载出来前，显示的图片
                .error(R.drawable.icon_problem_head_default)//图片加载失败后，显示的图片
                .circleCrop();//设置圆形头像
        // The avatar URL comes from TGConfig, not from problemBean, so every question row shows
        // the same picture whatever item it binds.
        Glide.with(mCtontext).load(TGConfig.getImgUrl()).apply(options).into(iv_user_headshot);
        //设置用户名
        holder.setText(R.id.tv_user_name, TGConfig.getNickName());
        holder.setText(R.id.tv_time, problemBean.getCreateTimeStr());
        //问题描述
        holder.setText(R.id.tv_problem_content, problemBean.getProblemContent());
        RecyclerView imgs = holder.getView(R.id.rv_problem_imgs);
        //显示问题图片
        if (problemBean.getImgList() != null && problemBean.getImgList().size() != 0) {
            imgs.setVisibility(View.VISIBLE);
            imgs.setLayoutManager(new FullyGridLayoutManager(mCtontext, 3, GridLayoutManager.VERTICAL, false));
            // A new adapter is built on every bind over this item's image list, with one cell per
            // URL.
            imgs.setAdapter(new CommonAdapter<String>(mCtontext, R.layout.item_problem_detail_img, problemBean.getImgList()) {
                @Override
                protected void convert(ViewHolder holder, final String s, int position) {
                    RequestOptions mRequestOptions = new RequestOptions()
                            .placeholder(R.drawable.icon_problem_content_default)
                            .error(R.drawable.icon_problem_content_default);
                    final ImageView fiv = holder.getView(R.id.fiv);
                    Glide.with(mContext)
                            .load(s)
                            .apply(mRequestOptions)
                            .into(fiv);
                    fiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap fetches the image again as a Bitmap; the dialog opens only
                            // if onResourceReady fires, so a failed load shows nothing.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(s)
                                    .apply(mRequestOptions)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            ImageUtils.showDialog(mContext, resource);
                                        }
                                    });
                        }
                    });
                }
            });
        } else {
            // Hidden rather than left visible, so a recycled row drops the previous item's images.
            imgs.setVisibility(View.GONE);
        }
    }
}
