/*
 * Static helpers that read and write download records through the app's content provider, mostly
 * the table at LRChooseClass.CONTENT_URI, with a few reads of LRBuyCourse and LRCourse. Every
 * query and update is limited to the current user via TGConfig.getUserTableId(), and single
 * records are addressed by server_id. Read methods copy cursor columns into LRChooseClassData or
 * LRBuyCourseData objects and close their cursors, while the methods that return a Cursor leave
 * closing to the caller. The update methods each overwrite one or a few columns of the matching
 * rows. getFirstPaddingCourse, the updateCursor* setters and deleteVideo together move one record
 * through its download states.
 */
package com.lanbelio.androidapp.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanbelio.androidapp.utils.CommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The same column layout is used throughout: data0 holds shouCangId, data1 midPath, data2 highPath
 * and data3 downQuality, so a new column mapping must be added to every reader that copies these
 * fields.
 */
public class LRDataApi {

	/**
	 * 判断数据表中是否存在该课程
	 * 
	 * @param context
	 * @param serverId
	 * @param classId
	 * @return
	 */
	public static boolean isChooseClassExist(Context context, int serverId,
			int classId) {
		// Stays false when context is null or no row matches, so callers cannot tell the two cases
		// apart.
		boolean result = false;
		if (context == null) {

		} else {
			Cursor c = null;
			ContentResolver resolver = context.getContentResolver();
			// Only the _id column is requested because only its value is tested below.
			c = resolver.query(
					LRChooseClass.CONTENT_URI,
					new String[] { "_id" },
					"user='" + TGConfig.getUserTableId() + "' and server_id="
							+ serverId, null, null);
			// Only the first matching row is examined; if several rows share the server_id for
			// this user, the rest are ignored.
			if (c != null && c.moveToFirst()) {
				int dbid = c.getInt(c.getColumnIndex("_id"));
				if (dbid > 0) {
					result = true;
				} else {
					result = false;
				}
			}

			if (c != null) {
				c.close();
				c = null;
			}
		}
		return result;
	}

	/**
	 * 获取下载成功中的所有考试类型
	 * 
	 * @param context
	 * @return
	 */
	public static List<LRChooseClassData> getDownSubjectData(Context context,
			int downtype) {
		// A null context returns null, while a failed query returns an empty list, so callers must
		// handle both.
		List<LRChooseClassData> list = null;
		List<Integer> ids = null;
		if (context == null) {
			return null;
		}
		list = new ArrayList<LRChooseClassData>();
		ids = new ArrayList<Integer>();
		Cursor cursor = null;
		// The selection keeps rows with isdown=5 whose exam_id is one of five fixed ids, for the
		// current user only.
		cursor = context
				.getContentResolver()
				.query(LRChooseClass.CONTENT_URI,
						null,
						"isdown=5 and (exam_id=228 or exam_id=1173 or exam_id=1342 or exam_id=1347 or exam_id=1810) and "
								+ "user='"
								+ TGConfig.getUserTableId() + "'", null, null);
		if (cursor != null) {
			// Several rows can share one exam; the ids list keeps only the first row seen for each
			// examId, so the result has one entry per exam. For rows with exam ids 228, 228, 1342,
			// two entries are returned.
			while (cursor.moveToNext()) {
				LRChooseClassData data = new LRChooseClassData();
				data.examId = cursor.getInt(cursor
						.getColumnIndex("exam_id"));
				data.examName = cursor
						.getString(cursor
								.getColumnIndex("exam_name"));
				// ids.contains is a linear scan, so the check costs grows with the number of
				// distinct exams already kept.
				if (!ids.contains(data.examId)) {
					ids.add(data.examId);
					list.add(data);
				}
			}
		}

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}

