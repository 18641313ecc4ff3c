/*
 * Checks the review screens as user 2, who starts with no answers and no VIP access. Most tests
 * first put data on the backend by calling its API directly: they hand in a practice set or
 * collect a question. Then they open the screen under test from a hand-built intent and follow its
 * started intents to the next screen. Waits run the main looper and sleep in turns, because the
 * answers arrive from the server on other threads. Results are checked on screen, through toasts,
 * and through user 2's rows in the backend tables.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanbelio.androidapp.activity.CorrectActivity;
import com.lanbelio.androidapp.activity.DataRecordActivity;
import com.lanbelio.androidapp.activity.ErrorProneActivity;
import com.lanbelio.androidapp.activity.LearningRecordActivity;
import com.lanbelio.androidapp.activity.MyCollectionActivity;
import com.lanbelio.androidapp.activity.MyErrorProblemActivity;
import com.lanbelio.androidapp.activity.SearchActivity;
import com.lanbelio.androidapp.activity.SearchDetailActivity;
import com.lanbelio.androidapp.activity.TestExpalinActivity;
import com.lanbelio.androidapp.activity.TestReportActivity;
import com.lanbelio.androidapp.activity.WrongExerciseActivity;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports, explanations, corrections, error-prone drill, wrong book, collections, history, data report, search. */
@RunWith(RobolectricTestRunner.class)
public class QuestionReviewTest {
    /**
     * User 2's auth key from the login call, reused by every direct API call in the test.
     */
    private String key;

    /** The stand-in back at its seed, and user 2 (no answers yet, not VIP) logged in as LoginActivity stores it. */
    @Before
    public void setUp() throws Exception {
        Screens.freshServer();
        // Logs in through the API with user 2's phone and password, and keeps the key it returns.
        key = Screens.api("Android.Auth.Login", "UserName", "13900000000", "Password", "123456").get("AuthKey").getAsString();
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("2");
        TGConfig.setUserAuthKey(key);
    }

    /** Hands in a practice set of the topic through the stand-in's own calls; answers are SbjId, reply pairs. */
    private String handIn(int specialId, Object... answers) {
        JsonObject sheet = Screens.api("Android.SpecialExam.GetSpecialRandomSubjects", "UserID", 2, "UserAuthKey", key, "SpecialID", specialId);
        List<Map<String, Object>> l = new ArrayList<>();
        // Answers go in pairs, so an odd count throws when it reads answers[i + 1]; an empty list
        // hands in a set with nothing answered.
        for (int i = 0; i < answers.length; i += 2) {
            Map<String, Object> a = new HashMap<>();
            a.put("SbjId", answers[i]);
            a.put("ReplyAnswer", answers[i + 1]);
            l.add(a);
        }
        // The paper id is taken from the first entry of the random set the server just drew; the
        // ExtData returned is the report id that the report and explanation screens take.
        return Screens.api("Android.SpecialExam.AddSpecialExamPaperReport", "UserID", 2, "UserAuthKey", key, "ReportID", "", "SaveStatus", 1,
                "PaperID", sheet.getAsJsonArray("ListContainer").get(0).getAsJsonObject().get("PaperID"), "SpecialID", specialId,
                "TotalUseTime", "90", "LstTExamSubjects", l).get("ExtData").getAsString();
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        // Runs the looper for 500 ms so that the first requests have started before the caller
        // looks.
        Screens.runFor(500);
        return a;
    }

    /** Opens the screen that the last tap started, and waits until it shows the text. */
    private static <T extends Activity> T next(Activity from, Class<T> c, String text) {
        // The last tap must have started this exact class, otherwise the assertion fails before
        // anything is built.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = open(c, i);
        waitShows(a, text);
        return a;
    }

