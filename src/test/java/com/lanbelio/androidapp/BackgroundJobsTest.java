/*
 * Robolectric tests for work that runs outside the account screens. They cover deep links into
 * PushTempActivity, play progress that SavePlayRecordService saves in the local playtime table and
 * PostPlayRecordService uploads, and the app-wide CrashHandler. Services are built and started by
 * hand with Robolectric.buildService. Each test then checks the local SQLite rows, the server's
 * tables and what the API reports.
 */
package com.lanbelio.androidapp;

import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.activity.MyClassListActivity;
import com.lanbelio.androidapp.activity.OpenClassListActivity;
import com.lanbelio.androidapp.activity.PushTempActivity;
import com.lanbelio.androidapp.database.TgOpenHelper;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.service.PostPlayRecordService;
import com.lanbelio.androidapp.service.SavePlayRecordService;
import com.lanbelio.androidapp.utils.CrashHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A link opens the app, play progress reaches the server, a crash is written and reported. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.freshServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private PushTempActivity open(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lanbelio://app?" + query)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(PushTempActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        return Robolectric.buildActivity(PushTempActivity.class, link).setup().get();
    }

    @Test
    public void aLinkShowsItsNameAndAgeAndOpensTheOpenClassesWithTheMainScreenBehind() {
        Screens.logIn();
        PushTempActivity p = open("name=%E5%B0%8F%E6%9D%8E&age=20&PushType=1");
        // The toast joins the decoded name and age values.
        assertEquals("name 小李,age 20", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
        // PushType 1 finishes the link screen and opens the open class list.
        OpenClassListActivity o = Screens.next(p);
        Screens.waitFor(() -> Screens.texts(Screens.top(o)).containsAll(Arrays.asList("正在直播", "公开课：行测高分技巧")));
        o.onBackPressed();
        // Back from the open class list starts MainActivity, so the main screen sits behind it.
        assertEquals(MainActivity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushTypesTwoAndThreeOpenMyClassesAndTheLinkedPageAndOthersStay() {
        // These pushes need no login. Type 2 flags the class list with JPUSH_TAG, and type 3
        // passes the decoded LinkUrl in extra "3".
        Intent i = shadowOf(open("age=1&PushType=2")).getNextStartedActivity();
        assertEquals(MyClassListActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("JPUSH_TAG", false));
        i = shadowOf(open("age=1&PushType=3&LinkUrl=https%3A%2F%2Fhuodong.example%2Fspring%2F")).getNextStartedActivity();
        assertEquals(ActivePageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://huodong.example/spring/", i.getStringExtra("3"));
        // An unknown PushType, or no PushType at all, leaves the link screen open and starts
        // nothing. The last of these links still toasts its name and age.
        for (String query : new String[] {"age=1&PushType=9", "name=li&age=20"}) {
            PushTempActivity p = open(query);
            assertFalse(p.isFinishing());
            assertNull(shadowOf(p).getNextStartedActivity());
        }
        assertEquals("name li,age 20", ShadowToast.getTextOfLatestToast());
    }

    private long playRows() {
        // Counts every row in the local playtime table.
        return DatabaseUtils.queryNumEntries(new TgOpenHelper(app).getReadableDatabase(), "playtime");
    }

    /**
     * Times are in milliseconds. 90000 played of 3000000 total is later recorded on the server as
     * 90 and 3000.
     */
    private static Intent progress(String lesson, long played) {
        return new Intent(RuntimeEnvironment.getApplication(), SavePlayRecordService.class).putExtra("paras_lessonid", lesson)
                .putExtra("paras_play_time", played).putExtra("paras_total_time", 3000000L);
    }

    private long playRows(String lesson) {
        return DatabaseUtils.queryNumEntries(new TgOpenHelper(app).getReadableDatabase(), "playtime", "video_id=?", new String[] {lesson});
    }

    @Test
    public void progressSavedLoggedOutIsUploadedAfterLogInAndCounted() {
        // Saved while logged out: the progress is kept locally, and the server has no learn row
        // for lesson 702.
        Robolectric.buildService(SavePlayRecordService.class, progress("702", 90000L)).create().startCommand(0, 1);
        assertEquals(1, playRows());
        assertFalse(BackendServer.table("learn").toString().contains("\"LessonId\":702"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Screens.waitFor(login::isFinishing);
        // Drains the started services until PostPlayRecordService, skipping any others the login
        // started.
        Intent post;
        do {
            post = shadowOf(app).getNextStartedService();
        } while (!post.getComponent().getClassName().equals(PostPlayRecordService.class.getName()));
        Robolectric.buildService(PostPlayRecordService.class, post).create().startCommand(0, 1);
        // A successful upload deletes the local row.
        Screens.waitFor(() -> playRows() == 0);
        assertTrue(BackendServer.table("learn").toString().contains("\"LessonId\":702,\"watched\":90,\"PlayPosition\":90,\"TotalLength\":3000"));
        // The learn summary and the grade data for user 1 must both report 11 once the upload is
        // counted.
        assertEquals(11, TGRequest.getInstance().getTgApi().getUserLearn("1").toBlocking().first().Info.LearnMin);
        assertEquals(11, TGRequest.getInstance().getTgApi().getMyGradeData("1").toBlocking().first().getInfo().getWatchVideoLength());
    }

    /** Waits until a server reply is queued on the main thread, without running it. */
    private static void awaitReply() throws InterruptedException {
        // Polls every 5 ms and gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        // isIdle stays true while nothing is queued. A reply posted from the network thread makes
        // it false and ends the wait, and that reply is left unrun.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("no reply", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    @Test
    public void twoLessonsSavedBeforeTheServerRepliesAreBothStoredLocally() {
        Screens.logIn();
        // One service instance gets both starts, so the second save begins before the first reply
        // has been handled.
        SavePlayRecordService save = Robolectric.buildService(SavePlayRecordService.class).create().get();
        save.onStartCommand(progress("702", 90000L), 0, 1);
        save.onStartCommand(progress("701", 60000L), 0, 2);
        Screens.waitFor(() -> playRows("702") == 1 && playRows("701") == 1);
    }

    @Test
    public void progressSavedWhileAnUploadIsUnderwayIsKeptForTheNextUpload() throws InterruptedException {
        Screens.logIn();
        Robolectric.buildService(SavePlayRecordService.class, progress("702", 90000L)).create().startCommand(0, 1);
        Screens.waitFor(() -> playRows() == 1);
        // The reply's completion can come as a second message; it must not pass for the next reply.
        Thread.sleep(200);
        // Runs every queued message, including a late completion of the first save, before the
        // next step starts.
        shadowOf(Looper.getMainLooper()).idle();
        // The upload service is created first, then the 701 save is started and its reply is
        // awaited but not run, and only then is the upload started. Afterwards only 702 may leave
        // the table, and 701 must still be there.
        PostPlayRecordService post = Robolectric.buildService(PostPlayRecordService.class).create().get();
        Robolectric.buildService(SavePlayRecordService.class).create().get().onStartCommand(progress("701", 60000L), 0, 1);
        awaitReply();
        post.onStartCommand(new Intent(app, PostPlayRecordService.class), 0, 1);
        Screens.waitFor(() -> playRows("702") == 0);
        assertEquals(1, playRows("701"));
    }


    @Test
    public void anUncaughtExceptionIsWrittenToTheCrashFileAndReportedWithTheUser() throws Exception {
        Screens.logIn();
        // After login, CrashHandler must be the JVM's default uncaught exception handler.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        SecurityManager before = System.getSecurityManager();
        // Allows every permission but refuses exit, so an exit call during crash handling throws
        // instead of stopping the test JVM. The previous manager is restored in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread t = new Thread(() -> {
                throw new IllegalStateException("题目加载失败");
            });
            // The daemon flag and the bounded join keep a stuck handler from holding the run for
            // more than 10 seconds.
            t.setDaemon(true);
            t.start();
            t.join(10000);
        } finally {
            System.setSecurityManager(before);
        }
        // The toast shows on a thread of its own; it must have shown before the test ends.
        Screens.waitFor(() -> BackendServer.table("crashLogs").size() == 1 && "很抱歉,程序出现异常。".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject log = BackendServer.table("crashLogs").get(0).getAsJsonObject();
        // The report names user 1 and carries the exception line.
        assertEquals("1", log.get("UserTableId").getAsString());
        assertTrue(log.get("CrashText").getAsString().contains("java.lang.IllegalStateException: 题目加载失败"));
        // Exactly one crash file must be written, and it must contain the same exception text.
        File[] files = new File(CrashHandler.getGlobalpath()).listFiles();
        assertEquals(1, files.length);
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), "UTF-8").contains("java.lang.IllegalStateException: 题目加载失败"));
    }
}
