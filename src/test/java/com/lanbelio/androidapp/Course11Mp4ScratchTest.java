package com.lanbelio.androidapp;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.lanbelio.androidapp.activity.LRCourseListActivity;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.TGDownloadService;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Course11Mp4ScratchTest {
    @Test
    public void mp4() {
        Application app = RuntimeEnvironment.getApplication();
        Screens.freshServer();
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("1");
        TGConfig.setUserAuthKey("seed-key-1");
        com.liulishuo.filedownloader.FileDownloader.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_NECESSARY);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TGDownloadService service = Robolectric.buildService(TGDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TGDownloadService.class), service.onBind(null));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LRCourseListActivity.go(host, 38, "行测", 11, 1, "基础精讲");
        LRCourseListActivity list = Screens.next(host);
        Screens.waitFor(() -> TgDataApi.getCursorData(app, 702) != null);
        Screens.tap(Screens.top(list), "开始下载");
        Screens.click(Screens.top(list), "高清");
        Screens.click(Screens.top(list), "确定");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 100; i++) { Screens.runFor(50); try { Thread.sleep(50); } catch (InterruptedException e) { } }
        com.lanbelio.androidapp.provider.TgCourseData d = TgDataApi.getCursorData(app, 701);
        System.out.println("row " + d.downloadStatus + " " + d.localPath + " " + new java.io.File(d.localPath).exists() + " size " + d.downloadSize + "/" + d.totalSize);
        java.io.File dir = new java.io.File(d.localPath).getParentFile();
        if (dir.listFiles() != null) for (java.io.File f : dir.listFiles()) System.out.println("  " + f + " " + f.length());
        System.out.println("L " + Screens.texts(Screens.top(list)));
    }
}
