/*
 * Creates and upgrades the app's local SQLite file, which holds two tables: "chooseclass", a
 * per-user list of course videos with download progress, and "buycourse", a per-user list of
 * purchased courses. One shared helper is handed out by getInstance and closed through
 * destoryInstance. onCreate and onUpgrade both use the same CREATE TABLE IF NOT EXISTS builders,
 * so running a builder again on an existing table does nothing.
 */
package com.lanbelio.androidapp.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LRDatabaseHelper extends SQLiteOpenHelper {

	private final static String TAG = LRDatabaseHelper.class.getSimpleName();
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
	 * oldVersion, so each new step needs a matching case there.
	 */
	private static final int DATABASE_VERSION = 4;
	private static final String DATABASE_NAME = "ZYWX.db3";
	private static LRDatabaseHelper mInstance = null;
	private Context context;


	public LRDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Double-checked locking: only the first call builds the helper, under the class lock, and
	 * later calls return that same object whatever Context they pass.
	 */
	public static LRDatabaseHelper getInstance(Context ctx) {
		if (mInstance == null) {
			synchronized (LRDatabaseHelper.class) {
				if (mInstance == null) {
					mInstance = new LRDatabaseHelper(ctx);
				}
			}
		}
		return mInstance;
	}

	/**
	 * Closes the shared helper if one was created; with no instance yet it does nothing.
	 */
	public synchronized static void destoryInstance(){
		if(mInstance != null){
			mInstance.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createChooseClassDatabase(db);
		createBuyClassDatabase(db);
	}

	//课程列表表格
	private void createChooseClassDatabase(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS chooseclass ("
				+ "_id INTEGER PRIMARY KEY,"
				+ "server_id INTEGER,"
				+ "subject_id INTEGER,"
				+ "class_type INTEGER,"
				+ "class_id INTEGER,"
				+ "exam_id INTEGER,"
				+ "exam_name TEXT,"
				+ "lesson_name TEXT,"//章节名
				+ "subject_name TEXT,"
				+ "class_type_name TEXT,"
				+ "play_time INTEGER,"
				+ "shichang TEXT,"
				+ "tstopurl TEXT,"
				+ "download_status INTEGER,"
				+ "local_path TEXT,"
				+ "download_size LONG,"
				+ "total_size LONG,"
				+ "user TEXT,"
				+ "isdown INTEGER,"//是否已下载 下载完成就是1
				+ "isclick INTEGER," //用来判断 是否是OverState里点开的还是下载完成页面点开的
				+ "data0 TEXT,"// 视频id
				+ "data1 TEXT,"// 阶段id
				+ "data2 TEXT,"
				+ "data3 TEXT,"
				+ "data4 TEXT);");
	}
	//已购买课程列表
	private void createBuyClassDatabase(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS buycourse ("
				+ "_id INTEGER PRIMARY KEY," //自增加的id
				+ "server_id INTEGER," //章节id
				+ "ClassId TEXT,"//课程Id
				+ "ClassName TEXT,"//课程名
				+ "DirectoryId TEXT,"//目录id
				+ "DirectoryName TEXT,"//目录名
				+ "ExamId INTEGER,"//阶段id
				+ "ExamName TEXT,"//阶段名
				+ "SubjectId TEXT,"//科目id
				+ "SubjectName TEXT,"//科目名
				+ "type INTEGER,"//null是0 ，有网课就是 2，看直播就是 1 ，重播则不需要，反正重播也不看
				+ "user TEXT,"//用户id
				+ "data0 TEXT,"// data0 现时时间
				+ "data1 TEXT,"// data1 是否存在 0精讲 1主讲 2讲练 3知识点 4 课后练 5章末测  是直播的时候判断用的
				+ "data2 TEXT,"
                + "data3 TEXT,"
				+ "data4 TEXT);");
	}
	// 检查某表列是否存在
	private boolean checkColumnExists(SQLiteDatabase db, String table,String column) {
		boolean result = false;
		Cursor cursor = null;
		try {
			// The table name must match exactly, while the column is matched as a LIKE substring
			// of the stored CREATE statement, so "user" would also match any longer name
			// containing it. Any query error is logged and false is returned.
			cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[] {table, "%" + column + "%" });
			if (cursor == null) {
				return false;
			}
			result = cursor.moveToFirst();
		} catch (Exception e) {
			Log.e(TAG, "checkColumnExists2..." + e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each case ends in break, so only the step for the stored version runs. For example, 2 to
		// 4 only creates buycourse, while 1 to 4 creates both tables and drops the two old tables.
		switch (oldVersion) {
			case 1:
				createChooseClassDatabase(db);
				createBuyClassDatabase(db);
				db.execSQL("DROP TABLE IF EXISTS tiku");
				db.execSQL("DROP TABLE IF EXISTS exam");
				break;
			case 2:
				// 已购买课程列表
				createBuyClassDatabase(db);
				break;
			case 3:
				break;
			default:
				break;
		}
	}
}
