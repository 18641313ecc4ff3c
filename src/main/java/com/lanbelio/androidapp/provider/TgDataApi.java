/*
 * Static helpers that read and change course rows through the content provider at
 * LRCourse.CONTENT_URI, with each row keyed by its server_id. They drive the video and PDF
 * download queues: rows move between the TgCourseData states in download_status or download_pdf.
 * The getters return either a filled TgCourseData or a raw Cursor for each state. Each method
 * returns null, false or nothing when given a null context.
 */
package com.lanbelio.androidapp.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanbelio.androidapp.event.UpdatePlayTimeEvent;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;

/**
 * Description: 在线课程各种操作
 */
public class TgDataApi {
    /**
     * 课程是否存在
     *
     * @param context    上下文参数
     * @param subject_id the subject id
     * @param leesonId   the leeson id
     * @param examId
     * @return boolean 为true，课程存在；为false，课程不存在
     */
    public static boolean isCourseExist(Context context, int subject_id, int leesonId, int examId) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        // The subject_id argument is compared with the server_id column. The selection is built by
        // string concatenation, which is safe to use only because the value is an int.
        String selection = "server_id" + "=" + subject_id;
        Cursor cursor = context.getContentResolver().query(LRCourse.CONTENT_URI, new String[]{"_id"}, selection, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            // True only when at least one row matches and the first one has an _id above 0.
            result = id > 0;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    public static TgCourseData getCursorData(Context context, int subjectId) {
        if (context == null) {
            return null;
        }
        TgCourseData data = new TgCourseData();

        TgCourseData result = null;
        String selection = "server_id" + "=" + subjectId;
        // A null projection returns all columns, so each getColumnIndex below finds its column
        // only if the provider's table has it.
        Cursor cursor = context.getContentResolver().query(LRCourse.CONTENT_URI, null, selection, null, null);
        // Only the first matching row is read. When no row matches, result stays null and the
        // empty data object is dropped.
        if (cursor != null && cursor.moveToFirst()) {
            data.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
            data.examId = cursor.getInt(cursor.getColumnIndex("exam_id"));
            data.subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
            data.classtypeId = cursor.getInt(cursor.getColumnIndex("classtype_id"));
            data.classId = cursor.getInt(cursor.getColumnIndex("class_id"));
            data.tsTopUrl = cursor.getString(cursor.getColumnIndex("tstopurl"));
            data.name = cursor.getString(cursor.getColumnIndex("name"));
            data.teacherName = cursor.getString(cursor.getColumnIndex("teacher_name"));
            data.downloadStatus = cursor.getInt(cursor.getColumnIndex("download_status"));
            data.downloadPdfStatus = cursor.getInt(cursor.getColumnIndex("download_pdf")); // pdf下载状态
            data.downloadPdfUrl = cursor.getString(cursor.getColumnIndex("download_pdf_url")); // pdf下载
            data.downloadPdfSize = cursor.getLong(cursor.getColumnIndex("download_pdf_size"));// pdf已下载部分大小
            data.localPdfPath = cursor.getString(cursor.getColumnIndex("local_pdf_path")); // pdf本地路径
            data.totalPdfSize = cursor.getLong(cursor.getColumnIndex("total_pdf_size")); // PDF总大小
            data.downloadSize = cursor.getLong(cursor.getColumnIndex("download_size")); // 视频已经下载的大小
            data.totalSize = cursor.getLong(cursor.getColumnIndex("total_size")); // 视频总大小
            data.playTime = cursor.getLong(cursor.getColumnIndex("play_time"));
            data.totalTime = cursor.getLong(cursor.getColumnIndex("total_time"));
            data.localPath = cursor.getString(cursor.getColumnIndex("local_path"));
            data.isExpire = cursor.getInt(cursor.getColumnIndex("is_expire"));
            data.downloadUrl = cursor.getString(cursor.getColumnIndex("download_url"));
            data.midPath = cursor.getString(cursor.getColumnIndex("mid_path"));
            data.highPath = cursor.getString(cursor.getColumnIndex("high_path"));
            data.playUrl = cursor.getString(cursor.getColumnIndex("data0"));
            // Null localPath becomes "" so callers can use string methods on it without a null
            // check; the PDF path is not normalized this way.
            if (data.localPath == null) {
                data.localPath = "";
            }
            result = data;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * 更新课程播放时间
     *
     * @param context    上下文参数
     * @param subjectId  视频id
     * @param playTime   已经播放时长
     * @param totalTime  总时长
     */
    public static void updateCursorPlayTime(Context context, int subjectId, long playTime, long totalTime) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("play_time", playTime);
        values.put("total_time", totalTime);

        String selection = "server_id" + "=" + subjectId;
        // count is the number of rows updated, 0 when no row has this server_id. It is posted in
        // UpdatePlayTimeEvent, so listeners can tell whether anything was saved.
        int count = context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
        EventBusUtil.sendEvent(new UpdatePlayTimeEvent(count));
    }

    /**
     * 更新课过是否过期
     * @param context
     * @param serverId
     * @param expire 是否过期 1--过期  0--没过期
     */
    public static void updateCursorIsExpire(Context context, int serverId, int expire) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("is_expire", expire);
        String selection = "server_id" + "=" + serverId;
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }

    /**
     * 更新课程下载状态
     *
     * @param context 上下文参数
     * @param status  下载状态
     */
    public static void updateCursorStatus(Context context, int subjectId, int status) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("download_status", status);
        String selection = "server_id" + "=" + subjectId;
        // Like every update here, this changes all rows with the given server_id and does nothing
        // if there are none.
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }

