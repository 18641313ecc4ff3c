/*
 * Reports the active network as a small code for callers that branch on the connection type.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /**
     * -1 无网络，0 移动网络，1 WiFi（其它已连接的网络也算 1）
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected type other than mobile, such as Ethernet, yields 1.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 0 : 1;
    }
}
