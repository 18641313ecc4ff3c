/*
 * Reads this app's version name and code from the package manager through the application context,
 * which TGApplication.mContext must already hold.
 */
package com.lanbelio.androidapp.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanbelio.androidapp.application.TGApplication;

public class SystemUtils {

    /**
     * 版本名，如 "1.1.5"
     */
    public static String getVerName() {
        return getPackageInfo().versionName;
    }

    /**
     * 版本号
     */
    public static int getVerCode() {
        return getPackageInfo().versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags 0 asks for no extra data, since only the version fields are used.
            return TGApplication.mContext.getPackageManager().getPackageInfo(TGApplication.mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
