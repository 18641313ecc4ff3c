/*
 * Exposes the course table of the app's SQLite database through a ContentProvider under one
 * authority, with a directory URI ending in course and an item URI ending in course/ plus a
 * numeric id. A static UriMatcher maps each incoming URI to one of two codes, and every operation
 * branches on that code, rejecting anything else with IllegalArgumentException. Insert fills a
 * default for each column the caller omits, while item-level delete, update and query add an _id
 * filter to the caller's selection. Each write notifies the content resolver, so cursors
 * registered by query can learn of the change.
 */
package com.lanbelio.androidapp.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.lanbelio.androidapp.database.TgOpenHelper;

import java.util.HashMap;

public class LRCourseProvider extends ContentProvider {
    public static final String TAG = "LRCourseProvider";

    /**
     * Created in onCreate and shared by all operations; each call asks it for a readable or
     * writable database rather than keeping one here.
     */
    private TgOpenHelper mOpenHelper;
    private static final UriMatcher sUriMatcher;
    /**
     * Identity map from every course column name to itself, set on the query builder so callers
     * can only project these names.
     */
    private static HashMap<String, String> sCourseProjectionMap;
    /**
     * Match codes returned by sUriMatcher: TITLE for the whole table, TITLE_ID for one row by _id.
     */
    private static final int TITLE = 1;
    private static final int TITLE_ID = 2;

