// Backend stand-in: courses and live classes (owned packages, classes and lessons, free on-demand
// classes, live sessions and bookings, play progress, handouts, electives).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

class Courses {
    static void reg() {
        api("Android.Product.GetUserPackageListNew", Courses::myPackages);
        api("Android.Product.GetPackageClass", Courses::packageClasses);
        api("Android.Product.GetLuBoClassListNew", c -> {
            JsonObject u = auth(c);
            return recorded(c, u, where("lessons", "ClassId", in(classOf(c.i("ClassID"), u), "ClassId")));
        });
        api("Android.Product.GetZhiBolist", Courses::classLives);
        api("Android.Product.GetDianBoList", Courses::freeClasses);
        api("Android.Product.GetDianBoDetail", Courses::freeClass);
        api("NewApp.GetChooseClass", Courses::chooseClass);
        api("NewApp.GetChooseClassShiChang", Courses::chooseClass);
        api("NewApp.GetClassLessonListNewOne", Courses::lessonList);
        api("NewApp.GetLearnRecord", Courses::learnRecord);
        api("NewApp.GetUserPackageListByExamId", Courses::packagesByExam);
        api("NewApp.GetClassByPackageId", Courses::classTree);
        api("NewApp.GetUserLiveClassLessonListByClassID", Courses::classLessons);
        api("NewApp.GetUserLiveClassListByClassID", c -> {
            JsonObject u = auth(c);
            return data(lives(u, in(classOf(c.i("ClassId"), u), "ClassId")));
        });
        api("NewApp.GetUserLiveClassListFilterSevenDays", Courses::sevenDays);
        get("api/LiveClassListFirst", Courses::liveNow);
        get("api/LiveClassList", Courses::liveList);
        post("api/Appointment", Courses::appointment);
        get("api/LiveClassMultiple", c -> ok("Info", o("Multiple", in(db.getAsJsonObject("settings"), "liveMultiple"))));
        post("api/LiveRoom", Courses::livePhone);
        get("api/UserLearn", c -> ok("Info", o("LearnMin", learnSeconds(c.i("UserId"), false) / 60, "Percent", 0)));
        post("api/UserLearn", Courses::postLearn);
        get("XueXi/Learn", Courses::lessonRecord);
        get("api/UserLevel", Courses::grade);
        get("api/classDoc", Courses::handouts);
        get("api/Elective", Courses::electives);
    }

    // ---- ownership ----

