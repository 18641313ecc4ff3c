/*
 * Keeps one app-wide binding to TGDownloadService and forwards download commands to its
 * DownloadBinder. bindService must run first. The binder arrives later in onServiceConnected, so
 * until then cancelDownLoadVideo and downLoadVideo return without doing anything. downLoadVideo
 * acts as a toggle: it pauses an active item and records the pause through TgDataApi, and it
 * starts any other item.
 */
package com.lanbelio.androidapp.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.TGDownloadService;

public class DownLoadManger {
    /**
     * volatile makes the double-checked locking in getSingleton publish a fully constructed
     * instance to other threads.
     */
    private static volatile DownLoadManger singleton;

    private DownLoadManger() {
    }

    public static DownLoadManger getSingleton() {
        if (singleton == null) {
            synchronized (DownLoadManger.class) {
                if (singleton == null) {
                    singleton = new DownLoadManger();
                }
            }
        }
        return singleton;
    }

    private ServiceConnection serviceConnection;
    /**
     * Stays null until the service connects; each command method checks it before use.
     */
    private TGDownloadService.DownloadBinder binder;

    /**
     * Uses the application context, so the binding belongs to the app rather than to one screen,
     * and it is only undone by onDestroyService.
     */
    public void bindService() {
        if (TGApplication.mContext == null) {
            return;
        }
        Intent intent = new Intent(TGApplication.mContext.getApplicationContext(), TGDownloadService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                DebugUtil.i("TAG", name + "");
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // 当ServiceConnection建立后，就可以获取DownloadBinder了
                binder = (TGDownloadService.DownloadBinder) service;
            }
        };
        // BIND_AUTO_CREATE starts the service if it is not already running; the call returns
        // before onServiceConnected fires.
        TGApplication.mContext.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void onDestroyService() {
        if (TGApplication.mContext != null && serviceConnection != null) {
            TGApplication.mContext.getApplicationContext().unbindService(serviceConnection);
        }
    }

    /**
     * Quietly ignored when the service is not yet connected.
     */
    public void cancelDownLoadVideo(final int serverId) {
        if (binder == null) {
            return;
        }
        binder.cancel(serverId);
    }

    public void downLoadVideo(TgCourseData responsePack) {

        if (binder == null || TGApplication.mContext == null) {
            return;
        }
        // 状态1或3表示正在下载，此时暂停并把状态记为2
        if (responsePack.downloadStatus == TgCourseData.STATUS_DOWNLOADING || responsePack.downloadStatus == TgCourseData.STATUS_PADDING) {
            binder.pause(responsePack.serverId);
            DebugUtil.i("TAG", "Activity暂停serverId = " + responsePack.serverId);
            // The new status is written only after the pause call; the start branch leaves status
            // updates to other code.
            TgDataApi.updateCursorStatus(TGApplication.mContext, responsePack.serverId, TgCourseData.STATUS_PAUSE);
        } else {
            binder.download(responsePack.serverId);
            DebugUtil.i("TAG", "Activity开始download（）方法serverId = " + responsePack.serverId);
        }
    }
}
