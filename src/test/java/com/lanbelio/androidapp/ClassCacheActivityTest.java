package com.lanbelio.androidapp;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.ListView;

import com.lanbelio.androidapp.activity.ClassCacheActivity;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.activity.RecordClassDetailActivity;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.receiver.NetBroadcastReceiver;
import com.lanbelio.androidapp.service.TGDownloadService;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download manager lists a finished download, plays it offline, pauses, resumes and deletes. */
@RunWith(RobolectricTestRunner.class)
public class ClassCacheActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.logIn();
        TGConfig.setVideoDefinitionValue(1);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_NECESSARY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A new process starts the service's static maps empty; Robolectric binds no real service,
        // so the screens get the download service's own binder.
        TGDownloadService.tsdownloaderHashMap.clear();
        TGDownloadService.courseHashMap.clear();
        TGDownloadService service = Robolectric.buildService(TGDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TGDownloadService.class), service.onBind(null));
    }

    private static void wifi() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.runFor(0);
    }

    /** Android builds the manifest's network receiver anew per broadcast; Robolectric built it once, before the screen existed. */
    private static void netReceiverSeesTheOpenScreen() {
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof NetBroadcastReceiver) {
                ((NetBroadcastReceiver) w.broadcastReceiver).evevt_classcache = ClassCacheActivity.evevt;
            }
        }
    }

    /** Asks for lesson 701 of a purchased recorded class as the user does. */
    private static void download() {
        Intent lessons = new Intent().putExtra("PARAS_TITLE", "行测基础精讲班").putExtra("PARAS_ClassId", "401");
        Activity r = Robolectric.buildActivity(RecordClassDetailActivity.class, lessons).setup().get();
        Screens.waitFor(() -> TgDataApi.getCursorData(r, 701) != null);
        Screens.click(Screens.top(r), "下载视频");
    }

    private static int status() {
        return status(701);
    }

    private static int status(int lesson) {
        return TgDataApi.getCursorData(RuntimeEnvironment.getApplication(), lesson).downloadStatus;
    }

    private static ClassCacheActivity downloadedLesson() {
        wifi();
        download();
        Screens.waitFor(() -> status() == TgCourseData.STATUS_DONE);
        return Robolectric.buildActivity(ClassCacheActivity.class).setup().get();
    }

    private static void pick(ClassCacheActivity c, int position) {
        ListView list = c.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void aFinishedDownloadIsListedAndPlaysFromItsLocalFile() {
        ClassCacheActivity c = downloadedLesson();
        assertTrue(Screens.texts(Screens.top(c)).contains("言语理解：逻辑填空解题方法*"));
        pick(c, 0);
        Screens.waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent play = shadowOf(c).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isLocal", false));
        assertTrue(new File(play.getStringExtra("strVideoPath")).isFile());
    }

    @Test
    public void deletingAFinishedDownloadRemovesItsFileAndRow() {
        ClassCacheActivity c = downloadedLesson();
        File video = new File(TgDataApi.getCursorData(c, 701).localPath);
        assertTrue(video.isFile());
        Screens.click(Screens.top(c), "编辑");
        pick(c, 0);
        Screens.click(Screens.top(c), "清空");
        assertFalse(video.getParentFile().exists());
        assertTrue(Screens.texts(Screens.top(c)).contains("暂无缓存课程"));
        TgCourseData row = TgDataApi.getCursorData(c, 701);
        assertEquals(TgCourseData.STATUS_NORMAL, row.downloadStatus);
        assertEquals("", row.localPath);
    }

    @Test
    public void aDownloadWaitingForWifiIsPausedByATapAndResumedByTheNextOverWifi() {
        download();
        assertEquals(TgCourseData.STATUS_PADDING, status());
        ClassCacheActivity c = Robolectric.buildActivity(ClassCacheActivity.class).setup().get();
        pick(c, 0);
        assertEquals(TgCourseData.STATUS_PAUSE, status());
        wifi();
        assertEquals(TgCourseData.STATUS_PAUSE, status());
        assertTrue(Screens.texts(Screens.top(c)).contains("已暂停"));
        pick(c, 0);
        Screens.waitFor(() -> status() == TgCourseData.STATUS_DONE);
    }

    /** With a lesson waiting for wifi and the cache screen open, wifi comes back: the lesson must download to the end, not pause. */
    @Test
    public void aDownloadWaitingForWifiFinishesWhenWifiComesBackWithTheScreenOpen() {
        download();
        assertEquals(TgCourseData.STATUS_PADDING, status());
        ClassCacheActivity c = Robolectric.buildActivity(ClassCacheActivity.class).setup().get();
        netReceiverSeesTheOpenScreen();
        wifi();
        assertFalse(Screens.texts(Screens.top(c)).contains("已暂停"));
        Screens.waitFor(() -> status() == TgCourseData.STATUS_DONE);
    }

    /**
     * Segments fail while a lesson downloads, and the cache screen hears of wifi: the lesson asks again and goes on to
     * the end. The screen is told as its network receiver tells it, for the service's own receiver may hear it first.
     */
    @Test
    public void aDownloadGoesOnThroughFailedSegmentsAndAWifiReportWhileItRuns() {
        wifi();
        BackendServer.failSegments(Integer.MAX_VALUE);
        download();
        assertEquals(TgCourseData.STATUS_DOWNLOADING, status());
        Robolectric.buildActivity(ClassCacheActivity.class).setup().get().onNetChange(1);
        assertEquals(TgCourseData.STATUS_DOWNLOADING, status());
        BackendServer.failSegments(0);
        Screens.waitFor(() -> status() == TgCourseData.STATUS_DONE);
    }

    /** Of two lessons waiting for wifi, the one the user paused stays paused when wifi comes back. */
    @Test
    public void aPausedDownloadStaysPausedWhenWifiComesBackWhileTheOtherWaitingOneFinishes() {
        download();
        download();
        assertEquals(TgCourseData.STATUS_PADDING, status(702));
        ClassCacheActivity c = Robolectric.buildActivity(ClassCacheActivity.class).setup().get();
        // Both rows have order_id 0 and the pool inserts them in either order, so 701 is found by id.
        ListView list = c.findViewById(R.id.listview);
        pick(c, ((TgCourseData) list.getItemAtPosition(0)).serverId == 701 ? 0 : 1);
        assertEquals(TgCourseData.STATUS_PAUSE, status(701));
        wifi();
        Screens.waitFor(() -> status(702) == TgCourseData.STATUS_DONE);
        assertEquals(TgCourseData.STATUS_PAUSE, status(701));
    }
}