    @Override
    public boolean onCreate() {
        mOpenHelper = new TgOpenHelper(getContext());
        // Returning true reports successful setup; no database is requested until the first query
        // or write.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // The dir type describes a cursor over many courses, the item type a single course,
        // matching the two URI shapes registered in the static block.
        switch (sUriMatcher.match(uri)) {
            case TITLE:
                return "vnd.android.cursor.dir/vnd.clingrui.course";
            case TITLE_ID:
                return "vnd.android.cursor.item/vnd.clingrui.course";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Inserts are only accepted on the directory URI; an item URI already names an id, so it
        // is rejected like an unknown one.
        if (sUriMatcher.match(uri) != TITLE) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        ContentValues values;
        // Copying into a new ContentValues leaves the caller's object unchanged when defaults are
        // added below; a null argument starts from an empty set.
        if (initialValues != null) {
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }

        // Each check tests only for the key, so a key supplied with a null value stays null rather
        // than being replaced. Numeric columns default to 0, text columns to an empty string, and
        // both download status columns to TgCourseData.STATUS_NORMAL.
        if (values.containsKey("server_id") == false) {
            values.put("server_id", 0);
        }

        if (values.containsKey("user") == false) {
            values.put("user", 0);
        }

        if (values.containsKey("exam_id") == false) {
            values.put("exam_id", 0);
        }

        if (values.containsKey("subject_id") == false) {
            values.put("subject_id", 0);
        }

        if (values.containsKey("classtype_id") == false) {
            values.put("classtype_id", 0);
        }

        if (values.containsKey("class_id") == false) {
            values.put("class_id", 0);
        }

        if (values.containsKey("name") == false) {
            values.put("name", "");
        }

        if (values.containsKey("teacher_name") == false) {
            values.put("teacher_name", "");
        }

        if (values.containsKey("tstopurl") == false) {
            values.put("tstopurl", "");
        }

        if (values.containsKey("mid_path") == false) {
            values.put("mid_path", "");
        }

        if (values.containsKey("high_path") == false) {
            values.put("high_path", "");
        }

        if (values.containsKey("download_url") == false) {
            values.put("download_url", "");
        }

        if (values.containsKey("download_pdf_url") == false) {
            values.put("download_pdf_url", "");
        }

        if (values.containsKey("download_status") == false) {
            values.put("download_status", TgCourseData.STATUS_NORMAL);
        }

        if (values.containsKey("download_pdf") == false) {
            values.put("download_pdf", TgCourseData.STATUS_NORMAL);
        }

        if (values.containsKey("download_size") == false) {
            values.put("download_size", 0);
        }

        if (values.containsKey("download_pdf_size") == false) {
            values.put("download_pdf_size", 0);
        }

        if (values.containsKey("total_size") == false) {
            values.put("total_size", 0);
        }

        if (values.containsKey("total_pdf_size") == false) {
            values.put("total_pdf_size", 0);
        }

        if (values.containsKey("play_time") == false) {
            values.put("play_time", 0);
        }

        if (values.containsKey("total_time") == false) {
            values.put("total_time", 0);
        }

        if (values.containsKey("local_pdf_path") == false) {
            values.put("local_pdf_path", "");
        }
        if (values.containsKey("local_path") == false) {
            values.put("local_path", "");
        }
        if (values.containsKey("order_id") == false) {
            values.put("order_id", 0);
        }
        if (values.containsKey("icon_path") == false) {
            values.put("icon_path", "");
        }
        if (values.containsKey("is_expire") == false) {
            values.put("is_expire", "");
        }
        if (values.containsKey("data0") == false){
            values.put("data0", "");
        }
        if (values.containsKey("data1") == false){
            values.put("data1", "");
        }
        if (values.containsKey("data2") == false){
            values.put("data2", "");
        }
        if (values.containsKey("data3") == false){
            values.put("data3", "");
        }
        if (values.containsKey("data4") == false){
            values.put("data4", "");
        }

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Because every column has been filled above, values is never empty, so the server_id
        // null-column hack never has to stand in for a column. SQLiteDatabase.insert returns -1 on
        // failure rather than throwing, which the check below turns into an SQLException.
        long rowId = db.insert("course", "server_id", values);
        if (rowId > 0) {
            // Notification goes to the new row's URI built from LRCourse.CONTENT_ID_URI_BASE, so
            // an observer of the directory URI hears it only if it registered for descendants.
            Uri courseUri = ContentUris.withAppendedId(LRCourse.CONTENT_ID_URI_BASE, rowId);
            getContext().getContentResolver().notifyChange(courseUri, null);
            return courseUri;
        }
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String finalWhere;
        int count;

        switch (sUriMatcher.match(uri)) {
            case TITLE:
                // On the directory URI the caller's where and whereArgs go straight to SQLite; a
                // null where deletes every row in the table.
                count = db.delete("course", where, whereArgs);
                break;
            case TITLE_ID:
                // Segment 1 is the id from "course/#", which UriMatcher only matches for digits.
                // For "course/7" with where "user = ?" this gives "_id = 7 AND (user = ?)".
                finalWhere = "_id = " + uri.getPathSegments().get(1);
                if (where != null) {
                    finalWhere = finalWhere + " AND (" + where + ")";
                }
                // whereArgs passes through unchanged because the id is written into the clause as
                // text, so the only placeholders are those in the caller's where.
                count = db.delete("course", finalWhere, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified even when count is 0, since the result is not checked first.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;
        String finalWhere;

        switch (sUriMatcher.match(uri)) {
            case TITLE:
                // As in delete, a null where on the directory URI updates every row.
                count = db.update("course", values, where, whereArgs);
                break;
            case TITLE_ID:
                // Same id-plus-where composition as in delete, e.g. "_id = 7 AND (user = ?)".
                finalWhere = "_id = " + uri.getPathSegments().get(1);
                if (where != null) {
                    finalWhere = finalWhere + " AND (" + where + ")";
                }
                count = db.update("course", values, finalWhere, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("course");

        switch (sUriMatcher.match(uri)) {
            case TITLE:
                qb.setProjectionMap(sCourseProjectionMap);
                break;
            case TITLE_ID:
                qb.setProjectionMap(sCourseProjectionMap);
                // The builder combines this id filter with the caller's selection using AND, so
                // for course/7 with selection user = ? only row 7 is returned, and only if its
                // user matches.
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String orderBy;
        // A null or empty sortOrder falls back to ascending order_id.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = "order_id asc";
        } else {
            orderBy = sortOrder;
        }
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        // With a projection map set, the builder translates each requested column through it and
        // rejects a plain name the map lacks with IllegalArgumentException; a null projection
        // selects every mapped column.
        Cursor c = qb.query(
                db, // The database to query
                projection, // The columns to return from the query
                selection, // The where clause
                selectionArgs, // The values for the where clause
                null, // don't group the rows
                null, // don't filter by row groups
                orderBy // The sort order
                );
        // Registering the request URI lets this cursor be told of later notifyChange calls on that
        // URI, such as those made by delete and update here.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }
    static {
        // NO_MATCH is returned for any URI not registered below, which sends every operation to
        // its IllegalArgumentException branch.
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI("com.lanbelio.androidapp.provider.course", "course", TITLE);
        // The # wildcard matches one segment of digits only, so course/7 gives TITLE_ID while
        // course/abc matches nothing.
        sUriMatcher.addURI("com.lanbelio.androidapp.provider.course", "course/#", TITLE_ID);

        sCourseProjectionMap = new HashMap<String, String>();
        // Keys are the names callers may request and values the SQL placed in the query; each
        // entry here maps a column to itself.
        sCourseProjectionMap.put("_id", "_id");
        sCourseProjectionMap.put("server_id", "server_id");
        sCourseProjectionMap.put("user", "user");
        sCourseProjectionMap.put("exam_id", "exam_id");
        sCourseProjectionMap.put("subject_id", "subject_id");
        sCourseProjectionMap.put("classtype_id", "classtype_id");
        sCourseProjectionMap.put("class_id", "class_id");
        sCourseProjectionMap.put("name", "name");
        sCourseProjectionMap.put("teacher_name", "teacher_name");
        sCourseProjectionMap.put("download_url", "download_url");
        sCourseProjectionMap.put("download_status",
                "download_status");
        sCourseProjectionMap.put("download_pdf", "download_pdf");
        sCourseProjectionMap.put("download_pdf_url",
                "download_pdf_url");
        sCourseProjectionMap.put("download_pdf_size",
                "download_pdf_size");
        sCourseProjectionMap.put("total_pdf_size",
                "total_pdf_size");
        sCourseProjectionMap.put("local_pdf_path",
                "local_pdf_path");
        sCourseProjectionMap.put("download_size",
                "download_size");
        sCourseProjectionMap.put("total_size", "total_size");
        sCourseProjectionMap.put("play_time", "play_time");
        sCourseProjectionMap.put("total_time", "total_time");
        sCourseProjectionMap.put("tstopurl", "tstopurl");
        sCourseProjectionMap.put("mid_path", "mid_path");
        sCourseProjectionMap.put("high_path", "high_path");
        sCourseProjectionMap.put("icon_path", "icon_path");
        sCourseProjectionMap.put("local_path", "local_path");
        sCourseProjectionMap.put("is_expire", "is_expire");
        sCourseProjectionMap.put("order_id", "order_id");
        sCourseProjectionMap.put("data0", "data0");
        sCourseProjectionMap.put("data1", "data1");
        sCourseProjectionMap.put("data2", "data2");
        sCourseProjectionMap.put("data3", "data3");
        sCourseProjectionMap.put("data4", "data4");
    }
}
