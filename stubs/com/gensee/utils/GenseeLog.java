// Plain stand-in for the gensee live SDK's log (a streaming service's utils): writes to android.util.Log.
package com.gensee.utils;

import android.util.Log;

public class GenseeLog {
    private static final String TAG = "GenseeLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String tag, Throwable e) {
        Log.w(tag, e);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
