/*
 * Content provider for the purchased-course table, stored in the SQLite database from
 * LRDatabaseHelper. A static UriMatcher classifies each URI as either the whole table or one row
 * by id. Every operation switches on that code and rejects other URIs with
 * IllegalArgumentException. Inserts fill absent columns with defaults, and deletes and updates add
 * an _id condition for row URIs. Queries limit readable columns through a projection map. Each
 * write notifies observers of the URI it was given. Each query cursor is registered on its URI so
 * those notifications reach it.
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
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 我买过的课程
 */

public class LRBuyCourseProvider extends ContentProvider {

    public static final String TAG = "LRBuyCourseProvider";

    /**
     * Maps each public column name to itself. Set as the query projection map, it limits which
     * columns a query may name.
     */
    private static HashMap<String, String> sBuyCourseMap;
    private static final int TITLE = 1; // 整表的匹配码
    private static final int TITLE_ID = 2; // 单行的匹配码
    /**
     * Built once in the static block, before any provider instance exists.
     */
    private static final UriMatcher sUriMatcher;
    /**
     * Set in onCreate; every operation reads it and depends on onCreate having run.
     */
    private LRDatabaseHelper mOpenHelper;

    static {
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Matches the table path itself; the "#" pattern below matches one numeric segment after
        // it, such as buycourse/5.
        sUriMatcher.addURI(LRBuyCourse.AUTHORITY, LRBuyCourse.TABLE_NAME, TITLE);
        //如果是有个id的查询  加一个#
        sUriMatcher.addURI(LRBuyCourse.AUTHORITY, LRBuyCourse.TABLE_NAME + "/#", TITLE_ID);

        sBuyCourseMap = new HashMap<>();
        sBuyCourseMap.put(LRBuyCourse.Columns._ID, LRBuyCourse.Columns._ID);
        sBuyCourseMap.put(LRBuyCourse.Columns.SERVER_ID, LRBuyCourse.Columns.SERVER_ID);
        sBuyCourseMap.put(LRBuyCourse.Columns.CLASS_ID, LRBuyCourse.Columns.CLASS_ID);
        sBuyCourseMap.put(LRBuyCourse.Columns.CLASS_NAME, LRBuyCourse.Columns.CLASS_NAME);
        sBuyCourseMap.put(LRBuyCourse.Columns.DIRECTORY_ID, LRBuyCourse.Columns.DIRECTORY_ID);
        sBuyCourseMap.put(LRBuyCourse.Columns.DIRECTORY_NAME, LRBuyCourse.Columns.DIRECTORY_NAME);
        sBuyCourseMap.put(LRBuyCourse.Columns.EXAM_ID, LRBuyCourse.Columns.EXAM_ID);
        sBuyCourseMap.put(LRBuyCourse.Columns.EXAM_NAME, LRBuyCourse.Columns.EXAM_NAME);
        sBuyCourseMap.put(LRBuyCourse.Columns.SUBJECT_ID, LRBuyCourse.Columns.SUBJECT_ID);
        sBuyCourseMap.put(LRBuyCourse.Columns.SUBJECT_NAME, LRBuyCourse.Columns.SUBJECT_NAME);
        sBuyCourseMap.put(LRBuyCourse.Columns.TYPE, LRBuyCourse.Columns.TYPE);
        sBuyCourseMap.put(LRBuyCourse.Columns.USER, LRBuyCourse.Columns.USER);
        sBuyCourseMap.put(LRBuyCourse.Columns.DATA0, LRBuyCourse.Columns.DATA0);
        sBuyCourseMap.put(LRBuyCourse.Columns.DATA1, LRBuyCourse.Columns.DATA1);
        sBuyCourseMap.put(LRBuyCourse.Columns.DATA2, LRBuyCourse.Columns.DATA2);
        sBuyCourseMap.put(LRBuyCourse.Columns.DATA3, LRBuyCourse.Columns.DATA3);
        sBuyCourseMap.put(LRBuyCourse.Columns.DATA4, LRBuyCourse.Columns.DATA4);
    }


