/*
 * Wraps one private preferences file with typed getters and setters. Writes use apply, so they
 * reach disk in the background while reads see the new value at once. The guide-shown and answer
 * methods are named aliases over the same keys.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbelio.androidapp.application.TGApplication;

/**
 * One SharedPreferences file behind TGConfig and the stored answers. A missing string reads as "",
 * a missing int as 0 and a missing boolean as false unless a default is given.
 */
public class TGPreferences {

    private static final String NAME = "tg_preferences";

    private static SharedPreferences getSp() {
        // The platform caches SharedPreferences by name, so fetching it on each call reuses one
        // instance.
        return TGApplication.mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key) {
        // Reading a key that holds another type throws ClassCastException.
        return getSp().getString(key, "");
    }

    public static void setStringValue(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static boolean getBooleangerValue(String key) {
        return getBooleangerValue(key, false);
    }

    public static boolean getBooleangerValue(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static int getIntegerValue(String key) {
        return getSp().getInt(key, 0);
    }

    public static void setIntegerValue(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    /**
     * 是否已显示过引导
     */
    public static boolean getIsFirstMyClass(String key) {
        // A key that was never set reads as false, meaning the guide has not been shown yet.
        return getBooleangerValue(key, false);
    }

    public static void putIsFirstMyClass(String key, boolean value) {
        setBooleanValue(key, value);
    }

    /**
     * 保存的答题记录(JSON)
     */
    public static String getAnswer(String key) {
        return getStringValue(key);
    }

    public static void putAnswer(String key, String value) {
        setStringValue(key, value);
    }

    public static void deleteAllQuestions(String key) {
        // Removes only the given key; other stored answers stay.
        getSp().edit().remove(key).apply();
    }
}
