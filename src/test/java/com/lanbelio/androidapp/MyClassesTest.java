/*
 * Checks the my-classes list and what its packages open, against backend data reset in setUp. One
 * test pins a package and checks it moves ahead of the other, then follows a package into its live
 * classes, replays and recorded lessons, checking the video paths each playback intent carries.
 * The other taps an expired package and follows the overdue dialog to the reread form.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.lanbelio.androidapp.activity.ApplyRereadActivity;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.activity.MyClassListActivity;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My purchased packages, pinned to top, their live and recorded classes; an expired one. */
@RunWith(RobolectricTestRunner.class)
public class MyClassesTest {

    /**
     * Each test starts from Screens.freshServer and a logged-in user, with a nickname set for the
     * screens that read it.
     */
    @Before
    public void setUp() {
        Screens.freshServer();
        Screens.logIn();
        TGConfig.setNickName("小李同学");
    }

    private static void shows(Activity a, String... texts) {
        Screens.waitFor(() -> Screens.texts(Screens.top(a)).containsAll(Arrays.asList(texts)));
    }

    @Test
    public void aPinnedPackageComesFirstAndAPackageOpensItsLivesReplaysAndLessons() {
        MyClassListActivity m = Robolectric.buildActivity(MyClassListActivity.class).setup().get();
        shows(m, "2024省考行测系统班", "2023申论写作精讲班");
        ViewGroup list = m.findViewById(R.id.recyclerview);
        // Only rows the RecyclerView has laid out are searched; the pin button inside the matching
        // row is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("2023申论写作精讲班")) {
                list.getChildAt(i).findViewById(R.id.btn_top).performClick();
            }
        }
        // The pin button's label turns into the two-line unpin text once the pin takes effect.
        shows(m, "取消\n置顶");
        List<String> t = Screens.texts(Screens.top(m));
        assertTrue(t.indexOf("2023申论写作精讲班") < t.indexOf("2024省考行测系统班"));

        Screens.tap(Screens.top(m), "2024省考行测系统班");
        Activity pkg = Screens.next(m);
        shows(pkg, "直播", "录播", "行测直播冲刺班");
        Screens.tap(Screens.top(pkg), "行测直播冲刺班");
        Activity live = Screens.next(pkg);
        shows(live, "冲刺班直播：言语理解", "暂未开始");
        Screens.tap(Screens.top(live), "回放");
        shows(live, "冲刺班直播：数量关系");
        Screens.tap(Screens.top(live), "冲刺班直播：数量关系");
        // A replay starts playback with the low.m3u8 path in strVideoPath and the mid.mp4 path in
        // midPath, both built on TGConsts.Video_URL.
        Intent replay = shadowOf(live).getNextStartedActivity();
        assertEquals(TGConsts.Video_URL + "files/video/live806/low.m3u8", replay.getStringExtra("strVideoPath"));
        assertEquals(TGConsts.Video_URL + "files/video/live806/mid.mp4", replay.getStringExtra("midPath"));

        Screens.tap(Screens.top(pkg), "录播");
        shows(pkg, "行测基础精讲班");
        Screens.tap(Screens.top(pkg), "行测基础精讲班");
        Activity lessons = Screens.next(pkg);
        shows(lessons, "言语理解：逻辑填空解题方法", "判断推理：翻译推理");
        Screens.tap(Screens.top(lessons), "判断推理：翻译推理");   // no external storage: the app's own folder
        // A recorded lesson must open MediaPlayerActivity with its own low.m3u8 path under
        // TGConsts.Video_URL.
        Intent play = shadowOf(lessons).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(TGConsts.Video_URL + "files/video/l702/low.m3u8", play.getStringExtra("strVideoPath"));
    }

    @Test
    public void anExpiredPackageShowsTheOverdueDialogThatLeadsToAReread() {
        MyClassListActivity m = Robolectric.buildActivity(MyClassListActivity.class).setup().get();
        shows(m, "2023申论写作精讲班");
        Screens.tap(Screens.top(m), "2023申论写作精讲班");
        // Tapping the expired package shows a dialog offering a reread; confirming it must start
        // ApplyRereadActivity.
        assertTrue(Screens.texts(Screens.top(m)).contains("您购买的课程已过期，可申请重读"));
        Screens.click(Screens.top(m), "确定");
        assertEquals(ApplyRereadActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
