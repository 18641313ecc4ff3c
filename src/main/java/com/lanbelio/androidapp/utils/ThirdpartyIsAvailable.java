/*
 * Checks whether certain client apps are installed by asking the package manager for their fixed
 * package names.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断第三方客户端是否安装
 */
public class ThirdpartyIsAvailable {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
