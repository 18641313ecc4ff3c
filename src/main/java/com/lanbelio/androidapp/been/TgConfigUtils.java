/*
 * Keeps one process-wide AppConfig, read from preferences as JSON when the class is first used and
 * written back by setConfig. Its read helpers return empty text or false when no config is
 * present.
 */
package com.lanbelio.androidapp.been;

import android.text.TextUtils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.utils.GsonUtil;
import com.lanbelio.androidapp.utils.TGPreferences;

public class TgConfigUtils {
    private static final String KEY = "AppConfig";
    /**
     * Assigning this directly, unlike setConfig, changes what the helpers return without
     * persisting the value.
     */
    public static AppConfig config;

    // Load the stored config; fall back to defaults when missing or unparsable
    static {
        String json = TGPreferences.getStringValue(KEY);
        if (TextUtils.isEmpty(json)) {
            createDefault();
        } else {
            try {
                config = GsonUtil.parseJsonWithGson(json,AppConfig.class);
            }catch (Exception e){
                createDefault();
            }
        }
    }

    public static void setConfig(AppConfig appConfig) {
        config = appConfig;
        TGPreferences.setStringValue(KEY,GsonUtil.toJson(appConfig));
    }

    /**
     * Defaults are held only in memory and never saved, so each start with no stored value
     * rebuilds them. Strings are read through TGApplication.mContext, so the class must not be
     * first used before that context is set.
     */
    private static void createDefault(){
        config = new AppConfig();
        config.setHeader(TGApplication.mContext.getString(R.string.tiku_title));
        config.setKeFuReXian(TGApplication.mContext.getString(R.string.kefutel));
    }
    public static String getHeader() {
        if (config != null)
            return config.getHeader();
        return "";
    }

    public static String getKeFuReXian() {
        if (config != null)
            return config.getKeFuReXian();
        return "";
    }

    /**
     * Each flag check is true only when the stored value is exactly 1; 0, 2 or any other value
     * gives false, as does a null config.
     */
    public static boolean isAppShowClassMode() {
        return config != null && config.getAppShowClassMode() == 1;
    }

    public static boolean isAppShowLiveClassWoDeKeBiao() {
        return config != null && config.getAppShowLiveClassWoDeKeBiao() == 1;
    }

    public static boolean isAppGuoQi() {
        return config != null && config.getAppGuoQi() == 1;
    }

    public static boolean isShowGouMaiBtn() {
        return config != null && config.getShowGouMaiBtn() == 1;
    }
}
