// Backend stand-in: mock exams (time window, sign-up, the paper, hand-in and scoring, reports, ranking).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.*;

class Mocks {
    static void reg() {
        get("api/mockexam", c -> c.has("NickName") ? signUp(c) : c.query.contains("UserAuthKey") ? paper(c) : info(c));
        post("api/mockexam", Mocks::handIn);
        get("api/MockPage", Mocks::myMocks);
        get("api/mockreport", c -> c.has("is") ? report(c) : testReport(c));
        get("api/MockRakingList", Mocks::ranking);
    }

    /** PaperId 0 picks the mock running now, else the next one, else the latest. */
    static JsonObject mock(int paperId) throws Fail {
        if (paperId != 0) return need("mocks", "模考", "PaperId", paperId);
        long now = System.currentTimeMillis();
        List<JsonObject> l = rows("mocks");
        l.sort(Comparator.comparingLong((JsonObject m) -> at(m, "start")));
        for (JsonObject m : l) if (now < at(m, "end")) return m;
        if (l.isEmpty()) throw fail("暂无模考");
        return l.get(l.size() - 1);
    }

    static JsonObject entry(JsonObject m, int uid) {
        return find("reports", "kind", "mock", "PaperID", intOf(m, "PaperId"), "UserId", uid);
    }

    /** 4 signed up / before start, 3 open, 2 handed in (open), 7 report ready, 1 ended. */
    static int state(JsonObject m, JsonObject r) {
        long now = System.currentTimeMillis();
        boolean in = r != null && intOf(r, "saved") == 1;
        if (now < at(m, "start")) return 4;
        if (now < at(m, "end")) return in ? 2 : 3;
        return in ? 7 : 1;
    }

    static String window(JsonObject m) {
        return fmt(at(m, "start")) + " - " + fmt(at(m, "end"));
    }

    static Object info(Call c) throws Fail {
        JsonObject m = mock(c.number("PaperId"));
        JsonObject r = entry(m, c.number("UserId"));
        int s = state(m, r);
        long now = System.currentTimeMillis();
        String title = s == 4 ? "距离考试开始" : s == 3 || s == 2 ? "考试进行中" : "考试已结束";
        JsonObject msg = obj("PackageTitle", textOf(m, "PackageTitle"), "PackageIdStr", textOf(m, "PackageIdStr"), "PaperId", intOf(m, "PaperId"),
                "ExamTitle", textOf(m, "ExamTitle"), "ExaminationNotes", textOf(m, "ExaminationNotes"), "EnrolmentNum", where("reports", "kind", "mock", "PaperID", intOf(m, "PaperId")).size(),
                "StartTime", fmt(at(m, "start")), "EndTime", fmt(at(m, "end")), "CreateTime", fmt(t0));
        return ok("Info", obj("MockState", s, "Enroll", r == null ? 0 : 1, "NowTime", (int) Math.max(0, (at(m, "start") - now) / 1000),
                "ImgUrl", textOf(m, "ImgUrl"), "strTime", window(m), "strTimeTitle", title, "ReportId", r == null ? "" : textOf(r, "ReportID"),
                "MockMessage", arr(Arrays.asList(msg))));
    }

    static Object signUp(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject m = mock(c.number("PaperId"));
        JsonObject r = entry(m, uid(u));
        if (r == null) {
            if (System.currentTimeMillis() >= at(m, "end")) throw fail("考试已结束，无法报名");
            r = insert("reports", obj("ReportID", "M" + next(), "kind", "mock", "UserId", uid(u), "PaperID", intOf(m, "PaperId"),
                    "Title", textOf(m, "ExamTitle"), "NickName", c.text("NickName"), "questions", m.get("questions"), "answers", new JsonArray(),
                    "TotalUseTime", "0", "saved", 0, "time", Exams.minutesNow()));
        }
        return ok("Info", obj("ReportId", textOf(r, "ReportID"), "MockState", state(m, r)));
    }

