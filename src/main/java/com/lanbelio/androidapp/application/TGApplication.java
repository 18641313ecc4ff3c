/*
 * Process-wide setup. onCreate stores the application context and a main-looper Handler in static
 * fields, then installs the crash handler. It starts the download library only once the user
 * agreement has been accepted. Both statics stay null until onCreate runs.
 */
package com.lanbelio.androidapp.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.CrashHandler;
import com.lanbelio.androidapp.utils.TGConfig;

public class TGApplication extends Application {

    /**
     * Copied from TGConsts when the class loads.
     */
    public static final boolean IsDebug = TGConsts.IsDebug;

    /**
     * The application context, set first in onCreate; preferences, databases and inflation read it.
     */
    public static Context mContext;

    private static Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Bound to the main looper, so anything posted through getHandler runs on the UI thread,
        // whatever thread posts it.
        mHandler = new Handler(Looper.getMainLooper());
        // Runs after mContext is assigned because it is handed that context.
        CrashHandler.getInstance().init(mContext);
        // 已同意用户协议时初始化 FileDownloader；首次同意由 LauncherActivity.initSdk 完成
        if (TGConfig.getIsAgreement()) {
            FileDownloader.setup(mContext);
        }
    }

    /**
     * 主线程 Handler
     */
    public static Handler getHandler() {
        return mHandler;
    }
}
