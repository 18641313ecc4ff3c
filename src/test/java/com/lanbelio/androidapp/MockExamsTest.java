/*
 * Exercises the mock-exam flow under Robolectric: the exam page's button and report rules for each
 * user state, taking an exam over two sittings, the score report and ranking, the explanation
 * screens with collecting, and the my-mock-exams list. Helpers wrap the common moves: login drives
 * the real LoginActivity, mockPage opens an exam page by paper id, and next turns the last started
 * intent into a live activity once a chosen text view has text. Checks read both the screens and
 * the BackendServer tables of reports and collections. Users are switched by logging in by phone
 * between steps, on top of the state Screens.server sets up in setUp.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.activity.MockExamsActivity;
import com.lanbelio.androidapp.activity.MockExamsQuestionsActivity;
import com.lanbelio.androidapp.activity.MockExpalinActivity;
import com.lanbelio.androidapp.activity.MockRankingListActivity;
import com.lanbelio.androidapp.activity.MockReportActivity;
import com.lanbelio.androidapp.activity.MockTestReportActivity;
import com.lanbelio.androidapp.activity.MyMockPageActivity;
import com.lanbelio.androidapp.activity.TestReportActivity;
import com.lanbelio.androidapp.adapter.questionadapter.MockQuestionsPagerAdapter;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mock-exam page and its state rules, taking a mock exam, report, ranking and explanations, my mock exams. */
@RunWith(RobolectricTestRunner.class)
public class MockExamsTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    private static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private static void click(Activity a, String text) {
        Screens.click(a.getWindow().getDecorView(), text);
    }

    /**
     * Logs in through the real LoginActivity with the shared test password and waits for that
     * screen to finish.
     */
    private static void login(String phone) {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("goToPageType", 0)).setup().get();
        ((EditText) l.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) l.findViewById(R.id.et_password)).setText("123456");
        l.findViewById(R.id.btn_login).performClick();
        Screens.waitFor(l::isFinishing);
    }

    /** The screen that the last started intent names, created as the system would, once it shows the text view. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> c, int shown) {
        // Peeking only waits for an intent; getNextStartedActivity then consumes it, so a later
        // call on the same activity sees the intent after it.
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap started a different screen than the caller expects.
        assertEquals(c.getName(), i.getComponent().getClassName());
        ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
        // Waits until the given TextView has text, so callers read a populated screen.
        Screens.waitFor(() -> ((TextView) ac.get().findViewById(shown)).getText().length() > 0);
        return ac;
    }

    private static MockExamsActivity mockPage(int paperId) {
        ActivityController<MockExamsActivity> c = Robolectric.buildActivity(MockExamsActivity.class,
                new Intent().putExtra("MOCK_EXAMS_PAGERID", paperId)).setup();
        // The sign-up button is the loaded marker; its text is also what the tests read as the
        // exam's state for the user.
        Screens.waitFor(() -> ((TextView) c.get().findViewById(R.id.tv_mock_sing_up)).getText().length() > 0);
        return c.get();
    }

    private static JsonObject entry(int userId, int paperId) {
        // Scans the reports table for the mock entry of this user and paper and returns the first
        // match, or null when there is none.
        for (JsonElement e : BackendServer.table("reports")) {
            JsonObject r = e.getAsJsonObject();
            if ("mock".equals(r.get("kind").getAsString()) && r.get("UserId").getAsInt() == userId && r.get("PaperID").getAsInt() == paperId) {
                return r;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** My score, rank, beaten share, average and top score on the mock report. */
    private static List<String> report(Activity r) {
        return Arrays.asList(text(r, R.id.tv_my_score), text(r, R.id.tv_my_ranking), text(r, R.id.tv_beat),
                text(r, R.id.tv_average_score), text(r, R.id.tv_top_score));
    }

    private static void toast(String text) {
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the options on the questions from the current one on, as a finger would. */
    private static void answer(MockExamsQuestionsActivity q, String... picks) {
        // picks[i] goes to question first + i, so answering always continues from the page the
        // pager is on.
        ViewPager vp = q.findViewById(R.id.vp_mockQuestions_content);
        int first = vp.getCurrentItem();
        for (int i = 0; i < picks.length; i++) {
            vp.setCurrentItem(first + i);
            // Lets the page change settle before tapping its options.
            Screens.runFor(200);
            for (String c : picks[i].split(",")) {
                // A pick like "A,C" taps each option in turn for a multiple-choice question; taps
                // are made inside the adapter's current page so options on neighbouring pages are
                // not hit.
                Screens.tap(((MockQuestionsPagerAdapter) vp.getAdapter()).getPrimaryItem(), c);
            }
        }
    }

    @Test
    public void signUpTakeTheExamFromTheQuestionBankThenScoreAndRank() {
        login("13600000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> texts(main).contains("模考大赛"));
        Screens.tap(main.getWindow().getDecorView(), "模考大赛");
        ActivityController<MockExamsActivity> page = next(main, MockExamsActivity.class, R.id.tv_mock_sing_up);
        MockExamsActivity a = page.get();
        assertTrue(texts(a).containsAll(Arrays.asList("考试进行中", "2024年省考模考大赛（第一期）", "立即报名")));
        click(a, "立即报名");
        Screens.waitFor(() -> texts(a).contains("开始考试"));
        // Signing up creates this user's report row for paper 601 with saved 0, before any answer.
        assertEquals(0, entry(4, 601).get("saved").getAsInt());
        click(a, "开始考试");
        MockExamsQuestionsActivity q = next(a, MockExamsQuestionsActivity.class, R.id.tv_total_num).get();
        assertTrue(texts(q).containsAll(Arrays.asList("1", "/6", "迎难而上")));
        // Answers questions 1 to 3 of 6; the third is multiple choice.
        answer(q, "B", "A", "A,C");
        // Backing out asks for confirmation, and confirming finishes the questions screen.
        q.onBackPressed();
        Screens.click(Screens.top(q), "确定");
        assertTrue(q.isFinishing());

        // The exam page is taken through pause and resume, after which it must offer to continue
        // the exam.
        page.pause().resume();
        Screens.waitFor(() -> texts(a).contains("继续考试"));
        click(a, "继续考试");
        q = next(a, MockExamsQuestionsActivity.class, R.id.tv_total_num).get();
        // The second sitting opens at question 4, right after the three answered before.
        assertEquals("4", text(q, R.id.tv_current_num));
        answer(q, "A", "C", "C");
        // Opens the answer sheet; with all six answered it prompts to hand in.
        q.findViewById(R.id.iv_datika).performClick();
        Screens.runFor(10);
        assertTrue(texts(q).contains("你已完成所有考题，确定交卷么"));
        click(q, "交卷");
        MockTestReportActivity r = next(q, MockTestReportActivity.class, R.id.tv_my_score).get();
        // Score 5 out of a full 7.
        assertEquals(Arrays.asList("5", "7"), Arrays.asList(text(r, R.id.tv_my_score), text(r, R.id.tv_full_score)));
        // Replies from both sittings are stored in question order; the multiple-choice reply keeps
        // its inner comma, which the ", " separator in replies keeps distinct.
        assertEquals("[B, A, A,C, A, C, C]", replies(entry(4, 601)));

        // BackendServer.later(3000) is undone by later(-3000) in the finally block, so the change
        // stays inside this test even when an assertion fails.
        BackendServer.later(3000);
        try {
            MockExamsActivity after = mockPage(601);
            assertEquals("查看解析", text(after, R.id.tv_mock_sing_up));
            click(after, "查看报告");
            MockReportActivity mine = next(after, MockReportActivity.class, R.id.tv_my_ranking).get();
            // Two takers scored 6 and 5: this user ranks 2nd, beats 0 others, the average is (5 +
            // 6) / 2 = 5.5 and the top score is 6.
            assertEquals(Arrays.asList("5", "您的排名:   第2名", "0", "5.5", "6"), report(mine));
            click(mine, "查看排行榜");
            MockRankingListActivity rank = next(mine, MockRankingListActivity.class, R.id.tv_ranking).get();
            Screens.waitFor(() -> texts(rank).contains("考生乙"));
            List<String> t = texts(rank);
            assertEquals("我的排名：2名", text(rank, R.id.tv_ranking));
            // The six texts from the first "1" on are two ranking rows of rank, name and score,
            // the higher score first.
            assertEquals(Arrays.asList("1", "考生乙", "6分", "2", "考生甲", "5分"), t.subList(t.indexOf("1"), t.indexOf("1") + 6));
        } finally {
            BackendServer.later(-3000);
        }
    }

    private static String replies(JsonObject entry) {
        // Each answer's ReplyAnswer is appended, with ", " put before every one after the first,
        // and the result is wrapped in brackets.
        StringBuilder b = new StringBuilder();
        for (JsonElement e : entry.getAsJsonArray("answers")) {
            b.append(b.length() == 0 ? "" : ", ").append(e.getAsJsonObject().get("ReplyAnswer").getAsString());
        }
        return "[" + b + "]";
    }

    @Test
    public void wrongOnlyAndAllExplanationsWithCollect() {
        login("13500000000");
        MockExamsActivity a = mockPage(602);
        click(a, "查看解析");
        TestReportActivity tr = next(a, TestReportActivity.class, R.id.tv_ring_num).get();
        assertEquals("50", text(tr, R.id.tv_ring_num));
        click(tr, "错题解析");
        MockExpalinActivity wrong = next(tr, MockExpalinActivity.class, R.id.tv_total_num).get();
        // The wrong-only view pages through 2 questions, against 4 in the full view opened below.
        assertEquals("/2", text(wrong, R.id.tv_total_num));
        assertTrue(texts(wrong).contains("(单选题) 依次填入划横线部分最恰当的一项：面对困难，我们要______，不能轻言放弃。"));
        // Collecting switches the label to the collected state and shows a success toast.
        click(wrong, "收藏");
        Screens.waitFor(() -> texts(wrong).contains("已收藏"));
        toast("收藏成功");
        click(tr, "全部解析");
        assertEquals("/4", text(next(tr, MockExpalinActivity.class, R.id.tv_total_num).get(), R.id.tv_total_num));
        boolean stored = false;
        // ORs over every row, so the check passes if any row links user 5 to question 101.
        for (JsonElement e : BackendServer.table("collections")) {
            stored |= e.getAsJsonObject().get("UserId").getAsInt() == 5 && e.getAsJsonObject().get("SbjId").getAsInt() == 101;
        }
        assertTrue(stored);
    }

    @Test
    public void myMockExamsButtonsByStatus() {
        // Uses the user from Screens.logIn rather than a phone login.
        Screens.logIn();
        MockExamsActivity a = mockPage(601);
        click(a, "立即报名");
        Screens.waitFor(() -> texts(a).contains("开始考试"));
        a.findViewById(R.id.iv_float).performClick();
        MyMockPageActivity my = next(a, MyMockPageActivity.class, R.id.tv_title).get();
        Screens.waitFor(() -> texts(my).contains("查看报告"));
        List<String> t = texts(my);
        // The full text list is the failure message, to show what the screen held.
        assertTrue(t.toString(), t.containsAll(Arrays.asList("2024年国考模考大赛", "查看解析", "2024年省考模考大赛（第一期）", "开始考试")));
        click(my, "查看报告");
        assertEquals(Arrays.asList("3", "您的排名:   第2名", "50", "3", "4"), report(next(my, MockReportActivity.class, R.id.tv_my_ranking).get()));
        click(my, "查看解析");
        // The explanation screen must be started with the expected id in its reportID extra.
        assertEquals("M6021", next(my, TestReportActivity.class, R.id.tv_ring_num).getIntent().getStringExtra("reportID"));
        click(my, "开始考试");
        MockExamsQuestionsActivity q = next(my, MockExamsQuestionsActivity.class, R.id.tv_total_num).get();
        ((ViewPager) q.findViewById(R.id.vp_mockQuestions_content)).setCurrentItem(2);  // 103, in the user's collection
        q.findViewById(R.id.iv_more).performClick();
        // The more button opens a popup window whose content must mark the question as already
        // collected.
        assertTrue(Screens.texts(shadowOf(q.getApplication()).getLatestPopupWindow().getContentView()).contains("已收藏"));
        Screens.tap(my.getWindow().getDecorView(), "2024年国考模考大赛");
        // Tapping the other exam's title on my list opens that exam's page for paper 602.
        assertEquals(602, next(my, MockExamsActivity.class, R.id.tv_mock_sing_up).getIntent().getIntExtra("MOCK_EXAMS_PAGERID", 0));
    }

    @Test
    public void theButtonAndTheReportFollowTheState() {
        MockExamsActivity a = mockPage(603);
        // Logged out, the purchase button is hidden and signing up starts LoginActivity instead.
        assertTrue(!a.findViewById(R.id.tv_purchase).isShown());
        click(a, "立即报名");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        login("13700000000");
        MockExamsActivity before = mockPage(603);
        // For 603 the exam has not started yet: the report is refused and sign-up succeeds in
        // place.
        assertEquals("距离考试开始", text(before, R.id.tv_title));
        click(before, "查看报告");
        toast("考试结束后方可查看模考报告");
        click(before, "立即报名");
        Screens.waitFor(() -> "报名成功".equals(text(before, R.id.tv_mock_sing_up)));
        // 602 has ended and this user never took it, so the report is refused with a different
        // message.
        MockExamsActivity ended = mockPage(602);
        assertEquals("考试已结束", text(ended, R.id.tv_mock_sing_up));
        click(ended, "查看报告");
        toast("您未参加本次模考，请关注下期模考");

        login("13500000000");
        // This user has handed in 601 but the report is not ready yet; buying starts a screen with
        // web_pid 304.
        MockExamsActivity handedIn = mockPage(601);
        assertEquals("已交卷", text(handedIn, R.id.tv_mock_sing_up));
        click(handedIn, "立即购买");
        assertEquals("304", shadowOf(handedIn).getNextStartedActivity().getStringExtra("web_pid"));
        click(handedIn, "查看报告");
        toast("系统将在全体考生提交试卷10分钟后生成报告，请耐心等待");
        // 602 is finished for this user, so the report screen opens.
        MockExamsActivity done = mockPage(602);
        assertEquals("查看解析", text(done, R.id.tv_mock_sing_up));
        click(done, "查看报告");
        next(done, MockReportActivity.class, R.id.tv_my_ranking);

        // With an invalid auth key the next request is rejected and the app shows a dialog asking
        // to log in again.
        TGConfig.setUserAuthKey("stale");
        click(done, "查看解析");
        Screens.waitFor(() -> Screens.dialog() != null);
        assertTrue(Screens.texts(Screens.top(done)).contains("登录已失效，请重新登录"));
    }
}