    static Object paper(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject m = mock(c.number("PaperId"));
        JsonObject r = entry(m, uid(u));
        if (r == null) throw fail("请先报名");
        int s = state(m, r);
        if (s == 4) throw fail("考试尚未开始");
        if (s != 3) throw fail("考试已结束");
        long left = Math.min(intOf(m, "Time") * 60L, (at(m, "end") - System.currentTimeMillis()) / 1000);
        JsonObject o = Exams.sheet(intOf(m, "PaperId"), textOf(m, "ExamTitle"), ints(m, "questions"), uid(u), null, intOf(m, "Time"));
        JsonObject p = o.getAsJsonArray("ListContainer").get(0).getAsJsonObject();
        p.addProperty("ReportID", textOf(r, "ReportID"));
        p.addProperty("Remainingtime", left);
        p.addProperty("StartTime", fmt(at(m, "start")));
        p.addProperty("EndTime", fmt(at(m, "end")));
        return o;
    }

    static Object handIn(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject m = mock(c.number("PaperId"));
        JsonObject r = entry(m, uid(u));
        if (r == null) throw fail("请先报名");
        if (state(m, r) != 3) throw fail(intOf(r, "saved") == 1 ? "您已交卷" : "不在考试时间内");
        r.add("answers", Exams.answerItems(c, "TestMessage"));
        r.addProperty("TotalUseTime", String.valueOf(c.number("TotalUseTime")));
        r.addProperty("saved", 1);
        r.addProperty("time", Exams.minutesNow());
        return ok();
    }

    static double full(JsonObject m) {
        double s = 0;
        for (int id : ints(m, "questions")) for (JsonObject l : Exams.leaves(Exams.question(id))) s += l.get("Score").getAsDouble();
        return s;
    }

    /** Handed-in entries of a mock, best score first. */
    static List<JsonObject> ranked(JsonObject m) {
        List<JsonObject> l = where("reports", "kind", "mock", "PaperID", intOf(m, "PaperId"), "saved", 1);
        l.sort(Comparator.comparingDouble((JsonObject r) -> -Exams.score(r)).thenComparingInt(r -> Home.num(textOf(r, "TotalUseTime"))));
        return l;
    }

    static String nick(JsonObject r) {
        JsonObject u = find("users", "UserTableId", intOf(r, "UserId"));
        return u == null ? textOf(r, "NickName") : textOf(u, "NicName");
    }

    static String avatar(JsonObject r) {
        JsonObject u = find("users", "UserTableId", intOf(r, "UserId"));
        String img = u == null ? "" : textOf(u, "ImgUrl");
        return img.startsWith("http") || img.startsWith("@/") ? img : "@/" + img;
    }

    /** My enrolments. The list starts the exam on an empty ReportID, so it is given once the report is out. */
    static Object myMocks(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonArray l = new JsonArray();
        for (JsonObject r : where("reports", "kind", "mock", "UserId", uid(u))) {
            JsonObject m = find("mocks", "PaperId", intOf(r, "PaperID"));
            if (m == null) continue;
            l.add(obj("ExamId", intOf(m, "ExamId"), "ExamTitle", textOf(m, "ExamTitle"), "StartTime", fmt(at(m, "start")), "EndTime", fmt(at(m, "end")),
                    "Time", intOf(m, "Time") + "分钟", "PackageIdStr", textOf(m, "PackageIdStr"), "Status", state(m, r), "ReportID", state(m, r) == 7 ? textOf(r, "ReportID") : "",
                    "UserId", uid(u), "PaperId", intOf(m, "PaperId"), "PackageTitle", textOf(m, "PackageTitle")));
        }
        return ok("Info", l);
    }

