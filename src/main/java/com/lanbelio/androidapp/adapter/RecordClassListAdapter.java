/*
 * Binds recorded-class rows (LuBoAndHuiFangListBean.ClassList) into item_my_class_detail_live
 * views. Each row shows the class name, teacher name, a round teacher avatar, a download button
 * state and a watched percentage. onBindViewHolder passes each row to businessLogic, which fetches
 * the local TgCourseData for the class id and uses it for both updateVideoUI and the progress
 * text. The adapter is itself the click listener of the item root and of the three left button
 * views. Each of those views carries its bound position as a tag, and onClick turns the view id
 * plus that tag into a call on the listener given to setOnItemClickListener.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.StringUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;

public class RecordClassListAdapter extends RecyclerView.Adapter<RecordClassListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context = null;
    /**
     * The caller's list is kept as given, not copied; getItemCount reads its size, so it must be
     * non-null.
     */
    private ArrayList<LuBoAndHuiFangListBean.ClassList> datas = null;
    /**
     * onClick calls this without a null check, so it has to be set before any row or left button
     * is tapped.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public RecordClassListAdapter(Context context, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
        this.context = context;
        this.datas = datas;
    }

    /*item填充数据源*/
    @Override
    public RecordClassListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_class_detail_live, parent, false);
        view.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /*展示item*/
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0)
            businessLogic(position, holder, datas);

        // Tags the root with the position at bind time; onClick reads it back with an int cast.
        holder.itemView.setTag(position);
    }

    /*Item的个数*/
    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTeacher, ivLeft, ivLeftGif;
        TextView tvClassName, tvLeft;
        TextView tv_zhibo_zhuangtai;
        TextView tv_live_state;

        public ViewHolder(View itemView) {
            super(itemView);
            ivTeacher = itemView.findViewById(R.id.iv_teacher);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            ivLeft = itemView.findViewById(R.id.iv_left);
            ivLeftGif = itemView.findViewById(R.id.iv_left_gif);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tv_zhibo_zhuangtai = itemView.findViewById(R.id.tv_zhibo_zhuangtai);
            tv_live_state = itemView.findViewById(R.id.tv_live_state);
            ((AnimationDrawable) ivLeftGif.getBackground()).start();
        }
    }

    /*item点击事件*/
    @Override
    public void onClick(View v) {
        // The rl_myclass_detail id reports a row click and the three left views report a
        // download-button click, each with the position taken from the clicked view's tag; other
        // ids are ignored.
        switch (v.getId()) {
            case R.id.rl_myclass_detail:
                // 注意这里使用getTag方法获取position
                itemClickListener.onItemClick(v, (int) v.getTag());
                break;
            case R.id.iv_left:
            case R.id.iv_left_gif:
            case R.id.tv_left:
                itemClickListener.onLeftClick(v, (int) v.getTag());
                break;
            default:
                break;
        }
    }

    /*定义Item点击接口*/
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onLeftClick(View v, int tag);
    }

    // 设置点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void businessLogic(final int position, ViewHolder holder, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
        LuBoAndHuiFangListBean.ClassList classItem = datas.get(position);
        /*直播录播课程名*/
        holder.tvClassName.setText(classItem.ClassName);
        holder.tv_zhibo_zhuangtai.setText(classItem.getTeacherName());
        /*课程名*/
        holder.tvClassName.setText(classItem.ClassName);
        // All three left views get the same position tag and this adapter as listener, so icon,
        // animation and label all reach onLeftClick alike. They are reset on each bind because
        // recycled holders still carry the previous row's tags.
        holder.ivLeft.setTag(position);
        holder.ivLeft.setOnClickListener(this);
        holder.ivLeftGif.setTag(position);
        holder.ivLeftGif.setOnClickListener(this);
        holder.tvLeft.setTag(position);
        holder.tvLeft.setOnClickListener(this);
        /*头像*/
        showTeacher(classItem.TeacherImg, holder.ivTeacher);
        /*状态*/
        TgCourseData cursorData = TgDataApi.getCursorData(context, Integer.parseInt(classItem.getClassId()));
        /* 判断这堂课是否已经下载到本地播放,根据这条数据下载状态显示按钮的状态.
         * 如果下载状态为1=下载中,2=暂停中,3=等待中,4=已完成
         */
        updateVideoUI(holder, cursorData, classItem);
        if (cursorData != null) {
            // A playTime of 0 counts as not watched. With no local record the row also shows as
            // not watched.
            if (cursorData.playTime != 0) {
                // The ratio is computed in double: playTime 450 of totalTime 900 gives 0.5,
                // formatted with 0 as the second argument and prefixed with 观看. A totalTime of 0
                // with a non-zero playTime yields Infinity, not an exception.
                String percentage = StringUtils.formattedDecimalToPercentage((double) cursorData.playTime / (double) cursorData.totalTime, 0);
                holder.tv_live_state.setText("观看" + percentage);
            } else {
                holder.tv_live_state.setText("未观看");
            }
        } else {
            holder.tv_live_state.setText("未观看");
        }
    }

    /**
     * 判断这堂课是否已经下载到本地播放,
     * 根据这条数据下载状态显示按钮的状态.
     * 如果下载状态为1=下载中,2=暂停中,3=等待中,4=已完成
     */
    private void updateVideoUI(ViewHolder holder, TgCourseData cursorData, LuBoAndHuiFangListBean.ClassList item) {
        // "No video" applies only when both the TS top URL and the play URL are empty; one
        // non-empty source is enough to offer a download. Every branch sets both icons'
        // visibility, the label and its color, because recycled holders keep what the previous row
        // set.
        if (TGCommonUtils.isUrlEmpty(item.getTSTopUrl()) && TextUtils.isEmpty(item.getBoFangUrl())) {//没有录播视频
            holder.ivLeftGif.setVisibility(View.INVISIBLE);
            holder.ivLeft.setVisibility(View.VISIBLE);
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.ivLeft.setBackgroundResource(R.drawable.download_grey);
            holder.tvLeft.setText("暂无视频");
        } else {
            // Only the downloading state shows the animation. INVISIBLE rather than GONE keeps
            // both icons' space in the row.
            if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_DOWNLOADING) {
                holder.ivLeftGif.setVisibility(View.VISIBLE);
                holder.ivLeft.setVisibility(View.INVISIBLE);
                holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                holder.tvLeft.setText("正在下载");
            } else {
                holder.ivLeftGif.setVisibility(View.INVISIBLE);
                holder.ivLeft.setVisibility(View.VISIBLE);
                // A null record, or any status other than done, waiting or paused, falls through
                // to the download_red prompt.
                if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_DONE) {//4=已完成
                    holder.tvLeft.setText("下载完成");
                    holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivLeft.setBackgroundResource(R.drawable.download_finish);
                } else if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_PADDING) {//3=等待中
                    holder.tvLeft.setText("等待下载");
                    holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivLeft.setBackgroundResource(R.drawable.download_padding);
                } else if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_PAUSE) {//2=暂停中
                    holder.tvLeft.setText("已暂停");
                    holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_666666));
                    holder.ivLeft.setBackgroundResource(R.drawable.download_pause);
                } else {//点击开始下载
                    holder.tvLeft.setText("下载视频");
                    holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivLeft.setBackgroundResource(R.drawable.download_red);
                }
            }
        }
    }

    /**
     * Uses two tags on the view: the keyed tag R.id.iv_teacher holds the URL last requested, and
     * the plain tag holds the URL whose image is shown.
     */
    private void showTeacher(final String imgUrl, final ImageView imageView) {
        // If a recycled view still shows another row's image, it is reset to the default avatar at
        // once; rebinding the same URL skips the reset, so the avatar does not flicker.
        if (!TextUtils.equals(imgUrl, (String) imageView.getTag())) {
            imageView.setImageResource(R.drawable.defaul_teacher);
        }
        imageView.setTag(R.id.iv_teacher, imgUrl);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.defaul_teacher)
                .placeholder(R.drawable.defaul_teacher)
                .fallback(R.drawable.defaul_teacher)
                .fitCenter()
                .circleCrop();
        // The result goes to a SimpleTarget rather than the ImageView, so Glide does not tie the
        // request to the view and a late result from an earlier bind can still arrive here.
        Glide.with(context)
                .load(TGConsts.Imgs_URL + imgUrl)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Drops a result whose URL is no longer the one last requested for this
                        // view, so a slow earlier load cannot overwrite the current avatar.
                        if (!TextUtils.equals(imgUrl, (String) imageView.getTag(R.id.iv_teacher))) {
                            return;
                        }
                        imageView.setImageDrawable(resource);
                        imageView.setTag(imgUrl);
                    }
                });
    }
}
