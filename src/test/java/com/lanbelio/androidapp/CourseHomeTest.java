/*
 * Robolectric tests that drive the course home's package screens and the seven-day live list
 * against a backend reset by Screens.freshServer, with a logged-in user. Each test starts from a
 * bare host Activity, opens a screen through its static go method and follows each launched intent
 * with Screens.next. The recordedLessons helper is shared by two tests: it walks a package's
 * recorded tab from 行测 to 基础精讲 and checks the intent that opens the lesson list. The shows helper
 * lets a test wait for texts that load after the screen is built.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lanbelio.androidapp.activity.LRCourseListActivity;
import com.lanbelio.androidapp.activity.SevenDaysLiveActivity;
import com.lanbelio.androidapp.course.packet.CoursePackageActivity;
import com.lanbelio.androidapp.course.packetLiveList.PacketLiveListActivity;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The course home's package pages and the lives of the next seven days. */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {
    /**
     * Plain host activity that the go methods launch from; tests read its started intents rather
     * than running real navigation.
     */
    private Activity home;

    @Before
    public void setUp() {
        // The server is reset before logging in, so every test sees the same seed data whatever an
        // earlier test booked or changed.
        Screens.freshServer();
        Screens.logIn();
        TGConfig.setNickName("小李同学");
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Waits until every given text is in the view tree, because the lists fill from the backend
     * after the screen is set up.
     */
    private static void shows(View v, String... texts) {
        Screens.waitFor(() -> Screens.texts(v).containsAll(java.util.Arrays.asList(texts)));
    }

    /** 行测 → 基础精讲 in a package's recorded tab opens the lesson list of class type 11. */
    private static Intent recordedLessons(Activity p, View recorded) {
        // The recorded tab fills asynchronously, so tapping 行测 before it shows could miss the
        // item.
        shows(recorded, "行测");
        Screens.tap(recorded, "行测");
        Screens.tap(recorded, "基础精讲");
        Intent lessons = shadowOf(p).getNextStartedActivity();
        assertEquals(LRCourseListActivity.class.getName(), lessons.getComponent().getClassName());
        // A missing classType extra reads as 0, so this fails instead of passing by default.
        assertEquals(11, lessons.getIntExtra("classType", 0));
        return lessons;
    }

    @Test
    public void aPackageLeadsToItsLessonsAndItsLiveClassWhereALiveIsBooked() {
        // Only this test grants the app's required permissions before opening the package.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSION_NECESSARY);
        CoursePackageActivity.go(home, 301, "系统班");
        CoursePackageActivity p = Screens.next(home);
        // The fragment order is relied on: index 0 is the recorded tab and index 1 the live tab.
        List<Fragment> tabs = p.getSupportFragmentManager().getFragments();
        View recorded = tabs.get(0).getView(), live = tabs.get(1).getView();
        // The package opened as 301 leads to lessons under exam 38, the same id the seven-day test
        // uses for a subject with lives.
        assertEquals(38, recordedLessons(p, recorded).getIntExtra("examID", 0));

        shows(live, "行测");
        Screens.tap(live, "行测");
        Screens.tap(live, "直播冲刺");
        PacketLiveListActivity c = Screens.next(p);
        View lives = c.getSupportFragmentManager().getFragments().get(0).getView();
        shows(lives, "冲刺班直播：言语理解", "冲刺班直播：数量关系");
        View replays = c.getSupportFragmentManager().getFragments().get(1).getView();
        shows(replays, "直播回放：数量关系冲刺");
        Screens.tap(replays, "直播回放：数量关系冲刺");
        // A replay plays its low-definition stream from the video host, here lesson 703's
        // low.m3u8.
        assertEquals(TGConsts.Video_URL + "files/video/l703/low.m3u8", shadowOf(c).getNextStartedActivity().getStringExtra("strVideoPath"));
        Screens.tap(lives, "冲刺班直播：言语理解");
        Screens.waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user opens a package and turns the phone: the recreated recorded tab still lists the package's classes and opens their lessons. */
    @Test
    public void aPackageKeepsItsRecordedClassesWhenTheScreenIsRecreated() {
        CoursePackageActivity.go(home, 301, "系统班");
        ActivityController<CoursePackageActivity> screen =
                Robolectric.buildActivity(CoursePackageActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        shows(screen.get().getSupportFragmentManager().getFragments().get(0).getView(), "行测");

        // recreate tears the activity down and builds a new one, so the recorded tab and its
        // fragment are new instances.
        CoursePackageActivity p = screen.recreate().get();
        recordedLessons(p, p.getSupportFragmentManager().getFragments().get(0).getView());
    }

    @Test
    public void theNextSevenDaysListTheSubjectsClassLivesOrSayThereAreNone() {
        // Subject 38 has two lives in the seed data and subject 39 has none, which covers both
        // branches of the list.
        SevenDaysLiveActivity.go(home, 38);
        Activity s = Screens.next(home);
        shows(s.getWindow().getDecorView(), "近期直播", "冲刺班直播：言语理解", "冲刺班直播：数量关系");

        SevenDaysLiveActivity.go(home, 39);
        Activity none = Screens.next(home);
        shows(none.getWindow().getDecorView(), "暂无课程");
    }
}