    /** The result card after the window: scores, rank, beaten share and the history of my mocks. */
    static Object report(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject m = mock(c.number("PaperId"));
        JsonObject r = entry(m, uid(u));
        if (r == null || intOf(r, "saved") != 1) throw fail("您未参加本次模考");
        List<JsonObject> rank = ranked(m);
        double mine = Exams.score(r), max = rank.isEmpty() ? 0 : Exams.score(rank.get(0)), sum = 0;
        int below = 0;
        for (JsonObject x : rank) {
            sum += Exams.score(x);
            if (Exams.score(x) < mine) below++;
        }
        JsonArray myHist = new JsonArray(), topHist = new JsonArray();
        List<JsonObject> mine2 = where("reports", "kind", "mock", "UserId", uid(u), "saved", 1);
        mine2.sort(Comparator.comparingLong(Exams::time));
        for (JsonObject x : mine2) {
            JsonObject mx = find("mocks", "PaperId", intOf(x, "PaperID"));
            if (mx == null) continue;
            List<JsonObject> rk = ranked(mx);
            String day = fmt(at(mx, "start"), "MM-dd");
            myHist.add(obj("TestTime", day, "Score", (int) Exams.score(x)));
            topHist.add(obj("TestTime", day, "Score", rk.isEmpty() ? 0 : (int) Exams.score(rk.get(0))));
        }
        boolean over = System.currentTimeMillis() >= at(m, "end");
        return ok("Info", obj("TestTit", textOf(m, "ExamTitle"), "MockMaxScore", (int) full(m), "NewMyScore", mine, "MySoce", (int) mine,
                "NewMaxScore", max, "NewSumScore", rank.isEmpty() ? 0 : Math.round(sum * 10 / rank.size()) / 10.0,
                "BeatCount", rank.size() <= 1 ? 0 : below * 100 / (rank.size() - 1), "Paking", rank.indexOf(r) + 1,
                "ParTakeNum", rank.size(), "TimeOutStr", over ? "" : "考试结束后公布排名",
                "MyHistoryScore", myHist, "MockHistorySumScore", topHist));
    }

    static Object testReport(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject m = mock(c.number("PaperId"));
        JsonObject r = entry(m, uid(u));
        if (r == null || intOf(r, "saved") != 1) throw fail("您未参加本次模考");
        double s = Exams.score(r);
        return ok("Info", obj("PapperId", intOf(m, "PaperId"), "ExamTitle", textOf(m, "ExamTitle"), "UserId", uid(u), "TestTime", intOf(m, "Time") + "分钟",
                "CreateTime", fmt(Exams.time(r)), "Score", String.valueOf((int) s), "NewScore", s,
                "TotalUseTime", Home.num(textOf(r, "TotalUseTime")) / 60 + "分" + Home.num(textOf(r, "TotalUseTime")) % 60 + "秒",
                "NickName", nick(r), "PackageIdStr", textOf(m, "PackageIdStr"), "MockMaxScore", String.valueOf((int) full(m))));
    }

    static Object ranking(Call c) throws Fail {
        JsonObject m = mock(c.number("PaperId"));
        List<JsonObject> rank = ranked(m);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < rank.size(); i++) {
            JsonObject r = rank.get(i);
            rows.add(obj("Raking", i + 1, "NickName", nick(r), "Score", (int) Exams.score(r), "NewScore", Exams.score(r), "ImgUrl", avatar(r)));
        }
        JsonObject me = entry(m, c.number("UserId"));
        int size = c.number("PageSize");
        JsonObject info = obj("PaperId", intOf(m, "PaperId"), "ExamTitle", textOf(m, "ExamTitle"), "MyRaking", me == null ? 0 : rank.indexOf(me) + 1,
                "NickName", me == null ? "" : nick(me), "ImgUrl", me == null ? "" : avatar(me), "Score", me == null ? 0 : (int) Exams.score(me),
                "NewScore", me == null ? 0 : Exams.score(me), "RakingList", arr(page(rows, c.number("PageIndex"), size)));
        return ok("Info", info, "PageIndex", Math.max(1, c.number("PageIndex")), "PageCount", pages(rows.size(), size), "TotalCount", rows.size());
    }
}
