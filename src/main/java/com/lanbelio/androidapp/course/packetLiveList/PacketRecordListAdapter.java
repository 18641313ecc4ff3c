/*
 * Binds one row of a recorded-lesson list: cover image, name, time, teacher, viewing progress and
 * download state, and forwards taps on the download label to an optional listener. Progress and
 * download state come from the local record that TgDataApi finds for the lesson id, with the
 * server's fields used where that record is absent or has no value. A config value of 1 hides the
 * download area and also blocks its click, and both are checked again on every bind and click.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.OnItemObjectClickListener;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.TGConfig;

public class PacketRecordListAdapter extends BaseQuickAdapter<LRCourse.LessonListBean, BaseViewHolder> {

    /**
     * Optional; when null, taps on the download label do nothing.
     */
    private OnItemObjectClickListener onDownLoadClickListener;

    public PacketRecordListAdapter() {
        super(R.layout.recycler_item_packet_record_list);
    }

    public void setOnDownLoadClickListener(OnItemObjectClickListener onDownLoadClickListener) {
        this.onDownLoadClickListener = onDownLoadClickListener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final LRCourse.LessonListBean info) {
        RoundedImageView imgHead = holder.getView(R.id.img_head);
        RequestOptions requestOptions = new RequestOptions();
        // The same drawable serves as placeholder while loading and as fallback on error.
        requestOptions.error(R.drawable.icon_live_open_head);
        requestOptions.placeholder(R.drawable.icon_live_open_head);
        Glide.with(imgHead).load(info.getBigImagePath()).apply(requestOptions).into(imgHead);
        holder.setText(R.id.txt_live_name, info.getLessonName());
        // Time and teacher are set only when non-empty, so for an empty value the view keeps its
        // previous text, which in a recycled row is another lesson's.
        if (!TextUtils.isEmpty(info.getLiveTime())) {
            holder.setText(R.id.txt_live_time, info.getLiveTime());
        }
        if (!TextUtils.isEmpty(info.getTeacherName())) {
            holder.setText(R.id.txt_live_teacher, "老师：" + info.getTeacherName());
        }

        //看课进度
        long followProgress = info.getPlayPosition() * 1000;
        long keShi = 0;
        TgCourseData cursorData = TgDataApi.getCursorData(holder.itemView.getContext(), info.getLessonId());
        // The local record is used only when the server position is 0, and then both the played
        // time and the total time come from it.
        if (followProgress == 0 && cursorData != null) {
            followProgress = cursorData.playTime;
            keShi = cursorData.totalTime;
        }
        if (followProgress <= 0) {
            holder.setText(R.id.txt_player_progress, "未观看");
        } else {
            if (keShi == 0) {
                // The total comes from KeShi only when the local record gave none; a value that
                // cannot be parsed leaves it at 0, and the row then shows as not watched.
                try {
                    keShi = 1000 * Long.parseLong(info.getKeShi());
                } catch (NumberFormatException e) {
                }
            }
            if (keShi == 0 || followProgress == 0) {
                holder.setText(R.id.txt_player_progress, "未观看");
            } else {
                // Percentage with two decimals: progress 30000 over total 120000 gives 0.25, shown
                // as "25.00"; progress larger than the total gives more than 100.
                holder.setText(R.id.txt_player_progress, "观看" + String.format("%.2f", ((float) (1.0 * followProgress / keShi)) * 100) + "%");
            }
        }
        //下载状态
        ImageView ivGif = holder.getView(R.id.iv_gif);
        TextView tvDownLoad = holder.getView(R.id.tv_download);
        // Without a stream URL the row shows a grey no-video state and the download status is not
        // looked at.
        if (TextUtils.isEmpty(info.getTsTopUrl())) {
            tvDownLoad.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_download_gray, 0, 0, 0);
            tvDownLoad.setText("暂无视频");
            tvDownLoad.setTextColor(Color.parseColor("#999999"));
        } else {
            tvDownLoad.setTextColor(Color.parseColor("#DF736A"));
            // The local record's status wins over the server's; server status 4 means downloaded,
            // 0 means not started, and 1 or any other value shows the downloading state with the
            // animation.
            if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_DONE) {
                tvDownLoad.setText("已下载");
                ivGif.setVisibility(View.GONE);
                tvDownLoad.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_course_jianyi, 0, 0, 0);
            } else if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_DOWNLOADING) {
                tvDownLoad.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ivGif.setVisibility(View.VISIBLE);
                tvDownLoad.setText("正在下载");
            } else if (info.getDownLoadStatus() == 4) {
                tvDownLoad.setText("已下载");
                ivGif.setVisibility(View.GONE);
                tvDownLoad.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_course_jianyi, 0, 0, 0);
            } else if (info.getDownLoadStatus() == 0) {
                tvDownLoad.setText("开始下载");
                tvDownLoad.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_course_jianyi, 0, 0, 0);
                ivGif.setVisibility(View.GONE);
            } else if (info.getDownLoadStatus() == 1) {
                tvDownLoad.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ivGif.setVisibility(View.VISIBLE);
                tvDownLoad.setText("正在下载");
            } else {
                tvDownLoad.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ivGif.setVisibility(View.VISIBLE);
                tvDownLoad.setText("正在下载");
            }
        }
        //按配置隐藏下载入口
        try {
            // A value of 1 hides the whole right-hand area; a value that cannot be parsed leaves
            // its visibility unchanged.
            int hideDown = Integer.valueOf(TGConfig.getCloseDownValue());
            holder.getView(R.id.ll_right).setVisibility(hideDown == 1 ? View.GONE : View.VISIBLE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The animation is started for every row, and visibility alone decides whether it can be
        // seen; the background must be an AnimationDrawable or the cast fails.
        final AnimationDrawable ad = (AnimationDrawable) holder.getView(R.id.iv_gif).getBackground();
        ad.start();
        tvDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按配置隐藏下载入口
                try {
                    int hideDown = Integer.valueOf(TGConfig.getCloseDownValue());
                    // The setting is read again at click time, so a change made after binding
                    // still blocks the download.
                    if (hideDown == 1) return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (onDownLoadClickListener != null) {
                    // Subtracting the header count turns the adapter position into an index in the
                    // data list.
                    onDownLoadClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderLayoutCount(), info);
                }
            }
        });
    }


}
