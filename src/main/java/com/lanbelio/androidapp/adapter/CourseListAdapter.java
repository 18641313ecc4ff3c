/*
 * Lists a course's lessons with each lesson's watch progress and a download button whose text and
 * icon follow the download state. Progress and length come from the lesson bean in seconds,
 * converted to milliseconds. When the bean gives zero, they fall back to the locally stored record
 * from TgDataApi.getCursorData. totalTime, playTime and isPlayComplete do the same lookups by
 * position, and download button taps go to the listener set with setOnDownLoadClickListener.
 */
package com.lanbelio.androidapp.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.TGConfig;

import org.jetbrains.annotations.NotNull;

public class CourseListAdapter extends BaseQuickAdapter<LRCourse.LessonListBean, BaseViewHolder> {

    /**
     * Receives download button taps; it is kept apart from the adapter's normal item click
     * listener.
     */
    private BaseQuickAdapter.OnItemClickListener onDownLoadClickListener;

    public CourseListAdapter() {
        super(R.layout.recycler_item_couse_list);
    }

    public void setOnDownLoadClickListener(OnItemClickListener onDownLoadClickListener) {
        this.onDownLoadClickListener = onDownLoadClickListener;
    }

    /**
     * Returns the lesson length in milliseconds: getKeShi is read as whole seconds, so "90" gives
     * 90000. A non-numeric value or 0 falls back to the stored record's totalTime, and 0 is
     * returned when neither exists.
     */
    public long totalTime(int position) {
        LRCourse.LessonListBean lessonListBean = getItem(position);

        long totalTime = 0;
        try {
            totalTime = Long.parseLong(lessonListBean.getKeShi()) * 1000;//课程时长
        } catch (NumberFormatException e) {
        }
        if (totalTime == 0) {
            TgCourseData data = TgDataApi.getCursorData(TGApplication.mContext, lessonListBean.getLessonId());
            if (data != null) {
                totalTime = data.totalTime;
            }
        }
        return totalTime;
    }

    public long playTime(int position) {
        LRCourse.LessonListBean lessonListBean = getItem(position);
        // The play position is taken as seconds; a value of 0 or less falls back to the stored
        // record, or to 0 when there is none.
        long playTime = lessonListBean.getPlayPosition() * 1000;
        if (playTime <= 0) {
            TgCourseData data = TgDataApi.getCursorData(TGApplication.mContext, lessonListBean.getLessonId());
            if (data != null) {
                playTime = data.playTime;
            } else {
                playTime = 0;
            }
        }
        return playTime;
    }

    /**
     * True only when both times are non-zero and the played time reaches the length: 120000 of
     * 120000 is complete, 0 of 0 is not.
     */
    public boolean isPlayComplete(int position) {
        long playTime = playTime(position);
        long totalTime = totalTime(position);
        return playTime >= totalTime && playTime != 0 && totalTime != 0;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LRCourse.LessonListBean courseListBean) {
        holder.setText(R.id.tv_title, courseListBean.getLessonName());
        //播放进度
        long playTime = courseListBean.getPlayPosition() * 1000;
        long totalTime = 0;
        // The stored record is read once here and reused below for the download button.
        TgCourseData data = TgDataApi.getCursorData(holder.itemView.getContext(), courseListBean.getLessonId());
        // Unlike playTime(), stored times are used only when the bean's position is exactly 0, and
        // only then is totalTime taken from the record.
        if (playTime == 0 && data != null) {
            playTime = data.playTime;
            totalTime = data.totalTime;
        }
        if (playTime <= 0) {
            holder.setText(R.id.tv_video_progress, "未观看");
        } else {
            if (totalTime == 0) {
                // Otherwise the length comes from getKeShi in seconds; a parse failure leaves 0,
                // which shows as not watched.
                try {
                    totalTime = Long.parseLong(courseListBean.getKeShi()) * 1000;//课程时长
                } catch (NumberFormatException e) {
                }
                //接口获取的时长时间，要折算成毫秒
            }
            if (totalTime != 0 && playTime != 0) {
                // Shows the percent with two decimals: 30000 of 120000 ms shows 25.00%. Values
                // above the length are not capped.
                holder.setText(R.id.tv_video_progress, "观看" + String.format("%.2f", (float) (playTime * 1.0 / totalTime) * 100.0F) + "%");
            } else {
                holder.setText(R.id.tv_video_progress, "未观看");
            }
        }


        ImageView iv_gif = holder.getView(R.id.iv_gif);
        TextView tv_download = holder.getView(R.id.tv_download);
        setDownloadBtn(tv_download, iv_gif, courseListBean, data);
        try {
            // A config value of 1 hides the download button and any other number shows it; a
            // non-numeric value leaves the current visibility.
            tv_download.setVisibility(Integer.valueOf(TGConfig.getCloseDownValue()) == 1 ? View.GONE : View.VISIBLE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // iv_gif's background must be an AnimationDrawable or this cast throws; the animation is
        // started on every bind, even when the view is hidden.
        AnimationDrawable animationDrawable = (AnimationDrawable) (holder.getView(R.id.iv_gif).getBackground());
        //开始播放
        animationDrawable.start();

        holder.getView(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lessons without a video URL ignore the tap, matching the no-video state that
                // setDownloadBtn shows.
                if (TextUtils.isEmpty(courseListBean.getTsTopUrl())) {
                    return;
                }
                if (onDownLoadClickListener != null) {
                    // Adapter position minus the header count gives the index into the data list.
                    onDownLoadClickListener.onItemClick(CourseListAdapter.this, v, holder.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
    }

    /**
     * Checks run in this order: a missing URL comes first, then a stored record that is done or
     * downloading, then the bean's own status 4 or 0. Any other bean status shows the downloading
     * animation.
     */
    private void setDownloadBtn(TextView tv_download, ImageView iv_gif, LRCourse.LessonListBean lessonListBean, TgCourseData data) {
        if (TextUtils.isEmpty(lessonListBean.getTsTopUrl())) {
            tv_download.setText("暂无视频");
            tv_download.setTextColor(Color.parseColor("#666666"));
            iv_gif.setVisibility(View.GONE);
            tv_download.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download_gray, 0, 0, 0);
        } else {
            tv_download.setTextColor(Color.parseColor("#ed1526"));

            if (data != null && data.downloadStatus == TgCourseData.STATUS_DONE) {
                tv_download.setText("已下载");
                iv_gif.setVisibility(View.GONE);
                tv_download.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download_red, 0, 0, 0);
            } else if (data != null && data.downloadStatus == TgCourseData.STATUS_DOWNLOADING) {
                tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                iv_gif.setVisibility(View.VISIBLE);
                tv_download.setText("正在下载");
            } else if (lessonListBean.getDownLoadStatus() == 4) {
                tv_download.setText("已下载");
                iv_gif.setVisibility(View.GONE);
                tv_download.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download_red, 0, 0, 0);
            } else if (lessonListBean.getDownLoadStatus() == 0) {
                tv_download.setText("开始下载");
                tv_download.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download_red, 0, 0, 0);
                iv_gif.setVisibility(View.GONE);
            } else if (lessonListBean.getDownLoadStatus() == 1) {
                tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                iv_gif.setVisibility(View.VISIBLE);
                tv_download.setText("正在下载");
            } else {
                tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                iv_gif.setVisibility(View.VISIBLE);
                tv_download.setText("正在下载");
            }
        }
    }

}
