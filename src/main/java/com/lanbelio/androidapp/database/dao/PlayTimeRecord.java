/*
 * Keeps video play-time entries in the playtime table, keyed by video_id. Insert and update both
 * build their values with getContentValues. Query turns the first matching row back into a
 * PlayTimeBean through getPlayTimeBean and returns null when nothing matches. Delete and update
 * touch every row with the given video id. The connection comes from BaseDao and stays open until
 * close is called.
 */
package com.lanbelio.androidapp.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.lanbelio.androidapp.database.been.PlayTimeBean;

public class PlayTimeRecord extends BaseDao {
    public static final String TABLE_NAME = "playtime";

    /**
     * Column names used by every statement here; _ID comes from BaseColumns.
     */
    public static final class PlayTimeColumns implements BaseColumns {
        public static final String VIDEO_ID = "video_id";
        public static final String CLASS_ID = "class_id";
        public static final String PLAY_TIME = "play_time";
        public static final String VIDEO_TYPE = "video_type";
        public static final String RECORD_TIME = "record_time";
        public static final String TOTAL_TIME = "total_time";

    }

    public void insert(PlayTimeBean bean) {
        // Writes all six columns; the row id SQLite returns is not passed on.
        insert(TABLE_NAME, null, getContentValues(bean));

    }

    public boolean delete(PlayTimeBean bean) {
        // True when at least one row with this video id was removed.
        return delete(TABLE_NAME, PlayTimeColumns.VIDEO_ID
                + " = ?", new String[]{bean.getVideo_id()}) > 0;
    }

    public void update(PlayTimeBean bean) {
        String whereClause = PlayTimeColumns.VIDEO_ID + " = ?";
        String[] whereArgs = {bean.getVideo_id()};
        // Overwrites all six columns of the matching rows; with no match, nothing is inserted.
        update(TABLE_NAME, getContentValues(bean), whereClause, whereArgs);
    }

    public PlayTimeBean query(String video_id) {
        Cursor cursor = query(TABLE_NAME, null, PlayTimeColumns.VIDEO_ID + " = ?",
                new String[]{video_id}, null, null, null);
        // Closes the cursor on the empty path too, then reports the missing record with null.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        cursor.moveToFirst();
        PlayTimeBean playTimeBean = getPlayTimeBean(cursor);
        cursor.close();
        return playTimeBean;
    }

    private PlayTimeBean getPlayTimeBean(Cursor cursor) {
        // Values are read by column name and then passed to the constructor in its own order,
        // where total_time comes before video_type.
        String video_id = cursor.getString(cursor.getColumnIndex(PlayTimeColumns.VIDEO_ID));

        String class_id = cursor.getString(cursor.getColumnIndex(PlayTimeColumns.CLASS_ID));
        long play_time = cursor.getLong(cursor.getColumnIndex(PlayTimeColumns.PLAY_TIME));
        int video_type = cursor.getInt(cursor.getColumnIndex(PlayTimeColumns.VIDEO_TYPE));
        long record_time = cursor.getLong(cursor.getColumnIndex(PlayTimeColumns.RECORD_TIME));
        long total_time = cursor.getLong(cursor.getColumnIndex(PlayTimeColumns.TOTAL_TIME));

        return new PlayTimeBean(video_id, class_id, play_time, total_time, video_type, record_time);
    }


    private ContentValues getContentValues(PlayTimeBean bean) {
        ContentValues values = new ContentValues();
        values.put(PlayTimeColumns.VIDEO_ID, bean.getVideo_id());
        values.put(PlayTimeColumns.CLASS_ID, bean.getClass_id());
        values.put(PlayTimeColumns.PLAY_TIME, bean.getPlay_time());
        values.put(PlayTimeColumns.VIDEO_TYPE, bean.getVideo_type());
        values.put(PlayTimeColumns.RECORD_TIME, bean.getRecord_time());
        values.put(PlayTimeColumns.TOTAL_TIME, bean.getTotal_time());

        return values;
    }
}
