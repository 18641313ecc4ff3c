/*
 * Binds rows of lecture history: lesson name, learn date, last play position and total length.
 * Server values are multiplied by 1000 before formatting. When the server reports zero, the
 * adapter falls back to the playback record that TgDataApi stores on the device for that lesson
 * id.
 */
package com.lanbelio.androidapp.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LRLectureBean;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.TimeUtils;

public class LRLectureRecordAdapter extends BaseQuickAdapter<LRLectureBean.LessonListBean, BaseViewHolder> {

    public LRLectureRecordAdapter() {
        super(R.layout.course_lecture_recode_recy_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LRLectureBean.LessonListBean item) {
        holder.setText(R.id.course_name,item.getLessonName());
        holder.setText(R.id.course_time,item.getLearnDate());
        holder.setTextColor(R.id.course_last_play, 0xFFA8A5A5);
        // Example: totalSize 90 becomes 90000 before TimeUtils.formatChange formats it.
        long totalTime = item.getTotalSize() * 1000L;
        long playTime = item.getPlayPosition() * 1000L;
        TgCourseData tg = TgDataApi.getCursorData(holder.itemView.getContext(), item.getLessonId());
        // A zero position from the server means the local record is used if one exists; with no
        // local record the row shows 00:00:00.
        if(playTime == 0){
            if(tg != null){
                holder.setText(R.id.course_last_play,TimeUtils.formatChange(tg.playTime));
            }else {
                holder.setText(R.id.course_last_play,"00:00:00");
            }
        }else {
            holder.setText(R.id.course_last_play,TimeUtils.formatChange(playTime));
        }
        // The stored total replaces the server total only when the server total is 0 and a local
        // record was found.
        holder.setText(R.id.course_total_time,"/" + TimeUtils.formatChange(totalTime == 0 && tg !=null?tg.totalTime:totalTime));

    }
}
