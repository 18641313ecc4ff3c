// Backend stand-in: the question bank (topic tree, practice, past papers, reports, explanations,
// collections, the wrong-question book, statistics, search). Answers are scored against the seed's
// right answers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.*;

class Exams {
    static void reg() {
        get("api/SpecialGroupLevel", c -> c.has("IsWrong") ? ok("Info", tree(auth(c), "wrong")) : ok("Info", tree(user(c), "done")));
        get("api/SpecialExamSubjects", c -> ok("Info", tree(auth(c), "collect")));
        api("Android.SpecialExam.GetSpecialRandomSubjects", Exams::drill);
        api("Android.SpecialExam.ContinueSpecialExamPaperSubjects", Exams::continueDrill);
        api("Android.SpecialExam.AddSpecialExamPaperReport", c -> save(c, "special"));
        api("Android.SpecialExam.DelSpecialPaper", Exams::delDrill);
        api("Android.SpecialExam.GetExamPaperSubjects", Exams::paper);
        api("Android.SpecialExam.ContinueExamPaperSubjects", Exams::continuePaper);
        api("Android.SpecialExam.AddExamPaperReport", c -> save(c, "paper"));
        api("Android.SpecialExam.SubmitExamPaperExercise", Exams::submitSaved);
        api("Android.SpecialExam.GetExamPaper", Exams::papers);
        api("Android.SpecialExam.GetExamSubSet", Exams::subSet);
        get("api/ProvinceSort", Exams::provinces);
        get("api/Report", Exams::report);
        get("api/SpecialReport", Exams::report);
        api("Android.SpecialExam.GetAllSubjectsExplain", c -> explain(c, false));
        api("Android.SpecialExam.GetWrongSubjectsExplain", c -> explain(c, true));
        api("Android.SpecialExam.GetSpecialAllSubjectsExplain", c -> explain(c, false));
        api("Android.SpecialExam.GetSpecialWrongSubjectsExplain", c -> explain(c, true));
        api("Android.SpecialExam.AddSpecialSubjectsCollection", Exams::collect);
        api("Android.SpecialExam.GetSpecialSubjectsCollection", Exams::collected);
        api("Android.SpecialExam.GetSpecialWrongExercise", Exams::wrongExercise);
        api("Android.SpecialExam.UpdateSpecialReportWrExc", Exams::redoWrong);
        get("api/DayWrongExercise", Exams::dayWrong);
        api("Android.SpecialExam.InsertCorrection", Exams::correction);
        api("Android.SpecialExam.GetUserStudyRecordByPage", Exams::studyRecords);
        api("Android.SpecialExam.GetExamStatisticInfo", Exams::statistics);
        get("api/Question", Exams::radar);
        get("api/SearchResult", Exams::search);
    }

    // ---- questions and topics ----

    static JsonObject question(int id) {
        return find("questions", "SbjId", id);
    }

    /** The answerable parts of a question: its sub-questions, or itself. */
    static List<JsonObject> leaves(JsonObject q) {
        List<JsonObject> l = new ArrayList<>();
        if (q.has("subs")) for (JsonElement e : q.getAsJsonArray("subs")) l.add(e.getAsJsonObject());
        else l.add(q);
        return l;
    }

    static JsonObject special(int id) {
        return find("specials", "SpecialID", id);
    }

