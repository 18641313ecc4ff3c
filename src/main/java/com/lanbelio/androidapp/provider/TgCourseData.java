/*
 * Holds one online course video row, including its video and PDF download state, and writes it
 * through the content provider at LRCourse.CONTENT_URI. insert stores almost every field. update
 * rewrites only the names, order and URL fields for every row with the same server_id, so download
 * status, sizes and play time stay as they were.
 */
package com.lanbelio.androidapp.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.lanbelio.androidapp.utils.TGConfig;

import java.io.Serializable;

/**
 * Description: 在线课程信息
 */

public class TgCourseData implements Serializable {

    /**
     * Download states are shared by the video column download_status and the PDF column
     * download_pdf. STATUS_PADDING is the waiting-in-queue state, and STATUS_NORMAL means not
     * downloaded.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_PADDING = 3;
    public static final int STATUS_DONE = 4;

    /**
     * Not written by insert or update.
     */
    public int id;               //视频id
    public int serverId;        //章节id
    public int subjectId;       //科目id
    public int classtypeId;    //课程类型
    public int classId;        //课程id
    public int examId;         //阶段id
    public int downloadStatus; //下载视频状态
    public String name;       //课程名称
    public String teacherName;  //教师名
    public int order;
    public long totalTime;      //总时长
    /**
     * Resume position: playback of this lesson starts from here, and
     * TgDataApi.updateCursorPlayTime keeps it current.
     */
    public long playTime;      //以前播放时长，播放某课时从这个时间开始播放，即从哪里开始播放
    public String downloadUrl; //视频下载链接
    public String downloadPdfUrl; //pdf下载链接
    public String tsTopUrl;    //stop视频的播放链接
    public String midPath;
    public String highPath;
    public String localPath;    //本地视频地址
    public long totalSize;      //视频总大小
    public long downloadSize;   //已下载部分大小
    /**
     * Not what insert stores: insert takes the user column from TGConfig.getUserTableId() instead
     * of this field.
     */
    public String user;         //视频所属账户id
    public String playUrl;      //播放链接
    public int downloadPdfStatus;   // pdf下载状态
    public String localPdfPath;     // 本地pdf地址
    public long totalPdfSize;       // pdf总大小
    public long downloadPdfSize;    //已下载pdf部分大小
    public int isExpire;

    /**
     * Returns the provider's Uri for the new row, or null when context is null. playUrl goes into
     * the spare column data0, which is where TgDataApi.getCursorData reads it back.
     */
    public Uri insert(Context context) {
        if (context == null) {
            return null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("server_id", serverId);
        contentValues.put("exam_id", examId);
        contentValues.put("subject_id", subjectId);
        contentValues.put("classtype_id", classtypeId);
        contentValues.put("class_id", classId);
        contentValues.put("download_url", downloadUrl);
        contentValues.put("download_pdf_url", downloadPdfUrl);
        contentValues.put("tstopurl", tsTopUrl);
        contentValues.put("mid_path", midPath);
        contentValues.put("high_path", highPath);
        contentValues.put("download_status", downloadStatus);
        contentValues.put("download_pdf", downloadPdfStatus);
        contentValues.put("download_size", downloadSize);
        contentValues.put("download_pdf_size", downloadPdfSize);
        contentValues.put("total_size", totalSize);
        contentValues.put("total_pdf_size", totalPdfSize);
        contentValues.put("local_path", localPath);
        contentValues.put("local_pdf_path", localPdfPath);
        contentValues.put("play_time", playTime);
        contentValues.put("total_time", totalTime);
        contentValues.put("name", name);
        contentValues.put("user", TGConfig.getUserTableId());
        contentValues.put("order_id", order);
        contentValues.put("teacher_name", teacherName);
        contentValues.put("is_expire", isExpire);
        contentValues.put("data0", playUrl);
        return context.getContentResolver().insert(LRCourse.CONTENT_URI, contentValues);
    }

    /**
     * Rows are found by server_id alone, so every row with this serverId gets these values. A
     * missing row is not inserted; the update just changes nothing.
     */
    public void update(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);    // 视频名称
        values.put("teacher_name", teacherName);
        values.put("order_id", order);
        values.put("tstopurl", tsTopUrl);    //流媒体地址
        values.put("mid_path", midPath); // 清晰度地址
        values.put("high_path", highPath);
        values.put("download_pdf_url", downloadPdfUrl); // pdf下载地址
        values.put("download_url", downloadUrl); // 视频下载地址
        values.put("data0", playUrl);
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, "server_id" + "=" + serverId, null);
    }
}
