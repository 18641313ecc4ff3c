/*
 * Gives each DAO subclass its own writable SQLite connection, opened as soon as the object is
 * built, plus thin wrappers that pass query, insert, delete and update straight to it. Callers
 * build a DAO, make their calls, then call close; after close the connection is no longer usable.
 */
package com.lanbelio.androidapp.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.database.TgOpenHelper;

/**
 * 多次打开数据库的管理类
 *
 */
public class BaseDao {

    protected SQLiteDatabase db;//获取可写的数据库
    protected TgOpenHelper dh;//打开数据库的帮助类实例


    public BaseDao() {
        super();
        // Uses the application-wide context, so a DAO can be built anywhere without being handed
        // one.
        dh = new TgOpenHelper(TGApplication.mContext);
        // Opening for writing is where the helper creates or upgrades the database on first use.
        db = dh.getWritableDatabase();
    }

    public void close() {
        db.close();
        dh.close();
    }

    //查询
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    //新增
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    //修改
    public int update(String table, ContentValues values, String whereClause,
                      String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }
}
