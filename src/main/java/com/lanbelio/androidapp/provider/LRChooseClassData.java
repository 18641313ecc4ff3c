/*
 * Holds one row of the choose-class download table as public fields. insert copies every field
 * into ContentValues under the table's column names and hands them to the content resolver at
 * LRChooseClass.CONTENT_URI, returning the new row's URI. The generic columns data0 to data3 carry
 * the collect id, the two path values and the download quality.
 */
package com.lanbelio.androidapp.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * 选课表中的一节课
 */
public class LRChooseClassData {

    public int serverId;
    public int examId;
    public String examName;
    public int subjectId;
    public String subjectName;
    public int classType;
    public String classTypeName;
    public int classId;
    public String lessonName;
    public int playTime;
    public String shiChang;
    public String tsTopUrl;
    public int downloadStatus;
    public String localPath;
    public long downloadSize;
    public long totalSize;
    public String user;
    /** 下载完成是5 */
    public int isDown;
    public int isClick;
    /** data0 */
    public String shouCangId;
    /** data1 */
    public String midPath;
    /** data2 */
    public String highPath;
    /** data3 */
    public String downQuality;

    /**
     * 插入本条数据到数据库里面
     */
    public Uri insert(Context context) {
        // A null context makes insert return null without writing anything, so callers have to
        // null-check the returned URI.
        if (context == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("exam_id", examId);
        values.put("exam_name", examName);
        values.put("subject_id", subjectId);
        values.put("subject_name", subjectName);
        values.put("class_type", classType);
        values.put("class_type_name", classTypeName);
        values.put("class_id", classId);
        values.put("lesson_name", lessonName);
        values.put("play_time", playTime);
        values.put("shichang", shiChang);
        values.put("tstopurl", tsTopUrl);
        values.put("download_status", downloadStatus);
        values.put("local_path", localPath);
        values.put("download_size", downloadSize);
        values.put("total_size", totalSize);
        values.put("user", user);
        values.put("isdown", isDown);
        values.put("isclick", isClick);
        values.put("data0", shouCangId);
        values.put("data1", midPath);
        values.put("data2", highPath);
        values.put("data3", downQuality);
        // Fields left unset are still written, as 0 for numbers and null for strings, because
        // every column is put explicitly.
        return context.getContentResolver().insert(LRChooseClass.CONTENT_URI, values);
    }
}
