/*
 * Receives connectivity-change broadcasts, reads the current network state through NetUtil, logs
 * it and passes it to the single listener held in evevt_classcache, if there is one.
 */
package com.lanbelio.androidapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanbelio.androidapp.activity.ClassCacheActivity;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.NetUtil;

public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * The listener is copied from the static ClassCacheActivity.evevt when the receiver is
     * constructed, so this instance never sees a later change to that static.
     */
    public NetEvevt evevt_classcache = ClassCacheActivity.evevt;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果相等的话就说明网络状态发生了变化
        if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetUtil.getNetWorkState(context);

            DebugUtil.i("NetBroadcastReceiver", "网络状态"+netWorkState);

            if (null != evevt_classcache) {
                evevt_classcache.onNetChange(netWorkState);
            }

        }
    }


    public interface NetEvevt {
        public void onNetChange(int netMobile);
    }

}