    /** Waits for the server's answers while the clock runs: the pagers lay out their pages on later frames. */
    private static void until(java.util.function.BooleanSupplier done) {
        // Fails after 400 rounds, each running the looper 25 ms and sleeping 25 ms, about 10 s of
        // sleep in all.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out waiting", i < 400);
            Screens.runFor(25);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void waitShows(Activity a, String text) {
        until(() -> Screens.texts(Screens.top(a)).stream().anyMatch(t -> t.contains(text)));
    }

    /** What the server stored in a table for user 2: the values of one field. */
    private static List<String> stored(String table, String field) {
        List<String> l = new ArrayList<>();
        BackendServer.table(table).forEach(r -> {
            // Only rows with UserId 2 are kept, in table order, so rows seeded for user 1 never
            // show up.
            if (r.getAsJsonObject().get("UserId").getAsInt() == 2) l.add(r.getAsJsonObject().get(field).getAsString());
        });
        return l;
    }

    @Test
    public void reportScoresTheAttemptAndExplainsTheWrongAnswersWithCollect() {
        String id = handIn(11, 101, "B", 102, "A");
        TestReportActivity r = open(TestReportActivity.class, new Intent().putExtra("reportID", id).putExtra("tag", "special"));
        // B on 101 and A on 102 leave 1 right out of the 3 questions in the set: 33%.
        waitShows(r, "本次共3题，答对1题，正确率33%。");
        List<String> t = Screens.texts(r.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(List.of("逻辑填空", "答对", "1", "题", "2", "3", "言语理解与表达")));
        Screens.click(Screens.top(r), "错题解析");
        TestExpalinActivity e = next(r, TestExpalinActivity.class, "下列词语中，没有错别字的一项是：");
        // Only the 2 questions not answered right appear among the explanations.
        assertTrue(Screens.texts(Screens.top(e)).contains("/2"));
        e.findViewById(R.id.iv_shoucang).performClick();
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The star on the first wrong page collects question 102 for user 2.
        assertEquals(List.of("102"), stored("collections", "SbjId"));
    }

    @Test
    public void wrongOnlyExplanationsOfAnAllRightAttemptSayThereAreNone() {
        String id = handIn(111, 101, "B", 102, "B");
        TestExpalinActivity e = open(TestExpalinActivity.class, new Intent().putExtra("reportID", id).putExtra("tag", "special")
                .putExtra("explain_tag", "explain_no_all"));
        // For an all-right attempt, the wrong-only explanation shows a toast and keeps the screen
        // open.
        until(() -> "暂无错题信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(e.isFinishing());
    }

    @Test
    public void correctionNeedsARangeAndIsSentFromTheExplanation() {
        // Collects question 107 first, so the explanation opened from collections has a question
        // to show.
        Screens.api("Android.SpecialExam.AddSpecialSubjectsCollection", "UserID", 2, "UserAuthKey", key, "SbjId", 107);
        TestExpalinActivity e = open(TestExpalinActivity.class, new Intent().putExtra("tag", "shoucang").putExtra("specialID", 3)
                .putExtra("SpecialLevel", 1));
        waitShows(e, "我国的根本大法是：");
        e.findViewById(R.id.iv_correct).performClick();
        CorrectActivity c = next(e, CorrectActivity.class, "题目纠错");
        Screens.click(Screens.top(c), "提交");
        // Submitting without a range only shows the toast and sends nothing.
        assertEquals("请选择纠错范围", ShadowToast.getTextOfLatestToast());
        Screens.click(Screens.top(c), "答案有误");
        ((EditText) c.findViewById(R.id.et_correct_content)).setText("C项表述不准确");
        // The 7 characters of the description give the counter "7/200".
        assertTrue(Screens.texts(Screens.top(c)).contains("7/200"));
        Screens.click(Screens.top(c), "提交");
        until(c::isFinishing);
        assertEquals("您的问题已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("答案有误"), stored("corrections", "Scope"));
        assertEquals(List.of("C项表述不准确"), stored("corrections", "Describe"));
    }

    @Test
    public void errorProneDrillIsForVipsAndHoldsTheMostMissedQuestions() {
        // User 2 is not VIP, so "开始练习" shows the consultation offer, whose button starts a dial
        // intent.
        handIn(311, 108, "B");
        ErrorProneActivity p = open(ErrorProneActivity.class, new Intent().putExtra("SubjectID", "-20"));
        Screens.click(Screens.top(p), "开始练习");
        waitShows(p, "咨询学习规划师");
        Screens.click(Screens.top(p), "咨询学习规划师");
        assertEquals(Intent.ACTION_DIAL, shadowOf(p).getNextStartedActivity().getAction());

        // Switches the stored login to user 1 with the seeded key; the same screen then opens the
        // drill.
        TGConfig.setUserTableId("1");
        TGConfig.setUserAuthKey("seed-key-1");
        Screens.click(Screens.top(p), "开始练习");
        until(() -> shadowOf(p).peekNextStartedActivity() != null);
        WrongExerciseActivity w = next(p, WrongExerciseActivity.class, "收藏");
        ViewPager vp = w.findViewById(R.id.vp_tikukaoshi_content);
        // Jumps to the last page, where the most-missed question is expected.
        vp.setCurrentItem(vp.getAdapter().getCount() - 1);
        waitShows(w, "全国人民代表大会是我国最高国家权力机关。");
    }

    @Test
    public void aWrongAnswerEntersTheWrongBookAndARightRedoTakesItOut() {
        // Wrong on 101 and right on 102 put one question of 逻辑填空 in the wrong book.
        handIn(11, 101, "A", 102, "B");
        MyErrorProblemActivity m = open(MyErrorProblemActivity.class, new Intent());
        waitShows(m, "言语理解与表达");
        Screens.tap(Screens.top(m), "言语理解与表达");
        // The whole list after expanding the topic: one topic with 1 question, and one subtopic
        // with 1 question.
        assertEquals(List.of("我的错题", "言语理解与表达", "1道", "逻辑填空", "1道"), Screens.texts(m.getWindow().getDecorView()));
        Screens.tap(Screens.top(m), "1道");
        WrongExerciseActivity w = next(m, WrongExerciseActivity.class, "迎难而上");
        assertTrue(Screens.texts(Screens.top(w)).contains("/1"));
        Screens.tap(Screens.top(w), "迎难而上");
        ViewPager vp = w.findViewById(R.id.vp_tikukaoshi_content);
        // A fake drag of -200 pixels swipes the pager forward after the right answer was tapped.
        vp.beginFakeDrag();
        vp.fakeDragBy(-200);
        vp.endFakeDrag();
        Screens.runFor(500);
        // "返回错题本" finishes the drill, and the right redo takes the question out of the book.
        Screens.click(Screens.top(w), "返回错题本");
        until(w::isFinishing);
        MyErrorProblemActivity again = open(MyErrorProblemActivity.class, new Intent());
        waitShows(again, "暂无错题");
    }

    /** On a collected question in the wrong book the user taps the star and cancels: the next tap asks again, and the question stays collected. */
    @Test
    public void cancellingUncollectInTheWrongBookKeepsTheQuestionCollected() {
        handIn(11, 101, "A", 102, "B");
        // Question 101 is both wrong and collected, so its drill page shows it as collected.
        Screens.api("Android.SpecialExam.AddSpecialSubjectsCollection", "UserID", 2, "UserAuthKey", key, "SbjId", 101);
        MyErrorProblemActivity m = open(MyErrorProblemActivity.class, new Intent());
        waitShows(m, "言语理解与表达");
        Screens.tap(Screens.top(m), "言语理解与表达");
        Screens.tap(Screens.top(m), "1道");
        WrongExerciseActivity w = next(m, WrongExerciseActivity.class, "已收藏");
        w.findViewById(R.id.iv_shoucang).performClick();
        // Cancelling the first confirmation must not stop the next tap from asking again.
        Screens.click(Screens.top(w), "取消");
        w.findViewById(R.id.iv_shoucang).performClick();
        Screens.runFor(500);
        List<String> t = Screens.texts(Screens.top(w));
        assertTrue(t.toString(), t.contains("确定取消收藏吗？"));
        Screens.click(Screens.top(w), "取消");
        // After the second cancel, the star still reads "已收藏" and the server still holds the
        // collection.
        assertTrue(Screens.texts(Screens.top(w)).contains("已收藏"));
        assertEquals(List.of("101"), stored("collections", "SbjId"));
    }

    @Test
    public void collectionsListCollectedQuestionsAndUncollectingEmptiesThem() {
        Screens.api("Android.SpecialExam.AddSpecialSubjectsCollection", "UserID", 2, "UserAuthKey", key, "SbjId", 107);
        MyCollectionActivity m = open(MyCollectionActivity.class, new Intent());
        waitShows(m, "公共基础知识");
        Screens.tap(Screens.top(m), "1道");
        TestExpalinActivity e = next(m, TestExpalinActivity.class, "我国的根本大法是：");
        e.findViewById(R.id.iv_shoucang).performClick();
        // Confirming in the dialog removes the collection on the server, and a fresh collections
        // screen shows it as empty.
        Screens.click(Screens.top(e), "确定");
        until(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), stored("collections", "SbjId"));
        waitShows(open(MyCollectionActivity.class, new Intent()), "暂无收藏");
    }

    @Test
    public void studyHistoryListsHandedInPracticeAndReopensItsReport() {
        handIn(11, 101, "B", 102, "A");
        LearningRecordActivity l = open(LearningRecordActivity.class, new Intent().putExtra("SubjectID", "-20"));
        // The history opens on a tab with no records; the handed-in practice appears under "练习".
        waitShows(l, "暂无记录");
        Screens.tap(Screens.top(l), "练习");
        waitShows(l, "逻辑填空");
        Screens.tap(Screens.top(l), "逻辑填空");
        TestReportActivity r = next(l, TestReportActivity.class, "答对");
        assertTrue(Screens.texts(Screens.top(r)).contains("本次共3题，答对1题，正确率33%。"));
    }

    @Test
    public void dataReportCountsTheHandedInAnswers() {
        handIn(11, 101, "B", 102, "A", 103, "C,A");
        DataRecordActivity d = open(DataRecordActivity.class, new Intent());
        // 101 B, 102 A and 103 "C,A" are 3 answers, 2 of them right: 66.7% here and 66% in the
        // summary.
        waitShows(d, "准确率 66.7%");
        List<String> t = Screens.texts(Screens.top(d));
        // A topic with no answers shows 0 answered and 0.0% rather than failing on the zero count.
        assertTrue(t.toString(), t.containsAll(List.of("3道", "1天", "66%", "逻辑填空", "答题数量 3", "片段阅读", "答题数量 0", "准确率 0.0%")));
    }

    @Test
    public void searchFindsQuestionsByTextAndCollectsFromTheDetail() {
        SearchActivity s = open(SearchActivity.class, new Intent());
        ((EditText) s.findViewById(R.id.et_search)).setText("宪法");
        Screens.click(Screens.top(s), "搜索");
        waitShows(s, "我国的根本大法是：");
        assertTrue(Screens.texts(Screens.top(s)).contains("全国人民代表大会是我国最高国家权力机关。"));
        Screens.tap(Screens.top(s), "我国的根本大法是：");
        SearchDetailActivity d = next(s, SearchDetailActivity.class, "【单选题】我国的根本大法是：");
        Screens.tap(Screens.top(d), "收藏");
        waitShows(d, "已收藏");
        until(() -> stored("collections", "SbjId").equals(List.of("107")));
    }

    @Test
    public void searchCutsLongInputAndShowsTheEmptyStateWhenNothingMatches() {
        SearchActivity s = open(SearchActivity.class, new Intent());
        EditText et = s.findViewById(R.id.et_search);
        // 39 characters are entered; the field shows the toast and keeps the first 38.
        et.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九");
        assertEquals("字数超过限制", ShadowToast.getTextOfLatestToast());
        assertEquals(38, et.getText().length());
        et.setText("宪法");
        Screens.click(Screens.top(s), "搜索");
        waitShows(s, "我国的根本大法是：");
        et.setText("没有这样的题");
        Screens.click(Screens.top(s), "搜索");
        // A search with no match shows the empty view and hides the result list.
        until(() -> s.findViewById(R.id.rl_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.findViewById(R.id.search_xrecyclerview).getVisibility());
    }
}
