/*
 * Drives the mine tab's service screens under Robolectric and checks both what each screen shows
 * and the rows left in the BackendServer tables. Each test starts from Screens.freshServer and
 * Screens.logIn, then mine() hosts the tab fragment in a bare FragmentActivity, taps one row and
 * returns the screen that tap started. Question tests chain questions() and chooseCourseAndType()
 * to reach a filled-in question form before typing, attaching and submitting. Where one screen
 * starts another for a result, the test keeps the starting intent first and later hands the result
 * back itself with receiveResult. Switching users happens by rewriting TGConfig, either directly
 * or through loginAs.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanbelio.androidapp.fragment.MyPagerFragment;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's feedback, red packets, recommend, student services, questions to teachers, re-read, class adviser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MineServicesTest {

    /**
     * Each test begins from Screens.freshServer and Screens.logIn, then sets the phone and
     * nickname the screens read; the phone comes back as UserTel in stored feedback and prefilled
     * on the reread form.
     */
    @Before
    public void setUp() {
        Screens.freshServer();
        Screens.logIn();
        TGConfig.setUserPhone("13800000000");
        TGConfig.setNickName("小李同学");
    }

    /** Opens the mine tab as MainActivity hosts it and taps a row; returns the screen it starts. */
    private static <T extends Activity> T mine(String row) {
        // If the instance newInstance returns is already attached from an earlier call, it is
        // removed from its old manager first, since a fragment can be added to only one
        // FragmentManager at a time; the state-loss variant tolerates an old host that has saved
        // its state.
        MyPagerFragment f = MyPagerFragment.newInstance();
        if (f.isAdded()) {
            f.getFragmentManager().beginTransaction().remove(f).commitNowAllowingStateLoss();
        }
        // A bare FragmentActivity hosts the tab, and commitNow attaches the fragment synchronously
        // so getView() is non-null for the tap below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The generic return lets each caller assign the started screen to whatever Activity type
        // it expects.
        Screens.tap(f.getView(), row);
        return Screens.next(host);
    }

    private static void shows(Activity a, String... texts) {
        // containsAll makes order and extra texts irrelevant: the check passes once every given
        // text is somewhere under Screens.top(a).
        Screens.waitFor(() -> Screens.texts(Screens.top(a)).containsAll(Arrays.asList(texts)));
    }

    @Test
    public void feedbackIsStoredAndThanked() {
        Activity a = mine("意见反馈");
        Screens.tap(Screens.top(a), "功能建议");
        EditText text = a.findViewById(R.id.et_yijian);
        // This first text must be rejected on submit: nothing may be stored for it, which the
        // size-1 check and the content check below rely on.
        text.setText("太短了");
        Screens.click(Screens.top(a), "提交");
        text.setText("视频播放时希望能倍速");
        Screens.click(Screens.top(a), "提交");
        // A successful submit finishes the form; the thanks message is then looked for on the
        // screen it started, through Screens.next(a).
        Screens.waitFor(a::isFinishing);
        assertEquals(1, BackendServer.table("feedback").size());
        JsonObject f = BackendServer.table("feedback").get(0).getAsJsonObject();
        // The category tapped above must arrive as TypeID 2, and the phone set in setUp as
        // UserTel.
        assertEquals("2", f.get("TypeID").getAsString());
        assertEquals("视频播放时希望能倍速", f.get("Content").getAsString());
        assertEquals("13800000000", f.get("UserTel").getAsString());
        shows(Screens.next(a), "提交成功，感谢您的反馈！");
    }

    @Test
    public void redPacketTabsListUsableUsedAndExpired() {
        Activity a = mine("我的红包");
        // The first tab lists usable packets; each other tab is opened by tapping its label and
        // must then show its own packet.
        shows(a, "我的红包", "新人红包", "全部课程可用");
        Screens.tap(Screens.top(a), "已使用");
        shows(a, "报名立减");
        Screens.tap(Screens.top(a), "已失效");
        shows(a, "老学员返现");
    }

    @Test
    public void recommendShowsTheUsablePacketCountAndSharingNeedsWeChat() {
        Activity a = mine("推荐有奖");
        TextView msg = a.findViewById(R.id.tv_msg);
        // Each check first calls Screens.runFor(1000) to let pending work run, then compares the
        // whole message, so the test waits until the count of usable packets, 1, is filled in.
        Screens.waitFor(() -> {
            Screens.runFor(1000);
            return msg.getText().toString().equals("推荐好友来学习，领取1个红包");
        });
        // Without WeChat available, sharing ends in a toast asking to install it instead of
        // opening a share.
        a.findViewById(R.id.btn_share).performClick();
        assertEquals("请安装最新微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentServicesShowTheNewAnswerDotAndTheAdviserWhoseWeChatIdCopies() {
        Activity s = mine("学员服务");
        // The new-answer dot must turn visible on the services screen before the adviser row is
        // tapped.
        Screens.waitFor(() -> s.findViewById(R.id.iv_have_new_answer).getVisibility() == View.VISIBLE);
        Screens.tap(Screens.top(s), "我的班主任");
        Activity a = Screens.next(s);
        shows(a, "刘老师", "微信号：tg_adviser01", "班主任寄语：学习上有任何问题都可以联系我");
        Screens.click(Screens.top(a), "复制微信号");
        // The clipboard must hold only the id, without the label prefix shown on screen, as the
        // first item of the primary clip.
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tg_adviser01", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，可以加老师微信了。", ShadowToast.getTextOfLatestToast());
        TGConfig.setUserTableId("4");   // 13600000000 has no class
        // A fresh mine tab is built so the adviser screen loads again under the changed user id.
        Activity other = mine("学员服务");
        Screens.tap(Screens.top(other), "我的班主任");
        shows(Screens.next(other), "您还没有班主任");
    }

    /** Student services → 学习答疑: the question screen with its tabs. */
    private static Activity questions() {
        Activity s = mine("学员服务");
        Screens.tap(Screens.top(s), "学习答疑");
        Activity p = Screens.next(s);
        // Both tab labels must be showing before callers act on the form.
        shows(p, "我要提问", "我的问题");
        return p;
    }

    /** Picks 公务员 › 行测 › 判断推理 and the type 题目答疑 as a user does. */
    private static void chooseCourseAndType(Activity p) {
        Screens.tap(Screens.top(p), "所属课程");
        Activity first = Screens.next(p);
        shows(first, "公务员", "行测");
        Screens.tap(Screens.top(first), "行测");
        // The intent to the second level is kept before Screens.next(first), because it is needed
        // to return that screen's result to the first level.
        Intent toSecond = shadowOf(first).peekNextStartedActivity();
        Activity second = Screens.next(first);
        shows(second, "判断推理");
        Screens.tap(Screens.top(second), "判断推理");
        // Robolectric does not pass results between activities by itself, so the second level's
        // result intent is delivered to the first level here; only after that does the question
        // screen show the pick.
        shadowOf(first).receiveResult(toSecond, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        shows(p, "判断推理");
        Screens.tap(Screens.top(p), "问题类型");
        Activity type = Screens.next(p);
        shows(type, "题目答疑");
        Screens.tap(Screens.top(type), "题目答疑");
        // The form must now show all three picks, subject section, chapter and question type.
        shows(p, "行测", "判断推理", "题目答疑");
    }

    @Test
    public void aQuestionWithAPictureAndAVoiceNoteIsStoredAndShowsUnderMyQuestions() throws Exception {
        // Permissions are granted and external storage is marked mounted before the form opens, so
        // the picture and voice steps below run under those conditions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSION_NECESSARY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity p = questions();
        chooseCourseAndType(p);
        ((EditText) p.findViewById(R.id.et_problem_desc)).setText("图形推理的对称轴怎么快速判断？");

        // Tapping add starts a picker; its intent is answered below with RESULT_OK and a file Uri
        // pointing at a few bytes written into the cache, as the chosen picture.
        p.findViewById(R.id.img_add).performClick();
        File png = new File(p.getCacheDir(), "shot.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        View record = p.findViewById(R.id.btn_problem_recording);
        // The record button is held for 1.6 s of real time between ACTION_DOWN and ACTION_UP,
        // enough for the stored length ShiChang to meet the check of at least 1 below.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(1600);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        Screens.click(Screens.top(p), "提交");
        Screens.waitFor(() -> "问题提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the pager must be on page 1, the my-questions tab, where the new question
        // shows with its detail link.
        assertEquals(1, ((ViewPager) p.findViewById(R.id.vp_container)).getCurrentItem());
        shows(p, "图形推理的对称轴怎么快速判断？", "查看详情");

        JsonArray all = BackendServer.table("problems");
        // The newest question is the last row, since the table may already hold other questions.
        JsonObject q = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("图形推理的对称轴怎么快速判断？", q.get("Content").getAsString());
        // The three ids are joined into one string so a single assertion checks the first-level
        // directory, second-level directory and problem type picked in chooseCourseAndType, in
        // that order.
        assertEquals("[1,38,2]", "[" + q.get("OneDirectoryId") + "," + q.get("TwoDirectoryId") + "," + q.get("ProblemTypeId") + "]");
        assertEquals(1, q.getAsJsonArray("ImageList").size());
        JsonObject voice = q.getAsJsonArray("LuYinList").get(0).getAsJsonObject();
        // The voice note must be stored as an .mp3 URL with a length of at least 1.
        assertTrue(voice.get("Url").getAsString().endsWith(".mp3") && voice.get("ShiChang").getAsLong() >= 1);
    }

    /** Asks with a picture, deletes it and asks again in text only: the second question must be stored without pictures or voices. */
    @Test
    public void aTextOnlyQuestionAfterOneWithAPictureIsStoredWithoutAttachments() throws Exception {
        Activity p = questions();
        chooseCourseAndType(p);
        EditText desc = p.findViewById(R.id.et_problem_desc);
        desc.setText("图形推理的对称轴怎么快速判断？");
        p.findViewById(R.id.img_add).performClick();
        File png = new File(p.getCacheDir(), "shot.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Counted after the picture is attached but before either submit, so the two new rows land
        // at indexes before and before + 1.
        int before = BackendServer.table("problems").size();
        Screens.click(Screens.top(p), "提交");
        Screens.waitFor(() -> "问题提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // After the first submit the test returns to the ask tab and removes the picture with
        // img_delete before typing the second question.
        Screens.waitFor(() -> Screens.texts(Screens.top(p)).contains("我要提问"));
        Screens.tap(Screens.top(p), "我要提问");
        p.findViewById(R.id.img_delete).performClick();
        desc.setText("类比推理的逻辑关系怎么区分？");
        Screens.click(Screens.top(p), "提交");
        // Waiting on the row count rather than the toast matters here, because the toast still
        // shows the first submit's success text.
        Screens.waitFor(() -> BackendServer.table("problems").size() == before + 2);
        JsonObject q = BackendServer.table("problems").get(before + 1).getAsJsonObject();
        assertEquals("类比推理的逻辑关系怎么区分？", q.get("Content").getAsString());
        // Both attachment lists must be present and empty in the second row.
        assertEquals("[]", q.get("ImageList").toString());
        assertEquals("[]", q.get("LuYinList").toString());
    }

    /**
     * Switches the user the app acts for: sets table id and phone, then stores the AuthKey that
     * Android.Auth.Login returns for that phone with the test password.
     */
    private static void loginAs(String phone, String id) {
        TGConfig.setUserTableId(id);
        TGConfig.setUserPhone(phone);
        TGConfig.setUserAuthKey(Screens.api("Android.Auth.Login", "UserName", phone, "Password", "123456").get("AuthKey").getAsString());
    }

    @Test
    public void aTeachersReplyShowsOnTheAskersDetail() {
        // User 3 gets a teacher-reply tab listing questions to answer, and must not see the notice
        // that asking is open only to enrolled students.
        loginAs("13700000000", "3");
        Activity t = questions();
        Screens.tap(Screens.top(t), "老师回复");
        shows(t, "数量关系的工程问题怎么快速列方程？", "去回复");
        assertFalse(Screens.texts(t.getWindow().getDecorView()).contains("本功能只对报班学员开放，暂时还不能提问哦！"));
        Screens.tap(Screens.top(t), "去回复");
        Activity reply = Screens.next(t);
        shows(reply, "班主任回复", "数量关系的工程问题怎么快速列方程？");
        ((EditText) reply.findViewById(R.id.et_problem_desc)).setText("也可以设总量为1，用分数表示效率。");
        reply.findViewById(R.id.txt_commit).performClick();
        Screens.waitFor(() -> "问题回复成功".equals(ShadowToast.getTextOfLatestToast()));

        // Back as user 1, the asker, with its seeded auth key; the reply must now show on the
        // question's detail under the replying teacher.
        TGConfig.setUserTableId("1");
        TGConfig.setUserAuthKey("seed-key-1");
        Activity p = questions();
        Screens.tap(Screens.top(p), "我的问题");
        shows(p, "数量关系的工程问题怎么快速列方程？", "查看详情");
        Screens.tap(Screens.top(p), "查看详情");
        shows(Screens.next(p), "问题详情", "张老师", "也可以设总量为1，用分数表示效率。");
    }

    @Test
    public void aFollowUpQuestionJoinsTheThread() {
        // Runs as the setUp user, whose existing question already carries an answer in its thread.
        Activity p = questions();
        Screens.tap(Screens.top(p), "我的问题");
        shows(p, "查看详情");
        Screens.tap(Screens.top(p), "查看详情");
        Activity d = Screens.next(p);
        shows(d, "设工作总量为各时间的最小公倍数，先求各自效率，再按合作时间列方程即可。", "追问");
        Screens.tap(Screens.top(d), "追问");
        // Kept before Screens.next so the ask screen's result can be returned to the detail
        // screen.
        Intent toAsk = shadowOf(d).peekNextStartedActivity();
        Activity ask = Screens.next(d);
        ((EditText) ask.findViewById(R.id.et_problem_desc)).setText("三人合作时效率直接相加吗？");
        Screens.click(Screens.top(ask), "提交");
        Screens.waitFor(ask::isFinishing);
        // The ask screen's result code and data are delivered to the detail screen by hand; the
        // detail then lists the follow-up in its thread.
        shadowOf(d).receiveResult(toAsk, shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
        shows(d, "三人合作时效率直接相加吗？");
        assertEquals("问题提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRereadApplicationWithAResultPhotoIsStoredAndListedAsPending() throws Exception {
        // The reread list starts another screen without any tap, so the test waits for that intent
        // to appear.
        Activity list = mine("申请重读");
        Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent toApply = shadowOf(list).peekNextStartedActivity();
        Activity apply = Screens.next(list);
        // The form arrives prefilled with the phone set in setUp.
        shows(apply, "13800000000", "申请重读的班级");
        ((EditText) apply.findViewById(R.id.et_real_name)).setText("李明");
        ((EditText) apply.findViewById(R.id.et_id_card)).setText("110101199001011234");
        ((EditText) apply.findViewById(R.id.et_class_adviser)).setText("刘老师");
        Screens.tap(Screens.top(apply), "申请重读的班级");
        shows(apply, "2023申论写作精讲班");
        Screens.click(Screens.top(apply), "确定");
        Screens.tap(Screens.top(apply), "上传成绩单");
        File jpg = new File(apply.getCacheDir(), "score.jpg");
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // The upload hint hides once the picked photo has been taken in, which is the signal to
        // submit.
        Screens.waitFor(() -> apply.findViewById(R.id.tv_upload_examination_results).getVisibility() == View.GONE);
        Screens.click(Screens.top(apply), "提交申请");
        shows(apply, "您的重读申请已经提交");

        JsonObject r = BackendServer.table("rereads").get(0).getAsJsonObject();
        // PackageId and orderID are read through JsonElement.toString, so they must be stored as
        // JSON numbers; a string value would add quotes and fail the match.
        assertEquals("302 李明 20240002", r.get("PackageId") + " " + r.get("fullName").getAsString() + " " + r.get("orderID"));
        // The stored photo path must lie under files/up/.
        assertTrue(r.get("imageFile").getAsString().startsWith("files/up/"));
        // The form's result code goes back to the list with no data, after which the list shows
        // the class with a progress link.
        shadowOf(list).receiveResult(toApply, shadowOf(apply).getResultCode(), null);
        shows(list, "2023申论写作精讲班", "查看进度");
        Screens.tap(Screens.top(list), "查看进度");
        shows(Screens.next(list), "正在审核中");
    }

    @Test
    public void aQuestionNeedsACourseAndFiveTo500Characters() {
        Activity p = questions();
        // An empty form is refused first for lacking a course.
        Screens.click(Screens.top(p), "提交");
        assertEquals("请选择所属课程", ShadowToast.getTextOfLatestToast());
        chooseCourseAndType(p);
        EditText desc = p.findViewById(R.id.et_problem_desc);
        // Three characters fall below the five-character minimum.
        desc.setText("怎么做");
        Screens.click(Screens.top(p), "提交");
        assertEquals("请输入5-500字以内的问题", ShadowToast.getTextOfLatestToast());
        // Sets 520 copies of one character; the field answers at once with the 500-character
        // toast, and the stored content below is exactly 500 long, so the input is capped at 500.
        desc.setText(new String(new char[520]).replace('\0', '题'));
        assertEquals("最多输入500字", ShadowToast.getTextOfLatestToast());
        Screens.click(Screens.top(p), "提交");
        Screens.waitFor(() -> "问题提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray all = BackendServer.table("problems");
        // One question existed before, so the table holds two rows and the new one is at index 1.
        assertEquals(2, all.size());
        assertEquals(500, all.get(1).getAsJsonObject().get("Content").getAsString().length());
    }

    @Test
    public void aUserWithoutACourseCannotAskAndHasNothingToReread() {
        // User 4 has no course: asking shows the enrolment notice, and the reread list starts a
        // screen saying there is nothing to reread.
        loginAs("13600000000", "4");
        shows(questions(), "本功能只对报班学员开放，暂时还不能提问哦！");
        Activity list = mine("申请重读");
        Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        shows(Screens.next(list), "未发现需要申请重读的课程，如有问题可联系班主任");
    }
}
