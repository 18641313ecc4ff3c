/*
 * Constants for the purchased-course content provider: table name, authority, content URIs, MIME
 * types and column names. LRBuyCourseProvider and LRBuyCourseData both use them, so a change here
 * changes both the stored schema and the URIs callers use. The class holds only constants and
 * cannot be instantiated.
 */
package com.lanbelio.androidapp.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 我买过的课程
 */

public class LRBuyCourse {

    public static final String TABLE_NAME = "buycourse";
    private static final String SCHEME = "content://";
    //一个唯一的值，用于获取你的内容提供者
    public static final String AUTHORITY = "com.lanbelio.androidapp.provider.LRBuyCourse";
    //获取操作此表的Path
    private static final String PATH_COURSE = "/" + TABLE_NAME;
    /**
     * The trailing slash lets ContentUris.withAppendedId build row URIs ending in /buycourse/5.
     */
    private static final String PATH_COURSE_ID = "/" + TABLE_NAME + "/";
    /**
     * Index of the row id in Uri.getPathSegments(). For a URI ending /buycourse/5 the segments are
     * [buycourse, 5], so position 1 gives 5.
     */
    public static final int ID_PATH_POSITION = 1;
    /**
     * Used by the provider's query when the caller gives no sort order.
     */
    public static final String DEFAULT_SORT_ORDER = Columns.EXAM_ID + " asc";

    /**
     * 表中的所有行返回
     */
    public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_COURSE);
    public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_COURSE_ID);
    public static final Uri CONTENT_ID_URI_PATTERN = Uri.parse(SCHEME + AUTHORITY + PATH_COURSE_ID + "/#");

    /**
     * Directory type for whole-table URIs; the item type below is for single-row URIs. The
     * provider's getType returns one or the other.
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.clingrui.buycourse";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.clingrui.buycourse";

    /**
     * 避免创建这个类实例
     */
    private LRBuyCourse() {}

    /**
     * 与LRBuyCourse提供程序的访问表关联的列。
     */
    public static final class Columns implements BaseColumns {

        private Columns() {}

        //id
        public static final String SERVER_ID = "server_id";
        //用户id
        public static final String USER = "user";
        // ClassId
        public static final String CLASS_ID = "ClassId";
        //ClassName
        public static final String CLASS_NAME = "ClassName";
        //DirectoryId
        public static final String DIRECTORY_ID = "DirectoryId";
        //DirectoryName
        public static final String DIRECTORY_NAME = "DirectoryName";
        //ExamId
        public static final String EXAM_ID = "ExamId";
        //ExamName
        public static final String EXAM_NAME = "ExamName";
        //SubjectId
        public static final String SUBJECT_ID = "SubjectId";
        //SubjectName
        public static final String SUBJECT_NAME = "SubjectName";
        //类型
        public static final String TYPE = "type";

        //扩展
        public static final String DATA0 = "data0";
        /**
         * DATA1 to DATA4, like DATA0, are spare text columns that the provider fills with empty
         * strings on insert when they are absent.
         */
        public static final String DATA1 = "data1";
        public static final String DATA2 = "data2";
        public static final String DATA3 = "data3";
        public static final String DATA4 = "data4";
    }

}
