package com.lanbelio.androidapp.provider;

import android.net.Uri;

/**
 * URIs of the "course" table served by LRCourseProvider (downloaded lessons, TgOpenHelper).
 */
public class LRCourse {

    public static final String AUTHORITY = "com.lanbelio.androidapp.provider.course";

    /**
     * 表中的所有行
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/course");
    /**
     * Base of one row's URI; LRCourseProvider appends the row id.
     */
    public static final Uri CONTENT_ID_URI_BASE = Uri.parse("content://" + AUTHORITY + "/course/");

    private LRCourse() {}
}
