/*
 * Installs itself as the process-wide handler for uncaught exceptions and turns each crash into a
 * report. It shows a toast from a helper looper thread and gathers the app version and Build
 * fields into a shared map. It appends a timestamped report with the cause chain to a daily log
 * file on external storage and posts the same text to the server. init must run first, since it
 * supplies the Context and the previous default handler and also prunes old logs. For any real
 * crash the process is then killed rather than passed to the earlier handler.
 */
package com.lanbelio.androidapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;

import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Handler that was the default before init; it is reached only when handleException returns
	 * false, which happens for a null throwable.
	 */
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private static CrashHandler instance = new CrashHandler();
	private Context mContext;
	/**
	 * Filled by collectDeviceInfo and read by saveCrashInfoFile; the keys repeat across calls, so
	 * each call overwrites earlier values.
	 */
	private Map<String, String> infos = new HashMap<String, String>();

	/**
	 * Day-resolution pattern for log file names, so all crashes on one day append to the same
	 * crash-yyyy-MM-dd.log.
	 */
	private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	public static String TAG = "MyCrash";
	private String errorText;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context mContext) {
		this.mContext = mContext;
		this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		autoClear(5);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// For any non-null throwable handleException returns true, so the process is killed after
		// a further 3-second pause, about 6 seconds after the crash counting the sleep inside
		// handleException.
		if (!handleException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			SystemClock.sleep(3000);
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}

	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		try {
			// Show the toast on a separate looper thread while the main thread is dying
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					if (mContext != null) {
						ToastUtil.showShortoastBottom(mContext, "很抱歉,程序出现异常。");
					}
					Looper.loop();
				}
			}.start();
			// With a null mContext (init not called) this throws NullPointerException, which the
			// catch below absorbs, so no report is saved or uploaded.
			collectDeviceInfo(mContext);
			saveCrashInfoFile(ex);
			SystemClock.sleep(3000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public void collectDeviceInfo(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				infos.put("versionName", versionName);
				infos.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			DebugUtil.e(TAG,
					"an error occured when collect package info=" + e);
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// field.get(null) reads static fields; any field that throws, including one whose
				// value is null, is skipped by the per-field catch, and the loop continues.
				infos.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {
				DebugUtil.e(TAG,
						"an error occured when collect crash info" + e);
			}
		}
	}

	private String saveCrashInfoFile(Throwable ex) throws Exception {
		StringBuffer sb = new StringBuffer();
		sb.append("\r\n" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date()) + "\n");
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			// MODEL, MANUFACTURER and BRAND are collected but left out of the saved and uploaded
			// report.
			if (!"MODEL".equals(key) && !"MANUFACTURER".equals(key)
					&& !"BRAND".equals(key)) {
				sb.append(key + "=" + value + "\n");
			}
		}
		try {
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			Throwable cause = ex.getCause();
			// Walks getCause until it reaches null, appending each nested cause's trace.
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}
			printWriter.flush();
			printWriter.close();
			String result = writer.toString();
			sb.append(result);
			return writeFile(sb.toString());
		} catch (Exception e) {
			DebugUtil.e(TAG,
					"an error occured while writing file..." + e);
			sb.append("an error occured while writing file...\r\n");
			writeFile(sb.toString());
		}finally{
			// The finally block runs whether writing succeeded or failed, so errorText is set and
			// the report is uploaded in both cases; the file name is returned only on success.
			errorText = sb.toString();
			uploadServer(ex,sb.toString());
		}
		return null;
	}

	private String writeFile(String sb) throws Exception {
		String time = formatter.format(new Date());
		String fileName = "crash-" + time + ".log";
		if (FileManager.hasSdcard()) {
			String globalpath = getGlobalpath();
			File path = new File(globalpath);
			if (!path.exists()) {
				path.mkdirs();
			}
			// The true flag opens the file in append mode, so several reports on one day
			// accumulate in the same file.
			FileOutputStream fos = new FileOutputStream(globalpath + fileName,true);
			try {
				fos.write(sb.getBytes());	
				fos.flush();
			} finally {
				fos.close();
			}
		}
		return fileName;
	}
	
	public static String getGlobalpath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + "crash" + File.separator;
	}

	public static void setTag(String tag) {
		TAG = tag;
	}

	// Deletes crash logs that are at least autoClearDay days old
	public void autoClear(final int autoClearDay) {
		// Forces a non-positive offset for DateUtil.getOtherDay: 5 becomes -5, and -3 stays -3.
		int day = autoClearDay >= 0 ? autoClearDay * -1 : autoClearDay;
		String fileTag = "crash-" + DateUtil.getOtherDay(day);
		FileManager.delete(getGlobalpath(), new FilenameFilter() {
			@Override
			public boolean accept(File pathname, String filename) {
				String name = FileManager.getFileNameWithoutExtension(filename);
				// Accepts names that sort at or before the tag. With writeFile's crash-yyyy-MM-dd
				// names and a tag in the same date pattern, string order matches date order, so
				// that day's logs and earlier ones are deleted.
				return fileTag.compareTo(name) >= 0;
			}
		});
	}

	private void uploadServer(Throwable ex, String exceptionStr) {
		if (ex != null) {
			String content = exceptionStr + ex.getLocalizedMessage();
			TGHttpParameters params = new TGHttpParameters();
			params.add("UserAuthKey", TGConfig.getUserAuthKey());
			params.add("AuthKey", TGConfig.getUserAuthKey());
			params.add("UserTableId",TGConfig.getUserTableId());
			params.add("CrashText",content );
			params.add("LoginTime",System.currentTimeMillis());
			params.add("AppId", TGConsts.APP_ID);
			String mstring = params.getJson(params);
			// The request runs on an io thread, and its callbacks, which only log, come back on
			// the main thread.
			TGRetrofitUtils.newInstence(TGConsts.API_URL)
					.create(TGAPIService.class)
					.putCrashLog("Users.PutCrashLog","1",mstring)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new TGSubscriber<String>(
							new TGOnHttpCallBack<String>() {
								@Override
								public void onSuccessful(String result) {
									DebugUtil.e("TAG", result);
								}
								@Override
								public void onFaild(String result) {
									DebugUtil.e("TAG", result);
								}
							}));
		}
	}
}
