/*
 * Robolectric tests that drive the course screens end to end against a backend reset for each
 * test: the subject chooser, a class's lesson list, the video player, downloads, listening records
 * and handouts. setUp logs in, mounts external storage, grants permissions and reports wifi, so
 * each test changes only the condition it checks. Helpers open screens the way the app does,
 * through a host activity and the target's static go method. Others fake what Robolectric does not
 * supply: media durations, the network type, bound and started services. Tests check results both
 * on screen and in the backend's tables or the local database.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbelio.androidapp.activity.ExportNotesActivity;
import com.lanbelio.androidapp.activity.LRCourseLectureRecordActivity;
import com.lanbelio.androidapp.activity.LRCourseListActivity;
import com.lanbelio.androidapp.activity.LRGanXinQuCourseActivity;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.database.TgOpenHelper;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.SavePlayRecordService;
import com.lanbelio.androidapp.service.TGDownloadService;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Subjects, a class's lessons, downloads, the player, listening records, handouts. */
@RunWith(RobolectricTestRunner.class)
public class CourseLessonsTest {
    /**
     * Titles of the two seeded lessons of class 401, ids 701 and 702, which the tests tap by text.
     */
    private static final String LESSON1 = "言语理解：逻辑填空解题方法", LESSON2 = "判断推理：翻译推理";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base of the lesson stream URLs, read from the tg.server system property; a lesson's low
     * definition is l<id>/low.m3u8 under it.
     */
    private final String video = System.getProperty("tg.server") + "/files/video/";

