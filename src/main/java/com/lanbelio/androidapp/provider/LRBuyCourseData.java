/*
 * Holds one purchased-course record in memory and writes it through the LRBuyCourse content URI.
 * insert and update build the same ContentValues from the fields. In both, the user column comes
 * from TGConfig.getUserTableId(), not from the user field, so every write is tied to the current
 * user. Equality and hashing are both derived from toString, so two records are equal exactly when
 * every printed field matches.
 */
package com.lanbelio.androidapp.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.lanbelio.androidapp.utils.TGConfig;

/**
 * 我的课程
 */

public class LRBuyCourseData {


    /** 类型——课程 */
    public static final int TYPE_COURSE = 1;
    /** 类型——感性区 */
    public static final int TYPE_GANXINQU = 2;

    /** id */
    public int serverId;
    /** 用户id */
    public String user;
    /**  ClassId  */
    public String classId;
    /**  ClassName  */
    public String className;
    /**  DirectoryId  */
    public String directoryId;
    /**  DirectoryName  */
    public String directoryName;
    /**  ExamId  */
    public int examId;
    /**  ExamName  */
    public String examName;
    /**  SubjectId  */
    public String subjectId;
    /**  SubjectName  */
    public String subjectName;
    /** 类型 */
    public int type;

    /**
     * 插入本条数据到数据库里面
     */
    public Uri insert(Context context) {
        // A null context returns null without touching the resolver; otherwise the resolver's
        // insert result is returned.
        if (context == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(LRBuyCourse.Columns.SERVER_ID, this.serverId);
        // The user field is not used here; the stored user is the current user's table id.
        values.put(LRBuyCourse.Columns.USER, TGConfig.getUserTableId());
        values.put(LRBuyCourse.Columns.CLASS_ID, this.classId);
        values.put(LRBuyCourse.Columns.CLASS_NAME, this.className);
        values.put(LRBuyCourse.Columns.DIRECTORY_ID, this.directoryId);
        values.put(LRBuyCourse.Columns.DIRECTORY_NAME, this.directoryName);
        values.put(LRBuyCourse.Columns.EXAM_ID, this.examId);
        values.put(LRBuyCourse.Columns.EXAM_NAME, this.examName);
        values.put(LRBuyCourse.Columns.SUBJECT_ID, this.subjectId);
        values.put(LRBuyCourse.Columns.SUBJECT_NAME, this.subjectName);
        values.put(LRBuyCourse.Columns.TYPE, this.type);

        return context.getContentResolver().insert(LRBuyCourse.CONTENT_URI, values);
    }


    /**
     * 按serverId和当前用户更新数据库里的本条数据
     */
    public void update(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(LRBuyCourse.Columns.SERVER_ID, this.serverId);
        values.put(LRBuyCourse.Columns.USER, TGConfig.getUserTableId());
        values.put(LRBuyCourse.Columns.CLASS_ID, this.classId);
        values.put(LRBuyCourse.Columns.CLASS_NAME, this.className);
        values.put(LRBuyCourse.Columns.DIRECTORY_ID, this.directoryId);
        values.put(LRBuyCourse.Columns.DIRECTORY_NAME, this.directoryName);
        values.put(LRBuyCourse.Columns.EXAM_ID, this.examId);
        values.put(LRBuyCourse.Columns.EXAM_NAME, this.examName);
        values.put(LRBuyCourse.Columns.SUBJECT_ID, this.subjectId);
        values.put(LRBuyCourse.Columns.SUBJECT_NAME, this.subjectName);
        values.put(LRBuyCourse.Columns.TYPE, this.type);

        // Rows match on serverId and the current user. serverId, an int, is written into the where
        // clause, and the user id is bound as an argument. Every column, serverId included, is
        // rewritten on the matching rows, and the affected row count is not returned.
        context.getContentResolver().update(LRBuyCourse.CONTENT_URI,
                values,
                LRBuyCourse.Columns.SERVER_ID + "=" + this.serverId + " and " + LRBuyCourse.Columns.USER + "=?"
                , new String[]{String.valueOf(TGConfig.getUserTableId())});
    }

    @Override
    public String toString() {
        // This string is also the equality key, so adding or removing a field here changes equals
        // and hashCode as well.
        return "LRBuyCourseData{" +
                "serverId=" + serverId +
                ", user='" + user + '\'' +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", directoryId='" + directoryId + '\'' +
                ", directoryName='" + directoryName + '\'' +
                ", examId=" + examId +
                ", examName='" + examName + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * 重载该方法，比较两个实体是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LRBuyCourseData) {
            LRBuyCourseData buyCourseData = (LRBuyCourseData) o;
            // Comparing toString output covers every field, including user, which the database
            // writes do not use.
            return this.toString().equals(buyCourseData.toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so equal records always share a hash code.
        return toString().hashCode();
    }
}
