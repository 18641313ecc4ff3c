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
            for (JsonObject n : rows("specials")) if (s.contains(intOf(n, "ParentID")) && s.add(intOf(n, "SpecialID"))) grew = true;
        }
        return s;
    }

    static List<JsonObject> questionsUnder(int specialId) {
        Set<Integer> s = subtree(specialId);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : rows("questions")) if (specialId == 0 || s.contains(intOf(q, "SpecialID"))) l.add(q);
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
        return normal(reply).isEmpty() ? 0 : normal(reply).equals(normal(textOf(leaf, "RightAnswer"))) ? 1 : 2;
    }

    /** The share of right answers for a leaf over all handed-in answers. */
    static String correctRate(int sbjId) {
        int n = 0, right = 0;
        for (JsonObject r : where("reports", "saved", 1)) {
            JsonObject a = answers(r).get(sbjId);
            int j = a == null ? 0 : judge(leafById(sbjId), textOf(a, "ReplyAnswer"));
            if (j != 0) n++;
            if (j == 1) right++;
        }
        return n == 0 ? "0" : String.valueOf(right * 100 / n);
    }

    static JsonObject leafById(int id) {
        for (JsonObject q : rows("questions")) for (JsonObject l : leaves(q)) if (intOf(l, "SbjId") == id) return l;
        return null;
    }

    static JsonObject topOf(int leafId) {
        for (JsonObject q : rows("questions")) for (JsonObject l : leaves(q)) if (intOf(l, "SbjId") == leafId) return q;
        return null;
    }

    /** A question as the exam and explanation screens read it, with the user's answer if any; NO counts from 0. */
    static JsonObject show(JsonObject q, int no, int uid, Map<Integer, JsonObject> ans, String reportId, int paperId) {
        JsonObject sp = special(intOf(q, "SpecialID"));
        JsonObject a = ans == null ? null : ans.get(intOf(q, "SbjId"));
        String reply = a == null ? "" : textOf(a, "ReplyAnswer");
        JsonArray imgs = new JsonArray();
        if (q.has("img")) imgs.add(obj("Src", textOf(q, "img"), "Width", 64, "Height", 64));
        JsonObject o = obj("SbjId", intOf(q, "SbjId"), "NO", no, "SbjType", intOf(q, "SbjType"), "SbjTypeName", textOf(q, "SbjTypeName"),
                "SbjContent", textOf(q, "SbjContent"), "LstSubjectOptions", q.has("options") ? q.get("options") : new JsonArray(),
                "RightAnswer", textOf(q, "RightAnswer"), "ReplyAnswer", reply, "JudgeResult", q.has("subs") ? 0 : judge(q, reply),
                "IsCollect", collected(uid, intOf(q, "SbjId")) ? "1" : "0", "Score", intOf(q, "Score"),
                "UseTime", a == null ? 0 : intOf(a, "UseTime"), "CorrectRate", correctRate(intOf(q, "SbjId")), "ExplainPoint", textOf(q, "ExplainPoint"),
                "Explain", textOf(q, "ExplainPoint"), "LstExplain", arr(Arrays.asList(obj("ExplainTitle", "解析", "ExplainContent", textOf(q, "ExplainPoint"), "ExplainImg", new JsonArray()))),
                "LstImg", imgs, "SpecialID", textOf(q, "SpecialID"), "SpecialName", sp == null ? "" : textOf(sp, "SpecialName"),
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
        for (JsonObject q : qs) l.add(intOf(q, "SbjId"));
        return l;
    }

    /** TiKuKaoShiBean: one paper holding its questions. */
    static JsonObject sheet(int paperId, String name, List<Integer> qs, int uid, JsonObject report, int minutes) {
        Map<Integer, JsonObject> ans = report == null ? null : answers(report);
        String rid = report == null ? "" : textOf(report, "ReportID"), used = report == null ? "0" : textOf(report, "TotalUseTime");
        int done = report == null ? 0 : answered(report);
        JsonObject p = obj("PaperID", paperId, "PaperName", name, "ReportID", rid, "TotalUseTime", used, "DoneCount", String.valueOf(done),
                "OperateStatus", report == null ? 0 : 1, "AllowTest", 1, "Remainingtime", Math.max(0, minutes * 60 - Home.num(used)),
                "Second", minutes * 60, "CreateTime", fmt(System.currentTimeMillis()), "StartTime", "", "EndTime", "",
                "LstTExamSubjects", showAll(qs, uid, ans, rid, paperId));
        return ok("ListContainer", arr(Arrays.asList(p)), "ExtData", rid, "PageIndex", 1, "PageCount", 1);
    }

    // ---- reports ----

    static Map<Integer, JsonObject> answers(JsonObject r) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : r.getAsJsonArray("answers")) m.put(intOf(e.getAsJsonObject(), "SbjId"), e.getAsJsonObject());
        return m;
    }

    /** The answers of a sheet that are not blank; the app sends every question, answered or not. */
    static int answered(JsonObject r) {
        int n = 0;
        for (JsonObject a : answers(r).values()) if (!textOf(a, "ReplyAnswer").isEmpty()) n++;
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
        for (JsonElement e : c.array(key)) {
            JsonObject a = e.isJsonObject() ? e.getAsJsonObject() : com.google.gson.JsonParser.parseString(e.getAsString()).getAsJsonObject();
            if (a.has("values") && a.get("values").isJsonObject()) a = a.getAsJsonObject("values");
            JsonObject n = obj("SbjId", intOf(a, "SbjId"), "ReplyAnswer", textOf(a, "ReplyAnswer"), "UseTime", intOf(a, "UseTime"), "DefineNO", textOf(a, "DefineNO"));
            if (leafById(intOf(a, "SbjId")) != null) out.add(n);
        }
        return out;
    }

    /** Saves (SaveStatus 0) or hands in (1) an answer sheet; ExtData is the ReportID. */
    static Object save(Call c, String kind) throws Fail {
        JsonObject u = auth(c);
        int paperId = c.number("PaperID");
        JsonObject src = kind.equals("paper") ? find("papers", "PaperID", paperId) : find("drills", "PaperID", paperId, "UserId", uid(u));
        if (src == null) throw fail("试卷不存在");
        JsonObject r = c.text("ReportID").isEmpty() ? null : find("reports", "ReportID", c.text("ReportID"), "UserId", uid(u));
        if (r == null || intOf(r, "saved") == 1) {
            for (JsonObject old : where("reports", "UserId", uid(u), "PaperID", paperId, "kind", kind, "saved", 0)) stored("reports").remove(old);
            r = insert("reports", obj("ReportID", "R" + next(), "kind", kind, "UserId", uid(u), "PaperID", paperId, "Title", textOf(src, "PaperName"),
                    "SpecialID", intOf(src, "SpecialID"), "SpecialLevel", intOf(src, "SpecialLevel"), "questions", src.get("questions")));
        }
        r.add("answers", answerItems(c, "LstTExamSubjects"));
        r.addProperty("TotalUseTime", c.text("TotalUseTime").isEmpty() ? "0" : c.text("TotalUseTime"));
        r.addProperty("saved", c.number("SaveStatus") == 1 ? 1 : 0);
        r.addProperty("time", minutesNow());
        return ok("ExtData", textOf(r, "ReportID"), "ListContainer", new JsonArray());
    }

    /** Hands in the saved sheet of a past paper. */
    static Object submitSaved(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject r = find("reports", "UserId", uid(u), "PaperID", c.number("PaperID"), "kind", "paper", "saved", 0);
        if (r == null) throw fail("没有未交卷的记录");
        r.addProperty("saved", 1);
        r.addProperty("time", minutesNow());
        return ok("ExtData", textOf(r, "ReportID"), "ListContainer", new JsonArray());
    }

    static JsonObject drillRow(JsonObject u, int specialId, int level, List<Integer> qs, String name) {
        return insert("drills", obj("PaperID", next(), "UserId", uid(u), "SpecialID", specialId, "SpecialLevel", level,
                "PaperName", name, "questions", json(qs)));
    }

    /** A practice set under a topic (or over the whole bank with IsGetAll), undone questions first. */
    static Object drill(Call c) throws Fail {
        JsonObject u = auth(c);
        int sid = c.number("IsGetAll") == 1 ? 0 : c.number("SpecialID");
        JsonObject sp = special(sid);
        if (sid != 0 && sp == null) throw fail("专项不存在");
        Set<Integer> done = doneQuestions(uid(u));
        List<JsonObject> qs = questionsUnder(sid);
        qs.sort(Comparator.comparing((JsonObject q) -> done.contains(intOf(q, "SbjId"))));
        List<Integer> pick = ids(qs.subList(0, Math.min(10, qs.size())));
        String name = sp == null ? "智能刷题" : textOf(sp, "SpecialName");
        JsonObject d = drillRow(u, sid, c.number("SpecialLevel"), pick, name);
        return sheet(intOf(d, "PaperID"), name, pick, uid(u), null, 0);
    }

    static Object continueDrill(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject r = latest(where("reports", "UserId", uid(u), "kind", "special", "SpecialID", c.number("SpecialID"), "saved", 0));
        if (r == null) throw fail("没有未完成的练习");
        return sheet(intOf(r, "PaperID"), textOf(r, "Title"), ints(r, "questions"), uid(u), r, 0);
    }

    static JsonObject latest(List<JsonObject> l) {
        JsonObject best = null;
        for (JsonObject r : l) if (best == null || time(r) >= time(best)) best = r;
        return best;
    }

    static Object delDrill(Call c) throws Fail {
        JsonObject u = auth(c);
        for (JsonObject r : where("reports", "UserId", uid(u), "PaperID", c.number("PaperID"), "saved", 0)) stored("reports").remove(r);
        return ok();
    }

    static Object paper(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject p = need("papers", "试卷", "PaperID", c.number("PaperID"));
        return sheet(intOf(p, "PaperID"), textOf(p, "PaperName"), ints(p, "questions"), uid(u), null, intOf(p, "minutes"));
    }

    static Object continuePaper(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject p = need("papers", "试卷", "PaperID", c.number("PaperID"));
        JsonObject r = find("reports", "UserId", uid(u), "PaperID", intOf(p, "PaperID"), "kind", "paper", "saved", 0);
        if (r == null) throw fail("没有未完成的试卷");
        return sheet(intOf(p, "PaperID"), textOf(p, "PaperName"), ints(p, "questions"), uid(u), r, intOf(p, "minutes"));
    }

    /** 0 new, 1 saved, 2 saved with every question answered, 3 handed in. */
    static int paperStatus(int uid, JsonObject p) {
        JsonObject r = find("reports", "UserId", uid, "PaperID", intOf(p, "PaperID"), "kind", "paper", "saved", 0);
        if (r != null) {
            int leaves = 0;
            for (int id : ints(p, "questions")) leaves += leaves(question(id)).size();
            return answered(r) >= leaves ? 2 : 1;
        }
        return find("reports", "UserId", uid, "PaperID", intOf(p, "PaperID"), "kind", "paper", "saved", 1) != null ? 3 : 0;
    }

    static List<JsonObject> papersOf(String type, int province, int subject) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : where("papers", "PaperType", type)) {
            if ((province == 0 || intOf(p, "ProvinceSort") == province) && (subject <= 0 || intOf(p, "SubjectID") == subject)) l.add(p);
        }
        return l;
    }

    static Object papers(Call c) throws Fail {
        JsonObject u = auth(c);
        List<JsonObject> l = papersOf(c.text("PaperType"), c.number("ProvinceSort"), c.number("SubjectID"));
        JsonArray out = new JsonArray();
        for (JsonObject p : page(l, c.number("PageIndex"), c.number("PageSize"))) {
            JsonObject r = find("reports", "UserId", uid(u), "PaperID", intOf(p, "PaperID"), "kind", "paper", "saved", 0);
            out.add(obj("PaperID", intOf(p, "PaperID"), "PaperName", textOf(p, "PaperName"), "IsVip", "1".equals(textOf(u, "IsVIP")) ? 1 : intOf(p, "IsVip"),
                    "OperateStatus", paperStatus(uid(u), p), "DoneCount", r == null ? 0 : answered(r),
                    "SubjectsCount", ints(p, "questions").size(), "DownUrl", textOf(p, "DownUrl")));
        }
        return ok("ListContainer", out, "ExtData", String.valueOf(l.size()));
    }

    static Object subSet(Call c) {
        Set<Integer> seen = new HashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject p : papersOf(c.text("PaperType"), c.number("ExamID"), 0)) {
            JsonObject e = Home.exam(intOf(p, "SubjectID"));
            if (e != null && seen.add(intOf(e, "ExamID"))) out.add(obj("DirectoryID", intOf(e, "ExamID"), "DirectoryName", textOf(e, "ExamName")));
        }
        return ok("ListContainer", out);
    }

    static Object provinces(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows("provinces")) {
            List<JsonObject> ps = papersOf(c.text("PageType"), intOf(p, "ProvinceSort"), 0);
            Set<Integer> people = new HashSet<>();
            for (JsonObject r : where("reports", "kind", "paper")) for (JsonObject x : ps) if (intOf(x, "PaperID") == intOf(r, "PaperID")) people.add(intOf(r, "UserId"));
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
                JsonObject a = ans.get(intOf(leaf, "SbjId"));
                l.add(new Object[]{leaf, a, judge(leaf, a == null ? "" : textOf(a, "ReplyAnswer")), q});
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
        JsonObject r = find("reports", "ReportID", c.text("ReportID"), "UserId", uid(u));
        if (r == null || intOf(r, "saved") != 1) throw fail("报告不存在");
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
            items.add(obj("SbjId", intOf(leaf, "SbjId"), "ReplyAnswer", a == null ? "" : textOf(a, "ReplyAnswer"), "RightAnswer", textOf(leaf, "RightAnswer"),
                    "JudgeResult", jr, "DefineNO", String.valueOf(++no)));
            for (int sid = intOf((JsonObject) x[3], "SpecialID"); sid != 0; sid = special(sid) == null ? 0 : intOf(special(sid), "ParentID")) {
                int[] v = per.computeIfAbsent(sid, k -> new int[3]);
                v[0]++;
                if (jr == 1) v[1]++;
                v[2] += a == null ? 0 : intOf(a, "UseTime");
            }
        }
        int rate = js.isEmpty() ? 0 : right * 100 / js.size();
        JsonArray analysis = new JsonArray();
        analysis.add("本次共" + js.size() + "题，答对" + right + "题，正确率" + rate + "%。");
        int weak = 0;
        for (Map.Entry<Integer, int[]> e : per.entrySet()) {
            int[] v = e.getValue();
            if (special(e.getKey()) != null && intOf(special(e.getKey()), "Level") == 3 && (weak == 0 || v[1] * per.get(weak)[0] < per.get(weak)[1] * v[0])) weak = e.getKey();
        }
        if (weak != 0) analysis.add("薄弱环节：" + textOf(special(weak), "SpecialName") + "，建议加强练习。");
        JsonObject info = obj("RightNum", right, "Title", textOf(r, "Title"), "ReportID", textOf(r, "ReportID"), "PaperID", intOf(r, "PaperID"),
                "UserID", textOf(r, "UserId"), "TotalUseTime", textOf(r, "TotalUseTime"), "SaveStatus", 1, "CorrectRate", rate,
                "LstTExamSubjects", items, "LstTSpecialExamGroup", groups(0, per), "LstAnalysis", analysis);
        return ok("Info", arr(Arrays.asList(info)));
    }

    static JsonArray groups(int parent, Map<Integer, int[]> per) {
        JsonArray l = new JsonArray();
        for (JsonObject n : where("specials", "ParentID", parent)) {
            int[] v = per.get(intOf(n, "SpecialID"));
            if (v == null) continue;
            l.add(obj("Level", intOf(n, "Level"), "SpecialID", intOf(n, "SpecialID"), "ParentSpecialID", parent, "SpecialName", textOf(n, "SpecialName"),
                    "TotalNum", v[0], "RightNum", v[1], "UseTime", v[2], "RightPer", v[1] * 100 / v[0], "SubClass", groups(intOf(n, "SpecialID"), per)));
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
            for (JsonObject leaf : leaves(q)) allRight &= judge(leaf, ans.containsKey(intOf(leaf, "SbjId")) ? textOf(ans.get(intOf(leaf, "SbjId")), "ReplyAnswer") : "") == 1;
            if (wrongOnly && allRight) continue;
            l.add(show(q, no - 1, intOf(r, "UserId"), ans, textOf(r, "ReportID"), intOf(r, "PaperID")));
        }
        if (l.size() == 0) return err("002", "暂无错题");
        return ok("ListContainer", l, "ExtData", textOf(r, "ReportID"));
    }

    // ---- collections and wrong questions ----

    static Object collect(Call c) throws Fail {
        JsonObject u = auth(c);
        int id = c.number("SbjId");
        if (question(id) == null && leafById(id) == null) throw fail("试题不存在");
        JsonObject r = find("collections", "UserId", uid(u), "SbjId", id);
        if (r != null) stored("collections").remove(r);
        else insert("collections", obj("UserId", uid(u), "SbjId", id, "PaperID", c.number("PaperID")));
        return ok("MsgContent", r != null ? "已取消收藏" : "收藏成功", "ExtData", r != null ? "0" : "1", "ListContainer", new JsonArray());
    }

    static Object collected(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonArray l = new JsonArray();
        int no = 0;
        for (JsonObject q : questionsUnder(c.number("SpecialID"))) {
            if (collected(uid(u), intOf(q, "SbjId"))) l.add(show(q, no++, uid(u), null, "", 0));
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
                JsonObject leaf = leafById(intOf(a, "SbjId"));
                int jr = leaf == null ? 0 : judge(leaf, textOf(a, "ReplyAnswer"));
                if (jr != 0) v.put(intOf(a, "SbjId"), jr);
            }
        }
        return v;
    }

    static Set<Integer> wrongQuestions(int uid) {
        Set<Integer> s = new HashSet<>();
        for (Map.Entry<Integer, Integer> e : verdicts(uid).entrySet()) if (e.getValue() == 2) s.add(intOf(topOf(e.getKey()), "SbjId"));
        return s;
    }

    static Set<Integer> doneQuestions(int uid) {
        Set<Integer> s = new HashSet<>();
        for (int leaf : verdicts(uid).keySet()) s.add(intOf(topOf(leaf), "SbjId"));
        return s;
    }

    static Object wrongExercise(Call c) throws Fail {
        JsonObject u = auth(c);
        Set<Integer> wrong = wrongQuestions(uid(u));
        List<Integer> l = new ArrayList<>();
        for (JsonObject q : questionsUnder(c.number("SpecialID"))) if (wrong.contains(intOf(q, "SbjId"))) l.add(intOf(q, "SbjId"));
        if (l.isEmpty()) return err("002", "暂无错题");
        JsonObject sp = special(c.number("SpecialID"));
        return sheet(0, sp == null ? "错题练习" : textOf(sp, "SpecialName"), l, uid(u), null, 0);
    }

    /** Redone wrong questions: a right answer takes the question out of the book. */
    static Object redoWrong(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonArray items = answerItems(c, "LstTExamSubjects");
        if (items.size() == 0) throw fail("没有作答");
        insert("redos", obj("UserId", uid(u), "answers", items, "time", minutesNow(), "saved", 1));
        return ok("ListContainer", new JsonArray());
    }

    /** Today's error-prone set (VIP): the bank's questions most often answered wrong. */
    static Object dayWrong(Call c) throws Fail {
        JsonObject u = auth(c);
        if (!"1".equals(textOf(u, "IsVIP"))) return err("009", "该功能仅对VIP学员开放");
        List<Integer> l = new ArrayList<>();
        for (JsonObject q : rows("questions")) {
            for (JsonObject leaf : leaves(q)) {
                int id = intOf(leaf, "SbjId");
                if (answeredBy(id) && Home.num(correctRate(id)) < 60 && !l.contains(intOf(q, "SbjId"))) l.add(intOf(q, "SbjId"));
            }
        }
        if (l.isEmpty()) throw fail("未生成错题");
        return sheet(0, fmt(System.currentTimeMillis(), "yyyy-MM-dd") + " 易错题", l.subList(0, Math.min(10, l.size())), uid(u), null, 0);
    }

    static boolean answeredBy(int leafId) {
        for (JsonObject r : where("reports", "saved", 1)) {
            JsonObject a = answers(r).get(leafId);
            if (a != null && !textOf(a, "ReplyAnswer").isEmpty()) return true;
        }
        return false;
    }

    /** ThreeBean: the topic tree with done / wrong / collected counts for the user. */
    static JsonArray tree(JsonObject u, String mode) {
        int uid = uid(u);
        Set<Integer> marked = mode.equals("wrong") ? wrongQuestions(uid) : mode.equals("done") ? doneQuestions(uid) : new HashSet<Integer>();
        if (mode.equals("collect")) for (JsonObject r : where("collections", "UserId", uid)) marked.add(intOf(r, "SbjId"));
        return nodes(0, uid, mode, marked);
    }

    static JsonArray nodes(int parent, int uid, String mode, Set<Integer> marked) {
        JsonArray l = new JsonArray();
        for (JsonObject n : where("specials", "ParentID", parent)) {
            int sid = intOf(n, "SpecialID"), total = 0, hit = 0;
            for (JsonObject q : questionsUnder(sid)) {
                total++;
                if (marked.contains(intOf(q, "SbjId"))) hit++;
            }
            if (!mode.equals("done") && hit == 0) continue;
            boolean open = mode.equals("done") && find("reports", "UserId", uid, "kind", "special", "SpecialID", sid, "saved", 0) != null;
            l.add(obj("Level", intOf(n, "Level"), "SpecialID", sid, "SpecialName", textOf(n, "SpecialName"), "OperateStatus", open ? 1 : 0,
                    "DoneNum", mode.equals("done") ? hit : 0, "TotalNum", mode.equals("done") ? total : hit, "SubClass", nodes(sid, uid, mode, marked)));
        }
        return l;
    }

    static Object correction(Call c) throws Fail {
        JsonObject u = auth(c);
        if (leafById(c.number("SbjId")) == null) throw fail("试题不存在");
        if (c.text("Describe").trim().isEmpty() && c.text("Scope").trim().isEmpty()) throw fail("请选择或填写纠错内容");
        insert("corrections", obj("UserId", uid(u), "SbjId", c.number("SbjId"), "SbjType", c.text("SbjType"), "Scope", c.text("Scope"),
                "Describe", c.text("Describe"), "time", fmt(System.currentTimeMillis())));
        return ok("ListContainer", new JsonArray());
    }

    // ---- records and statistics ----

    /** Type 0: past papers, 1: practice; RecordCount rows a page. */
    static Object studyRecords(Call c) throws Fail {
        JsonObject u = auth(c);
        List<JsonObject> l = where("reports", "UserId", uid(u), "saved", 1, "kind", c.number("Type") == 0 ? "paper" : "special");
        l.sort(Comparator.comparingLong(Exams::time).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : page(l, c.number("PageNum"), c.number("RecordCount"))) {
            out.add(obj("ReportID", textOf(r, "ReportID"), "PaperID", intOf(r, "PaperID"), "PaperName", textOf(r, "Title"), "CreateTime", fmt(time(r))));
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
        return ok("ListContainer", arr(Arrays.asList(obj("UserID", String.valueOf(uid), "InsistDays", days.size(), "AnswerQuantity", n,
                "CorrectRate", n == 0 ? 0 : right * 100 / n))));
    }

    /** The radar chart: the children of SpecialParentID (the top topics if it names none). */
    static Object radar(Call c) {
        int parent = special(c.number("SpecialParentID")) == null ? 0 : c.number("SpecialParentID");
        int uid = c.number("UserId");
        JsonArray out = new JsonArray();
        for (JsonObject n : where("specials", "ParentID", parent)) {
            if (!c.has("IsGetInfo")) {
                out.add(obj("QuestionTypeId", intOf(n, "SpecialID"), "QuestionTypeName", textOf(n, "SpecialName")));
                continue;
            }
            Set<Integer> ids = new HashSet<>(ids(questionsUnder(intOf(n, "SpecialID"))));
            int cnt = 0, right = 0;
            for (JsonObject r : where("reports", "UserId", uid, "saved", 1)) {
                for (Object[] x : judged(r)) {
                    if ((int) x[2] == 0 || !ids.contains(intOf((JsonObject) x[3], "SbjId"))) continue;
                    cnt++;
                    if ((int) x[2] == 1) right++;
                }
            }
            out.add(obj("QuestionTypeId", intOf(n, "SpecialID"), "AnswerCount", cnt, "Rate", cnt == 0 ? 0 : Math.round(right * 1000.0 / cnt) / 10.0));
        }
        return ok("Info", out);
    }

    static Object search(Call c) throws Fail {
        String text = c.text("text").trim();
        if (text.isEmpty()) throw fail("请输入搜索内容");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject q : rows("questions")) if (q.toString().contains(text)) hits.add(q);
        int size = c.number("pageSize");
        JsonObject o = sheet(0, "搜索结果", ids(page(hits, c.number("pageindex"), size)), c.number("userid"), null, 0);
        o.addProperty("PageIndex", Math.max(1, c.number("pageindex")));
        o.addProperty("PageCount", pages(hits.size(), size));
        return o;
    }
}