		return list;
	}

	/**
	 * 获取下载成功中的所有考试类型
	 * 
	 * @param context
	 * @return
	 */
	public static List<LRChooseClassData> getDownSubjectDataNew(Context context) {
		List<LRChooseClassData> list = null;
		List<Integer> ids = null;
		if (context == null) {
			return null;
		}
		list = new ArrayList<LRChooseClassData>();
		ids = new ArrayList<Integer>();
		Cursor cursor = null;
		// Unlike the two-argument overload, no exam_id filter is applied, so every isdown=5 row of
		// the user contributes one entry per distinct exam.
		cursor = context
				.getContentResolver()
				.query(LRChooseClass.CONTENT_URI,
						null,
						"isdown=5 and "
								+ "user='"
								+ TGConfig.getUserTableId() + "'", null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				LRChooseClassData data = new LRChooseClassData();
				data.examId = cursor.getInt(cursor
						.getColumnIndex("exam_id"));
				data.examName = cursor
						.getString(cursor
								.getColumnIndex("exam_name"));
				if (!ids.contains(data.examId)) {
					ids.add(data.examId);
					list.add(data);
				}
			}
		}

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}

		return list;
	}

	public static List<LRChooseClassData> getDownSubjectData(Context context) {
		List<LRChooseClassData> list = null;
		List<Integer> ids = null;
		if (context == null) {
			return null;
		}
		list = new ArrayList<LRChooseClassData>();
		ids = new ArrayList<Integer>();
		Cursor cursor = null;
		// The query and dedupe match getDownSubjectDataNew; only examId and examName are filled in
		// each returned object.
		cursor = context
				.getContentResolver()
				.query(LRChooseClass.CONTENT_URI,
						null,
						"isdown=5 and "
								+ "user='"
								+ TGConfig.getUserTableId() + "'", null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				LRChooseClassData data = new LRChooseClassData();
				data.examId = cursor.getInt(cursor
						.getColumnIndex("exam_id"));
				data.examName = cursor
						.getString(cursor
								.getColumnIndex("exam_name"));
				if (!ids.contains(data.examId)) {
					ids.add(data.examId);
					list.add(data);
				}
			}
		}

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}

		return list;
	}

	/**
	 * 根据科目获取所有已下载的班型
	 * 
	 * @param context
	 * @param id
	 * @return
	 */
	public static List<LRChooseClassData> getDownClassTypeData(
			Context context, int id) {
		List<LRChooseClassData> list = null;
		List<Integer> ids = null;
		if (context == null) {
			return null;
		}
		list = new ArrayList<LRChooseClassData>();
		ids = new ArrayList<Integer>();
		Cursor cursor = null;
		// Narrows to one subject via subject_id, then groups by class type in the loop below.
		cursor = context.getContentResolver().query(
				LRChooseClass.CONTENT_URI,
				null,
				"subject_id=" + id
						+ " and isdown=5 and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				LRChooseClassData data = new LRChooseClassData();
				data.subjectId = cursor
						.getInt(cursor
								.getColumnIndex("subject_id"));
				data.subjectName = cursor
						.getString(cursor
								.getColumnIndex("subject_name"));
				data.classType = cursor.getInt(cursor
						.getColumnIndex("class_type"));
				data.classTypeName = cursor
						.getString(cursor
								.getColumnIndex("class_type_name"));
				// downloadStatus and downloadSize come from the first row of each class type only,
				// so they describe that one lesson and not a total for the class type;
				// getDownDoneData computes the totals.
				data.downloadStatus = cursor
						.getInt(cursor
								.getColumnIndex("download_status"));
				data.downloadSize = cursor.getInt(cursor
						.getColumnIndex("download_size"));
				// Deduplicates on classType: rows with class types 2, 2, 3 yield two entries, each
				// holding the first row's fields.
				if (!ids.contains(data.classType)) {
					ids.add(data.classType);
					list.add(data);
				}
			}
		}

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}

		return list;
	}

	/**
	 * 获取指定位置的下载课程
	 * 
	 * @param cursor
	 * @param position
	 * @return
	 */
	public static LRChooseClassData getDownCourseData(Cursor cursor,
			int position) {
		// Always returns a non-null object; when the cursor is null or the position is out of
		// range the fields keep their defaults.
		LRChooseClassData data = new LRChooseClassData();
		// The cursor is only repositioned here, never closed, because it belongs to the caller,
		// for example one obtained from getDownDetailData.
		if (cursor != null && cursor.moveToPosition(position)) {
			data.serverId = cursor.getInt(cursor
					.getColumnIndex("server_id"));
			data.subjectId = cursor.getInt(cursor
					.getColumnIndex("subject_id"));
			data.classType = cursor.getInt(cursor
					.getColumnIndex("class_type"));
			data.classId = cursor.getInt(cursor
					.getColumnIndex("class_id"));
			data.lessonName = cursor.getString(cursor
					.getColumnIndex("lesson_name"));
			data.subjectName = cursor.getString(cursor
					.getColumnIndex("subject_name"));
			data.classTypeName = cursor
					.getString(cursor
							.getColumnIndex("class_type_name"));
			data.playTime = cursor.getInt(cursor
					.getColumnIndex("play_time"));
			data.tsTopUrl = cursor.getString(cursor
					.getColumnIndex("tstopurl"));
			data.shiChang = cursor.getString(cursor
					.getColumnIndex("shichang"));
			data.downloadStatus = cursor
					.getInt(cursor
							.getColumnIndex("download_status"));
			data.isDown = cursor.getInt(cursor
					.getColumnIndex("isdown"));
			data.downloadSize = cursor
					.getLong(cursor
							.getColumnIndex("download_size"));
			data.totalSize = cursor.getLong(cursor
					.getColumnIndex("total_size"));
			data.localPath = cursor.getString(cursor
					.getColumnIndex("local_path"));
			data.shouCangId = cursor.getString(cursor
					.getColumnIndex("data0"));
			data.midPath = cursor.getString(cursor
					.getColumnIndex("data1"));
			data.highPath = cursor.getString(cursor
					.getColumnIndex("data2"));
			data.downQuality = cursor.getString(cursor
					.getColumnIndex("data3"));
		}

		return data;
	}

	/**
	 * 根据科目计算当前已经下载的总大小/数量/完成数量
	 * 
	 * @param context
	 * @param id
	 * @param classType
	 * @return
	 */
	public static List<Long> getDownDoneData(Context context, int id,
			int classType) {
		List<Long> list = null;
		long size = 0;
		long done = 0;
		long count = 0;
		if (context == null) {
			return null;
		}
		// Base filter is the subject plus isdown=5 for the current user; a class type is added
		// only when it is positive.
		String where = "subject_id=" + id
				+ " and isdown=5 and " + "user"
				+ "='" + TGConfig.getUserTableId() + "'";
		// A classType of 0 or below means all class types of the subject are counted together.
		if (classType > 0) {
			where += " and " + "class_type" + "="
					+ classType;
		}
		list = new ArrayList<Long>();
		Cursor cursor = null;
		cursor = context.getContentResolver().query(LRChooseClass.CONTENT_URI,
				null, where, null, null);
		// Returns [size, count, done] in that order. Two rows with download_size 100 and 200 and
		// download_status 4 and 1 give [300, 2, 1].
		if (cursor != null) {
			while (cursor.moveToNext()) {
				LRChooseClassData data = new LRChooseClassData();
				data.downloadStatus = cursor
						.getInt(cursor
								.getColumnIndex("download_status"));
				data.downloadSize = cursor.getInt(cursor
						.getColumnIndex("download_size"));
				size += data.downloadSize;
				count++;
				
				// Only download_status 4 counts toward done, the same value getIsDoneCourse and
				// getDownPlayerData test.
				if(data.downloadStatus==4)
				{
					done++;
				}
			}
			// The three values are added only when the query returned a cursor, so an empty list
			// signals a failed query while [0, 0, 0] means no matching rows.
			list.add(size);
			list.add(count);
			list.add(done);
		}

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		return list;
	}

	/**
	 * 根据查询条件获取该科目下面已经下载的课程
	 * 
	 * @param context
	 * @param id
	 * @param classType
	 * @return
	 */
	public static Cursor getDownDetailData(Context context, int id,
			int classType) {
		Cursor cursor = null;
		if (context == null) {
			return null;
		}
		// Unlike getDownDoneData, class_type is always part of the filter, so a classType of 0
		// matches only rows stored with class type 0.
		cursor = context
				.getContentResolver()
				.query(LRChooseClass.CONTENT_URI,
						null,
						"subject_id=" + id
								+ " and isdown=5 and "
								+ "class_type=" + classType + " and "
								+ "user='"
								+ TGConfig.getUserTableId() + "'", null, null);
		// The caller owns this cursor and must close it; getDownCourseData reads single rows from
		// it by position.
		return cursor;
	}

	public static List<LRChooseClassData> getDownPlayerData(Context context,
			int subjectid, int classType) {
		List<LRChooseClassData> list = null;
		if (context == null) {
			return null;
		}
		list = new ArrayList<LRChooseClassData>();
		Cursor cursor = null;
		// Filters on download_status=4 rather than isdown=5, and does not deduplicate, so every
		// matching lesson of the subject and class type appears once per row.
		cursor = context
				.getContentResolver()
				.query(LRChooseClass.CONTENT_URI,
						null,
						"subject_id"
								+ "="
								+ subjectid
								+ " and "
								+ "download_status"
								+ "="
								+ 4
								+ " and "
								+ "class_type"
								+ "="
								+ classType
								+ " and "
								+ "user"
								+ "='"
								+ TGConfig.getUserTableId()
								+ "'", null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				LRChooseClassData data = new LRChooseClassData();
				data.serverId = cursor.getInt(cursor
						.getColumnIndex("server_id"));
				data.subjectId = cursor.getInt(cursor
						.getColumnIndex("subject_id"));
				data.classType = cursor.getInt(cursor
						.getColumnIndex("class_type"));
				data.classId = cursor.getInt(cursor
						.getColumnIndex("class_id"));
				data.lessonName = cursor
						.getString(cursor
								.getColumnIndex("lesson_name"));
				data.subjectName = cursor
						.getString(cursor
								.getColumnIndex("subject_name"));
				data.classTypeName = cursor
						.getString(cursor
								.getColumnIndex("class_type_name"));
				data.playTime = cursor.getInt(cursor
						.getColumnIndex("play_time"));
				data.tsTopUrl = cursor.getString(cursor
						.getColumnIndex("tstopurl"));
				data.shiChang = cursor.getString(cursor
						.getColumnIndex("shichang"));
				data.downloadStatus = cursor
						.getInt(cursor
								.getColumnIndex("download_status"));
				data.isDown = cursor.getInt(cursor
						.getColumnIndex("isdown"));
				data.downloadSize = cursor
						.getLong(cursor
								.getColumnIndex("download_size"));
				data.totalSize = cursor.getLong(cursor
						.getColumnIndex("total_size"));
				// data1 to data3 are not copied here, so midPath, highPath and downQuality stay at
				// their defaults in these objects.
				data.shouCangId = cursor.getString(cursor
						.getColumnIndex("data0"));
				data.localPath = cursor.getString(cursor
						.getColumnIndex("local_path"));
				list.add(data);
			}
		}
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		return list;
	}

	/**
	 * 获取该考试下已下载的课程，按科目分组
	 * 
	 * @param context
	 * @param subjectId
	 * @return
	 */
	public static Cursor getDownCursor(Context context, int subjectId) {
		Cursor cursor = null;
		if (context == null) {
			return null;
		}
		// the closing parenthesis ends the provider's WHERE so a GROUP BY can be appended
		String where = "exam_id" + "=" + subjectId
				+ " and isdown=5 and "
				+ "user"
				+ "='"
				+ TGConfig.getUserTableId()
				+ "')" + "group by (" + "subject_id";
		cursor = context.getContentResolver().query(LRChooseClass.CONTENT_URI,
				null, where, null, null);

		// The caller owns the returned cursor and must close it.
		return cursor;
	}

	public static LRChooseClassData getCursorData(Context context, int serverId) {
		Cursor cursor = null;
		LRChooseClassData data = null;
		if (context == null) {
			return null;
		} else {
			// The object is created before the query, so with a non-null context the method
			// returns an object even when no row matches; its fields are then left at their
			// defaults.
			data = new LRChooseClassData();
			cursor = context.getContentResolver().query(
					LRChooseClass.CONTENT_URI,
					null,
					"user='"
							+ TGConfig.getUserTableId()
							+ "' and server_id=" + serverId, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				data.serverId = cursor.getInt(cursor
						.getColumnIndex("server_id"));
				data.subjectId = cursor.getInt(cursor
						.getColumnIndex("subject_id"));
				data.classType = cursor.getInt(cursor
						.getColumnIndex("class_type"));
				data.classId = cursor.getInt(cursor
						.getColumnIndex("class_id"));
				data.lessonName = cursor
						.getString(cursor
								.getColumnIndex("lesson_name"));
				data.subjectName = cursor
						.getString(cursor
								.getColumnIndex("subject_name"));
				data.classTypeName = cursor
						.getString(cursor
								.getColumnIndex("class_type_name"));
				data.playTime = cursor.getInt(cursor
						.getColumnIndex("play_time"));
				data.tsTopUrl = cursor.getString(cursor
						.getColumnIndex("tstopurl"));
				data.shiChang = cursor.getString(cursor
						.getColumnIndex("shichang"));
				data.downloadStatus = cursor
						.getInt(cursor
								.getColumnIndex("download_status"));
				data.isDown = cursor.getInt(cursor
						.getColumnIndex("isdown"));
				data.downloadSize = cursor
						.getLong(cursor
								.getColumnIndex("download_size"));
				data.totalSize = cursor.getLong(cursor
						.getColumnIndex("total_size"));
				data.localPath = cursor.getString(cursor
						.getColumnIndex("local_path"));
				data.shouCangId = cursor.getString(cursor
						.getColumnIndex("data0"));
				data.isClick = cursor.getInt(cursor
						.getColumnIndex("isclick"));
				data.examId = cursor.getInt(cursor
						.getColumnIndex("exam_id"));
				data.midPath = cursor.getString(cursor
						.getColumnIndex("data1"));
				data.highPath = cursor.getString(cursor
						.getColumnIndex("data2"));
				data.downQuality = cursor.getString(cursor
						.getColumnIndex("data3"));

				// Normalises a missing path to an empty string, but only when a row was found; an
				// unmatched lookup leaves localPath as the default.
				if (data.localPath == null) {
					data.localPath = "";
				}
			}
		}

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}

		return data;
	}

	public static boolean getCursorIiClick(Context context, int serverid) {
		Cursor cursor = null;
		// Reads only the first row for this server_id; isclick counts as set only when it equals 1
		// exactly, so 0, 2 or NULL all yield false.
		cursor = context.getContentResolver().query(
				LRChooseClass.CONTENT_URI,
				null,
				"user='"
						+ TGConfig.getUserTableId() + "' and server_id="
						+ serverid, null, null);
		boolean isclick = false;
		if (cursor != null && cursor.moveToFirst()) {
			if (cursor.getInt(cursor
					.getColumnIndex("isclick")) == 1) {
				isclick = true;
			}
		}

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}

		return isclick;
	}

	/**
	 * 获取所有等待下载的课程Cursor
	 * 
	 * @param context
	 * @return
	 */
	public static Cursor getPadding(Context context) {
		Cursor cursor = null;
		if (context == null) {
			return null;
		} else {
			// Selects every row of the user with download_status 3, the same state
			// getFirstPaddingCourse looks for; the caller must close the cursor.
			String selection = "user='"
					+ TGConfig.getUserTableId()
					+ "' and (download_status="
					+ 3 + ")";

			cursor = context.getContentResolver().query(
					LRChooseClass.CONTENT_URI, null, selection, null, null);
		}

		return cursor;
	}

	/**
	 * 将旧课程表中的下载记录迁移到选课表，返回迁移的班级id列表
	 * 
	 * @param context
	 * @return
	 */
	public static String onUpgradeOne(Context context) {
		// Returns an empty string when context is null, so callers get a string in every case.
		String idstring = "";
		if (context == null) {
			return idstring;
		}
		// Reads the older course table, taking rows in any of download_status 1 to 4.
		String where = "user='"
				+ TGConfig.getUserTableId()
				+ "' and (download_status=1 or download_status=2 or download_status=4 or download_status=3"
				+ ")";
		try {
			Cursor cursor = null;
			cursor = context
					.getContentResolver()
					.query(LRCourse.CONTENT_URI, null, where,
							null, null);

			if (cursor != null) {
				while (cursor.moveToNext()) {
					LRChooseClassData data = new LRChooseClassData();
					data.serverId = cursor.getInt(cursor
							.getColumnIndex("server_id"));
					data.examId = cursor.getInt(cursor
							.getColumnIndex("exam_id"));
					data.subjectId = cursor
							.getInt(cursor
									.getColumnIndex("subject_id"));
					data.classId = cursor.getInt(cursor
							.getColumnIndex("class_id"));
					data.tsTopUrl = cursor.getString(cursor
							.getColumnIndex("tstopurl"));
					// The older table names the lesson column name; it is stored as lessonName in
					// the new record.
					data.lessonName = cursor
							.getString(cursor
									.getColumnIndex("name"));
					data.downloadStatus = cursor
							.getInt(cursor
									.getColumnIndex("download_status"));
					data.downloadSize = cursor
							.getLong(cursor
									.getColumnIndex("download_size"));
					data.totalSize = cursor
							.getLong(cursor
									.getColumnIndex("total_size"));
					data.playTime = (int) cursor
							.getLong(cursor
									.getColumnIndex("play_time"));
					data.localPath = cursor
							.getString(cursor
									.getColumnIndex("local_path"));
					data.shouCangId = cursor
							.getString(cursor
									.getColumnIndex("data0"));
					// Migrated rows are forced to isdown 5 and isclick 0, so the isdown=5 queries
					// above pick them up as downloaded entries.
					data.isDown = 5;
					data.midPath = cursor
							.getString(cursor
									.getColumnIndex("data1"));
					data.highPath = cursor
							.getString(cursor
									.getColumnIndex("data2"));
					data.isClick = 0;
					data.user = TGConfig.getUserTableId();
					// Existence is checked by server_id for the current user, so running the
					// migration again does not insert a second copy of a row already present.
					boolean isexist = isChooseClassExist(context, data.serverId,
							data.classId);
					if (!isexist) {
						data.insert(context);
					}

					// The classId is appended for every source row, whether inserted or skipped,
					// and ids can repeat. Rows with class ids 12, 12, 15 give 12,12,15, with a
					// trailing comma.
					idstring += data.classId + ",";
				}

				cursor.close();
				cursor = null;
			}
		} catch (Exception e) {
		}

		return idstring;
	}

	/**
	 * @param context
	 * @param id
	 * @param serverId
	 */
	public static void updateShouCangId(Context context, int id, int serverId) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		// The id is written as text into data0, which the readers above copy into shouCangId.
		values.put("data0", String.valueOf(id));
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id=" + serverId + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);
	}

	/**
	 * 判断该课程有没有下载
	 * 
	 * @param context
	 * @param serverId
	 * @return
	 */
	public static boolean getIsDoneCourse(Context context, int serverId) {
		if (context == null) {
			return false;
		}
		// A course counts as done only when a row for this server_id has download_status 4; any
		// such row makes the result true.
		String where = "user"
				+ "='"
				+ TGConfig.getUserTableId()
				+ "' and "
				+ "download_status"
				+ "="
				+ 4
				+ " and "
				+ "server_id"
				+ "="
				+ serverId;
		Cursor cursor = null;
		cursor = context.getContentResolver().query(LRChooseClass.CONTENT_URI,
				null, where, null, null);
		boolean result = false;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				result = true;
			}
			cursor.close();
			cursor = null;
		}
		return result;
	}

	/**
	 * 更新下载大小
	 * 
	 * @param context
	 * @param filesize
	 * @param serverId
	 */
	public static void updateCursorDownsize(Context context, int serverId,
			long filesize) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		// Each setter from here on writes one column for every row of the current user with the
		// given server_id, and does nothing when context is null.
		values.put("download_size", filesize);
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id" + "=" + serverId + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);
	}

	/**
	 * 更新视频总大小
	 * 
	 * @param context
	 * @param totalsize
	 * @param serverId
	 */
	public static void updateCursorTotalsize(Context context, int serverId,
			long totalsize) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("total_size", totalsize);
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id" + "=" + serverId + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);
	}

	/**
	 * 更新当前下载状态
	 * 
	 * @param context
	 * @param status
	 * @param serverId
	 */
	public static void updateCursorStatus(Context context, int serverId,
			int status) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("download_status", status);
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id" + "=" + serverId + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);
	}

	/**
	 * 更新下载状态
	 * 
	 * @param context
	 * @param isdown
	 * @param serverId
	 */
	public static void updateCursorDown(Context context, int serverId, int isdown) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("isdown", isdown);

		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id" + "=" + serverId + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);
	}

	public static void updateCursorLocalDownQuality(Context context,
			int serverid, String localformat) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		// data3 is the column read back as downQuality by getDownCourseData and getCursorData.
		values.put("data3", localformat);
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id" + "=" + serverid + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);
	}
	
	public static void updateCursorLocalPath(Context context, int serverid,
			String localpath) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("local_path", localpath);
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id" + "=" + serverid + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);
	}

	public static void updateCourseIsClick(Context context, int isclick,
			int serverid) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("isclick", isclick);
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id" + "=" + serverid + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);
	}

	public static void updateCursorPlayTime(Context context, int serverid,
			String london, long playtime) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		// The stored value is read back by getCursorPlayTime with getInt.
		values.put("play_time", playtime);
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id" + "=" + serverid + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);
	}

	public static int getCursorPlayTime(Context context, int serverId) {
		Cursor cursor = null;
		// -1 is returned both for a null context and when no row exists for the server_id.
		int playTime = -1;
		if (context == null) {
			return playTime;
		} else {
			cursor = context.getContentResolver().query(
					LRChooseClass.CONTENT_URI,
					null,
					"user='"
							+ TGConfig.getUserTableId()
							+ "' and server_id=" + serverId, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				playTime = cursor.getInt(cursor
						.getColumnIndex("play_time"));
			}
		}

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}

		return playTime;
	}

	public static String getVideoId(String lrurl) {
		if (TextUtils.isEmpty(lrurl)) {
			return null;
		}
		// The id is taken as the 32 characters that immediately follow this fixed 17-character
		// marker.
		String split = "67AE89F2DA8AA679_";
		if (!lrurl.contains(split)) {
			return null;
		}
		// If the marker starts at index 10, indexof becomes 27 and characters 27 to 58 are
		// returned; with fewer than 32 characters after the marker, substring throws
		// StringIndexOutOfBoundsException.
		int indexof = lrurl.indexOf(split) + split.length();
		String id = lrurl.substring(indexof, indexof + 32);
		return id;
	}

	public static void deleteVideo(Context context, int serverId, String localpath) {
		if (context == null) {
			return;
		}
		// The file is removed before the row is reset; the row itself stays in the table.
		CommonUtils.deleteFile(localpath);

		ContentValues values = new ContentValues();
		// Zeroing download_status and isdown takes the row out of every isdown=5 and
		// status-filtered query above, and clears the stored path and sizes.
		values.put("download_status", 0);
		values.put("isdown", 0);
		values.put("local_path", "");
		values.put("download_size", 0);
		values.put("total_size", 0);
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"server_id" + "=" + serverId + " and "
						+ "user='"
						+ TGConfig.getUserTableId() + "'", null);

	}

	/**
	 * 获取待下载的第一个课程
	 * 
	 * @param context
	 * @return
	 */
	public static LRChooseClassData getFirstPaddingCourse(Context context) {
		LRChooseClassData data = null;
		if (context == null) {
			return data;
		}
		// Picks the first user row with download_status 3, the same filter as getPadding; provider
		// order decides which row is first.
		String where = "user='"
				+ TGConfig.getUserTableId() + "' and "
				+ "download_status" + "="
				+ 3;
		Cursor cursor = null;
		cursor = context.getContentResolver().query(LRChooseClass.CONTENT_URI,
				null, where, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int serverId = cursor.getInt(cursor
						.getColumnIndex("server_id"));
				// The cursor is closed and nulled before getCursorData runs its own query, so the
				// cleanup block below does not close it a second time.
				cursor.close();
				cursor = null;
				// Returns the full record built by getCursorData; when no row waits, data stays
				// null.
				data = LRDataApi.getCursorData(context, serverId);
			}
		}

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		return data;
	}

	public static void updatePauseStatus(Context context) {
		if (context == null) {
			return;
		}
		ContentValues values = new ContentValues();
		// Every user row in status 1 or 3 is moved to 2 in one update, so afterwards getPadding
		// and getFirstPaddingCourse find nothing until a row is set back to 3.
		values.put("download_status",
				2);
		context.getContentResolver().update(
				LRChooseClass.CONTENT_URI,
				values,
				"user='"
						+ TGConfig.getUserTableId()
						+ "' and ("
						+ "download_status"
						+ "="
						+ 1
						+ " or "
						+ "download_status"
						+ "="
						+ 3
						+ ")", null);
	}

	public static List<LRBuyCourseData> getTopType(Context context) {
		// Unlike the other list readers, a null context yields an empty list here rather than
		// null.
		List<LRBuyCourseData> list = new ArrayList<LRBuyCourseData>();
		List<Integer> ids = new ArrayList<Integer>();
		if (context == null) {
			return list;
		}
		ContentResolver resolver = context.getContentResolver();

		// The user id is bound as a selection argument here instead of being concatenated into the
		// text.
		Cursor cursor = resolver.query(LRBuyCourse.CONTENT_URI, null,
				"user=?", new String[] { TGConfig.getUserTableId() }, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				int subjectid = cursor.getInt(cursor
						.getColumnIndex("ExamId"));
				String name = cursor.getString(cursor
						.getColumnIndex("ExamName"));
				int type = cursor.getInt(cursor
						.getColumnIndex("type"));

				LRBuyCourseData data = new LRBuyCourseData();
				// The ExamId column fills both serverId and examId.
				data.serverId = subjectid;
				data.examId = subjectid;
				data.examName = name;
				data.type = type;
				// Keeps the first row per ExamId, so when one exam appears with several type
				// values only the first type is returned.
				if (!ids.contains(data.examId)) {
					ids.add(data.examId);
					list.add(data);
				}
			}
			cursor.close();
		}

		return list;
	}

	public static boolean isTiKuExist(Context context, int id) {
		boolean result = false;
		return result;
	}

	public static boolean isExamIdExist(Context context, int topClassId,
			int type) {
		boolean result = false;
		// A topClassId of 0 or below returns false without querying.
		if (context != null && topClassId > 0) {

			ContentResolver resolver = context.getContentResolver();

			Cursor cursor = resolver
					.query(LRBuyCourse.CONTENT_URI,
							null,
							"user=? and ExamId=? and type=?",
							new String[] { TGConfig.getUserTableId(),
									String.valueOf(topClassId),
									String.valueOf(type) }, null);
			if (cursor != null) {
				// True when at least one row matches the user, ExamId and type together.
				result = cursor.moveToFirst();
				cursor.close();
			}
		}

		return result;
	}

	public static boolean isCourseExist(Context context, int classId,
			int examId, int subjectId) {
		boolean isexist = false;
		return isexist;
	}

	public static boolean isTiKuPaperIdExist(Context context, int paperId) {
		boolean isexist = false;
		return isexist;
	}

	public static boolean isTiKuXiaoTiExist(Context context, int xiaotiid) {
		boolean has = false;
		return has;
	}

	public static boolean isTiKuTypeExist(Context context, int type) {
		boolean isexist = false;
		return isexist;
	}
}