    static List<JsonObject> owned(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : where("userPackages", "UserId", uid(u))) if (at(r, "expire") > System.currentTimeMillis()) l.add(r);
        return l;
    }

    static boolean ownsPackage(JsonObject u, int packageId) {
        for (JsonObject r : owned(u)) if (in(r, "PackageId") == packageId) return true;
        return false;
    }

    static boolean ownsExam(JsonObject u, int examId) {
        for (JsonObject r : owned(u)) {
            JsonObject p = find("packages", "PackageId", in(r, "PackageId"));
            if (p != null && in(p, "ExamID") == examId) return true;
        }
        return false;
    }

    /** Classes of the user's live packages, optionally of one subject. */
    static List<JsonObject> ownedClasses(JsonObject u, int examId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : owned(u)) {
            for (JsonObject k : where("classes", "PackageId", in(r, "PackageId"))) if (examId == 0 || in(k, "ExamId") == examId) l.add(k);
        }
        return l;
    }

    static JsonObject classOf(int id, JsonObject u) throws Fail {
        JsonObject k = need("classes", "班级", "ClassId", id);
        if (!ownsPackage(u, in(k, "PackageId"))) throw fail("您尚未购买该课程或课程已过期");
        return k;
    }

    // ---- lessons and progress ----

    static JsonObject learn(int uid, int lessonId) {
        return find("learn", "UserId", uid, "LessonId", lessonId);
    }

    static int position(int uid, int lessonId) {
        JsonObject r = learn(uid, lessonId);
        return r == null ? 0 : in(r, "PlayPosition");
    }

    /** LRCourse lesson (BoFangUrl is the video root the paths hang under; KeShi in seconds). */
    static JsonObject lesson(JsonObject l, int uid) {
        JsonObject k = find("classes", "ClassId", in(l, "ClassId"));
        return o("LessonId", in(l, "LessonId"), "LessonName", st(l, "LessonName"), "TsTopUrl", st(l, "TSTopUrl"), "TSTopUrl", st(l, "TSTopUrl"),
                "MidPath", st(l, "MidPath"), "HighPath", st(l, "HighPath"), "OnePointHalfPath", st(l, "MidPath"), "TwoPath", st(l, "MidPath"),
                "BigImagePath", "@/files/img/lesson" + in(l, "LessonId") + ".png", "KeShi", String.valueOf(60 * Home.num(st(l, "KeShi"))), "CloseDown", 0,
                "PlayPosition", position(uid, in(l, "LessonId")), "ClassType", k == null ? 0 : in(k, "ClassType"),
                "ClassTypeName", k == null ? "" : st(k, "ClassTypeName"), "ClassId", in(l, "ClassId"), "BoFangUrl", "@/",
                "EExamId", k == null ? 0 : in(k, "ExamId"), "TeacherName", st(l, "TeacherName"), "LiveTime", st(l, "KeShi"),
                "IsHaveLearned", learn(uid, in(l, "LessonId")) == null ? 0 : 1, "downLoadStatus", 0);
    }

    static JsonObject lrCourse(List<JsonObject> lessons, List<JsonObject> classes, int uid, int pageIndex, int size) {
        JsonArray ls = new JsonArray(), cs = new JsonArray();
        for (JsonObject l : page(lessons, pageIndex, size)) ls.add(lesson(l, uid));
        for (JsonObject k : classes) cs.add(o("ClassId", in(k, "ClassId"), "ClassName", st(k, "ClassName"), "ClassShowType", in(k, "ClassShowType")));
        int pages = pages(lessons.size(), size);
        return o("PageIndex", Math.max(1, pageIndex), "TotalPage", pages, "HaveNextPage", Math.max(1, pageIndex) < pages ? 1 : 0, "IsShow", 1,
                "ClassList", cs, "LessonList", ls);
    }

    /** LuBoAndHuiFangListBean rows: recorded lessons (paths under Video_URL, so no BoFangUrl). */
    static Object recorded(Call c, JsonObject u, List<JsonObject> lessons) {
        JsonArray l = new JsonArray();
        int size = c.i("PageSize");
        for (JsonObject x : page(lessons, c.i("PageIndex"), size)) {
            boolean live = x.has("LiveId");
            JsonObject k = find("classes", "ClassId", in(x, "ClassId"));
            String mid = live ? st(x, "WebUrl") + "/mid.mp4" : st(x, "MidPath");
            l.add(o("ClassId", st(x, live ? "LiveId" : "LessonId"), "ClassName", st(x, live ? "LiveName" : "LessonName"), "TeacherName", st(x, "TeacherName"),
                    "TeacherImg", k == null ? "files/img/teacher.png" : st(k, "TeacherImg"), "PlayTime", live ? fmt(at(x, "start")) : st(x, "KeShi"),
                    "Statue", "3", "StatueText", "回放", "JiangYiUrl", k == null ? "" : st(k, "handout"),
                    "TSTopUrl", st(x, live ? "WebUrl" : "TSTopUrl"), "MidPath", mid, "HighPath", live ? st(x, "WebUrl") + "/high.mp4" : st(x, "HighPath"),
                    "OnePointHalfPath", mid, "TwoPath", mid, "BoFangUrl", "",
                    "PlayPosition", String.valueOf(position(uid(u), in(x, live ? "LiveId" : "LessonId")))));
        }
        return ok("ClassList", l, "TotalCount", String.valueOf(lessons.size()), "PageCount", String.valueOf(pages(lessons.size(), size)), "Type", c.s("Type"));
    }

    // ---- my packages ----

    static Object myPackages(Call c) throws Fail {
        JsonObject u = auth(c);
        if (!c.s("PackageId").isEmpty() && c.i("PackageId") != 0) {
            JsonObject r = find("userPackages", "UserId", uid(u), "PackageId", c.i("PackageId"));
            if (r == null) throw fail("课程不存在");
            r.addProperty("Settop", c.i("IsSettop") == 1 ? 1 : 0);
            r.addProperty("topTime", Exams.minutesNow());
        }
        List<JsonObject> mine = where("userPackages", "UserId", uid(u));
        mine.sort(Comparator.comparingInt((JsonObject r) -> -in(r, "Settop")).thenComparingDouble(r -> -(r.has("topTime") ? r.get("topTime").getAsDouble() : 0)));
        JsonArray l = new JsonArray();
        int size = c.i("PageSize");
        for (JsonObject r : page(mine, c.i("PageIndex"), size)) {
            JsonObject p = find("packages", "PackageId", in(r, "PackageId"));
            if (p == null) continue;
            JsonObject app = latestReread(uid(u), in(p, "PackageId"));
            l.add(o("PackageId", st(p, "PackageId"), "PackageName", st(p, "PackageName"), "PackageImage", st(p, "PackageImage"), "ImgUrl", st(p, "PackageImage"),
                    "IsExpire", at(r, "expire") <= System.currentTimeMillis(), "reApplyReadID", app == null ? 0 : in(app, "reApplyReadID"),
                    "TeacherNum", String.valueOf(p.getAsJsonArray("teachers").size()), "Settop", in(r, "Settop"),
                    "JumpState", app == null ? 3 : in(app, "ReState"), "Remark", app != null ? st(app, "Remark") : at(r, "expire") <= System.currentTimeMillis() ? "课程已过期，可申请重读" : "",
                    "CourseHour", st(p, "CourseHour")));
        }
        return ok("PackageList", l, "TotalCount", String.valueOf(mine.size()), "PageCount", String.valueOf(pages(mine.size(), size)), "IsAlter", 0);
    }

    static JsonObject latestReread(int uid, int packageId) {
        JsonObject best = null;
        for (JsonObject a : where("rereads", "userID", uid, "PackageId", packageId)) if (best == null || in(a, "reApplyReadID") > in(best, "reApplyReadID")) best = a;
        return best;
    }

    /** Type 1: recorded classes, 2: live classes. */
    static Object packageClasses(Call c) throws Fail {
        JsonObject u = auth(c);
        if (!ownsPackage(u, c.i("PackageId"))) throw fail("您尚未购买该课程或课程已过期");
        List<JsonObject> ks = where("classes", "PackageId", c.i("PackageId"), "ClassShowType", c.i("Type") == 2 ? 2 : 1);
        JsonArray l = new JsonArray();
        int size = c.i("PageSize");
        for (JsonObject k : page(ks, c.i("PageIndex"), size)) {
            JsonArray imgs = new JsonArray();
            imgs.add(o("ImgUrl", st(k, "TeacherImg")));
            int lessons = in(k, "ClassShowType") == 2 ? where("lives", "ClassId", in(k, "ClassId")).size() : where("lessons", "ClassId", in(k, "ClassId")).size();
            l.add(o("ClassId", st(k, "ClassId"), "ClassType", st(k, "ClassType"), "ClassTypeName", st(k, "ClassTypeName"),
                    "JiangYiCount", st(k, "handout").isEmpty() ? 0 : 1, "ClassShowType", st(k, "ClassShowType"), "ClassName", st(k, "ClassName"),
                    "KeShi", lessons + "课时", "TeacherNum", "1", "Status", onAir(k, uid(u)) ? "1" : "0", "TeacherImgs", imgs));
        }
        return ok("ClassList", l, "TotalCount", String.valueOf(ks.size()), "PageCount", String.valueOf(pages(ks.size(), size)));
    }

    /** A live of the class is on now. */
    static boolean onAir(JsonObject k, int uid) {
        for (JsonObject v : where("lives", "ClassId", in(k, "ClassId"))) if (status(v, uid) == 1 || status(v, uid) == 5) return true;
        return false;
    }

    /** Type 3: replays of the class's finished lives; otherwise its coming and running lives. */
    static Object classLives(Call c) throws Fail {
        JsonObject u = auth(c);
        classOf(c.i("ClassID"), u);
        long now = System.currentTimeMillis();
        List<JsonObject> done = new ArrayList<>(), open = new ArrayList<>();
        for (JsonObject v : where("lives", "ClassId", c.i("ClassID"))) (at(v, "end") <= now ? done : open).add(v);
        if (c.i("Type") == 3) return recorded(c, u, done);
        JsonArray l = new JsonArray();
        int size = c.i("PageSize");
        for (JsonObject v : page(open, c.i("PageIndex"), size)) {
            JsonObject k = find("classes", "ClassId", in(v, "ClassId"));
            int s = status(v, uid(u));
            l.add(o("ClassId", st(v, "LiveId"), "ClassName", st(v, "LiveName"), "TeacherName", st(v, "TeacherName"),
                    "TeacherImg", st(k, "TeacherImg"), "PlayTime", fmt(at(v, "start")), "EndTime", String.valueOf(at(v, "end")),
                    "Statue", String.valueOf(s == 1 ? 1 : 0), "StatueText", s == 1 ? "直播中" : "未开始", "JiangYiUrl", st(k, "handout"),
                    "Domain", st(v, "Domain"), "Num", st(v, "Num"), "Code", st(v, "Code"), "ServiceType", st(v, "ServiceType"), "ZhiBoUrl", st(v, "ZhiBoUrl")));
        }
        return ok("ClassList", l, "TotalCount", String.valueOf(open.size()), "PageCount", String.valueOf(pages(open.size(), size)));
    }

    // ---- free classes ----

    static Object freeClasses(Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : rows("freeClasses")) {
            if ((c.i("AppBannerId") == 0 || in(k, "AppBannerId") == c.i("AppBannerId")) && (c.i("ExamId") == 0 || in(k, "ExamId") == c.i("ExamId"))) l.add(k);
        }
        JsonArray out = new JsonArray();
        int size = c.i("PageSize");
        for (JsonObject k : page(l, c.i("PageIndex"), size)) {
            out.add(o("ClassId", st(k, "ClassId"), "ClassName", st(k, "ClassName"), "ClassImg", st(k, "ClassImg"), "LearnCount", st(k, "LearnCount"), "Price", "0"));
        }
        return ok("ClassList", out, "TotalCount", String.valueOf(l.size()), "PageCount", String.valueOf(pages(l.size(), size)));
    }

    static Object freeClass(Call c) throws Fail {
        JsonObject k = need("freeClasses", "课程", "ClassId", c.i("ClassId"));
        k.addProperty("LearnCount", in(k, "LearnCount") + 1);
        JsonArray ls = new JsonArray();
        for (JsonElement e : k.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            ls.add(o("LessonId", st(l, "LessonId"), "LessonName", st(l, "LessonName"), "LessonTeacher", st(k, "ClassTeacher"),
                    "TSTopUrl", st(l, "TSTopUrl"), "HighPath", st(l, "HighPath"), "MidPath", st(l, "MidPath"), "TwoPath", st(l, "MidPath"),
                    "OnePointHalfPath", st(l, "MidPath"), "KeShi", st(l, "KeShi"), "IsShiTing", "1"));
        }
        return ok("ClassId", st(k, "ClassId"), "ClassName", st(k, "ClassName"), "ClassTeacher", st(k, "ClassTeacher"),
                "LearnCount", st(k, "LearnCount"), "Price", "0", "IsPay", "0", "LessonList", ls);
    }

    // ---- course home ----

    /** LRChooseClass: per owned package of the subject its classes, plus the last lesson played. */
    static Object chooseClass(Call c) throws Fail {
        JsonObject u = auth(c);
        int exam = c.i("SubjectId");
        JsonObject e = Home.exam(exam);
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject k : ownedClasses(u, exam)) {
            boolean learned = false;
            for (JsonObject l : where("lessons", "ClassId", in(k, "ClassId"))) learned |= learn(uid(u), in(l, "LessonId")) != null;
            groups.computeIfAbsent(in(k, "PackageId"), p -> new JsonArray()).add(o("ClassId", in(k, "ClassId"), "ClassShowType", in(k, "ClassShowType"),
                    "HaveJiangYi", st(k, "handout").isEmpty() ? 0 : 1, "ClassType", in(k, "ClassType"), "ClassTypeName", st(k, "ClassTypeName"),
                    "Type", in(k, "ClassShowType"), "DirectoryId", 0, "DirectoryName", "", "IsLearn", learned ? "1" : "0", "LessonCount", "" + where("lessons", "ClassId", in(k, "ClassId")).size()));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, JsonArray> g : groups.entrySet()) {
            JsonObject p = find("packages", "PackageId", g.getKey());
            list.add(o("ClassTypeName", st(p, "PackageName"), "ClassType", 0, "Type", 1, "DirectoryId", 0, "DirectoryName", "",
                    "ExamId", exam, "ExamName", e == null ? "" : st(e, "ExamName"), "ClassTypeList", g.getValue()));
        }
        JsonObject last = null;
        for (JsonObject r : where("learn", "UserId", uid(u))) {
            JsonObject l = find("lessons", "LessonId", in(r, "LessonId"));
            JsonObject k = l == null ? null : find("classes", "ClassId", in(l, "ClassId"));
            if (k != null && in(k, "ExamId") == exam && (last == null || r.get("time").getAsDouble() > last.get("time").getAsDouble())) last = r;
        }
        JsonObject lessonObj = last == null ? o("TsTopUrl", "", "LessonName", "") : lesson(find("lessons", "LessonId", in(last, "LessonId")), uid(u));
        JsonObject top = o("ClassId", last == null ? 0 : lessonObj.get("ClassId").getAsInt(), "TotalLearnHour", learnSeconds(uid(u), false) / 3600,
                "LessonObj", lessonObj);
        return ok("ResultData", o("TopInfo", top, "ClassList", list, "SiteBoFangProtocol", "http", "SiteBoFangValue", "1", "SiteDownProtocol", "http",
                "SiteDownValue", "1", "CloseDown", "0", "SiteBoFangPCDN", "", "SiteDownPCDN", ""), "ExpendData", 0);
    }

    /** The lessons of the user's classes of one class type (or one class) in a subject. */
    static Object lessonList(Call c) throws Fail {
        JsonObject u = auth(c);
        List<JsonObject> ks = new ArrayList<>(), ls = new ArrayList<>();
        for (JsonObject k : ownedClasses(u, c.i("SubjectId"))) {
            if (c.i("ClassId") != 0 ? in(k, "ClassId") == c.i("ClassId") : in(k, "ClassType") == c.i("ClassType")) ks.add(k);
        }
        for (JsonObject k : ks) ls.addAll(where("lessons", "ClassId", in(k, "ClassId")));
        return data(lrCourse(ls, ks, uid(u), c.i("PageIndex"), c.i("PageSize")));
    }

    static Object learnRecord(Call c) throws Fail {
        JsonObject u = auth(c);
        Map<Integer, JsonArray> byExam = new LinkedHashMap<>();
        List<JsonObject> rs = where("learn", "UserId", uid(u));
        rs.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("time").getAsDouble()));
        for (JsonObject r : rs) {
            JsonObject l = find("lessons", "LessonId", in(r, "LessonId"));
            JsonObject k = l == null ? null : find("classes", "ClassId", in(l, "ClassId"));
            if (k == null || (c.i("ExamId") != 0 && in(k, "ExamId") != c.i("ExamId"))) continue;
            byExam.computeIfAbsent(in(k, "ExamId"), x -> new JsonArray()).add(o("LessonId", in(l, "LessonId"), "LessonName", st(l, "LessonName"),
                    "LearnDate", fmt(t0 + (long) (r.get("time").getAsDouble() * 60000)), "PlayPosition", in(r, "PlayPosition"),
                    "TotalSize", in(r, "TotalLength"), "TSTopUrl", st(l, "TSTopUrl"), "MidPath", st(l, "MidPath"), "HighPath", st(l, "HighPath"), "BoFangUrl", "@/"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byExam.entrySet()) {
            JsonObject x = Home.exam(e.getKey());
            out.add(o("ExamId", e.getKey(), "ExamName", x == null ? "" : st(x, "ExamName"), "LessonList", arr(page(list(e.getValue()), c.i("PageIndex"), c.i("PageSize")))));
        }
        return ok("UserTableId", st(u, "UserTableId"), "LessonData", out);
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static Object packagesByExam(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonArray l = new JsonArray();
        for (JsonObject r : owned(u)) {
            JsonObject p = find("packages", "PackageId", in(r, "PackageId"));
            if (p == null || (c.i("ExamId") != 0 && in(p, "ExamID") != c.i("ExamId"))) continue;
            JsonObject e = Home.exam(in(p, "ExamID"));
            l.add(o("PackageID", in(p, "PackageId"), "ExamName", e == null ? "" : st(e, "ExamName"), "SubjectName", e == null ? "" : st(e, "ExamName"),
                    "PackageTypeName", st(p, "PackageTypeName"), "PackageImage", st(p, "PackageImage"), "TeacherList", p.get("teachers")));
        }
        return data(l);
    }

    /** CourseClassInfo as a flat tree: level 1 the subject, level 2 its classes (one show type). */
    static Object classTree(Call c) throws Fail {
        JsonObject u = auth(c);
        if (!ownsPackage(u, c.i("PackageId"))) throw fail("您尚未购买该课程或课程已过期");
        JsonArray l = new JsonArray();
        List<Integer> exams = new ArrayList<>();
        for (JsonObject k : where("classes", "PackageId", c.i("PackageId"), "ClassShowType", c.i("ClassShowType") == 2 ? 2 : 1)) {
            JsonObject e = Home.exam(in(k, "ExamId"));
            String name = e == null ? "" : st(e, "ExamName");
            if (!exams.contains(in(k, "ExamId"))) {
                exams.add(in(k, "ExamId"));
                l.add(o("ParentId", 0, "Type", 1, "Level", 1, "ClassID", 0, "ExamId", in(k, "ExamId"), "ExamName", name, "ClassTypeName", name));
            }
            boolean learned = false;
            for (JsonObject x : where("lessons", "ClassId", in(k, "ClassId"))) learned |= learn(uid(u), in(x, "LessonId")) != null;
            l.add(o("ParentId", in(k, "ExamId"), "Type", 2, "Level", 2, "ClassID", in(k, "ClassId"), "ClassType", in(k, "ClassType"),
                    "ClassTypeName", st(k, "ClassTypeName"), "LessonCount", where(in(k, "ClassShowType") == 2 ? "lives" : "lessons", "ClassId", in(k, "ClassId")).size(),
                    "IsLearn", learned ? 1 : 0, "ClassShowType", in(k, "ClassShowType"), "HaveJiangYi", st(k, "handout").isEmpty() ? 0 : 1,
                    "ExamId", in(k, "ClassId"), "ExamName", name, "HaveChildRen", 0));
        }
        return data(l);
    }

    /** The recorded lessons of a (live) class. */
    static Object classLessons(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject k = classOf(c.i("ClassId"), u);
        return data(lrCourse(where("lessons", "ClassId", in(k, "ClassId")), Arrays.asList(k), uid(u), c.i("PageIndex"), c.i("PageSize")));
    }

    // ---- live sessions ----

    /** 1 live, 2 not started, 3 replay, 4 booked, 5 live in a web page. */
    static int status(JsonObject v, int uid) {
        long now = System.currentTimeMillis();
        if (now >= at(v, "end")) return 3;
        if (now >= at(v, "start")) return st(v, "ZhiBoUrl").isEmpty() ? 1 : 5;
        return find("appointments", "UserId", uid, "LiveId", in(v, "LiveId")) != null ? 4 : 2;
    }

    static JsonObject live(JsonObject v, int uid) {
        int s = status(v, uid);
        return o("LiveId", in(v, "LiveId"), "LiveName", st(v, "LiveName"), "TeacherName", st(v, "TeacherName"), "LiveTime", fmt(at(v, "start")),
                "EndTime", String.valueOf(at(v, "end")), "startTime", fmt(at(v, "start")), "Statue", s, "State", s,
                "StatueText", new String[]{"", "直播中", "未开始", "回放", "已预约", "直播中"}[s],
                "BigImagePath", st(v, "BigImagePath"), "Domain", st(v, "Domain"), "Num", st(v, "Num"), "Code", st(v, "Code"),
                "ServiceType", st(v, "ServiceType"), "Person", in(v, "Person") + where("appointments", "LiveId", in(v, "LiveId")).size(),
                "WebUrl", st(v, "WebUrl"), "WebUrlMP4", "", "ZhiBoUrl", st(v, "ZhiBoUrl"), "BoFangUrl", "@/", "TSTopUrl", st(v, "WebUrl"),
                "HighPath", st(v, "WebUrl") + "/high.mp4", "MidPath", st(v, "WebUrl") + "/mid.mp4");
    }

    /** The lives of a class, by start time. */
    static JsonArray lives(JsonObject u, int classId) {
        List<JsonObject> l = where("lives", "ClassId", classId);
        l.sort(Comparator.comparingLong(v -> at(v, "start")));
        JsonArray out = new JsonArray();
        for (JsonObject v : l) out.add(live(v, uid(u)));
        return out;
    }

    /** The user's class lives ending within the last or next 7 days (EndTime as ms). */
    static Object sevenDays(Call c) throws Fail {
        JsonObject u = auth(c);
        long now = System.currentTimeMillis(), week = 7 * 24 * 3600000L;
        JsonArray l = new JsonArray();
        for (JsonObject k : ownedClasses(u, c.i("ExamId"))) {
            for (JsonObject v : where("lives", "ClassId", in(k, "ClassId"))) {
                if (Math.abs(at(v, "end") - now) > week) continue;
                JsonObject o = live(v, uid(u));
                o.addProperty("EndTime", at(v, "end"));
                l.add(o);
            }
        }
        return data(l);
    }

    static Object liveNow(Call c) {
        JsonObject best = null;
        for (JsonObject v : where("lives", "ClassId", 0)) {
            if (at(v, "end") > System.currentTimeMillis() && (best == null || at(v, "start") < at(best, "start"))) best = v;
        }
        return ok("Info", best == null ? null : live(best, c.i("UserId")));
    }

    /** Open classes grouped by status; with IsMyClass the user's booked and class lives, paged. */
    static Object liveList(Call c) throws Fail {
        boolean mine = c.i("IsMyClass") == 1;
        JsonObject u = mine ? auth(c) : user(c);
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject v : rows("lives")) {
            boolean open = in(v, "ClassId") == 0;
            if (!mine ? open : open ? find("appointments", "UserId", uid(u), "LiveId", in(v, "LiveId")) != null
                    : ownsPackage(u, in(find("classes", "ClassId", in(v, "ClassId")), "PackageId"))) vs.add(v);
        }
        vs.sort(Comparator.comparingLong(v -> at(v, "start")));
        String[] titles = {"", "正在直播", "即将开播", "精彩回放", "已预约", "正在直播"};
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        int size = c.i("PageSize");
        for (JsonObject v : mine ? page(vs, c.i("PageIndex"), size) : vs) {
            int s = status(v, uid(u));
            groups.computeIfAbsent(mine ? s : s == 5 ? 1 : s, x -> new JsonArray()).add(live(v, uid(u)));
        }
        JsonArray info = new JsonArray();
        for (int s : new int[]{1, 4, 2, 3}) if (groups.containsKey(s)) info.add(o("Title", titles[s], "State", s, "LiveLists", groups.get(s)));
        return ok("Info", info, "PageIndex", Math.max(1, c.i("PageIndex")), "PageCount", pages(vs.size(), size), "TotalCount", vs.size());
    }

    /** OpType 0 books a coming live (Statue 4 back), 1 cancels the booking (Statue 2 back). */
    static Object appointment(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject v = need("lives", "直播", "LiveId", c.i("ClassId"));
        JsonObject a = find("appointments", "UserId", uid(u), "LiveId", in(v, "LiveId"));
        if (c.i("OpType") == 0) {
            if (System.currentTimeMillis() >= at(v, "start")) throw fail("直播已开始，无需预约");
            if (a == null) insert("appointments", o("UserId", uid(u), "LiveId", in(v, "LiveId")));
            return ok("Info", o("Statue", 4));
        }
        if (a != null) t("appointments").remove(a);
        return ok("Info", o("Statue", 2));
    }

    static Object livePhone(Call c) throws Fail {
        if (!c.s("Mobile").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        need("lives", "直播", "LiveId", c.i("LiveId"));
        insert("liveContacts", o("Mobile", c.s("Mobile"), "LiveId", c.i("LiveId"), "time", fmt(System.currentTimeMillis())));
        return ok();
    }

    // ---- progress and grade ----

    /** Lengths and positions in seconds, as UserLearnRequest sends them. */
    static Object postLearn(Call c) throws Fail {
        JsonObject u = auth(c);
        for (JsonElement e : c.a("info")) {
            JsonObject i = e.getAsJsonObject();
            int id = in(i, "LessonId");
            JsonObject r = learn(uid(u), id);
            if (r == null) r = insert("learn", o("UserId", uid(u), "LessonId", id, "watched", 0));
            int play = i.get("PlayLength").getAsInt();
            r.addProperty("watched", in(r, "watched") + Math.max(0, play - in(r, "PlayPosition")));
            r.addProperty("PlayPosition", play);
            r.addProperty("TotalLength", i.get("TotalLength").getAsLong());
            r.addProperty("time", Exams.minutesNow());
        }
        return ok();
    }

    /** Seconds watched by the user, all time or today. */
    static int learnSeconds(int uid, boolean today) {
        int s = 0;
        String day = fmt(System.currentTimeMillis(), "yyyy-MM-dd");
        for (JsonObject r : where("learn", "UserId", uid)) {
            if (!today || fmt(t0 + (long) (r.get("time").getAsDouble() * 60000), "yyyy-MM-dd").equals(day)) s += in(r, "watched");
        }
        return s;
    }

    static Object lessonRecord(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject l = need("lessons", "课节", "LessonId", c.i("lessonId"));
        JsonObject k = find("classes", "ClassId", in(l, "ClassId"));
        boolean expired = k == null || !ownsPackage(u, in(k, "PackageId"));
        return ok("Info", o("IsExpire", expired, "LessonId", in(l, "LessonId"), "PlayPosition", position(uid(u), in(l, "LessonId")),
                "Domain", "", "ServiceType", "", "Num", "", "Code", "", "Statue", 3));
    }

    static Object grade(Call c) {
        int uid = c.i("UserId");
        JsonArray week = new JsonArray();
        int max = 0;
        for (int d = 6; d >= 0; d--) {
            String day = fmt(System.currentTimeMillis() - d * 86400000L, "yyyy-MM-dd");
            int s = 0;
            for (JsonObject r : where("learn", "UserId", uid)) if (fmt(t0 + (long) (r.get("time").getAsDouble() * 60000), "yyyy-MM-dd").equals(day)) s += in(r, "watched");
            week.add(o("TimeStr", day.substring(5), "CurrentMin", s / 60));
            max = Math.max(max, s / 60);
        }
        int total = 0, watched = 0;
        for (JsonObject k : ownedClasses(find("users", "UserTableId", uid), 0)) total += where("lessons", "ClassId", in(k, "ClassId")).size();
        for (JsonObject r : where("learn", "UserId", uid)) if (in(r, "TotalLength") > 0 && in(r, "PlayPosition") * 10L >= in(r, "TotalLength") * 9L) watched++;
        int today = learnSeconds(uid, true) / 60, goal = in(db.getAsJsonObject("settings"), "dailyGoalMin");
        return ok("Info", o("LearnMin", today, "TodayPercent", Math.min(100, goal == 0 ? 0 : today * 100 / goal), "TotalVideoCount", total,
                "WatchVideoLength", learnSeconds(uid, false) / 60, "TotalPercent", total == 0 ? 0 : watched * 100 / total, "MaxLength", Math.max(max, 1), "WeakList", week));
    }

    /** Handouts of one class, or of the user's classes of a class type in a subject (YuMin: the host of jiangyiUrl). */
    static Object handouts(Call c) {
        JsonObject u = find("users", "UserTableId", c.i("userId"));
        JsonArray l = new JsonArray();
        for (JsonObject k : ownedClasses(u, c.i("examId"))) {
            if ((c.i("classId") != 0 ? in(k, "ClassId") != c.i("classId") : in(k, "ClassType") != c.i("classTypeId")) || st(k, "handout").isEmpty()) continue;
            l.add(o("classId", in(k, "ClassId"), "extension", ".pdf", "jiangyiTitle", st(k, "ClassName") + "讲义", "jiangyiUrl", st(k, "handout"), "YuMin", "@/"));
        }
        return ok("Info", l);
    }

    /** Elective groups of a tag; with ElectiveId the packages of that group. */
    static Object electives(Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : rows("electives")) {
            if (c.has("ElectiveId") ? in(e, "ParentId") == c.i("ElectiveId") : in(e, "ParentId") == 0 && (c.i("tagId") == 0 || in(e, "tagId") == c.i("tagId"))) l.add(e);
        }
        JsonArray out = new JsonArray();
        int size = c.i("PageSize");
        for (JsonObject e : page(l, c.i("PageIndex"), size)) {
            JsonObject p = find("packages", "PackageId", in(e, "PackageId"));
            JsonArray teachers = new JsonArray(), tags = new JsonArray();
            if (p != null) for (JsonElement t : p.getAsJsonArray("teachers")) teachers.add(o("TeacherName", st(t.getAsJsonObject(), "TeacherName"), "Url", st(t.getAsJsonObject(), "ImagePath")));
            for (JsonObject tg : where("pkTags", "tagId", in(e, "tagId"))) tags.add(tg);
            long stop = at(e, "stop");
            JsonObject o = copy(e, "stop", "ParentId");
            o.addProperty("PackageName", p == null ? st(e, "PackageName") : st(p, "PackageName"));
            o.addProperty("StopDay", (int) Math.max(0, (stop - System.currentTimeMillis()) / 86400000L));
            o.addProperty("StartEndTimeStr", fmt(t0, "MM月dd日") + "-" + fmt(stop, "MM月dd日"));
            o.add("TeacherList", teachers);
            o.add("PkTag", tags);
            out.add(o);
        }
        return ok("Info", out, "PageIndex", Math.max(1, c.i("PageIndex")), "PageCount", pages(l.size(), size), "TotalCount", l.size());
    }
}
