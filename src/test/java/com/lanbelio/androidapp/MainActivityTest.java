/*
 * Robolectric tests of MainActivity's bottom tabs and the screens they start. login drives
 * LoginActivity with a phone number and waits for TGConfig to report the login. main stores the
 * live-tab and class-mode flags in the app config before building the activity. The helpers read a
 * screen's visible texts, tap by text and check the next started intent's class. Bookings and
 * activity clicks are read from BackendServer tables, and dialogs are counted through
 * ShadowDialog. setUp sets the agreement and first-launch flags so the launcher skips its dialog
 * and guide.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.activity.ChooseInterestActivity;
import com.lanbelio.androidapp.activity.DingdanListActivity;
import com.lanbelio.androidapp.activity.ElectiveCourseActivity;
import com.lanbelio.androidapp.activity.LRCourseListActivity;
import com.lanbelio.androidapp.activity.LauncherActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.activity.OpenClassListActivity;
import com.lanbelio.androidapp.activity.OverYearsQuestionsActivity;
import com.lanbelio.androidapp.activity.TiKuKaoShiActivity;
import com.lanbelio.androidapp.been.AppConfig;
import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.been.TgConfigUtils;
import com.lanbelio.androidapp.course.packet.CoursePackageActivity;
import com.lanbelio.androidapp.customView.ActivitiesDialog;
import com.lanbelio.androidapp.customView.PopUpDialog;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity, its bottom bar and the first screen of each tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.freshServer();
        TGConfig.setIsAgreement(true);
        TGConfig.setIsFirstLauncher(false);
    }

    private static void login() {
        login("13800000000");
    }

    /**
     * The phone chosen decides which account's data the later screens show. The default
     * 13800000000 is the account whose nickname is "小李同学".
     */
    private static void login(String phone) {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) l.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) l.findViewById(R.id.et_password)).setText("123456");
        l.findViewById(R.id.btn_login).performClick();
        Screens.waitFor(TGConfig::getIsLogin);
    }

    /** Stores the two flags as the launcher stores the server's config, then opens the main screen. */
    private static ActivityController<MainActivity> main(int liveTabs, int classMode) {
        // Changes the shared TgConfigUtils.config object in place and stores it again. The flags
        // therefore hold for this build and for any later MainActivity in the same test.
        AppConfig c = TgConfigUtils.config;
        c.setAppShowLiveClassWoDeKeBiao(liveTabs);
        c.setAppShowClassMode(classMode);
        TgConfigUtils.setConfig(c);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private static void tap(Activity a, String text) {
        Screens.tap(a.getWindow().getDecorView(), text);
    }

    /**
     * Takes the next started intent and fails unless it targets the given screen. The intent is
     * returned so its extras can be checked.
     */
    private static Intent started(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The label at the right of a live row: title, teacher, time, followers, label. */
    private static String label(Activity a, String title) {
        // Relies on the row's five texts appearing in order in the flattened list. If the title is
        // at index 10, the label is read from index 14.
        List<String> t = texts(a);
        return t.get(t.indexOf(title) + 4);
    }

    private static boolean booked(int liveId) {
        // True only for an appointment with UserId 1 and the given live id.
        for (JsonElement e : BackendServer.table("appointments")) {
            if (e.getAsJsonObject().get("UserId").getAsInt() == 1 && e.getAsJsonObject().get("LiveId").getAsInt() == liveId) {
                return true;
            }
        }
        return false;
    }

    /** Gives late answers from the server time to arrive, before asserting that nothing came. */
    private static void settle() {
        // Each of the ten rounds gives 50 ms to Screens.runFor and sleeps 50 ms of real time.
        // Answers from other threads thus get about a second to arrive. An interrupt fails the
        // test.
        for (int i = 0; i < 10; i++) {
            Screens.runFor(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static long shown(Class<? extends Dialog> type) {
        // Counts every dialog of the type shown so far in the test, including ones already
        // dismissed.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    @Test
    public void startShowsTheQuestionBankAndItsEntriesOpenTheirScreens() {
        // Logging in first makes the launcher route to MainActivity, and that started intent
        // builds the screen.
        login();
        LauncherActivity l = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Screens.runFor(3500);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, started(l, MainActivity.class)).setup().get();
        // Waits for the subject list to load and for exactly one PopUpDialog to show.
        Screens.waitFor(() -> texts(a).contains("判断推理") && shown(PopUpDialog.class) == 1);
        assertTrue(texts(a).containsAll(Arrays.asList("模考大赛", "历年真题", "智能刷题", "我的收藏",
                "言语理解与表达", "公共基础知识", "题库", "直播", "课程", "我的")));
        // One bound service connection is expected once the main screen is up.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        // The banner's ViewPager is its container's first child. It holds three pages, and the
        // second page opens the open class list.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.tiku_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(1).performClick();
        started(a, OpenClassListActivity.class);
        tap(a, "历年真题");
        assertEquals("历年真题", started(a, OverYearsQuestionsActivity.class).getStringExtra("PAGER_NAME"));
        tap(a, "判断推理");
        // The subject "判断推理" starts the exam screen with specialID 2.
        assertEquals(2, started(a, TiKuKaoShiActivity.class).getIntExtra("specialID", 0));

        // Leaving the question bank and coming back must not show the PopUpDialog again. settle
        // gives a late answer time to land before the count is checked.
        tap(a, "我的");
        tap(a, "题库");
        settle();
        assertEquals(1, shown(PopUpDialog.class));
    }

    @Test
    public void liveTabBooksAReminderAndTheOpenClassListCancelsIt() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSION_NECESSARY);
        MainActivity a = main(0, 0).get();
        tap(a, "直播");
        Screens.waitFor(() -> texts(a).contains("公开课：常识判断速记"));
        assertTrue(texts(a).containsAll(Arrays.asList("正在直播", "公开课：行测高分技巧", "已预约", "即将开播", "精彩回放", "公开课：资料分析入门")));
        // A booking from the live tab is checked three ways: the toast, the row label and the
        // appointments table.
        assertEquals("预约", label(a, "公开课：常识判断速记"));
        tap(a, "公开课：常识判断速记");
        Screens.waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.waitFor(() -> "已预约".equals(label(a, "公开课：常识判断速记")));
        assertTrue(booked(803));

        // A separately built open class list reads the same booking from the server and cancels it
        // with one tap.
        OpenClassListActivity o = Robolectric.buildActivity(OpenClassListActivity.class).setup().get();
        Screens.waitFor(() -> texts(o).contains("公开课：常识判断速记"));
        assertEquals("已预约", label(o, "公开课：常识判断速记"));
        tap(o, "公开课：常识判断速记");
        Screens.waitFor(() -> "取消预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预约", label(o, "公开课：常识判断速记"));
        assertFalse(booked(803));
    }

    @Test
    public void liveTabUnderTheFlagShowsMyTimetable() {
        login();
        // liveTabs 1 adds the "我的课表" tab, and tapping it moves vp_playlist to page 1.
        MainActivity a = main(1, 0).get();
        tap(a, "直播");
        tap(a, "我的课表");
        Screens.waitFor(() -> texts(a).contains("冲刺班直播：言语理解"));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_playlist)).getCurrentItem());
        assertTrue(texts(a).containsAll(Arrays.asList("公开课", "公开课：申论写作入门", "冲刺班直播：数量关系")));
    }

    @Test
    public void courseTabShowsTheLikedSubjectsClassesAndItsShortcutOpensTheLiveTab() {
        login();
        ActivityController<MainActivity> c = main(1, 0);
        MainActivity a = c.get();
        tap(a, "课程");
        Screens.waitFor(() -> texts(a).contains("言语理解：逻辑填空解题方法"));
        ExpandableListView list = a.findViewById(R.id.elv_course_home_list);
        // In an ExpandableListView, clicks use flat positions. Position 0 is the first group
        // header, so clicking it expands that group, and position 1 is then its first child.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Screens.waitFor(() -> texts(a).containsAll(Arrays.asList("基础精讲", "直播冲刺")));
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent i = started(a, LRCourseListActivity.class);
        // The child's extras carry the exam id and class type its row stands for.
        assertEquals(38, i.getIntExtra("examID", 0));
        assertEquals(11, i.getIntExtra("classType", 0));

        tap(a, "直播课");
        // The "直播课" shortcut starts MainActivity again. Handing that intent to newIntent on the
        // same controller switches the running screen to the live tab, so the course list's texts
        // disappear.
        c.newIntent(started(a, MainActivity.class));
        Screens.waitFor(() -> texts(a).contains("我的课表"));
        assertFalse(texts(a).contains("基础精讲"));
    }

    @Test
    public void courseTabWithoutClassesOffersTheElectiveCourses() {
        // This account has no classes: the empty prompt shows, the shortcut is hidden and the
        // prompt opens elective courses.
        login("13600000000");
        MainActivity a = main(1, 0).get();
        tap(a, "课程");
        Screens.waitFor(() -> texts(a).contains("暂无课程，点击去选课"));
        assertFalse(texts(a).contains("直播课"));
        tap(a, "暂无课程，点击去选课");
        started(a, ElectiveCourseActivity.class);
    }

    @Test
    public void normalCourseHomeShowsEachSubjectsLivesAndPackages() {
        login();
        // classMode 1 selects the course home that lists each subject's lives and packages; "系统班"
        // starts CoursePackageActivity with package id 301.
        MainActivity a = main(0, 1).get();
        tap(a, "课程");
        Screens.waitFor(() -> texts(a).containsAll(Arrays.asList("冲刺班直播：言语理解", "系统班", "暂无直播")));
        assertTrue(texts(a).containsAll(Arrays.asList("行测", "申论", "全部2节 >", "您还没有开课，请联系班主任开课哦.")));
        tap(a, "系统班");
        assertEquals(301, started(a, CoursePackageActivity.class).getIntExtra("packageId", 0));
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsRows() {
        login();
        MainActivity a = main(1, 0).get();
        tap(a, "我的");
        // Logged in, the mine tab shows the user's nickname instead of "点击登录".
        assertTrue(texts(a).containsAll(Arrays.asList("小李同学", "我的课程", "我的订单", "设置")));
        assertFalse(texts(a).contains("点击登录"));
        tap(a, "我的订单");
        started(a, DingdanListActivity.class);
        tap(a, "我的课程");
        // "我的课程" re-enters MainActivity on PARAS_Position 2 rather than opening a separate screen.
        assertEquals(2, started(a, MainActivity.class).getIntExtra("PARAS_Position", 0));
    }

    @Test
    public void loggedOutTheMineTabAsksToLogIn() {
        MainActivity a = main(1, 0).get();
        tap(a, "我的");
        assertFalse(texts(a).contains("小李同学"));
        tap(a, "点击登录");
        assertEquals(0, started(a, LoginActivity.class).getIntExtra("goToPageType", -1));
    }

    @Test
    public void activityPopupShowsOnceADayAndItsTapIsCounted() {
        login();
        MainActivity a = main(1, 0).get();
        // The ActivitiesDialog shows on the first main screen. Tapping its image opens the
        // activity page, and the server records one click.
        Screens.waitFor(() -> shown(ActivitiesDialog.class) == 1);
        ShadowDialog.getShownDialogs().stream().filter(ActivitiesDialog.class::isInstance).findFirst().get()
                .findViewById(R.id.iv_img).performClick();
        assertTrue(started(a, ActivePageActivity.class).getStringExtra("3").endsWith("/course/coursedetails.html?pid=304"));
        Screens.waitFor(() -> BackendServer.table("activities").get(0).getAsJsonObject().get("Clicks").getAsInt() == 1);

        // A second main screen shows the PopUpDialog again, two in total, while the
        // ActivitiesDialog count must stay at one after settling.
        MainActivity b = main(1, 0).get();
        Screens.waitFor(() -> shown(PopUpDialog.class) == 2);
        settle();
        assertEquals(1, shown(ActivitiesDialog.class));
    }

    @Test
    public void withoutNetworkTheQuestionBankOffersARetry() {
        login();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Replaces the active network with a disconnected Wi-Fi entry. The original entry is kept
        // so it can be restored before the retry.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        MainActivity a = main(1, 0).get();
        // After one second, the error text must show and the bank's entries must not.
        Screens.runFor(1000);
        assertTrue(texts(a).contains("网络连接失败"));
        assertFalse(texts(a).contains("模考大赛"));
        shadowOf(cm).setActiveNetworkInfo(online);
        // Retrying after the network is restored loads the entries and removes the error.
        tap(a, "重新加载");
        Screens.waitFor(() -> texts(a).contains("模考大赛"));
        assertFalse(texts(a).contains("网络连接失败"));
    }

    /** The subject list comes back empty: the main screen keeps the subject it had, and the exam chooser lists none. */
    @Test
    public void anEmptySubjectListKeepsTheSubjectAndListsNoExams() {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until a directory id is stored, so there is a value the empty list must leave
        // unchanged.
        Screens.waitFor(() -> TGConfig.getDirectoryID() != null && !TGConfig.getDirectoryID().isEmpty());
        String directory = TGConfig.getDirectoryID();
        // Parsed from a JSON object whose LanMuList is empty, then handed straight to both
        // screens' showDrawerLeftData.
        LanMuData none = new Gson().fromJson("{\"LanMuList\":[]}", LanMuData.class);
        a.showDrawerLeftData(none);
        assertEquals(directory, TGConfig.getDirectoryID());
        ChooseInterestActivity c = Robolectric.buildActivity(ChooseInterestActivity.class).setup().get();
        ListView list = c.findViewById(R.id.list_view_intersted);
        // The chooser must first list something, so the count of zero afterwards proves the empty
        // data cleared it.
        Screens.waitFor(() -> list.getAdapter().getCount() > 0);
        c.showDrawerLeftData(none);
        assertEquals(0, list.getAdapter().getCount());
    }
}
