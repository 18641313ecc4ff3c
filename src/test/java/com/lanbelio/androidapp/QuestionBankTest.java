/*
 * Drives the question-bank screens with Robolectric, logged in as user 1 on a freshly seeded
 * backend. Each test walks from the main screen or a list screen into the exam screen, answers by
 * tapping option letters, and hands in to reach the report. Each screen after the first is built
 * from the intent the previous one started, and the test keeps its controller. Screens that have
 * finished are destroyed before the next one is built, so that only live screens still receive
 * EventBus posts. Saved attempts, collections and reports are checked by reading the backend's
 * tables directly.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.activity.OverYearsQuestionsActivity;
import com.lanbelio.androidapp.activity.ProvinceQuestionActivity;
import com.lanbelio.androidapp.activity.ProvinceQuestionSubjectActivity;
import com.lanbelio.androidapp.activity.TestReportActivity;
import com.lanbelio.androidapp.activity.TiKuKaoShiActivity;
import com.lanbelio.androidapp.adapter.questionadapter.KaoShiViewPagerAdapter;
import com.lanbelio.androidapp.utils.TGConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topic practice, smart practice, past papers by province and the stage test, each to its report. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    /**
     * Controllers of the screens built by next(); close() uses them to destroy screens and drop
     * them from EventBus, and one test resumes a listed screen.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    /** Each test starts from the seed, logged in as user 1. */
    @Before
    public void setUp() {
        Screens.freshServer();
        Screens.logIn();
    }

    @After
    public void tearDown() {
        // Destroys every screen still open, so no subscriber is left on the shared default
        // EventBus for the next test.
        close(true);
    }

    /** Destroys the screens that finished, as the system would, or all of them: till then they stay on the EventBus. */
    private void close(boolean all) {
        // Iterates over a copy because matching controllers are removed from the list inside the
        // loop.
        for (ActivityController<?> c : new ArrayList<>(open)) {
            if (all || c.get().isFinishing()) {
                c.pause().stop().destroy();
                // Unregisters only when still registered, since EventBus throws nothing here but a
                // screen may already have unregistered itself in onDestroy.
                if (EventBus.getDefault().isRegistered(c.get())) {
                    EventBus.getDefault().unregister(c.get());
                }
                open.remove(c);
            }
        }
    }

    private static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen counts as ready once the topic tree shows "判断推理".
        Screens.waitFor(() -> texts(m).contains("判断推理"));
        return m;
    }

    /** The next screen of this class that the app started, created from its intent. */
    private <T extends Activity> T next(Activity from, Class<T> c) {
        // A one-element array lets the polling lambda keep the intent it popped.
        Intent[] i = new Intent[1];
        // Each poll pops one started intent, so intents for other screens are skipped until one
        // for the wanted class appears.
        Screens.waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null && i[0].getComponent().getClassName().equals(c.getName()));
        // Screens that finished on the way here are destroyed before the new one is built, as the
        // system would do.
        close(false);
        ActivityController<T> ac = Robolectric.buildActivity(c, i[0]).setup();
        open.add(ac);
        return ac.get();
    }

    private TiKuKaoShiActivity exam(Activity from) {
        TiKuKaoShiActivity t = next(from, TiKuKaoShiActivity.class);
        // The exam counts as loaded once the total-count label has text.
        Screens.waitFor(() -> ((TextView) t.findViewById(R.id.tv_total_num)).length() > 0);
        return t;
    }

    private static ViewPager pager(TiKuKaoShiActivity t) {
        return t.findViewById(R.id.vp_tikukaoshi_content);
    }

    /** Taps options on the question shown; a single choice turns the page. */
    private static void pick(TiKuKaoShiActivity t, String... letters) {
        int at = pager(t).getCurrentItem();
        for (String l : letters) {
            // Each letter is tapped on the page the adapter currently shows.
            Screens.tap(((KaoShiViewPagerAdapter) pager(t).getAdapter()).getPrimaryItem(), l);
        }
        // Only a single choice turns the page, and not on the last question, so the wait is
        // skipped there and for multiple choices; on page 0 of 2, a choice waits for page 1.
        if (at < pager(t).getAdapter().getCount() - 1 && letters.length == 1) {
            Screens.waitFor(() -> pager(t).getCurrentItem() == at + 1);
        }
    }

    /** A tap on a view without text; ButterKnife takes the next click only after the looper runs. */
    private static void press(View v) {
        v.performClick();
        Screens.runFor(0);
    }

    private TestReportActivity handIn(TiKuKaoShiActivity t) {
        // The "交卷" button is tapped only once the answer-sheet panel is shown.
        Screens.waitFor(() -> t.findViewById(R.id.layout_datika).isShown());
        Screens.click(t.getWindow().getDecorView(), "交卷");
        TestReportActivity r = next(t, TestReportActivity.class);
        // The report counts as loaded when "全部解析" is shown and the ring count has text.
        Screens.waitFor(() -> texts(r).contains("全部解析") && ((TextView) r.findViewById(R.id.tv_ring_num)).length() > 0);
        return r;
    }

    /** The colour of a question number on the report's answer grid: white on a right or wrong mark, grey when unanswered. */
    private static int cell(TestReportActivity r, String no) {
        RecyclerView grid = r.findViewById(R.id.rlv_result);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView c = grid.getChildAt(i).findViewById(R.id.tv_datika_option);
            // Cells are matched by their exact number, so "1" does not match "10".
            if (c != null && no.contentEquals(c.getText())) {
                return c.getCurrentTextColor();
            }
        }
        // The cell must be a laid-out child of the grid; a number scrolled off screen also fails
        // here.
        throw new AssertionError("no cell " + no);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The user's attempts that the server keeps unsubmitted. */
    private static String savedAttempts() {
        StringBuilder b = new StringBuilder();
        BackendServer.table("reports").forEach(r -> {
            // Rows with saved equal to 0 are the unsubmitted attempts; their answers are joined
            // into one string, which is empty when none remain.
            if (r.getAsJsonObject().get("saved").getAsInt() == 0) {
                b.append(r.getAsJsonObject().get("answers"));
            }
        });
        return b.toString();
    }

    @Test
    public void topicPracticeFromTheTreeIsScored() {
        MainActivity m = main();
        Screens.tap(m.getWindow().getDecorView(), "判断推理");
        TiKuKaoShiActivity t = exam(m);
        assertTrue(texts(t).containsAll(List.of("1", "/2", "(判断题) 如果所有的A都是B，那么所有的B都是A。")));
        press(t.findViewById(R.id.iv_tuya));
        // The draft button opens a popup offering "清空草稿", which is dismissed before the next
        // popup.
        assertTrue(Screens.texts(popup().getContentView()).contains("清空草稿"));
        popup().dismiss();
        press(t.findViewById(R.id.iv_more));
        Screens.tap(popup().getContentView(), "收藏");
        Screens.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collect from the "more" popup is stored as user 1 collecting question 105.
        assertTrue(BackendServer.table("collections").toString().contains("{\"UserId\":1,\"SbjId\":105,"));
        pick(t, "A");
        pick(t, "C");
        // After the last choice the hand-in prompt says that every question is done.
        assertTrue(texts(t).contains("你已完成所有考题，确定交卷么"));
        TestReportActivity r = handIn(t);
        // 1 right of 2 gives 50%.
        assertTrue(texts(r).containsAll(List.of("判断推理", "答对", "1", "题", "本次共2题，答对1题，正确率50%。")));
    }

    @Test
    public void smartPracticeCountsUnansweredQuestionsAsNotRight() {
        MainActivity m = main();
        Screens.tap(m.getWindow().getDecorView(), "智能刷题");
        TiKuKaoShiActivity t = exam(m);
        assertTrue(texts(t).containsAll(List.of("1", "/9", "这段文字主要说明的是：")));
        pick(t, "B");
        press(t.findViewById(R.id.iv_datika));
        // After one answer out of 9, the prompt counts the other 8 as not done.
        assertTrue(texts(t).contains("你还有8道题没有完成，确定交卷么"));
        TestReportActivity r = handIn(t);
        // 1 of 9 gives 11.1%, shown as 11%, because unanswered questions count as not right.
        assertTrue(texts(r).containsAll(List.of("智能刷题", "答对", "1", "本次共9题，答对1题，正确率11%。")));
        // Question 1 was answered and shows white; question 2 was left blank and shows grey.
        assertEquals(0xFFFFFFFF, cell(r, "1"));
        assertEquals(0xFF666666, cell(r, "2"));
    }

    @Test
    public void savedPracticeContinuesWithItsAnswersAndDiscardDeletesIt() {
        MainActivity m = main();
        Screens.tap(m.getWindow().getDecorView(), "判断推理");
        TiKuKaoShiActivity t = exam(m);
        pick(t, "B");
        press(t.findViewById(R.id.btn_datika_back));
        Screens.click(Screens.top(t), "保存");
        Screens.waitFor(t::isFinishing);
        // Saving from the back button stores the reply B to question 105 as an unsubmitted
        // attempt.
        assertTrue(savedAttempts().contains("{\"SbjId\":105,\"ReplyAnswer\":\"B\""));
        // Switching tabs away and back reloads the question tab, which then offers "继续练习".
        Screens.tap(m.getWindow().getDecorView(), "我的");
        Screens.tap(m.getWindow().getDecorView(), "题库");
        Screens.waitFor(() -> texts(m).contains("继续练习"));
        Screens.tap(m.getWindow().getDecorView(), "判断推理");
        TiKuKaoShiActivity again = exam(m);
        press(again.findViewById(R.id.iv_datika));
        // The continued attempt resumes on question 2 of 2, with one question still open.
        assertTrue(texts(again).containsAll(List.of("2", "/2", "你还有1道题没有完成，确定交卷么")));
        press(again.findViewById(R.id.btn_datika_back));
        // The second back press is the one that asks whether to save.
        press(again.findViewById(R.id.btn_datika_back));
        Screens.click(Screens.top(again), "不保存");
        Screens.waitFor(again::isFinishing);
        // "不保存" deletes the saved attempt on the server as well as on screen.
        assertEquals("", savedAttempts());
    }

    @Test
    public void pastPaperByProvinceIsSavedContinuedAndScored() {
        MainActivity m = main();
        Screens.tap(m.getWindow().getDecorView(), "历年真题");
        OverYearsQuestionsActivity o = next(m, OverYearsQuestionsActivity.class);
        Screens.waitFor(() -> texts(o).containsAll(List.of("国考", "1套", "北京")));
        Screens.tap(o.getWindow().getDecorView(), "国考");
        ProvinceQuestionSubjectActivity s = next(o, ProvinceQuestionSubjectActivity.class);
        Screens.waitFor(() -> texts(s).containsAll(List.of("行测", "2023年国家公务员考试行测真题（节选）", "重做")));
        // Taps "北京" on the province list screen, which is still open under the subject list.
        Screens.tap(o.getWindow().getDecorView(), "北京");
        ProvinceQuestionActivity p = next(o, ProvinceQuestionActivity.class);
        Screens.waitFor(() -> texts(p).containsAll(List.of("2022年北京市公务员考试行测真题（节选）", "开始做题")));
        Screens.click(p.getWindow().getDecorView(), "开始做题");
        TiKuKaoShiActivity t = exam(p);
        pick(t, "B");
        press(t.findViewById(R.id.btn_datika_back));
        Screens.click(Screens.top(t), "保存");
        Screens.waitFor(() -> texts(p).contains("继续做题"));
        open.stream().filter(c -> c.get() == p).findFirst().get().pause().resume();  // back on the list
        // Lets the clock run 500 ms of wall time so that any reload after the resume has finished.
        long settled = System.currentTimeMillis() + 500;
        Screens.waitFor(() -> System.currentTimeMillis() > settled);
        // A reload after resume must replace its rows, not append to them, so each title appears
        // exactly once on both lists.
        assertEquals(1, Collections.frequency(texts(p), "2022年北京市公务员考试行测真题（节选）"));
        assertEquals(1, Collections.frequency(texts(s), "2023年国家公务员考试行测真题（节选）"));
        Screens.click(p.getWindow().getDecorView(), "继续做题");
        t = exam(p);
        // The saved paper reopens on question 2 of 4.
        assertTrue(texts(t).containsAll(List.of("2", "/4")));
        pick(t, "B");
        pick(t, "A");
        pick(t, "B");
        TestReportActivity r = handIn(t);
        // With question 1 from the earlier save, 3 of 4 are right, giving 75%.
        assertTrue(texts(r).containsAll(List.of("2022年北京市公务员考试行测真题（节选）", "正确率", "75", "%", "本次共4题，答对3题，正确率75%。")));
    }

    /** Stops a scroll at the end of the list, as a user does to load more, and waits for the page. */
    private static void more(XRecyclerView list) {
        int before = list.getAdapter().getItemCount();
        list.scrollBy(0, 100000);
        // The scroll alone does not trigger loading; reporting the idle state at the bottom does.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screens.waitFor(() -> list.getAdapter().getItemCount() != before);
    }

    /** With 32 papers, loading more after a paper was opened goes on to the next page, and a refresh starts at the first. */
    @Test
    public void pastPapersPageOnAfterAPaperIsOpenedAndARefreshStartsAtTheFirstPage() {
        // 31 added papers plus the seeded one make 32, filled in pages of 15.
        for (int id = 601; id <= 631; id++) {
            BackendServer.add("papers", com.google.gson.JsonParser.parseString("{\"PaperID\":" + id + ",\"PaperName\":\"模拟卷" + id
                    + "\",\"PaperType\":\"1\",\"ProvinceSort\":1,\"SubjectID\":38,\"IsVip\":1,\"questions\":[101]}").getAsJsonObject());
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProvinceQuestionSubjectActivity.go(host, 1, "1", 0, "国考");
        ProvinceQuestionSubjectActivity s = next(host, ProvinceQuestionSubjectActivity.class);
        XRecyclerView list = s.findViewById(R.id.x_recyclerview_question_set);
        // 17 rows are one page of 15 papers plus the refresh row and the load-more row.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 17);  // 15 papers, the refresh and load-more rows
        more(list);
        Screens.click(list, "开始做题");
        more(list);
        // 34 rows are all 32 papers plus the two extra rows: the second load after opening a paper
        // brought page 3, not page 1 again.
        assertEquals(34, list.getAdapter().getItemCount());
        EventBus.getDefault().post("refresh_tag");  // as the exam screen posts after a save
        Screens.waitFor(() -> texts(s).contains("2023年国家公务员考试行测真题（节选）"));
        // After the refresh only the first page of 15 is left, 17 rows in all.
        assertEquals(17, list.getAdapter().getItemCount());
    }

    @Test
    public void pastPaperExportsAsPdfAndSharesIt() {
        // Marks external storage as mounted so that the export can write the PDF.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<ProvinceQuestionActivity> pc = Robolectric.buildActivity(ProvinceQuestionActivity.class, new Intent()
                .putExtra("PROVINCESORT", 2).putExtra("SubjectID", "-20").putExtra("PaperType", "1")).setup();
        ProvinceQuestionActivity p = pc.get();
        Screens.waitFor(() -> texts(p).contains("开始做题"));
        TextView export = p.findViewById(R.id.tv_export);
        assertEquals(View.VISIBLE, export.getVisibility());
        export.performClick();
        Screens.waitFor(() -> "分享".contentEquals(export.getText()));
        // The label turns to "分享" once the file for paper 502 exists and is not empty.
        assertTrue(new File(TGConfig.getPdf("502")).length() > 0);
        export.performClick();
        // The second tap starts a chooser, and the send intent is read from its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The file is gone when the user comes back: the reloaded row offers the export again.
        assertTrue(new File(TGConfig.getPdf("502")).delete());
        pc.pause().resume();
        // Resuming reloads the row; the label goes back to "导出" because the file was deleted.
        Screens.waitFor(() -> "导出".contentEquals(((TextView) p.findViewById(R.id.tv_export)).getText()));
    }

    @Test
    public void stageTestFromMyTabTakesMultipleChoiceInAnyOrder() {
        MainActivity m = main();
        Screens.tap(m.getWindow().getDecorView(), "我的");
        Screens.waitFor(() -> texts(m).contains("阶段测评"));
        Screens.tap(m.getWindow().getDecorView(), "阶段测评");
        ProvinceQuestionActivity p = next(m, ProvinceQuestionActivity.class);
        Screens.waitFor(() -> texts(p).containsAll(List.of("阶段测评（一）", "开始做题")));
        Screens.click(p.getWindow().getDecorView(), "开始做题");
        TiKuKaoShiActivity t = exam(p);
        pick(t, "B");
        pick(t, "C", "A");          // the right answer is A,C
        pager(t).setCurrentItem(2); // a swipe: a multiple choice does not turn the page
        pick(t, "C");
        TestReportActivity r = handIn(t);
        // B, then C and A in reverse order, then C are all right: 3 of 3 gives 100%.
        assertTrue(texts(r).containsAll(List.of("阶段测评（一）", "正确率", "100", "本次共3题，答对3题，正确率100%。")));
    }
}
