/*
 * Wraps android.util.Log so that each level logs only when DEBUG is true; toast shows a short
 * Toast regardless of that flag.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lanbelio.androidapp.application.TGApplication;

public class DebugUtil {

	/**
	 * Read once from TGApplication.IsDebug when the class loads, so a later change to that field
	 * does not affect logging here.
	 */
	public static final boolean DEBUG =  TGApplication.IsDebug;

	public static void toast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void v(String tag, String msg) {
		if (DebugUtil.DEBUG) {
			Log.v(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (DebugUtil.DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (DebugUtil.DEBUG) {
			Log.i(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (DebugUtil.DEBUG) {
			Log.w(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (DebugUtil.DEBUG) {
			Log.e(tag, msg);
		}
	}

}
