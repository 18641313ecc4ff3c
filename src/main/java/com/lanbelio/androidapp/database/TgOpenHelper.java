/*
 * Creates and migrates the app's SQLite database, which holds the dianbo, course and playtime
 * tables. A fresh install runs onCreate, whose CREATE TABLE statements already list every column
 * that later upgrades add. An existing database goes through onUpgrade, which applies each
 * version's column additions in order. Each ALTER is guarded by checkColumnExists, so a step that
 * runs twice does not fail on a duplicate column.
 */
package com.lanbelio.androidapp.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanbelio.androidapp.utils.DebugUtil;

public class TgOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this runs onUpgrade on devices with an older database, so a new version also needs
     * its own case there.
     */
    private static final int DATABASE_VERSION = 7;
    private static final String DATABASE_NAME = "TGJY.db3";
    private static final String TAG = "TgOpenHelper";

	public TgOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		creatDianBoJinDuJiLu(db);
		createCourseDatabase(db);
		createPlayTime(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Starts at oldVersion itself, so that version's step runs again. For example, going from
		// 5 to 7 runs cases 5, 6 and 7, and the column checks plus CREATE TABLE IF NOT EXISTS make
		// the repeated step 5 harmless. Versions 1 and 2 fall to default.
		for(int version = oldVersion; version<= newVersion; version++){
			switch (version) {
			case 3:
				UpgradeV3(db);
				break;
			case 4:
				UpgradeV4(db);
				break;
			case 5:
				UpgradeV5(db);
				break;
			case 6:
				Upgradev6(db);
				break;
			case 7:
				Upgradev7(db);
				break;
			default:
				break;
			}
		}
	}
	
	private void UpgradeV3(SQLiteDatabase db) {
		if (!checkColumnExists(db, "dianbo", "is_share")) {
			db.execSQL("ALTER TABLE 'dianbo' ADD 'is_share' INTEGER default '0';");
		}
	}
	
	private void UpgradeV4(SQLiteDatabase db) {
		
		if (!checkColumnExists(db, "course", "download_pdf")) {
			db.execSQL("ALTER TABLE 'course' ADD 'download_pdf' INTEGER default 0;");
			DebugUtil.d("11", "pdfupdate DOWNLOAD_PDF_STATUS");
		}
		
		if (!checkColumnExists(db, "course", "download_pdf_url")) {
			db.execSQL("ALTER TABLE 'course' ADD 'download_pdf_url' TEXT default '';");
			DebugUtil.d("11", "pdfupdate DOWNLOAD_PDF_URL =======" + "ALTER TABLE 'course' ADD 'download_pdf_url' TEXT default '';" + "========exe = " + false);
		}
		
		if (!checkColumnExists(db, "course", "local_pdf_path")) {
			db.execSQL("ALTER TABLE 'course' ADD 'local_pdf_path' TEXT default '';");
			DebugUtil.d("11", "pdfupdate LOCAL_PDF_PATH");
		}
		
		if (!checkColumnExists(db, "course", "download_pdf_size")) {
			// SQLite gives a column declared LONG NUMERIC affinity, so whole numbers are stored as
			// integers.
			db.execSQL("ALTER TABLE 'course' ADD 'download_pdf_size' LONG default 0;");
			DebugUtil.d("11", "pdfupdate DOWNLOAD_PDF_SIZE");
		}
		
		if (!checkColumnExists(db, "course", "total_pdf_size")) {
			db.execSQL("ALTER TABLE 'course' ADD 'total_pdf_size' LONG default 0;");
			DebugUtil.d("11", "pdfupdate TOTAL_PDF_SIZE");
		}
	}
	
    private void UpgradeV5(SQLiteDatabase db) {
		if (!checkColumnExists(db, "dianbo", "play_position")) {
			db.execSQL("ALTER TABLE 'dianbo' ADD 'play_position' INTEGER default '0';");
		}

		// Databases older than version 5 have no playtime table. IF NOT EXISTS makes this step do
		// nothing when the table is already there.
		createPlayTime(db);

	}

	private void Upgradev6(SQLiteDatabase db) {

		if (!checkColumnExists(db, "course", "is_expire")) {
			db.execSQL("ALTER TABLE 'course' ADD 'is_expire' INTEGER default 0;");
		}


	}

	private void Upgradev7(SQLiteDatabase db) {

		if (!checkColumnExists(db, "course", "mid_path")) {
			db.execSQL("ALTER TABLE 'course' ADD 'mid_path' TEXT default '';");
		}

		if (!checkColumnExists(db, "course", "high_path")) {
			db.execSQL("ALTER TABLE 'course' ADD 'high_path' TEXT default '';");
		}

		if (!checkColumnExists(db, "course", "tstopurl")) {
			db.execSQL("ALTER TABLE 'course' ADD 'tstopurl' TEXT default '';");
		}
	}
	
	private void creatDianBoJinDuJiLu(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS dianbo (_id INTEGER PRIMARY KEY,class_id TEXT,lesson_id TEXT,total_time INTEGER,play_time INTEGER,play_position INTEGER,is_share INTEGER);");
	}

	private void createCourseDatabase(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS course (_id INTEGER PRIMARY KEY,server_id INTEGER,user TEXT,exam_id INTEGER,subject_id INTEGER,classtype_id INTEGER,class_id INTEGER,download_url TEXT,tstopurl TEXT,mid_path TEXT,high_path TEXT,name TEXT,teacher_name TEXT,icon_path TEXT,order_id INTEGER,download_status INTEGER,download_size LONG,total_size LONG,play_time LONG,total_time LONG,local_path TEXT,data0 TEXT,data1 TEXT,data2 TEXT,data3 TEXT,download_pdf INTEGER,download_pdf_url TEXT,local_pdf_path TEXT,download_pdf_size LONG,total_pdf_size LONG,is_expire INTEGER,data4 TEXT);");
		
		//添加字段
		if (!checkColumnExists(db, "course", "tstopurl")) {
			// The CREATE statement already lists tstopurl, so this only fires when an older course
			// table already existed and IF NOT EXISTS left it without that column.
			db.execSQL("ALTER TABLE 'course' ADD 'tstopurl' TEXT default '';");
		}

	}

	/**
	 * Matches the column name as a LIKE substring of the table's stored SQL in sqlite_master, not
	 * against the real column list. A name inside a longer one counts as present (download_pdf
	 * inside download_pdf_url), and LIKE's _ matches any character. Query errors are logged and
	 * give false.
	 */
	private boolean checkColumnExists(SQLiteDatabase db, String tableName,
									  String columnName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			cursor = db
					.rawQuery(
							"select * from sqlite_master where name = ? and sql like ?",
							new String[] { tableName, "%" + columnName + "%" });
			if (cursor != null && cursor.moveToFirst()) {
				result = true;
			}
		} catch (Exception e) {
			DebugUtil.e(TAG, "checkColumnExists2..." + e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}

	private void createPlayTime(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS playtime (_id INTEGER PRIMARY KEY,video_id TEXT,class_id TEXT,play_time INTEGER,total_time INTEGER,video_type INTEGER,record_time LONG);");
	}
}
