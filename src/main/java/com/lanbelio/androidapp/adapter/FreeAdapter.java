/*
 * Lists free courses taken from banner results. Each row shows a teacher photo loaded with Glide,
 * a strip of tag labels, a "new" badge, a title, a remark and a learner count, and a tap reports
 * the row's position. Photo requests are tracked per ImageView in teacherTargets, so a recycled
 * row cancels its earlier request before starting one for its new item. The ImageView's tag
 * records which URL it currently shows. Tag labels are rebuilt from scratch on every bind, and a
 * click listener must be set before rows are tapped.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.AppBannerResult;
import com.lanbelio.androidapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FreeAdapter extends RecyclerView.Adapter<FreeAdapter.ViewHolder> {

    private Context context;
    private ArrayList<AppBannerResult.InfoBean> items;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    /**
     * Weak keys let an entry disappear once its ImageView is no longer referenced elsewhere; each
     * value is the request still pending for that view.
     */
    private final Map<ImageView, SimpleTarget<Drawable>> teacherTargets = new WeakHashMap<>();


    public FreeAdapter( Context context, ArrayList<AppBannerResult.InfoBean>  items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public FreeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_free, parent, false);
        FreeAdapter.ViewHolder viewHolder = new FreeAdapter.ViewHolder(view);
        return viewHolder;
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
    @Override
    public void onBindViewHolder(final FreeAdapter.ViewHolder holder, final int position) {
        if (items != null && items.size() > 0) {
            AppBannerResult.InfoBean item = items.get(position);
            //加载讲师头像
             String headImageurl = item.getTeacherUrl();
            showTeacherImage(holder.iv_teacher, headImageurl);
            item.getTeacherUrls();
            showTags(holder.layout_tag,item.getTags());
                // Any value other than 0 shows the badge.
                if(item.getIsShowUpdate() == 0){
                    holder.iv_new_tag.setVisibility(View.GONE);
                } else {
                    holder.iv_new_tag.setVisibility(View.VISIBLE);
                }
            holder.tv_name.setText(item.getTitle());
            String describeStr = item.getRemark();
            holder.tv_des.setText(describeStr);

            holder.itemView.setTag(position);
            // The learn_count string resource is a format pattern that is filled with the count.
            String learnCountStr = String.format(context.getResources().getString(R.string.learn_count), item.getLearnCount());
            holder.tv_learn_count.setText(learnCountStr);
            // Captures the position at bind time; each bind installs a new listener, so a recycled
            // row reports its current position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, position);
                }
            });

        }

    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.layout_tag)
        LinearLayout layout_tag;
        @BindView(R.id.iv_teacher)
        ImageView iv_teacher;
        @BindView(R.id.iv_new_tag)
        ImageView iv_new_tag;
        @BindView(R.id.tv_learn_count)
        TextView tv_learn_count;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

    }
    /**
     * An empty URL shows the default image.
     */
    private void showTeacherImage(ImageView iv_teacher, String headImageUrl){
        // Cancels the request left by this view's previous bind. Otherwise a slow earlier load
        // could finish later and show another item's teacher.
        SimpleTarget<Drawable> oldTarget = teacherTargets.remove(iv_teacher);
        if (oldTarget != null) {
            Glide.with(context).clear(oldTarget);
        }
        if (TextUtils.isEmpty(headImageUrl)) {
            iv_teacher.setImageResource(R.drawable.icon_teacher_default_home);
            // Clearing the tag makes the next non-empty URL reset the view to the default image
            // first.
            iv_teacher.setTag(null);
            return;
        }
        // If the view already shows this URL, the current photo stays until the reload finishes
        // instead of flashing the default.
        if (!TextUtils.equals(headImageUrl, (String) iv_teacher.getTag())) {
            iv_teacher.setImageResource(R.drawable.icon_teacher_default_home);
        }
        // The trimmed URL is the one loaded, while the tag and the comparison above use the
        // untrimmed one.
        String headImageUrlT = headImageUrl.trim();
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_teacher_default_home);
        options.placeholder(R.drawable.icon_teacher_default_home);
        options.fitCenter();
        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Removes the entry only if no newer request for the same view has
                        // replaced it.
                        if (teacherTargets.get(iv_teacher) == this) {
                            teacherTargets.remove(iv_teacher);
                        }
                        iv_teacher.setImageDrawable(resource);
                        iv_teacher.setTag(headImageUrl);
                    }
                };
        // Registered before loading starts, so a later bind of this view can find and cancel it.
        teacherTargets.put(iv_teacher, target);
        Glide.with(context).load(headImageUrlT).apply(options).into(target);
    }
    private void showTags(LinearLayout layout_tag, List<String> tags) {
        // Recycled rows still hold the labels of their previous item, so all are dropped first.
        layout_tag.removeAllViews();
        if (tags == null || tags.size() <= 0) {
            return;
        }
        TextView tvTag;
        for (int i = 0; i < tags.size(); i++) {
            tvTag = new TextView(context);
            tvTag.setText(tags.get(i));
            // Text size is 10 sp. Padding is 8 raw pixels on each side, while the height of 16 and
            // the margin of 5 are converted from dp.
            tvTag.setTextSize(10);
            tvTag.setTextColor(context.getResources().getColor(R.color.color_3599fe));
            tvTag.setBackgroundResource(R.drawable.shape_download_blue_btn);
            tvTag.setGravity(Gravity.CENTER);
            tvTag.setPadding(8, 0, 8, 0);
            tvTag.setHeight(DensityUtil.dip2px( context, 16));
            layout_tag.addView(tvTag);
            // Layout params are applied after addView; each label wraps its text and keeps a 5 dp
            // gap on its right.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtil.dip2px( context, 5);
            tvTag.setLayoutParams(lp);
        }

    }

}