    /**
     * 更新pdf课程下载状态
     * @param context
     * @param subjectId
     * @param status
     */
    public static void updatePdfCursorStatus(Context context, int subjectId, int status) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("download_pdf", status);
        String selection = "server_id" + "=" + subjectId;
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }

    /**
     * 获取视频的vid
     */
    public static String getVideoId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The id is the 32 characters right after this marker. A URL with fewer than 32 characters
        // after the marker makes substring throw StringIndexOutOfBoundsException.
        String target = "67AE89F2DA8AA679_";
        if (!url.contains(target)) {
            return null;
        }
        // indexOf finds the first occurrence, so with a repeated marker only the text after the
        // first one is used.
        int start = url.indexOf(target);
        return url.substring(start + target.length(), start + target.length() + 32);
    }

    /**
     * 更新课程本地地址
     *
     * @param context 上下文参数
     * @param subject_id the subject id
     * @param path    课程地址
     */
    public static void updateCursorLocalPath(Context context, int subject_id, String path) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("local_path", path);
        String selection = "server_id" + "=" + subject_id;
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }

    /**
     * 更新pdf课程本地地址
     * @param context 上下文参数
     * @param subject_id the subject id
     * @param path    课程地址
     */
    public static void updateCursorPdfLocalPath(Context context, int subject_id, String path) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("local_pdf_path", path);
        String selection = "server_id" + "=" + subject_id;
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }

    /**
     * 获取正在下载的课程列表
     *
     * @param context 上下文参数
     * @return the downloading
     */
    public static Cursor getDownloading(Context context) {
        if (context == null) {
            return null;
        }
        String selection = "download_status" + "=" + TgCourseData.STATUS_DOWNLOADING;
        // The caller owns the returned Cursor and must close it. It may be null if the provider
        // returns none.
        return context.getContentResolver().query(LRCourse.CONTENT_URI, null, selection, null, null);
    }

    /**
     * 获取正在下载的pdf列表
     * @param context
     * @return
     */
    public static Cursor getPdfDownloading(Context context) {
        if (context == null) {
            return null;
        }
        // Filters on the PDF state column download_pdf instead of the video column
        // download_status, so the PDF queue is tracked apart from the video queue.
        String selection = "download_pdf" + "=" + TgCourseData.STATUS_DOWNLOADING;
        return context.getContentResolver().query(LRCourse.CONTENT_URI, null, selection, null, null);
    }

    /**
     * 获取已经下载的pdf列表
     * @param context
     * @return
     */
    public static Cursor getPdfDone(Context context) {
        if (context == null) {
            return null;
        }
        String selection = "download_pdf" + "=" + TgCourseData.STATUS_DONE;
        return context.getContentResolver().query(LRCourse.CONTENT_URI, null, selection, null, null);
    }

    /**
     * 获取处于等待状态的课程列表
     *
     * @param context 上下文参数
     * @return the padding
     */
    public static Cursor getPadding(Context context) {
        if (context == null) {
            return null;
        }
        // STATUS_PADDING rows are the waiting queue, and getFirstPaddingCourse takes the next item
        // to download from here.
        String selection = "download_status" + "=" + TgCourseData.STATUS_PADDING;
        return context.getContentResolver().query(LRCourse.CONTENT_URI, null, selection, null, null);
    }

    /**
     * 获取处于等待 下载中 已完成的课程列表
     *
     * @param context 上下文参数
     * @return the downloading and finished course
     */
    public static Cursor getDownloadingAndFinishedCourse(Context context) {
        if (context == null) {
            return null;
        }
        // Takes states 1 to 4, so it returns every row with a download record and leaves out only
        // STATUS_NORMAL (0), the rows never downloaded or reset by deleteVideo.
        String selection = "("
                + "download_status" + "=" + TgCourseData.STATUS_DOWNLOADING
                + " or "
                + "download_status" + "=" + TgCourseData.STATUS_PAUSE
                + " or "
                + "download_status" + "=" + TgCourseData.STATUS_PADDING
                + " or "
                + "download_status" + "=" + TgCourseData.STATUS_DONE
                + ")";
        return context.getContentResolver().query(LRCourse.CONTENT_URI, null, selection, null, null);
    }

    /**
     * 所有下载中暂停所有
     *
     * @param context 上下文参数
     */
    public static void updatePauseStatus(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("download_status", TgCourseData.STATUS_PAUSE);
        // Both active downloads and queued ones move to STATUS_PAUSE, which empties the waiting
        // queue. Rows already paused or done are left alone.
        String selection = "("
                + "download_status" + "=" + TgCourseData.STATUS_DOWNLOADING
                + " or "
                + "download_status" + "=" + TgCourseData.STATUS_PADDING
                + ")";
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }

    /**
     * 更新当前下载视频大小
     *
     * @param context        上下文参数
     * @param subjectId    the subject id
     * @param downloadSize 已下载部分大小
     */
    public static void updateCursorDownsize(Context context, int subjectId, long downloadSize) {
        if (context == null) {
            return;
        }
        // Stores an absolute byte count, not an increment, so the caller passes the running total.
        ContentValues values = new ContentValues();
        values.put("download_size", downloadSize);
        String selection = "server_id" + "=" + subjectId;
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }

    /**
     * 更新当前课程总大小
     *
     * @param context   the context
     * @param subjectId the subject id
     * @param size      the size
     */
    public static void updateCursorTotalsize(Context context, int subjectId, long size) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("total_size", size);
        String selection = "server_id" + "=" + subjectId;
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }

    /**
     * 获取第一条处于等待状态的课程内容
     *
     * @param context 上下文参数
     */
    public static TgCourseData getFirstPaddingCourse(Context context) {
        if (context == null) {
            return null;
        }
        TgCourseData result = null;
        String selection = "download_status" + "=" + TgCourseData.STATUS_PADDING;
        // Row order is whatever the provider returns by default. Only server_id is read here, and
        // getCursorData then runs a second query to fill the whole object.
        Cursor cursor = context.getContentResolver().query(LRCourse.CONTENT_URI, null, selection, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
            // If several rows share this server_id, getCursorData reads its own first match, which
            // may not be the row found above.
            result = getCursorData(context, serverId);
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * 获取第一条处于等待状态的pdf课程内容
     * @param context
     * @return
     */
    public static TgCourseData getFirstPaddingPdfCourse(Context context) {
        if (context == null) {
            return null;
        }
        TgCourseData result = null;
        // Same as getFirstPaddingCourse, but it picks the queue head from the PDF state column.
        String selection = "download_pdf" + "=" + TgCourseData.STATUS_PADDING;
        Cursor cursor = context.getContentResolver().query(LRCourse.CONTENT_URI, null, selection, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
            result = getCursorData(context, serverId);
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * 删除某一课程的视频文件
     *
     * @param context   the context
     * @param serverId  the server id
     * @param localPath the local path
     */
    public static void deleteVideo(Context context, int serverId, String localPath) {
        if (context == null) {
            return;
        }
        // The file is deleted before the row is reset. The row is then reset even if the file
        // could not be removed, so the record always goes back to not downloaded.
        TGCommonUtils.deleteFile(localPath);
        ContentValues values = new ContentValues();
        // Goes back to STATUS_NORMAL with an empty path and zero sizes, which drops the row out of
        // getDownloadingAndFinishedCourse and makes a new download start from nothing.
        values.put("download_status", TgCourseData.STATUS_NORMAL);
        values.put("local_path", "");
        values.put("download_size", 0);
        values.put("total_size", 0);
        String selection = "server_id" + "=" + serverId;
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }

    /**
     * 删除pdf文件
     * @param context
     * @param serverId
     * @param localPdfPath
     */
    public static void deletePdf(Context context, int serverId, String localPdfPath) {
        if (context == null) {
            return;
        }
        // Does the same reset as deleteVideo but on the PDF columns only, so the video's download
        // state is untouched.
        TGCommonUtils.deleteFile(localPdfPath);
        ContentValues values = new ContentValues();
        values.put("download_pdf", TgCourseData.STATUS_NORMAL);
        values.put("local_pdf_path", "");
        values.put("download_pdf_size", 0);
        values.put("total_pdf_size", 0);
        String selection = "server_id" + "=" + serverId;
        context.getContentResolver().update(LRCourse.CONTENT_URI, values, selection, null);
    }
}