    /**
     * 初始化我们的内容提供者
     * @return
     */
    @Override
    public boolean onCreate() {
        // Uses the shared helper instance and returns true to report the provider as loaded. The
        // database is opened by each operation's getReadableDatabase or getWritableDatabase call.
        mOpenHelper = LRDatabaseHelper.getInstance(getContext());
        return true;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        //动态获取type的格式。通过UriMatcher获取自定义的match
        switch (sUriMatcher.match(uri)) {
            // A whole-table URI gives the directory MIME type and a row URI gives the item type;
            // any other URI throws.
            case TITLE:
                return LRBuyCourse.CONTENT_TYPE;
            case TITLE_ID:
                return LRBuyCourse.CONTENT_ITEM_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * 插入一行数据，没有给出的列填充默认值
     * @param uri
     * @param initialValues

     * @return
     */
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues initialValues) {
        //只接受整表的uri
        if (sUriMatcher.match(uri) != TITLE) {
            // Row URIs are refused because a new row's id is assigned by SQLite.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues values;
        if (initialValues != null) {
            // Copying the caller's values lets defaults be added without changing the caller's
            // object.
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }
        //针对这些没有初始化值或者null是需要填充到数据库表
        if (values.containsKey(LRBuyCourse.Columns.SERVER_ID) == false) {
            // Numeric columns default to 0 and text columns to an empty string, so every column
            // gets a value even when the caller sends empty or null values.
            values.put(LRBuyCourse.Columns.SERVER_ID, 0);
        }
        if (values.containsKey(LRBuyCourse.Columns.CLASS_ID) == false) {
            values.put(LRBuyCourse.Columns.CLASS_ID, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.CLASS_NAME) == false) {
            values.put(LRBuyCourse.Columns.CLASS_NAME, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.DIRECTORY_ID) == false) {
            values.put(LRBuyCourse.Columns.DIRECTORY_ID, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.DIRECTORY_NAME) == false) {
            values.put(LRBuyCourse.Columns.DIRECTORY_NAME, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.EXAM_ID) == false) {
            values.put(LRBuyCourse.Columns.EXAM_ID, 0);
        }
        if (values.containsKey(LRBuyCourse.Columns.EXAM_NAME) == false) {
            values.put(LRBuyCourse.Columns.EXAM_NAME, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.SUBJECT_ID) == false) {
            values.put(LRBuyCourse.Columns.SUBJECT_ID, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.SUBJECT_NAME) == false) {
            values.put(LRBuyCourse.Columns.SUBJECT_NAME, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.TYPE) == false) {
            values.put(LRBuyCourse.Columns.TYPE, 0);
        }
        if (values.containsKey(LRBuyCourse.Columns.USER) == false) {
            values.put(LRBuyCourse.Columns.USER, "");
        }

        if (values.containsKey(LRBuyCourse.Columns.DATA0) == false) {
            values.put(LRBuyCourse.Columns.DATA0, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.DATA1) == false) {
            values.put(LRBuyCourse.Columns.DATA1, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.DATA2) == false) {
            values.put(LRBuyCourse.Columns.DATA2, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.DATA3) == false) {
            values.put(LRBuyCourse.Columns.DATA3, "");
        }
        if (values.containsKey(LRBuyCourse.Columns.DATA4) == false) {
            values.put(LRBuyCourse.Columns.DATA4, "");
        }
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // _ID is passed as the null column hack, which SQLite needs only for an empty
        // ContentValues; after the defaults above, values are never empty.
        long rowId = db.insert(LRBuyCourse.TABLE_NAME, LRBuyCourse.Columns._ID, values);
        // db.insert returns -1 on failure, which ends in the SQLException below. On success the
        // row URI, for example one ending /buycourse/7 for row 7, is notified and returned.
        if (rowId > 0) {
            Uri rowUri = ContentUris.withAppendedId(LRBuyCourse.CONTENT_ID_URI_BASE, rowId);
            getContext().getContentResolver().notifyChange(rowUri, null);
            return rowUri;
        }
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String finalWhere;//这个是用来判断条件过来
        int count;
        switch (sUriMatcher.match(uri)) {
            case TITLE:
                // A whole-table delete passes the caller's selection through unchanged; a null
                // selection deletes every row.
                count = db.delete(LRBuyCourse.TABLE_NAME, selection, selectionArgs);
                break;
            case TITLE_ID:
                //uri带有id时，再加上id的条件
                //getPathSegments() 是把uri的路径按/分割得到的数组
                finalWhere = LRBuyCourse.Columns._ID + " = " + uri.getPathSegments().get(LRBuyCourse.ID_PATH_POSITION);
                // The id condition comes first and the caller's selection is wrapped in
                // parentheses, so an OR inside it cannot reach other ids. Example: a URI ending
                // /buycourse/4 with selection "type=1" gives "_id = 4 AND (type=1)".
                if (selection != null) {
                    finalWhere =
                            finalWhere + " AND (" + selection + ")";
                }
                count = db.delete(LRBuyCourse.TABLE_NAME, finalWhere, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers of the URI are notified whatever the count, including 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * values就是需要更新或者修改的，
     * uri带id时先限定id，例如 id=4
     * 然后在这个基础上再加上selection的条件   id=4 and data1=dadaada
     */
    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String finalWhere;
        int count;
        switch (sUriMatcher.match(uri)) {
            case TITLE:
                // The caller's values are written as given; unlike insert, no defaults are filled
                // in.
                count = db.update(LRBuyCourse.TABLE_NAME, values, selection, selectionArgs);
                break;
            case TITLE_ID:
                // Same id-plus-selection rule as delete. The id is written into the clause, so
                // selectionArgs bind only to placeholders in the caller's selection.
                finalWhere = LRBuyCourse.Columns._ID + " = " + uri.getPathSegments().
                        get(LRBuyCourse.ID_PATH_POSITION);
                if (selection != null) {
                    finalWhere =
                            finalWhere + " AND (" + selection + ")";
                }
                count = db.update(LRBuyCourse.TABLE_NAME, values, finalWhere, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(LRBuyCourse.TABLE_NAME);

        switch (sUriMatcher.match(uri)) {
            case TITLE:
                qb.setProjectionMap(sBuyCourseMap);
                break;
            case TITLE_ID:
                //详细看delete下面笔记
                qb.setProjectionMap(sBuyCourseMap);
                // appendWhere adds the id condition as a separate clause, which the builder joins
                // with the caller's selection.
                qb.appendWhere(LRBuyCourse.Columns._ID + "="
                        + uri.getPathSegments().get(LRBuyCourse.ID_PATH_POSITION));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        String orderBy;
        // A null or empty sortOrder falls back to ExamId ascending.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = LRBuyCourse.DEFAULT_SORT_ORDER;
        } else {
            orderBy = sortOrder;
        }
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        //query只帮我们判断列和拼接参数查询
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);
        // Registering the cursor on the requested URI lets it observe the notifyChange calls that
        // insert, update and delete make on matching URIs.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

}
