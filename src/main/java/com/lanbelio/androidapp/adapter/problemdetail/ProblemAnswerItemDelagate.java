/*
 * Renders each non-question entry of a problem-detail thread as a list row: its time, its content
 * behind a colored "老师：" label, and an optional grid of images. A multi-type RecyclerView adapter
 * picks this delegate through isForViewType and then calls convert to bind the row. Images go into
 * a nested three-column grid loaded by Glide. Tapping an image loads the same URL again as a
 * Bitmap and passes it to ImageUtils.showDialog when it arrives.
 */
package com.lanbelio.androidapp.adapter.problemdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.FullyGridLayoutManager;
import com.lanbelio.androidapp.been.ProblemDetailBean;
import com.lanbelio.androidapp.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ProblemAnswerItemDelagate implements ItemViewDelegate<ProblemDetailBean.InfoBean> {
    
    /**
     * Context from the constructor, used for the nested grid's layout manager and adapter.
     */
    private Context mCtontext;
    
    public ProblemAnswerItemDelagate(Context context) {
        mCtontext = context;
    }
    
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_problem_detail_answer;
    }
    
    @Override
    public boolean isForViewType(ProblemDetailBean.InfoBean item, int position) {
        // Matches every item whose isQuestion() is false, the exact opposite of
        // ProblemQuestionItemDelagate's test, so each item is bound by exactly one of the two
        // delegates.
        return !item.isQuestion();
    }
    
    @Override
    public void convert(ViewHolder holder, final ProblemDetailBean.InfoBean problemBean, int position) {
        holder.setText(R.id.tv_time, problemBean.getCreateTimeStr());
        
        SpannableString styledText = new SpannableString("老师：" + problemBean.getProblemContent());
        // The span runs from index 0 up to 3, which covers exactly the three characters of the
        // "老师：" prefix. Only the label is colored and the content keeps the view's default color.
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#f05b48")), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //问题描述
        ((TextView) holder.getView(R.id.tv_problem_content)).setText(styledText);
        
        // Row views are recycled, so both branches below set the grid's visibility. Without that,
        // a row with no images could still show the grid of an earlier item.
        RecyclerView imgs = holder.getView(R.id.rv_problem_imgs);
        //显示问题图片
        if (problemBean.getImgList() != null && problemBean.getImgList().size() != 0) {
            imgs.setVisibility(View.VISIBLE);
            // Three columns, so for example five images lay out as a row of three and a row of
            // two. A new layout manager and adapter are built on every bind.
            imgs.setLayoutManager(new FullyGridLayoutManager(mCtontext, 3, GridLayoutManager.VERTICAL, false));
            imgs.setAdapter(new CommonAdapter<String>(mCtontext, R.layout.item_problem_detail_img, problemBean.getImgList()) {
                @Override
                protected void convert(ViewHolder holder, final String s, int position) {
                    // One drawable serves both while loading and when loading fails.
                    RequestOptions mRequestOptions = new RequestOptions()
                            .placeholder(R.drawable.icon_problem_content_default)
                            .error(R.drawable.icon_problem_content_default);
                    final ImageView fiv = holder.getView(R.id.fiv);
                    // mContext is the inner CommonAdapter's context, which was given mCtontext in
                    // its constructor.
                    Glide.with(mContext)
                            .load(s)
                            .apply(mRequestOptions)
                            .into(fiv);
                    fiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap starts a second request for a Bitmap rather than reusing the
                            // ImageView's drawable. Only onResourceReady is overridden, so the
                            // dialog appears only after a successful load.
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
            imgs.setVisibility(View.GONE);
        }
    }
    
}
