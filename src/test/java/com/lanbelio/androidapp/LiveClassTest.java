/*
 * Robolectric tests of the live tab and the screens its rows open. liveTab builds MainActivity on
 * tab position 1 and waits for a list fragment of the wanted type to show a given row. tap then
 * clicks rows and returns the intent each click started. Those intents feed
 * Robolectric.buildActivity to check the classroom, the replay player, the H5 page, the nickname
 * form and the QR screen. Results that reach the server are checked in BackendServer tables. The
 * Gallery shadow records the path handed to MediaStore's insertImage.
 */
package com.lanbelio.androidapp;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanbelio.androidapp.activity.InformationCollectionActivity;
import com.lanbelio.androidapp.activity.LiveH5Activity;
import com.lanbelio.androidapp.activity.LiveNewActivity;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.activity.NickNameSettingActivity;
import com.lanbelio.androidapp.fragment.liveFragments.MyClassFragment;
import com.lanbelio.androidapp.fragment.liveFragments.OpenClassFragment;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live tab's row actions, the live classroom, the H5 live page, the study materials page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp", shadows = LiveClassTest.Gallery.class)
public class LiveClassTest {
    /**
     * Set by liveTab and read by tap and by the QR test, so liveTab must run before either of
     * them.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.freshServer();
        TGConfig.setIsLogin(true);
        TGConfig.setAgreementComplete(true);
        TGConfig.setUserTableId("1");
        TGConfig.setUserAuthKey("seed-key-1");
        TGConfig.setUserPhone("13800000000");
        TGConfig.setNickName("小李同学");
        // Grants PermissionUtils.PERMISSION_NECESSARY up front, so any check of those permissions
        // finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSION_NECESSARY);
    }

    @Test
    public void liveTabRowsOpenTheClassroomTheReplayAndTheH5Page() {
        View list = liveTab(OpenClassFragment.class, "公开课：资料分析入门");
        // The classroom intent carries the stored nickname and the room's domain, number, code and
        // service type as string extras. They are joined into one string so a single assertion
        // covers all five.
        Intent live = tap(list, "公开课：行测高分技巧");
        assertEquals(LiveNewActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("小李同学 live.example 80100001 801801 webcast", live.getStringExtra("NickName") + " " + live.getStringExtra("Domain")
                + " " + live.getStringExtra("Num") + " " + live.getStringExtra("Code") + " " + live.getStringExtra("ServiceType"));

        // The replay path sits under the server base URL read from the tg.server system property.
        Intent replay = tap(list, "公开课：资料分析入门");
        assertEquals(System.getProperty("tg.server") + "/files/video/live804/low.m3u8", replay.getStringExtra("strVideoPath"));
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, replay).setup().get();
        assertTrue(Screens.texts(player.getWindow().getDecorView()).contains("公开课：资料分析入门"));

        // The H5 page shows only the title as text, and its WebView loads MobileLive.html with the
        // live id as query.
        LiveH5Activity h5 = Robolectric.buildActivity(LiveH5Activity.class, tap(list, "公开课：面试网页直播")).setup().get();
        assertEquals("[公开课：面试网页直播]", Screens.texts(h5.getWindow().getDecorView()).toString());
        assertEquals(System.getProperty("tg.server") + "/live/MobileLive.html?liveid=807",
                shadowOf((android.webkit.WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void bookingThenCancellingIsStoredAndShownOnTheRow() {
        View list = liveTab(OpenClassFragment.class, "公开课：常识判断速记");
        // The row label moves from "预约" to "已预约" and back. waitForRow looks the row up again on
        // every poll because the list can rebind its rows once the server answers.
        assertTrue(Screens.texts(row(list, "公开课：常识判断速记")).contains("预约"));
        tap(list, "公开课：常识判断速记");
        waitForRow(list, "公开课：常识判断速记", "已预约");
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The stored appointment holds user id 1, as set in setUp, and the live id of this row.
        assertTrue(BackendServer.table("appointments").toString().contains("{\"UserId\":1,\"LiveId\":803}"));

        // A second tap on the booked row cancels the booking, and the appointment leaves the
        // table.
        tap(list, "公开课：常识判断速记");
        waitForRow(list, "公开课：常识判断速记", "预约");
        assertEquals("取消预约", ShadowToast.getTextOfLatestToast());
        assertTrue(!BackendServer.table("appointments").toString().contains("\"LiveId\":803"));
    }

    @Test
    public void classroomJoinsWithANicknameChatsAndAnswersTheRoom() {
        // With the nickname emptied, the live row starts NickNameSettingActivity instead of the
        // classroom.
        TGConfig.setNickName("");
        Intent form = tap(liveTab(OpenClassFragment.class, "公开课：行测高分技巧"), "公开课：行测高分技巧");
        NickNameSettingActivity nick = Robolectric.buildActivity(NickNameSettingActivity.class, form).setup().get();
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("小李");
        Screens.click(nick.getWindow().getDecorView(), "进入教室");
        // Entering stores the typed nickname; the classroom intent is kept in join so a second
        // student can reuse it.
        assertEquals("小李", TGConfig.getNickName());
        Intent join = shadowOf(nick).getNextStartedActivity();
        ActivityController<LiveNewActivity> me = Robolectric.buildActivity(LiveNewActivity.class, join).setup();
        LiveNewActivity room = me.get();
        TextView students = room.findViewById(R.id.tv_students);
        // The wait passes only after the student count, ending in "人", is shown and exactly one
        // contact row holds the stored phone and this live id.
        Screens.waitFor(() -> students.getText().toString().endsWith("人") && BackendServer.table("liveContacts").size() == 1);
        JsonObject phone = BackendServer.table("liveContacts").get(0).getAsJsonObject();
        assertEquals("13800000000 801", phone.get("Mobile").getAsString() + " " + phone.get("LiveId").getAsInt());

        View root = room.getWindow().getDecorView();
        // Sending an empty message only shows a toast and adds no chat line.
        Screens.click(root, "发送");
        assertEquals("聊天内容不能为空", ShadowToast.getTextOfLatestToast());
        // The EditText is searched for under emotion_edit_text because that id may be a container.
        // The emoji is written as a surrogate pair.
        input(room.findViewById(R.id.emotion_edit_text)).setText("老师好\uD83D\uDC4D");
        Screens.click(root, "发送");
        // A copy of the join intent with another nickname builds a second student in the same
        // room.
        ActivityController<LiveNewActivity> classmate = Robolectric.buildActivity(LiveNewActivity.class,
                new Intent(join).putExtra("NickName", "小王")).setup();
        input(classmate.get().findViewById(R.id.emotion_edit_text)).setText("\uD83D\uDC4D");
        Screens.click(classmate.get().getWindow().getDecorView(), "发送");
        // The wait passes only when the count reaches at least two and the chat shows both
        // messages in send order. Each message is prefixed with its sender's nickname and "：".
        Screens.waitFor(() -> Integer.parseInt(students.getText().toString().replace("人", "")) >= 2
                && Screens.texts(room.findViewById(R.id.list_view_chat)).toString().equals("[小李：老师好\uD83D\uDC4D, 小王：\uD83D\uDC4D]"));

        // Raising a hand brings up the invite dialog. Accepting turns it into the in-call dialog,
        // and hanging up closes it.
        Screens.click(root, "举手");
        assertEquals("[老师邀请您语音连麦, 拒绝, 接受]", Screens.texts(Screens.top(room)).toString());
        Screens.click(Screens.top(room), "接受");
        assertEquals("[连麦中, 挂断, 最小化]", Screens.texts(Screens.top(room)).toString());
        Screens.click(Screens.top(room), "挂断");
        // Room callbacks are called directly. Screens.runFor(0) then lets their posted UI work run
        // before the top dialog is read.
        room.onInvite(2, true);
        Screens.runFor(0);
        Screens.click(Screens.top(room), "接受");
        // Accepting the invite made by onInvite(2, true) makes locVideoGroup visible.
        assertEquals(View.VISIBLE, room.findViewById(R.id.locVideoGroup).getVisibility());
        room.onRollcall(30);
        Screens.runFor(0);
        Screens.click(Screens.top(room), "签到");
        assertEquals("[签到成功]", Screens.texts(Screens.top(room)).toString());

        // Leaving opens a rating popup. Child index 3 of the first group and index 4 of the second
        // are stored as 4 and 5, so child i scores i + 1.
        room.onLeave(4);
        Screens.runFor(0);
        View rating = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) rating.findViewById(R.id.rating_grade1)).getChildAt(3).performClick();
        ((ViewGroup) rating.findViewById(R.id.rating_grade2)).getChildAt(4).performClick();
        ((EditText) rating.findViewById(R.id.et_yijian)).setText("讲得清楚");
        Screens.click(rating, "提交");
        Screens.waitFor(() -> BackendServer.table("feedback").size() == 1);
        JsonObject f = BackendServer.table("feedback").get(0).getAsJsonObject();
        assertEquals("801 4 5 讲得清楚", f.get("ClassId").getAsString() + " " + f.get("TeaEvaluate").getAsInt() + " "
                + f.get("ClassEvaluate").getAsInt() + " " + f.get("FeedbackContent").getAsString());
        // The popup after submitting carries "完成"; tapping it finishes the room.
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "完成");
        assertTrue(room.isFinishing());
        // Both controllers are destroyed so that neither room outlives the test.
        me.destroy();
        classmate.destroy();
    }

    @Test
    public void nicknameIsNeededAndAtMostTenCharacters() {
        // An empty name and an eleven-character name are both rejected with a toast, and neither
        // starts anything nor stores the name. Ten characters pass.
        TGConfig.setNickName("");
        NickNameSettingActivity nick = Robolectric.buildActivity(NickNameSettingActivity.class,
                tap(liveTab(OpenClassFragment.class, "公开课：行测高分技巧"), "公开课：行测高分技巧")).setup().get();
        EditText name = nick.findViewById(R.id.et_nick_name);
        Screens.click(nick.getWindow().getDecorView(), "进入教室");
        assertEquals("昵称不能为空哦", ShadowToast.getTextOfLatestToast());
        name.setText("一二三四五六七八九十百");
        Screens.click(nick.getWindow().getDecorView(), "进入教室");
        assertEquals("昵称不能超过10个字符哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(nick).getNextStartedActivity());
        assertEquals("", TGConfig.getNickName());
        name.setText("一二三四五六七八九十");
        Screens.click(nick.getWindow().getDecorView(), "进入教室");
        assertEquals("一二三四五六七八九十", shadowOf(nick).getNextStartedActivity().getStringExtra("NickName"));
    }

    @Test
    public void myClassRowsBookAndOpenTheReplay() {
        View list = liveTab(MyClassFragment.class, "冲刺班直播：言语理解");
        tap(list, "冲刺班直播：言语理解");
        // On this list the booking is confirmed by the toast and then by the appointment for live
        // id 805.
        Screens.waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.table("appointments").toString().contains("{\"UserId\":1,\"LiveId\":805}"));
        // Another row of the same list starts MediaPlayerActivity with its live's m3u8 path.
        Intent replay = tap(list, "冲刺班直播：数量关系");
        assertEquals(MediaPlayerActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(System.getProperty("tg.server") + "/files/video/live806/low.m3u8", replay.getStringExtra("strVideoPath"));
    }

    @Test
    public void longPressOnTheQrCodeSavesItToTheGallery() {
        View list = liveTab(OpenClassFragment.class, "公开课：行测高分技巧");
        // The button is found within the list view, and the screen it opens is read from main's
        // started activities.
        list.findViewById(R.id.live_collect_data).performClick();
        InformationCollectionActivity info = Robolectric.buildActivity(InformationCollectionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // A long press saves the QR image. The test checks the toast, a non-empty file directly in
        // Pictures/Screenshots on external storage, and a media scan of the path Gallery recorded.
        info.findViewById(R.id.iv_wx_code).performLongClick();
        assertEquals("图片已保存!", ShadowToast.getTextOfLatestToast());
        File saved = new File(Gallery.inserted);
        assertTrue(saved.length() > 0 && saved.getParentFile().equals(new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots")));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(Gallery.inserted));
    }

    /** The gallery's insert: Robolectric's legacy graphics can't decode the saved file. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Static so the test can read it after the activity's call; only the last call's path is
         * kept.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            // Only records the path; null is returned in place of a content URI.
            inserted = imagePath;
            return null;
        }
    }

    /** The live tab as MainActivity opens it; the page of the given type once its list shows the row. */
    private View liveTab(Class<? extends Fragment> page, String row) {
        // PARAS_Position 1 opens MainActivity on the live tab.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("PARAS_Position", 1)).setup().get();
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand back the found view.
        View[] view = new View[1];
        Screens.waitFor(() -> {
            // Checks the child fragments of every top-level fragment. When several match, the last
            // one visited wins.
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(f) && f.getView() != null && row(f.getView(), row) != null) {
                        view[0] = f.getView();
                    }
                }
            }
            // Ends the wait only once a fragment of the wanted type is laid out and shows the row,
            // so later taps hit loaded data.
            return view[0] != null;
        });
        return view[0];
    }

    /** Taps the row that shows the text; what the row started, if anything. */
    private Intent tap(View list, String text) {
        // Drains earlier intents so the one returned belongs to this tap. A null return means the
        // tap started nothing.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        row(list, text).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void waitForRow(View list, String text, String label) {
        Screens.waitFor(() -> row(list, text) != null && Screens.texts(row(list, text)).contains(label));
    }

    /**
     * Depth-first search for a TextView whose text equals the given text; it then climbs to the
     * RecyclerView's direct child. For example, a title TextView inside a row layout returns that
     * row layout, so the whole row can be clicked or its texts read.
     */
    private static View row(View v, String text) {
        // contentEquals compares characters with any CharSequence, so spanned text also matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = row(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search returning the first EditText at or under v, or null when there is none.
     */
    private static EditText input(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }
}