    /** The topic and its descendants. */
    static Set<Integer> subtree(int id) {
        Set<Integer> s = new HashSet<>(Arrays.asList(id));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject n : rows("specials")) if (s.contains(in(n, "ParentID")) && s.add(in(n, "SpecialID"))) grew = true;
        }
        return s;
    }

    static List<JsonObject> questionsUnder(int specialId) {
        Set<Integer> s = subtree(specialId);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : rows("questions")) if (specialId == 0 || s.contains(in(q, "SpecialID"))) l.add(q);
        return l;
    }

    static boolean collected(int uid, int sbjId) {
        return find("collections", "UserId", uid, "SbjId", sbjId) != null;
    }

    static String normal(String a) {
        char[] c = a.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** 0 unanswered, 1 right, 2 wrong. */
    static int judge(JsonObject leaf, String reply) {
        return normal(reply).isEmpty() ? 0 : normal(reply).equals(normal(st(leaf, "RightAnswer"))) ? 1 : 2;
    }

    /** The share of right answers for a leaf over all handed-in answers. */
    static String correctRate(int sbjId) {
        int n = 0, right = 0;
        for (JsonObject r : where("reports", "saved", 1)) {
            JsonObject a = answers(r).get(sbjId);
            int j = a == null ? 0 : judge(leafById(sbjId), st(a, "ReplyAnswer"));
            if (j != 0) n++;
            if (j == 1) right++;
        }
        return n == 0 ? "0" : String.valueOf(right * 100 / n);
    }

    static JsonObject leafById(int id) {
        for (JsonObject q : rows("questions")) for (JsonObject l : leaves(q)) if (in(l, "SbjId") == id) return l;
        return null;
    }

    static JsonObject topOf(int leafId) {
        for (JsonObject q : rows("questions")) for (JsonObject l : leaves(q)) if (in(l, "SbjId") == leafId) return q;
        return null;
    }

    /** A question as the exam and explanation screens read it, with the user's answer if any; NO counts from 0. */
    static JsonObject show(JsonObject q, int no, int uid, Map<Integer, JsonObject> ans, String reportId, int paperId) {
        JsonObject sp = special(in(q, "SpecialID"));
        JsonObject a = ans == null ? null : ans.get(in(q, "SbjId"));
        String reply = a == null ? "" : st(a, "ReplyAnswer");
        JsonArray imgs = new JsonArray();
        if (q.has("img")) imgs.add(o("Src", st(q, "img"), "Width", 64, "Height", 64));
        JsonObject o = o("SbjId", in(q, "SbjId"), "NO", no, "SbjType", in(q, "SbjType"), "SbjTypeName", st(q, "SbjTypeName"),
                "SbjContent", st(q, "SbjContent"), "LstSubjectOptions", q.has("options") ? q.get("options") : new JsonArray(),
                "RightAnswer", st(q, "RightAnswer"), "ReplyAnswer", reply, "JudgeResult", q.has("subs") ? 0 : judge(q, reply),
                "IsCollect", collected(uid, in(q, "SbjId")) ? "1" : "0", "Score", in(q, "Score"),
                "UseTime", a == null ? 0 : in(a, "UseTime"), "CorrectRate", correctRate(in(q, "SbjId")), "ExplainPoint", st(q, "ExplainPoint"),
                "Explain", st(q, "ExplainPoint"), "LstExplain", arr(Arrays.asList(o("ExplainTitle", "解析", "ExplainContent", st(q, "ExplainPoint"), "ExplainImg", new JsonArray()))),
                "LstImg", imgs, "SpecialID", st(q, "SpecialID"), "SpecialName", sp == null ? "" : st(sp, "SpecialName"),
                "ReportID", reportId, "PaperID", paperId, "PaperId", paperId);
        JsonArray subs = new JsonArray();
        if (q.has("subs")) {
            int i = 0;
            for (JsonObject s : leaves(q)) subs.add(show(s, ++i, uid, ans, reportId, paperId));
        }
        o.add("LstTExamSubjects", subs);
        return o;
    }

    static JsonArray showAll(List<Integer> ids, int uid, Map<Integer, JsonObject> ans, String reportId, int paperId) {
        JsonArray l = new JsonArray();
        int no = 0;
        for (int id : ids) {
            JsonObject q = question(id);
            if (q != null) l.add(show(q, no++, uid, ans, reportId, paperId));
        }
        return l;
    }

    static List<Integer> ids(List<JsonObject> qs) {
        List<Integer> l = new ArrayList<>();
        for (JsonObject q : qs) l.add(in(q, "SbjId"));
        return l;
    }

    /** TiKuKaoShiBean: one paper holding its questions. */
    static JsonObject sheet(int paperId, String name, List<Integer> qs, int uid, JsonObject report, int minutes) {
        Map<Integer, JsonObject> ans = report == null ? null : answers(report);
        String rid = report == null ? "" : st(report, "ReportID"), used = report == null ? "0" : st(report, "TotalUseTime");
        int done = report == null ? 0 : answered(report);
        JsonObject p = o("PaperID", paperId, "PaperName", name, "ReportID", rid, "TotalUseTime", used, "DoneCount", String.valueOf(done),
                "OperateStatus", report == null ? 0 : 1, "AllowTest", 1, "Remainingtime", Math.max(0, minutes * 60 - Home.num(used)),
                "Second", minutes * 60, "CreateTime", fmt(System.currentTimeMillis()), "StartTime", "", "EndTime", "",
                "LstTExamSubjects", showAll(qs, uid, ans, rid, paperId));
        return ok("ListContainer", arr(Arrays.asList(p)), "ExtData", rid, "PageIndex", 1, "PageCount", 1);
    }

    // ---- reports ----

    static Map<Integer, JsonObject> answers(JsonObject r) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : r.getAsJsonArray("answers")) m.put(in(e.getAsJsonObject(), "SbjId"), e.getAsJsonObject());
        return m;
    }

    /** The answers of a sheet that are not blank; the app sends every question, answered or not. */
    static int answered(JsonObject r) {
        int n = 0;
        for (JsonObject a : answers(r).values()) if (!st(a, "ReplyAnswer").isEmpty()) n++;
        return n;
    }

    static double minutesNow() {
        return (System.currentTimeMillis() - t0) / 60000.0;
    }

    static long time(JsonObject r) {
        return t0 + (long) (r.get("time").getAsDouble() * 60000);
    }

    /** The answer items of a request, whatever form the list came in. */
    static JsonArray answerItems(Call c, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.a(key)) {
            JsonObject a = e.isJsonObject() ? e.getAsJsonObject() : com.google.gson.JsonParser.parseString(e.getAsString()).getAsJsonObject();
            if (a.has("values") && a.get("values").isJsonObject()) a = a.getAsJsonObject("values");
            JsonObject n = o("SbjId", in(a, "SbjId"), "ReplyAnswer", st(a, "ReplyAnswer"), "UseTime", in(a, "UseTime"), "DefineNO", st(a, "DefineNO"));
            if (leafById(in(a, "SbjId")) != null) out.add(n);
        }
        return out;
    }

    /** Saves (SaveStatus 0) or hands in (1) an answer sheet; ExtData is the ReportID. */
    static Object save(Call c, String kind) throws Fail {
        JsonObject u = auth(c);
        int paperId = c.i("PaperID");
        JsonObject src = kind.equals("paper") ? find("papers", "PaperID", paperId) : find("drills", "PaperID", paperId, "UserId", uid(u));
        if (src == null) throw fail("试卷不存在");
        JsonObject r = c.s("ReportID").isEmpty() ? null : find("reports", "ReportID", c.s("ReportID"), "UserId", uid(u));
        if (r == null || in(r, "saved") == 1) {
            for (JsonObject old : where("reports", "UserId", uid(u), "PaperID", paperId, "kind", kind, "saved", 0)) t("reports").remove(old);
            r = insert("reports", o("ReportID", "R" + next(), "kind", kind, "UserId", uid(u), "PaperID", paperId, "Title", st(src, "PaperName"),
                    "SpecialID", in(src, "SpecialID"), "SpecialLevel", in(src, "SpecialLevel"), "questions", src.get("questions")));
        }
        r.add("answers", answerItems(c, "LstTExamSubjects"));
        r.addProperty("TotalUseTime", c.s("TotalUseTime").isEmpty() ? "0" : c.s("TotalUseTime"));
        r.addProperty("saved", c.i("SaveStatus") == 1 ? 1 : 0);
        r.addProperty("time", minutesNow());
        return ok("ExtData", st(r, "ReportID"), "ListContainer", new JsonArray());
    }

    /** Hands in the saved sheet of a past paper. */
    static Object submitSaved(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject r = find("reports", "UserId", uid(u), "PaperID", c.i("PaperID"), "kind", "paper", "saved", 0);
        if (r == null) throw fail("没有未交卷的记录");
        r.addProperty("saved", 1);
        r.addProperty("time", minutesNow());
        return ok("ExtData", st(r, "ReportID"), "ListContainer", new JsonArray());
    }

    static JsonObject drillRow(JsonObject u, int specialId, int level, List<Integer> qs, String name) {
        return insert("drills", o("PaperID", next(), "UserId", uid(u), "SpecialID", specialId, "SpecialLevel", level,
                "PaperName", name, "questions", j(qs)));
    }

    /** A practice set under a topic (or over the whole bank with IsGetAll), undone questions first. */
    static Object drill(Call c) throws Fail {
        JsonObject u = auth(c);
        int sid = c.i("IsGetAll") == 1 ? 0 : c.i("SpecialID");
        JsonObject sp = special(sid);
        if (sid != 0 && sp == null) throw fail("专项不存在");
        Set<Integer> done = doneQuestions(uid(u));
        List<JsonObject> qs = questionsUnder(sid);
        qs.sort(Comparator.comparing((JsonObject q) -> done.contains(in(q, "SbjId"))));
        List<Integer> pick = ids(qs.subList(0, Math.min(10, qs.size())));
        String name = sp == null ? "智能刷题" : st(sp, "SpecialName");
        JsonObject d = drillRow(u, sid, c.i("SpecialLevel"), pick, name);
        return sheet(in(d, "PaperID"), name, pick, uid(u), null, 0);
    }

    static Object continueDrill(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject r = latest(where("reports", "UserId", uid(u), "kind", "special", "SpecialID", c.i("SpecialID"), "saved", 0));
        if (r == null) throw fail("没有未完成的练习");
        return sheet(in(r, "PaperID"), st(r, "Title"), ints(r, "questions"), uid(u), r, 0);
    }

    static JsonObject latest(List<JsonObject> l) {
        JsonObject best = null;
        for (JsonObject r : l) if (best == null || time(r) >= time(best)) best = r;
        return best;
    }

    static Object delDrill(Call c) throws Fail {
        JsonObject u = auth(c);
        for (JsonObject r : where("reports", "UserId", uid(u), "PaperID", c.i("PaperID"), "saved", 0)) t("reports").remove(r);
        return ok();
    }

    static Object paper(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject p = need("papers", "试卷", "PaperID", c.i("PaperID"));
        return sheet(in(p, "PaperID"), st(p, "PaperName"), ints(p, "questions"), uid(u), null, in(p, "minutes"));
    }

    static Object continuePaper(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject p = need("papers", "试卷", "PaperID", c.i("PaperID"));
        JsonObject r = find("reports", "UserId", uid(u), "PaperID", in(p, "PaperID"), "kind", "paper", "saved", 0);
        if (r == null) throw fail("没有未完成的试卷");
        return sheet(in(p, "PaperID"), st(p, "PaperName"), ints(p, "questions"), uid(u), r, in(p, "minutes"));
    }

    /** 0 new, 1 saved, 2 saved with every question answered, 3 handed in. */
    static int paperStatus(int uid, JsonObject p) {
        JsonObject r = find("reports", "UserId", uid, "PaperID", in(p, "PaperID"), "kind", "paper", "saved", 0);
        if (r != null) {
            int leaves = 0;
            for (int id : ints(p, "questions")) leaves += leaves(question(id)).size();
            return answered(r) >= leaves ? 2 : 1;
        }
        return find("reports", "UserId", uid, "PaperID", in(p, "PaperID"), "kind", "paper", "saved", 1) != null ? 3 : 0;
    }

    static List<JsonObject> papersOf(String type, int province, int subject) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : where("papers", "PaperType", type)) {
            if ((province == 0 || in(p, "ProvinceSort") == province) && (subject <= 0 || in(p, "SubjectID") == subject)) l.add(p);
        }
        return l;
    }

    static Object papers(Call c) throws Fail {
        JsonObject u = auth(c);
        List<JsonObject> l = papersOf(c.s("PaperType"), c.i("ProvinceSort"), c.i("SubjectID"));
        JsonArray out = new JsonArray();
        for (JsonObject p : page(l, c.i("PageIndex"), c.i("PageSize"))) {
            JsonObject r = find("reports", "UserId", uid(u), "PaperID", in(p, "PaperID"), "kind", "paper", "saved", 0);
            out.add(o("PaperID", in(p, "PaperID"), "PaperName", st(p, "PaperName"), "IsVip", "1".equals(st(u, "IsVIP")) ? 1 : in(p, "IsVip"),
                    "OperateStatus", paperStatus(uid(u), p), "DoneCount", r == null ? 0 : answered(r),
                    "SubjectsCount", ints(p, "questions").size(), "DownUrl", st(p, "DownUrl")));
        }
        return ok("ListContainer", out, "ExtData", String.valueOf(l.size()));
    }

    static Object subSet(Call c) {
        Set<Integer> seen = new HashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject p : papersOf(c.s("PaperType"), c.i("ExamID"), 0)) {
            JsonObject e = Home.exam(in(p, "SubjectID"));
            if (e != null && seen.add(in(e, "ExamID"))) out.add(o("DirectoryID", in(e, "ExamID"), "DirectoryName", st(e, "ExamName")));
        }
        return ok("ListContainer", out);
    }

    static Object provinces(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows("provinces")) {
            List<JsonObject> ps = papersOf(c.s("PageType"), in(p, "ProvinceSort"), 0);
            Set<Integer> people = new HashSet<>();
            for (JsonObject r : where("reports", "kind", "paper")) for (JsonObject x : ps) if (in(x, "PaperID") == in(r, "PaperID")) people.add(in(r, "UserId"));
            JsonObject o = copy(p);
            o.addProperty("CoverCount", ps.size());
            o.addProperty("PeopleNumber", people.size());
            out.add(o);
        }
        return ok("Info", out);
    }

    // ---- report and explanations ----

    /** Judged leaves of a report in order: [leaf, answer-or-null, judge]. */
    static List<Object[]> judged(JsonObject r) {
        Map<Integer, JsonObject> ans = answers(r);
        List<Object[]> l = new ArrayList<>();
        for (int id : ints(r, "questions")) {
            JsonObject q = question(id);
            if (q == null) continue;
            for (JsonObject leaf : leaves(q)) {
                JsonObject a = ans.get(in(leaf, "SbjId"));
                l.add(new Object[]{leaf, a, judge(leaf, a == null ? "" : st(a, "ReplyAnswer")), q});
            }
        }
        return l;
    }

    static double score(JsonObject r) {
        double s = 0;
        for (Object[] x : judged(r)) if ((int) x[2] == 1) s += ((JsonObject) x[0]).get("Score").getAsDouble();
        return s;
    }

    static JsonObject ownReport(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject r = find("reports", "ReportID", c.s("ReportID"), "UserId", uid(u));
        if (r == null || in(r, "saved") != 1) throw fail("报告不存在");
        return r;
    }

    static Object report(Call c) throws Fail {
        JsonObject r = ownReport(c);
        List<Object[]> js = judged(r);
        JsonArray items = new JsonArray();
        int right = 0, no = 0;
        Map<Integer, int[]> per = new HashMap<>();   // special -> total, right, time
        for (Object[] x : js) {
            JsonObject leaf = (JsonObject) x[0], a = (JsonObject) x[1];
            int jr = (int) x[2];
            if (jr == 1) right++;
            items.add(o("SbjId", in(leaf, "SbjId"), "ReplyAnswer", a == null ? "" : st(a, "ReplyAnswer"), "RightAnswer", st(leaf, "RightAnswer"),
                    "JudgeResult", jr, "DefineNO", String.valueOf(++no)));
            for (int sid = in((JsonObject) x[3], "SpecialID"); sid != 0; sid = special(sid) == null ? 0 : in(special(sid), "ParentID")) {
                int[] v = per.computeIfAbsent(sid, k -> new int[3]);
                v[0]++;
                if (jr == 1) v[1]++;
                v[2] += a == null ? 0 : in(a, "UseTime");
            }
        }
        int rate = js.isEmpty() ? 0 : right * 100 / js.size();
        JsonArray analysis = new JsonArray();
        analysis.add("本次共" + js.size() + "题，答对" + right + "题，正确率" + rate + "%。");
        int weak = 0;
        for (Map.Entry<Integer, int[]> e : per.entrySet()) {
            int[] v = e.getValue();
            if (special(e.getKey()) != null && in(special(e.getKey()), "Level") == 3 && (weak == 0 || v[1] * per.get(weak)[0] < per.get(weak)[1] * v[0])) weak = e.getKey();
        }
        if (weak != 0) analysis.add("薄弱环节：" + st(special(weak), "SpecialName") + "，建议加强练习。");
        JsonObject info = o("RightNum", right, "Title", st(r, "Title"), "ReportID", st(r, "ReportID"), "PaperID", in(r, "PaperID"),
                "UserID", st(r, "UserId"), "TotalUseTime", st(r, "TotalUseTime"), "SaveStatus", 1, "CorrectRate", rate,
                "LstTExamSubjects", items, "LstTSpecialExamGroup", groups(0, per), "LstAnalysis", analysis);
        return ok("Info", arr(Arrays.asList(info)));
    }

    static JsonArray groups(int parent, Map<Integer, int[]> per) {
        JsonArray l = new JsonArray();
        for (JsonObject n : where("specials", "ParentID", parent)) {
            int[] v = per.get(in(n, "SpecialID"));
            if (v == null) continue;
            l.add(o("Level", in(n, "Level"), "SpecialID", in(n, "SpecialID"), "ParentSpecialID", parent, "SpecialName", st(n, "SpecialName"),
                    "TotalNum", v[0], "RightNum", v[1], "UseTime", v[2], "RightPer", v[1] * 100 / v[0], "SubClass", groups(in(n, "SpecialID"), per)));
        }
        return l;
    }

    /** TiKuJiXiBean: each question of the report (or only those not answered right) with its verdict. */
    static Object explain(Call c, boolean wrongOnly) throws Fail {
        JsonObject r = ownReport(c);
        Map<Integer, JsonObject> ans = answers(r);
        JsonArray l = new JsonArray();
        int no = 0;
        for (int id : ints(r, "questions")) {
            JsonObject q = question(id);
            if (q == null) continue;
            no++;
            boolean allRight = true;
            for (JsonObject leaf : leaves(q)) allRight &= judge(leaf, ans.containsKey(in(leaf, "SbjId")) ? st(ans.get(in(leaf, "SbjId")), "ReplyAnswer") : "") == 1;
            if (wrongOnly && allRight) continue;
            l.add(show(q, no - 1, in(r, "UserId"), ans, st(r, "ReportID"), in(r, "PaperID")));
        }
        if (l.size() == 0) return err("002", "暂无错题");
        return ok("ListContainer", l, "ExtData", st(r, "ReportID"));
    }

    // ---- collections and wrong questions ----

    static Object collect(Call c) throws Fail {
        JsonObject u = auth(c);
        int id = c.i("SbjId");
        if (question(id) == null && leafById(id) == null) throw fail("试题不存在");
        JsonObject r = find("collections", "UserId", uid(u), "SbjId", id);
        if (r != null) t("collections").remove(r);
        else insert("collections", o("UserId", uid(u), "SbjId", id, "PaperID", c.i("PaperID")));
        return ok("MsgContent", r != null ? "已取消收藏" : "收藏成功", "ExtData", r != null ? "0" : "1", "ListContainer", new JsonArray());
    }

    static Object collected(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonArray l = new JsonArray();
        int no = 0;
        for (JsonObject q : questionsUnder(c.i("SpecialID"))) {
            if (collected(uid(u), in(q, "SbjId"))) l.add(show(q, no++, uid(u), null, "", 0));
        }
        return ok("ListContainer", l);
    }

    /** The last verdict of each leaf the user answered (hand-ins and wrong-book redos, in time order). */
    static Map<Integer, Integer> verdicts(int uid) {
        List<JsonObject> events = where("reports", "UserId", uid, "saved", 1);
        events.addAll(where("redos", "UserId", uid));
        events.sort(Comparator.comparingLong(Exams::time));
        Map<Integer, Integer> v = new HashMap<>();
        for (JsonObject e : events) {
            for (JsonObject a : answers(e).values()) {
                JsonObject leaf = leafById(in(a, "SbjId"));
                int jr = leaf == null ? 0 : judge(leaf, st(a, "ReplyAnswer"));
                if (jr != 0) v.put(in(a, "SbjId"), jr);
            }
        }
        return v;
    }

    static Set<Integer> wrongQuestions(int uid) {
        Set<Integer> s = new HashSet<>();
        for (Map.Entry<Integer, Integer> e : verdicts(uid).entrySet()) if (e.getValue() == 2) s.add(in(topOf(e.getKey()), "SbjId"));
        return s;
    }

    static Set<Integer> doneQuestions(int uid) {
        Set<Integer> s = new HashSet<>();
        for (int leaf : verdicts(uid).keySet()) s.add(in(topOf(leaf), "SbjId"));
        return s;
    }

    static Object wrongExercise(Call c) throws Fail {
        JsonObject u = auth(c);
        Set<Integer> wrong = wrongQuestions(uid(u));
        List<Integer> l = new ArrayList<>();
        for (JsonObject q : questionsUnder(c.i("SpecialID"))) if (wrong.contains(in(q, "SbjId"))) l.add(in(q, "SbjId"));
        if (l.isEmpty()) return err("002", "暂无错题");
        JsonObject sp = special(c.i("SpecialID"));
        return sheet(0, sp == null ? "错题练习" : st(sp, "SpecialName"), l, uid(u), null, 0);
    }

    /** Redone wrong questions: a right answer takes the question out of the book. */
    static Object redoWrong(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonArray items = answerItems(c, "LstTExamSubjects");
        if (items.size() == 0) throw fail("没有作答");
        insert("redos", o("UserId", uid(u), "answers", items, "time", minutesNow(), "saved", 1));
        return ok("ListContainer", new JsonArray());
    }

    /** Today's error-prone set (VIP): the bank's questions most often answered wrong. */
    static Object dayWrong(Call c) throws Fail {
        JsonObject u = auth(c);
        if (!"1".equals(st(u, "IsVIP"))) return err("009", "该功能仅对VIP学员开放");
        List<Integer> l = new ArrayList<>();
        for (JsonObject q : rows("questions")) {
            for (JsonObject leaf : leaves(q)) {
                int id = in(leaf, "SbjId");
                if (answeredBy(id) && Home.num(correctRate(id)) < 60 && !l.contains(in(q, "SbjId"))) l.add(in(q, "SbjId"));
            }
        }
        if (l.isEmpty()) throw fail("未生成错题");
        return sheet(0, fmt(System.currentTimeMillis(), "yyyy-MM-dd") + " 易错题", l.subList(0, Math.min(10, l.size())), uid(u), null, 0);
    }

    static boolean answeredBy(int leafId) {
        for (JsonObject r : where("reports", "saved", 1)) {
            JsonObject a = answers(r).get(leafId);
            if (a != null && !st(a, "ReplyAnswer").isEmpty()) return true;
        }
        return false;
    }

    /** ThreeBean: the topic tree with done / wrong / collected counts for the user. */
    static JsonArray tree(JsonObject u, String mode) {
        int uid = uid(u);
        Set<Integer> marked = mode.equals("wrong") ? wrongQuestions(uid) : mode.equals("done") ? doneQuestions(uid) : new HashSet<Integer>();
        if (mode.equals("collect")) for (JsonObject r : where("collections", "UserId", uid)) marked.add(in(r, "SbjId"));
        return nodes(0, uid, mode, marked);
    }

    static JsonArray nodes(int parent, int uid, String mode, Set<Integer> marked) {
        JsonArray l = new JsonArray();
        for (JsonObject n : where("specials", "ParentID", parent)) {
            int sid = in(n, "SpecialID"), total = 0, hit = 0;
            for (JsonObject q : questionsUnder(sid)) {
                total++;
                if (marked.contains(in(q, "SbjId"))) hit++;
            }
            if (!mode.equals("done") && hit == 0) continue;
            boolean open = mode.equals("done") && find("reports", "UserId", uid, "kind", "special", "SpecialID", sid, "saved", 0) != null;
            l.add(o("Level", in(n, "Level"), "SpecialID", sid, "SpecialName", st(n, "SpecialName"), "OperateStatus", open ? 1 : 0,
                    "DoneNum", mode.equals("done") ? hit : 0, "TotalNum", mode.equals("done") ? total : hit, "SubClass", nodes(sid, uid, mode, marked)));
        }
        return l;
    }

    static Object correction(Call c) throws Fail {
        JsonObject u = auth(c);
        if (leafById(c.i("SbjId")) == null) throw fail("试题不存在");
        if (c.s("Describe").trim().isEmpty() && c.s("Scope").trim().isEmpty()) throw fail("请选择或填写纠错内容");
        insert("corrections", o("UserId", uid(u), "SbjId", c.i("SbjId"), "SbjType", c.s("SbjType"), "Scope", c.s("Scope"),
                "Describe", c.s("Describe"), "time", fmt(System.currentTimeMillis())));
        return ok("ListContainer", new JsonArray());
    }

    // ---- records and statistics ----

    /** Type 0: past papers, 1: practice; RecordCount rows a page. */
    static Object studyRecords(Call c) throws Fail {
        JsonObject u = auth(c);
        List<JsonObject> l = where("reports", "UserId", uid(u), "saved", 1, "kind", c.i("Type") == 0 ? "paper" : "special");
        l.sort(Comparator.comparingLong(Exams::time).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : page(l, c.i("PageNum"), c.i("RecordCount"))) {
            out.add(o("ReportID", st(r, "ReportID"), "PaperID", in(r, "PaperID"), "PaperName", st(r, "Title"), "CreateTime", fmt(time(r))));
        }
        JsonObject o = ok("ListContainer", out, "ExtData", String.valueOf(l.size()));
        if (l.isEmpty()) o.addProperty("MsgCode", "002");
        return o;
    }

    static Object statistics(Call c) {
        int uid = uid(user(c));
        Set<String> days = new HashSet<>();
        int n = 0, right = 0;
        for (JsonObject r : where("reports", "UserId", uid, "saved", 1)) {
            days.add(fmt(time(r), "yyyy-MM-dd"));
            for (Object[] x : judged(r)) {
                if ((int) x[2] != 0) n++;
                if ((int) x[2] == 1) right++;
            }
        }
        return ok("ListContainer", arr(Arrays.asList(o("UserID", String.valueOf(uid), "InsistDays", days.size(), "AnswerQuantity", n,
                "CorrectRate", n == 0 ? 0 : right * 100 / n))));
    }

    /** The radar chart: the children of SpecialParentID (the top topics if it names none). */
    static Object radar(Call c) {
        int parent = special(c.i("SpecialParentID")) == null ? 0 : c.i("SpecialParentID");
        int uid = c.i("UserId");
        JsonArray out = new JsonArray();
        for (JsonObject n : where("specials", "ParentID", parent)) {
            if (!c.has("IsGetInfo")) {
                out.add(o("QuestionTypeId", in(n, "SpecialID"), "QuestionTypeName", st(n, "SpecialName")));
                continue;
            }
            Set<Integer> ids = new HashSet<>(ids(questionsUnder(in(n, "SpecialID"))));
            int cnt = 0, right = 0;
            for (JsonObject r : where("reports", "UserId", uid, "saved", 1)) {
                for (Object[] x : judged(r)) {
                    if ((int) x[2] == 0 || !ids.contains(in((JsonObject) x[3], "SbjId"))) continue;
                    cnt++;
                    if ((int) x[2] == 1) right++;
                }
            }
            out.add(o("QuestionTypeId", in(n, "SpecialID"), "AnswerCount", cnt, "Rate", cnt == 0 ? 0 : Math.round(right * 1000.0 / cnt) / 10.0));
        }
        return ok("Info", out);
    }

    static Object search(Call c) throws Fail {
        String text = c.s("text").trim();
        if (text.isEmpty()) throw fail("请输入搜索内容");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject q : rows("questions")) if (q.toString().contains(text)) hits.add(q);
        int size = c.i("pageSize");
        JsonObject o = sheet(0, "搜索结果", ids(page(hits, c.i("pageindex"), size)), c.i("userid"), null, 0);
        o.addProperty("PageIndex", Math.max(1, c.i("pageindex")));
        o.addProperty("PageCount", pages(hits.size(), size));
        return o;
    }
}
