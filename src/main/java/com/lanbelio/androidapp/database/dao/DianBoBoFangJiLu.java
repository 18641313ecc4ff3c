/*
 * Saves and reads on-demand lesson playback records in the dianbo table, mapping DianBoBean fields
 * to columns in both directions. Insert and update share getContentValues, and query rebuilds a
 * bean through getDianBoBean. Delete and update act on every row with the given class id, while
 * query returns only the first match. Each instance keeps the connection opened by BaseDao until
 * close is called.
 */
package com.lanbelio.androidapp.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.lanbelio.androidapp.database.been.DianBoBean;

/**
 * 点播视频播放记录
 */

public class DianBoBoFangJiLu extends BaseDao {

    public static final String TABLE_NAME = "dianbo";

    public static final class DianBoColumns implements BaseColumns {
        private DianBoColumns() {
        }

        public static final String CLASS_ID = "class_id";
        public static final String LESSON_ID = "lesson_id";
        public static final String PLAY_TIME = "play_time";
        public static final String TOTAL_TIME = "total_time";
        public static final String IS_SHARE = "is_share";
        public static final String PLAY_POSITION = "play_position";
    }


    /**
     * 点播新增
     *
     * @param bean 对象
     */
    public void insert(DianBoBean bean) {
        // A null nullColumnHack is enough because the values always hold all six columns. The row
        // id that comes back is not returned to the caller.
        insert(TABLE_NAME, null, getContentValues(bean));

    }

    /**
     * 点播删除
     */
    public boolean delete(DianBoBean bean) {
        // Only the bean's class id is used. Returns true when at least one row was removed; a
        // class id not in the table gives false.
        return delete(TABLE_NAME, DianBoColumns.CLASS_ID
                + " = ?", new String[]{bean.getCLASS_ID()}) > 0;
    }

    /**
     * 点播修改
     *
     * @param bean 对象
     */
    public void update(DianBoBean bean) {
        String whereClause = DianBoColumns.CLASS_ID + " = ?";
        String[] whereArgs = {bean.getCLASS_ID()};
        // Rewrites all six columns of the matching rows, class_id included. If no row matches,
        // nothing is written and no row is added.
        update(TABLE_NAME, getContentValues(bean), whereClause, whereArgs);
    }

    /**
     * 根据课程id查询课程播放记录
     */
    public DianBoBean query(String class_id) {
        Cursor cursor = query(TABLE_NAME, null, DianBoColumns.CLASS_ID + " = ?",
                new String[]{class_id}, null, null, null);
        // With no row, the cursor is closed before returning null so that it does not stay open.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        // Reads the first match only; further rows with the same class id are ignored.
        cursor.moveToFirst();
        DianBoBean dianBoBean = getDianBoBean(cursor);
        cursor.close();
        return dianBoBean;
    }


    private DianBoBean getDianBoBean(Cursor cursor) {
        // Each column is looked up by name, so the result does not depend on the column order in
        // the table.
        String CLASS_ID = cursor.getString(cursor.getColumnIndex(DianBoColumns.CLASS_ID));
        String LESSON_ID = cursor.getString(cursor.getColumnIndex(DianBoColumns.LESSON_ID));
        long PLAY_TIME = cursor.getLong(cursor.getColumnIndex(DianBoColumns.PLAY_TIME));
        long TOTAL_TIME = cursor.getLong(cursor.getColumnIndex(DianBoColumns.TOTAL_TIME));
        int IS_SHARE = cursor.getInt(cursor.getColumnIndex(DianBoColumns.IS_SHARE));
        long PLAY_POSITION = cursor.getLong(cursor.getColumnIndex(DianBoColumns.PLAY_POSITION));

        return new DianBoBean(CLASS_ID, LESSON_ID, PLAY_TIME, TOTAL_TIME, IS_SHARE, PLAY_POSITION);
    }


    private ContentValues getContentValues(DianBoBean bean) {
        ContentValues values = new ContentValues();
        values.put(DianBoColumns.CLASS_ID, bean.getCLASS_ID());
        values.put(DianBoColumns.LESSON_ID, bean.getLESSON_ID());
        values.put(DianBoColumns.TOTAL_TIME, bean.getTOTAL_TIME());
        values.put(DianBoColumns.PLAY_TIME, bean.getPLAY_TIME());
        values.put(DianBoColumns.IS_SHARE, bean.getIS_SHARE());
        values.put(DianBoColumns.PLAY_POSITION, bean.getPLAY_POSITION());


        return values;
    }
}