    @Before
    public void setUp() {
        Screens.freshServer();
        Screens.logIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_NECESSARY);
        // Wifi is the default network, so downloads are allowed unless a test switches to mobile
        // data.
        network(ConnectivityManager.TYPE_WIFI);
    }

    /** Leaves the seed state to the tests that come next. */
    @AfterClass
    public static void tearDown() {
        // Runs once after all tests so the next test class starts from the seed data and not from
        // a subject picked here.
        Screens.freshServer();
    }

    /** Picks 事业单位 → 公共基础知识 in the chooser and commits it. */
    private static void pickPublicBasics(LRGanXinQuCourseActivity pick) {
        Screens.tap(Screens.top(pick), "事业单位");
        Screens.tap(Screens.top(pick), "公共基础知识");
        Screens.click(Screens.top(pick), "确定");
        // The chooser finishes itself after a valid commit, so waiting for isFinishing shows the
        // pick was accepted.
        Screens.waitFor(pick::isFinishing);
    }

    @Test
    public void pickedSubjectIsSavedAndRebuildsTheCourseTabs() {
        // Setting up the main screen launches the subject chooser, which Screens.next then builds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LRGanXinQuCourseActivity pick = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(Screens.top(pick)).contains("公共基础知识"));
        Screens.click(Screens.top(pick), "确定");
        // Committing with nothing picked leaves the chooser open and only shows this toast.
        assertEquals("请选择感兴趣课程", ShadowToast.getTextOfLatestToast());
        pickPublicBasics(pick);
        // Picking 公共基础知识 stores its id 40 as the user's likeClass list in the backend's users
        // table.
        assertEquals("[40]", row("users", "UserTableId", 1).get("likeClass").toString());
        Screens.tap(main.getWindow().getDecorView(), "课程");
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("公共基础知识"));
    }

    /** The user opens the chooser again from the course tabs and commits without a new pick: the subject picked before stays stored. */
    @Test
    public void committingTheChooserWithoutANewPickKeepsTheStoredSubject() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LRGanXinQuCourseActivity pick = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(Screens.top(pick)).contains("公共基础知识"));
        pickPublicBasics(pick);
        Screens.tap(main.getWindow().getDecorView(), "课程");
        Screens.waitFor(() -> Screens.texts(main.getWindow().getDecorView()).contains("公共基础知识"));
        // The choose icon on the course home reopens the chooser with the current pick already
        // marked.
        main.mLRCourseHomeFragment.getView().findViewById(R.id.iv_course_home_choose_like).performClick();
        LRGanXinQuCourseActivity again = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(Screens.top(again)).contains("公共基础知识"));
        Screens.click(Screens.top(again), "确定");
        Screens.waitFor(again::isFinishing);
        assertEquals(40, TGConfig.getSelectGanxinqu());
        assertEquals("公共基础知识", TGConfig.getSelectGanxinquName());
        assertEquals("[40]", row("users", "UserTableId", 1).get("likeClass").toString());
    }

    @Test
    public void lessonListShowsProgressAndPlaysFromWhereTheUserLeftOff() {
        Activity list = lessonList();
        // The list shows progress from the user's saved records: lesson 701 part-watched and 702
        // not started, plus a download button.
        assertTrue(Screens.texts(Screens.top(list)).containsAll(Arrays.asList(LESSON1, "观看22.22%", LESSON2, "未观看", "开始下载")));
        Screens.tap(Screens.top(list), LESSON1);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(video + "l701/low.m3u8", play.getStringExtra("strVideoPath"));
        // currPosition is in milliseconds: the player resumes lesson 701 at 600000 ms, which is 10
        // minutes.
        assertEquals(600000L, play.getLongExtra("currPosition", 0));
    }

    @Test
    public void playerSwitchesQualityAndSpeedSavesProgressAndPlaysTheNextLesson() {
        TGConfig.setAutoPlay(true);
        Activity list = lessonList();
        Screens.tap(Screens.top(list), LESSON1);
        Intent play = shadowOf(list).peekNextStartedActivity();
        // Durations are registered before the player opens, so it reads 2700000 ms for the low
        // stream and 2400000 ms for the mid stream.
        length(video + "l701/low.m3u8", "2700000");
        length(play.getStringExtra("midPath"), "2400000");
        MediaPlayerActivity player = Screens.next(list);
        VideoView v = find(player.getWindow().getDecorView(), VideoView.class);
        // Allows 1000 ms of drift from the resume point of 600000 ms.
        assertEquals(600000f, v.getCurrentPosition(), 1000f);
        Screens.click(Screens.top(player), "倍速");
        Screens.click(Screens.top(player), "1.5X");
        assertEquals(1.5f, v.getSpeed(), 0f);
        Screens.click(Screens.top(player), "标清");
        assertTrue(Screens.texts(Screens.top(player)).containsAll(Arrays.asList("超清", "高清", "标清")));
        Screens.click(Screens.top(player), "高清");
        Screens.runFor(10);
        // After switching to 高清 the player reports 2400000 ms, the length registered for midPath,
        // so 高清 plays the mid stream.
        assertEquals(2400000L, v.getDuration());
        // Running the clock for the full 2400000 ms reaches the end, and with auto-play on the
        // player moves to lesson 702.
        Screens.runFor(2400000);
        assertEquals("即将播放下一集", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(Screens.top(player)).contains(LESSON2));
        saveRecords();
        // The backend stores PlayPosition in seconds: 2400000 ms becomes 2400.
        Screens.waitFor(() -> BackendServer.table("learn").toString().contains("\"LessonId\":701,\"PlayPosition\":2400"));
        // The local playtime table keeps the same position in milliseconds.
        Screens.waitFor(() -> playtime(701) == 2400000L);
    }

    @Test
    public void downloadAtTheChosenDefinitionFillsTheCourseTableAndPlaysOffline() {
        // Robolectric binds no real service, so the bind call is given the download service's own
        // binder.
        TGDownloadService service = Robolectric.buildService(TGDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TGDownloadService.class), service.onBind(null));
        Activity list = lessonList();
        Screens.tap(Screens.top(list), "开始下载");
        Screens.click(Screens.top(list), "确定");
        // Confirming before a definition is picked is refused with this toast.
        assertEquals("请选择下载视频画质", ShadowToast.getTextOfLatestToast());
        Screens.click(Screens.top(list), "标清");
        Screens.click(Screens.top(list), "确定");
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> TgDataApi.getCursorData(app, 701).downloadStatus == TgCourseData.STATUS_DONE);
        String local = TgDataApi.getCursorData(app, 701).localPath;
        // The finished download is a local playlist under a folder named after the lesson id.
        assertTrue(local.endsWith("/701/output.m3u8") && new File(local).exists());
        Screens.waitFor(() -> Screens.texts(Screens.top(list)).contains("已下载"));
        // With no active network the tap below must use the downloaded file instead of the stream.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Screens.tap(Screens.top(list), LESSON1);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(local, play.getStringExtra("strVideoPath"));
        Activity player = Robolectric.buildActivity(MediaPlayerActivity.class, play).setup().get();
        Screens.runFor(10);
        assertEquals(VideoView.STATE_PLAYING, find(player.getWindow().getDecorView(), VideoView.class).getCurrentPlayState());
        // A local file has no definition choice, so the quality control is not shown.
        assertFalse(Screens.texts(Screens.top(player)).contains("标清"));
    }

    @Test
    public void downloadsRefuseOnMobileDataAndWithoutStorage() {
        // A stored definition is set here; unlike the download test, no quality dialog is clicked
        // before the checks.
        TGConfig.setVideoDefinitionValue(1);
        network(ConnectivityManager.TYPE_MOBILE);
        Screens.tap(Screens.top(lessonList()), "开始下载");
        // On mobile data the download is refused until 4G downloads are enabled in settings.
        assertEquals("请到设置中心开启4G网络下载", ShadowToast.getTextOfLatestToast());
        network(ConnectivityManager.TYPE_WIFI);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Screens.tap(Screens.top(lessonList()), "开始下载");
        assertEquals(app.getString(R.string.no_sdcard), ShadowToast.getTextOfLatestToast());
        // After both refusals lesson 701's download status is still 0, so nothing was queued.
        assertEquals(0, TgDataApi.getCursorData(app, 701).downloadStatus);
        Activity notes = handouts();
        Screens.click(Screens.top(notes), "导出");
        // With storage removed, exporting a handout also fails.
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchedLessonAppearsInTheListeningRecordsAndResumes() {
        Activity list = lessonList();
        Screens.tap(Screens.top(list), LESSON2);
        length(video + "l702/low.m3u8", "3000000");
        ActivityController<MediaPlayerActivity> player = Robolectric.buildActivity(MediaPlayerActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        // Plays 90000 ms, which is 90 seconds, before pausing so that a record is saved.
        Screens.runFor(90000);
        player.pause();
        saveRecords();
        // The backend's watched field holds seconds, 90 for the 90000 ms played.
        Screens.waitFor(() -> BackendServer.table("learn").toString().contains("\"LessonId\":702,\"watched\":90"));
        Activity records = Robolectric.buildActivity(LRCourseLectureRecordActivity.class, new Intent().putExtra("examId", 38)).setup().get();
        Screens.waitFor(() -> Screens.texts(Screens.top(records)).contains(LESSON2));
        // 00:01:30 is the 90 seconds watched, and /00:50:00 is the 3000000 ms length registered
        // for lesson 702.
        assertTrue(Screens.texts(Screens.top(records)).containsAll(Arrays.asList("行测", "00:01:30", "/00:50:00", LESSON1)));
        Screens.tap(Screens.top(records), LESSON2);
        Intent resume = shadowOf(records).getNextStartedActivity();
        assertEquals(90000L, resume.getLongExtra("currPosition", 0));
        assertEquals(video + "l702/low.m3u8", resume.getStringExtra("strVideoPath"));
    }

    @Test
    public void handoutDownloadsAndIsShared() {
        Activity notes = handouts();
        assertTrue(Screens.texts(Screens.top(notes)).contains("行测基础精讲班讲义"));
        Screens.click(Screens.top(notes), "导出");
        Screens.waitFor(() -> Screens.texts(Screens.top(notes)).contains("分享"));
        // TGConfig.getPdf maps the server path to the local file, which is named after the handout
        // title.
        File pdf = new File(TGConfig.getPdf("files/pdf/class401.pdf"));
        assertTrue(pdf.getName().equals("行测基础精讲班讲义.pdf") && pdf.length() > 0);
        Screens.click(Screens.top(notes), "分享");
        // Sharing starts a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent send = shadowOf(notes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(pdf), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The 行测 基础精讲 lessons, opened as the course home opens them. */
    private Activity lessonList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // 38 and 11 are the exam id and class type that the course home passes for 行测 基础精讲.
        LRCourseListActivity.go(host, 38, "行测", 11, 1, "基础精讲");
        LRCourseListActivity list = Screens.next(host);
        // Also waits for lesson 702's row in the local course table, because the download tests
        // read rows through TgDataApi.
        Screens.waitFor(() -> Screens.texts(Screens.top(list)).contains(LESSON2) && TgDataApi.getCursorData(app, 702) != null);
        return list;
    }

    /** The handouts of class 401, opened as the course home's download icon opens them. */
    private Activity handouts() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExportNotesActivity.go(host, 38, 11, 1, 1, 401, "基础精讲");
        ExportNotesActivity notes = Screens.next(host);
        Screens.waitFor(() -> Screens.texts(Screens.top(notes)).contains("导出"));
        return notes;
    }

    private void network(int type) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
        // The app reads the connection from ConnectivityManager, so the network type is faked
        // there.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        // The broadcast is sticky, so receivers registered after this call also get the change.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static void length(String url, String ms) {
        // The shadow keys its metadata by data source, so the URL and the empty header map must
        // match what the player sets.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<String, String>()), MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
    }

    /** Runs the play-record saves that the player asked for, as the system would. */
    private void saveRecords() {
        // Drains every service start the app requested and runs only the play-record saves,
        // because Robolectric starts no service by itself.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(SavePlayRecordService.class.getName())) {
                Robolectric.buildService(SavePlayRecordService.class, i).create().startCommand(0, 1);
            }
        }
    }

    /** What the player saved for the lesson in the local playtime table. */
    private long playtime(int lessonId) {
        try (Cursor c = new TgOpenHelper(app).getReadableDatabase().rawQuery("select play_time from playtime where video_id = ?", new String[]{"" + lessonId})) {
            // Returns 0 when the lesson has no saved row.
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    private static JsonObject row(String table, String key, int value) {
        for (JsonElement e : BackendServer.table(table)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                return e.getAsJsonObject();
            }
        }
        // A missing row fails the test here instead of returning null.
        throw new AssertionError(table + " has no " + key + " " + value);
    }

    /**
     * Depth-first search of the view tree: returns the first view of the given type in pre-order,
     * or null if there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
