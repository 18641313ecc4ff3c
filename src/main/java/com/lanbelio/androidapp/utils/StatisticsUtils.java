package com.lanbelio.androidapp.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计. Pages are recorded by hand: activities and fragments pass their simple class name.
 */
public class StatisticsUtils {

    public static void initStatistics(boolean isDebug, Context context) {
        UMConfigure.setLogEnabled(isDebug);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static void startStatis4Activity(String pageName, Context context) {
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    public static void endStatis4Activity(String pageName, Context context) {
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

    /**
     * For an activity whose pages are its fragments: only the session is recorded.
     */
    public static void startStatis4FragmentActivity(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void endStatis4FragmentActivity(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void startStatis4Fragment(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void endStatis4Fragment(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
