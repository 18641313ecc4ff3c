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
            return recorded(c, u, where("lessons", "ClassId", intOf(classOf(c.number("ClassID"), u), "ClassId")));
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
            return data(lives(u, intOf(classOf(c.number("ClassId"), u), "ClassId")));
        });
        api("NewApp.GetUserLiveClassListFilterSevenDays", Courses::sevenDays);
        get("api/LiveClassListFirst", Courses::liveNow);
        get("api/LiveClassList", Courses::liveList);
        post("api/Appointment", Courses::appointment);
        get("api/LiveClassMultiple", c -> ok("Info", obj("Multiple", intOf(db.getAsJsonObject("settings"), "liveMultiple"))));
        post("api/LiveRoom", Courses::livePhone);
        get("api/UserLearn", c -> ok("Info", obj("LearnMin", learnSeconds(c.number("UserId"), false) / 60, "Percent", 0)));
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
        for (JsonObject r : owned(u)) if (intOf(r, "PackageId") == packageId) return true;
        return false;
    }

    static boolean ownsExam(JsonObject u, int examId) {
        for (JsonObject r : owned(u)) {
            JsonObject p = find("packages", "PackageId", intOf(r, "PackageId"));
            if (p != null && intOf(p, "ExamID") == examId) return true;
        }
        return false;
    }

    /** Classes of the user's live packages, optionally of one subject. */
    static List<JsonObject> ownedClasses(JsonObject u, int examId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : owned(u)) {
            for (JsonObject k : where("classes", "PackageId", intOf(r, "PackageId"))) if (examId == 0 || intOf(k, "ExamId") == examId) l.add(k);
        }
        return l;
    }

    static JsonObject classOf(int id, JsonObject u) throws Fail {
        JsonObject k = need("classes", "班级", "ClassId", id);
        if (!ownsPackage(u, intOf(k, "PackageId"))) throw fail("您尚未购买该课程或课程已过期");
        return k;
    }

    // ---- lessons and progress ----

    static JsonObject learn(int uid, int lessonId) {
        return find("learn", "UserId", uid, "LessonId", lessonId);
    }

    static int position(int uid, int lessonId) {
        JsonObject r = learn(uid, lessonId);
        return r == null ? 0 : intOf(r, "PlayPosition");
    }

    /** LRCourse lesson (BoFangUrl is the video root the paths hang under; KeShi in seconds). */
    static JsonObject lesson(JsonObject l, int uid) {
        JsonObject k = find("classes", "ClassId", intOf(l, "ClassId"));
        return obj("LessonId", intOf(l, "LessonId"), "LessonName", textOf(l, "LessonName"), "TsTopUrl", textOf(l, "TSTopUrl"), "TSTopUrl", textOf(l, "TSTopUrl"),
                "MidPath", textOf(l, "MidPath"), "HighPath", textOf(l, "HighPath"), "OnePointHalfPath", textOf(l, "MidPath"), "TwoPath", textOf(l, "MidPath"),
                "BigImagePath", "@/files/img/lesson" + intOf(l, "LessonId") + ".png", "KeShi", String.valueOf(60 * Home.num(textOf(l, "KeShi"))), "CloseDown", 0,
                "PlayPosition", position(uid, intOf(l, "LessonId")), "ClassType", k == null ? 0 : intOf(k, "ClassType"),
                "ClassTypeName", k == null ? "" : textOf(k, "ClassTypeName"), "ClassId", intOf(l, "ClassId"), "BoFangUrl", "@/",
                "EExamId", k == null ? 0 : intOf(k, "ExamId"), "TeacherName", textOf(l, "TeacherName"), "LiveTime", textOf(l, "KeShi"),
                "IsHaveLearned", learn(uid, intOf(l, "LessonId")) == null ? 0 : 1, "downLoadStatus", 0);
    }

    static JsonObject lrCourse(List<JsonObject> lessons, List<JsonObject> classes, int uid, int pageIndex, int size) {
        JsonArray ls = new JsonArray(), cs = new JsonArray();
        for (JsonObject l : page(lessons, pageIndex, size)) ls.add(lesson(l, uid));
        for (JsonObject k : classes) cs.add(obj("ClassId", intOf(k, "ClassId"), "ClassName", textOf(k, "ClassName"), "ClassShowType", intOf(k, "ClassShowType")));
        int pages = pages(lessons.size(), size);
        return obj("PageIndex", Math.max(1, pageIndex), "TotalPage", pages, "HaveNextPage", Math.max(1, pageIndex) < pages ? 1 : 0, "IsShow", 1,
                "ClassList", cs, "LessonList", ls);
    }

    /** LuBoAndHuiFangListBean rows: recorded lessons (paths under Video_URL, so no BoFangUrl). */
    static Object recorded(Call c, JsonObject u, List<JsonObject> lessons) {
        JsonArray l = new JsonArray();
        int size = c.number("PageSize");
        for (JsonObject x : page(lessons, c.number("PageIndex"), size)) {
            boolean live = x.has("LiveId");
            JsonObject k = find("classes", "ClassId", intOf(x, "ClassId"));
            String mid = live ? textOf(x, "WebUrl") + "/mid.mp4" : textOf(x, "MidPath");
            l.add(obj("ClassId", textOf(x, live ? "LiveId" : "LessonId"), "ClassName", textOf(x, live ? "LiveName" : "LessonName"), "TeacherName", textOf(x, "TeacherName"),
                    "TeacherImg", k == null ? "files/img/teacher.png" : textOf(k, "TeacherImg"), "PlayTime", live ? fmt(at(x, "start")) : textOf(x, "KeShi"),
                    "Statue", "3", "StatueText", "回放", "JiangYiUrl", k == null ? "" : textOf(k, "handout"),
                    "TSTopUrl", textOf(x, live ? "WebUrl" : "TSTopUrl"), "MidPath", mid, "HighPath", live ? textOf(x, "WebUrl") + "/high.mp4" : textOf(x, "HighPath"),
                    "OnePointHalfPath", mid, "TwoPath", mid, "BoFangUrl", "",
                    "PlayPosition", String.valueOf(position(uid(u), intOf(x, live ? "LiveId" : "LessonId")))));
        }
        return ok("ClassList", l, "TotalCount", String.valueOf(lessons.size()), "PageCount", String.valueOf(pages(lessons.size(), size)), "Type", c.text("Type"));
    }

    // ---- my packages ----

    static Object myPackages(Call c) throws Fail {
        JsonObject u = auth(c);
        if (!c.text("PackageId").isEmpty() && c.number("PackageId") != 0) {
            JsonObject r = find("userPackages", "UserId", uid(u), "PackageId", c.number("PackageId"));
            if (r == null) throw fail("课程不存在");
            r.addProperty("Settop", c.number("IsSettop") == 1 ? 1 : 0);
            r.addProperty("topTime", Exams.minutesNow());
        }
        List<JsonObject> mine = where("userPackages", "UserId", uid(u));
        mine.sort(Comparator.comparingInt((JsonObject r) -> -intOf(r, "Settop")).thenComparingDouble(r -> -(r.has("topTime") ? r.get("topTime").getAsDouble() : 0)));
        JsonArray l = new JsonArray();
        int size = c.number("PageSize");
        for (JsonObject r : page(mine, c.number("PageIndex"), size)) {
            JsonObject p = find("packages", "PackageId", intOf(r, "PackageId"));
            if (p == null) continue;
            JsonObject app = latestReread(uid(u), intOf(p, "PackageId"));
            l.add(obj("PackageId", textOf(p, "PackageId"), "PackageName", textOf(p, "PackageName"), "PackageImage", textOf(p, "PackageImage"), "ImgUrl", textOf(p, "PackageImage"),
                    "IsExpire", at(r, "expire") <= System.currentTimeMillis(), "reApplyReadID", app == null ? 0 : intOf(app, "reApplyReadID"),
                    "TeacherNum", String.valueOf(p.getAsJsonArray("teachers").size()), "Settop", intOf(r, "Settop"),
                    "JumpState", app == null ? 3 : intOf(app, "ReState"), "Remark", app != null ? textOf(app, "Remark") : at(r, "expire") <= System.currentTimeMillis() ? "课程已过期，可申请重读" : "",
                    "CourseHour", textOf(p, "CourseHour")));
        }
        return ok("PackageList", l, "TotalCount", String.valueOf(mine.size()), "PageCount", String.valueOf(pages(mine.size(), size)), "IsAlter", 0);
    }

    static JsonObject latestReread(int uid, int packageId) {
        JsonObject best = null;
        for (JsonObject a : where("rereads", "userID", uid, "PackageId", packageId)) if (best == null || intOf(a, "reApplyReadID") > intOf(best, "reApplyReadID")) best = a;
        return best;
    }

    /** Type 1: recorded classes, 2: live classes. */
    static Object packageClasses(Call c) throws Fail {
        JsonObject u = auth(c);
        if (!ownsPackage(u, c.number("PackageId"))) throw fail("您尚未购买该课程或课程已过期");
        List<JsonObject> ks = where("classes", "PackageId", c.number("PackageId"), "ClassShowType", c.number("Type") == 2 ? 2 : 1);
        JsonArray l = new JsonArray();
        int size = c.number("PageSize");
        for (JsonObject k : page(ks, c.number("PageIndex"), size)) {
            JsonArray imgs = new JsonArray();
            imgs.add(obj("ImgUrl", textOf(k, "TeacherImg")));
            int lessons = intOf(k, "ClassShowType") == 2 ? where("lives", "ClassId", intOf(k, "ClassId")).size() : where("lessons", "ClassId", intOf(k, "ClassId")).size();
            l.add(obj("ClassId", textOf(k, "ClassId"), "ClassType", textOf(k, "ClassType"), "ClassTypeName", textOf(k, "ClassTypeName"),
                    "JiangYiCount", textOf(k, "handout").isEmpty() ? 0 : 1, "ClassShowType", textOf(k, "ClassShowType"), "ClassName", textOf(k, "ClassName"),
                    "KeShi", lessons + "课时", "TeacherNum", "1", "Status", onAir(k, uid(u)) ? "1" : "0", "TeacherImgs", imgs));
        }
        return ok("ClassList", l, "TotalCount", String.valueOf(ks.size()), "PageCount", String.valueOf(pages(ks.size(), size)));
    }

    /** A live of the class is on now. */
    static boolean onAir(JsonObject k, int uid) {
        for (JsonObject v : where("lives", "ClassId", intOf(k, "ClassId"))) if (status(v, uid) == 1 || status(v, uid) == 5) return true;
        return false;
    }

    /** Type 3: replays of the class's finished lives; otherwise its coming and running lives. */
    static Object classLives(Call c) throws Fail {
        JsonObject u = auth(c);
        classOf(c.number("ClassID"), u);
        long now = System.currentTimeMillis();
        List<JsonObject> done = new ArrayList<>(), open = new ArrayList<>();
        for (JsonObject v : where("lives", "ClassId", c.number("ClassID"))) (at(v, "end") <= now ? done : open).add(v);
        if (c.number("Type") == 3) return recorded(c, u, done);
        JsonArray l = new JsonArray();
        int size = c.number("PageSize");
        for (JsonObject v : page(open, c.number("PageIndex"), size)) {
            JsonObject k = find("classes", "ClassId", intOf(v, "ClassId"));
            int s = status(v, uid(u));
            l.add(obj("ClassId", textOf(v, "LiveId"), "ClassName", textOf(v, "LiveName"), "TeacherName", textOf(v, "TeacherName"),
                    "TeacherImg", textOf(k, "TeacherImg"), "PlayTime", fmt(at(v, "start")), "EndTime", String.valueOf(at(v, "end")),
                    "Statue", String.valueOf(s == 1 ? 1 : 0), "StatueText", s == 1 ? "直播中" : "未开始", "JiangYiUrl", textOf(k, "handout"),
                    "Domain", textOf(v, "Domain"), "Num", textOf(v, "Num"), "Code", textOf(v, "Code"), "ServiceType", textOf(v, "ServiceType"), "ZhiBoUrl", textOf(v, "ZhiBoUrl")));
        }
        return ok("ClassList", l, "TotalCount", String.valueOf(open.size()), "PageCount", String.valueOf(pages(open.size(), size)));
    }

    // ---- free classes ----

    static Object freeClasses(Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : rows("freeClasses")) {
            if ((c.number("AppBannerId") == 0 || intOf(k, "AppBannerId") == c.number("AppBannerId")) && (c.number("ExamId") == 0 || intOf(k, "ExamId") == c.number("ExamId"))) l.add(k);
        }
        JsonArray out = new JsonArray();
        int size = c.number("PageSize");
        for (JsonObject k : page(l, c.number("PageIndex"), size)) {
            out.add(obj("ClassId", textOf(k, "ClassId"), "ClassName", textOf(k, "ClassName"), "ClassImg", textOf(k, "ClassImg"), "LearnCount", textOf(k, "LearnCount"), "Price", "0"));
        }
        return ok("ClassList", out, "TotalCount", String.valueOf(l.size()), "PageCount", String.valueOf(pages(l.size(), size)));
    }

    static Object freeClass(Call c) throws Fail {
        JsonObject k = need("freeClasses", "课程", "ClassId", c.number("ClassId"));
        k.addProperty("LearnCount", intOf(k, "LearnCount") + 1);
        JsonArray ls = new JsonArray();
        for (JsonElement e : k.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            ls.add(obj("LessonId", textOf(l, "LessonId"), "LessonName", textOf(l, "LessonName"), "LessonTeacher", textOf(k, "ClassTeacher"),
                    "TSTopUrl", textOf(l, "TSTopUrl"), "HighPath", textOf(l, "HighPath"), "MidPath", textOf(l, "MidPath"), "TwoPath", textOf(l, "MidPath"),
                    "OnePointHalfPath", textOf(l, "MidPath"), "KeShi", textOf(l, "KeShi"), "IsShiTing", "1"));
        }
        return ok("ClassId", textOf(k, "ClassId"), "ClassName", textOf(k, "ClassName"), "ClassTeacher", textOf(k, "ClassTeacher"),
                "LearnCount", textOf(k, "LearnCount"), "Price", "0", "IsPay", "0", "LessonList", ls);
    }

    // ---- course home ----

    /** LRChooseClass: per owned package of the subject its classes, plus the last lesson played. */
    static Object chooseClass(Call c) throws Fail {
        JsonObject u = auth(c);
        int exam = c.number("SubjectId");
        JsonObject e = Home.exam(exam);
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject k : ownedClasses(u, exam)) {
            boolean learned = false;
            for (JsonObject l : where("lessons", "ClassId", intOf(k, "ClassId"))) learned |= learn(uid(u), intOf(l, "LessonId")) != null;
            groups.computeIfAbsent(intOf(k, "PackageId"), p -> new JsonArray()).add(obj("ClassId", intOf(k, "ClassId"), "ClassShowType", intOf(k, "ClassShowType"),
                    "HaveJiangYi", textOf(k, "handout").isEmpty() ? 0 : 1, "ClassType", intOf(k, "ClassType"), "ClassTypeName", textOf(k, "ClassTypeName"),
                    "Type", intOf(k, "ClassShowType"), "DirectoryId", 0, "DirectoryName", "", "IsLearn", learned ? "1" : "0", "LessonCount", "" + where("lessons", "ClassId", intOf(k, "ClassId")).size()));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, JsonArray> g : groups.entrySet()) {
            JsonObject p = find("packages", "PackageId", g.getKey());
            list.add(obj("ClassTypeName", textOf(p, "PackageName"), "ClassType", 0, "Type", 1, "DirectoryId", 0, "DirectoryName", "",
                    "ExamId", exam, "ExamName", e == null ? "" : textOf(e, "ExamName"), "ClassTypeList", g.getValue()));
        }
        JsonObject last = null;
        for (JsonObject r : where("learn", "UserId", uid(u))) {
            JsonObject l = find("lessons", "LessonId", intOf(r, "LessonId"));
            JsonObject k = l == null ? null : find("classes", "ClassId", intOf(l, "ClassId"));
            if (k != null && intOf(k, "ExamId") == exam && (last == null || r.get("time").getAsDouble() > last.get("time").getAsDouble())) last = r;
        }
        JsonObject lessonObj = last == null ? obj("TsTopUrl", "", "LessonName", "") : lesson(find("lessons", "LessonId", intOf(last, "LessonId")), uid(u));
        JsonObject top = obj("ClassId", last == null ? 0 : lessonObj.get("ClassId").getAsInt(), "TotalLearnHour", learnSeconds(uid(u), false) / 3600,
                "LessonObj", lessonObj);
        return ok("ResultData", obj("TopInfo", top, "ClassList", list, "SiteBoFangProtocol", "http", "SiteBoFangValue", "1", "SiteDownProtocol", "http",
                "SiteDownValue", "1", "CloseDown", "0", "SiteBoFangPCDN", "", "SiteDownPCDN", ""), "ExpendData", 0);
    }

    /** The lessons of the user's classes of one class type (or one class) in a subject. */
    static Object lessonList(Call c) throws Fail {
        JsonObject u = auth(c);
        List<JsonObject> ks = new ArrayList<>(), ls = new ArrayList<>();
        for (JsonObject k : ownedClasses(u, c.number("SubjectId"))) {
            if (c.number("ClassId") != 0 ? intOf(k, "ClassId") == c.number("ClassId") : intOf(k, "ClassType") == c.number("ClassType")) ks.add(k);
        }
        for (JsonObject k : ks) ls.addAll(where("lessons", "ClassId", intOf(k, "ClassId")));
        return data(lrCourse(ls, ks, uid(u), c.number("PageIndex"), c.number("PageSize")));
    }

    static Object learnRecord(Call c) throws Fail {
        JsonObject u = auth(c);
        Map<Integer, JsonArray> byExam = new LinkedHashMap<>();
        List<JsonObject> rs = where("learn", "UserId", uid(u));
        rs.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("time").getAsDouble()));
        for (JsonObject r : rs) {
            JsonObject l = find("lessons", "LessonId", intOf(r, "LessonId"));
            JsonObject k = l == null ? null : find("classes", "ClassId", intOf(l, "ClassId"));
            if (k == null || (c.number("ExamId") != 0 && intOf(k, "ExamId") != c.number("ExamId"))) continue;
            byExam.computeIfAbsent(intOf(k, "ExamId"), x -> new JsonArray()).add(obj("LessonId", intOf(l, "LessonId"), "LessonName", textOf(l, "LessonName"),
                    "LearnDate", fmt(t0 + (long) (r.get("time").getAsDouble() * 60000)), "PlayPosition", intOf(r, "PlayPosition"),
                    "TotalSize", intOf(r, "TotalLength"), "TSTopUrl", textOf(l, "TSTopUrl"), "MidPath", textOf(l, "MidPath"), "HighPath", textOf(l, "HighPath"), "BoFangUrl", "@/"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byExam.entrySet()) {
            JsonObject x = Home.exam(e.getKey());
            out.add(obj("ExamId", e.getKey(), "ExamName", x == null ? "" : textOf(x, "ExamName"), "LessonList", arr(page(list(e.getValue()), c.number("PageIndex"), c.number("PageSize")))));
        }
        return ok("UserTableId", textOf(u, "UserTableId"), "LessonData", out);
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
            JsonObject p = find("packages", "PackageId", intOf(r, "PackageId"));
            if (p == null || (c.number("ExamId") != 0 && intOf(p, "ExamID") != c.number("ExamId"))) continue;
            JsonObject e = Home.exam(intOf(p, "ExamID"));
            l.add(obj("PackageID", intOf(p, "PackageId"), "ExamName", e == null ? "" : textOf(e, "ExamName"), "SubjectName", e == null ? "" : textOf(e, "ExamName"),
                    "PackageTypeName", textOf(p, "PackageTypeName"), "PackageImage", textOf(p, "PackageImage"), "TeacherList", p.get("teachers")));
        }
        return data(l);
    }

    /** CourseClassInfo as a flat tree: level 1 the subject, level 2 its classes (one show type). */
    static Object classTree(Call c) throws Fail {
        JsonObject u = auth(c);
        if (!ownsPackage(u, c.number("PackageId"))) throw fail("您尚未购买该课程或课程已过期");
        JsonArray l = new JsonArray();
        List<Integer> exams = new ArrayList<>();
        for (JsonObject k : where("classes", "PackageId", c.number("PackageId"), "ClassShowType", c.number("ClassShowType") == 2 ? 2 : 1)) {
            JsonObject e = Home.exam(intOf(k, "ExamId"));
            String name = e == null ? "" : textOf(e, "ExamName");
            if (!exams.contains(intOf(k, "ExamId"))) {
                exams.add(intOf(k, "ExamId"));
                l.add(obj("ParentId", 0, "Type", 1, "Level", 1, "ClassID", 0, "ExamId", intOf(k, "ExamId"), "ExamName", name, "ClassTypeName", name));
            }
            boolean learned = false;
            for (JsonObject x : where("lessons", "ClassId", intOf(k, "ClassId"))) learned |= learn(uid(u), intOf(x, "LessonId")) != null;
            l.add(obj("ParentId", intOf(k, "ExamId"), "Type", 2, "Level", 2, "ClassID", intOf(k, "ClassId"), "ClassType", intOf(k, "ClassType"),
                    "ClassTypeName", textOf(k, "ClassTypeName"), "LessonCount", where(intOf(k, "ClassShowType") == 2 ? "lives" : "lessons", "ClassId", intOf(k, "ClassId")).size(),
                    "IsLearn", learned ? 1 : 0, "ClassShowType", intOf(k, "ClassShowType"), "HaveJiangYi", textOf(k, "handout").isEmpty() ? 0 : 1,
                    "ExamId", intOf(k, "ClassId"), "ExamName", name, "HaveChildRen", 0));
        }
        return data(l);
    }

    /** The recorded lessons of a (live) class. */
    static Object classLessons(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject k = classOf(c.number("ClassId"), u);
        return data(lrCourse(where("lessons", "ClassId", intOf(k, "ClassId")), Arrays.asList(k), uid(u), c.number("PageIndex"), c.number("PageSize")));
    }

    // ---- live sessions ----

    /** 1 live, 2 not started, 3 replay, 4 booked, 5 live in a web page. */
    static int status(JsonObject v, int uid) {
        long now = System.currentTimeMillis();
        if (now >= at(v, "end")) return 3;
        if (now >= at(v, "start")) return textOf(v, "ZhiBoUrl").isEmpty() ? 1 : 5;
        return find("appointments", "UserId", uid, "LiveId", intOf(v, "LiveId")) != null ? 4 : 2;
    }

    static JsonObject live(JsonObject v, int uid) {
        int s = status(v, uid);
        return obj("LiveId", intOf(v, "LiveId"), "LiveName", textOf(v, "LiveName"), "TeacherName", textOf(v, "TeacherName"), "LiveTime", fmt(at(v, "start")),
                "EndTime", String.valueOf(at(v, "end")), "startTime", fmt(at(v, "start")), "Statue", s, "State", s,
                "StatueText", new String[]{"", "直播中", "未开始", "回放", "已预约", "直播中"}[s],
                "BigImagePath", textOf(v, "BigImagePath"), "Domain", textOf(v, "Domain"), "Num", textOf(v, "Num"), "Code", textOf(v, "Code"),
                "ServiceType", textOf(v, "ServiceType"), "Person", intOf(v, "Person") + where("appointments", "LiveId", intOf(v, "LiveId")).size(),
                "WebUrl", textOf(v, "WebUrl"), "WebUrlMP4", "", "ZhiBoUrl", textOf(v, "ZhiBoUrl"), "BoFangUrl", "@/", "TSTopUrl", textOf(v, "WebUrl"),
                "HighPath", textOf(v, "WebUrl") + "/high.mp4", "MidPath", textOf(v, "WebUrl") + "/mid.mp4");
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
        for (JsonObject k : ownedClasses(u, c.number("ExamId"))) {
            for (JsonObject v : where("lives", "ClassId", intOf(k, "ClassId"))) {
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
        return ok("Info", best == null ? null : live(best, c.number("UserId")));
    }

    /** Open classes grouped by status; with IsMyClass the user's booked and class lives, paged. */
    static Object liveList(Call c) throws Fail {
        boolean mine = c.number("IsMyClass") == 1;
        JsonObject u = mine ? auth(c) : user(c);
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject v : rows("lives")) {
            boolean open = intOf(v, "ClassId") == 0;
            if (!mine ? open : open ? find("appointments", "UserId", uid(u), "LiveId", intOf(v, "LiveId")) != null
                    : ownsPackage(u, intOf(find("classes", "ClassId", intOf(v, "ClassId")), "PackageId"))) vs.add(v);
        }
        vs.sort(Comparator.comparingLong(v -> at(v, "start")));
        String[] titles = {"", "正在直播", "即将开播", "精彩回放", "已预约", "正在直播"};
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        int size = c.number("PageSize");
        for (JsonObject v : mine ? page(vs, c.number("PageIndex"), size) : vs) {
            int s = status(v, uid(u));
            groups.computeIfAbsent(mine ? s : s == 5 ? 1 : s, x -> new JsonArray()).add(live(v, uid(u)));
        }
        JsonArray info = new JsonArray();
        for (int s : new int[]{1, 4, 2, 3}) if (groups.containsKey(s)) info.add(obj("Title", titles[s], "State", s, "LiveLists", groups.get(s)));
        return ok("Info", info, "PageIndex", Math.max(1, c.number("PageIndex")), "PageCount", pages(vs.size(), size), "TotalCount", vs.size());
    }

    /** OpType 0 books a coming live (Statue 4 back), 1 cancels the booking (Statue 2 back). */
    static Object appointment(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject v = need("lives", "直播", "LiveId", c.number("ClassId"));
        JsonObject a = find("appointments", "UserId", uid(u), "LiveId", intOf(v, "LiveId"));
        if (c.number("OpType") == 0) {
            if (System.currentTimeMillis() >= at(v, "start")) throw fail("直播已开始，无需预约");
            if (a == null) insert("appointments", obj("UserId", uid(u), "LiveId", intOf(v, "LiveId")));
            return ok("Info", obj("Statue", 4));
        }
        if (a != null) stored("appointments").remove(a);
        return ok("Info", obj("Statue", 2));
    }

    static Object livePhone(Call c) throws Fail {
        if (!c.text("Mobile").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        need("lives", "直播", "LiveId", c.number("LiveId"));
        insert("liveContacts", obj("Mobile", c.text("Mobile"), "LiveId", c.number("LiveId"), "time", fmt(System.currentTimeMillis())));
        return ok();
    }

    // ---- progress and grade ----

    /** Lengths and positions in seconds, as UserLearnRequest sends them. */
    static Object postLearn(Call c) throws Fail {
        JsonObject u = auth(c);
        for (JsonElement e : c.array("info")) {
            JsonObject i = e.getAsJsonObject();
            int id = intOf(i, "LessonId");
            JsonObject r = learn(uid(u), id);
            if (r == null) r = insert("learn", obj("UserId", uid(u), "LessonId", id, "watched", 0));
            int play = i.get("PlayLength").getAsInt();
            r.addProperty("watched", intOf(r, "watched") + Math.max(0, play - intOf(r, "PlayPosition")));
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
            if (!today || fmt(t0 + (long) (r.get("time").getAsDouble() * 60000), "yyyy-MM-dd").equals(day)) s += intOf(r, "watched");
        }
        return s;
    }

    static Object lessonRecord(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject l = need("lessons", "课节", "LessonId", c.number("lessonId"));
        JsonObject k = find("classes", "ClassId", intOf(l, "ClassId"));
        boolean expired = k == null || !ownsPackage(u, intOf(k, "PackageId"));
        return ok("Info", obj("IsExpire", expired, "LessonId", intOf(l, "LessonId"), "PlayPosition", position(uid(u), intOf(l, "LessonId")),
                "Domain", "", "ServiceType", "", "Num", "", "Code", "", "Statue", 3));
    }

    static Object grade(Call c) {
        int uid = c.number("UserId");
        JsonArray week = new JsonArray();
        int max = 0;
        for (int d = 6; d >= 0; d--) {
            String day = fmt(System.currentTimeMillis() - d * 86400000L, "yyyy-MM-dd");
            int s = 0;
            for (JsonObject r : where("learn", "UserId", uid)) if (fmt(t0 + (long) (r.get("time").getAsDouble() * 60000), "yyyy-MM-dd").equals(day)) s += intOf(r, "watched");
            week.add(obj("TimeStr", day.substring(5), "CurrentMin", s / 60));
            max = Math.max(max, s / 60);
        }
        int total = 0, watched = 0;
        for (JsonObject k : ownedClasses(find("users", "UserTableId", uid), 0)) total += where("lessons", "ClassId", intOf(k, "ClassId")).size();
        for (JsonObject r : where("learn", "UserId", uid)) if (intOf(r, "TotalLength") > 0 && intOf(r, "PlayPosition") * 10L >= intOf(r, "TotalLength") * 9L) watched++;
        int today = learnSeconds(uid, true) / 60, goal = intOf(db.getAsJsonObject("settings"), "dailyGoalMin");
        return ok("Info", obj("LearnMin", today, "TodayPercent", Math.min(100, goal == 0 ? 0 : today * 100 / goal), "TotalVideoCount", total,
                "WatchVideoLength", learnSeconds(uid, false) / 60, "TotalPercent", total == 0 ? 0 : watched * 100 / total, "MaxLength", Math.max(max, 1), "WeakList", week));
    }

    /** Handouts of one class, or of the user's classes of a class type in a subject (YuMin: the host of jiangyiUrl). */
    static Object handouts(Call c) {
        JsonObject u = find("users", "UserTableId", c.number("userId"));
        JsonArray l = new JsonArray();
        for (JsonObject k : ownedClasses(u, c.number("examId"))) {
            if ((c.number("classId") != 0 ? intOf(k, "ClassId") != c.number("classId") : intOf(k, "ClassType") != c.number("classTypeId")) || textOf(k, "handout").isEmpty()) continue;
            l.add(obj("classId", intOf(k, "ClassId"), "extension", ".pdf", "jiangyiTitle", textOf(k, "ClassName") + "讲义", "jiangyiUrl", textOf(k, "handout"), "YuMin", "@/"));
        }
        return ok("Info", l);
    }

    /** Elective groups of a tag; with ElectiveId the packages of that group. */
    static Object electives(Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : rows("electives")) {
            if (c.has("ElectiveId") ? intOf(e, "ParentId") == c.number("ElectiveId") : intOf(e, "ParentId") == 0 && (c.number("tagId") == 0 || intOf(e, "tagId") == c.number("tagId"))) l.add(e);
        }
        JsonArray out = new JsonArray();
        int size = c.number("PageSize");
        for (JsonObject e : page(l, c.number("PageIndex"), size)) {
            JsonObject p = find("packages", "PackageId", intOf(e, "PackageId"));
            JsonArray teachers = new JsonArray(), tags = new JsonArray();
            if (p != null) for (JsonElement t : p.getAsJsonArray("teachers")) teachers.add(obj("TeacherName", textOf(t.getAsJsonObject(), "TeacherName"), "Url", textOf(t.getAsJsonObject(), "ImagePath")));
            for (JsonObject tg : where("pkTags", "tagId", intOf(e, "tagId"))) tags.add(tg);
            long stop = at(e, "stop");
            JsonObject o = copy(e, "stop", "ParentId");
            o.addProperty("PackageName", p == null ? textOf(e, "PackageName") : textOf(p, "PackageName"));
            o.addProperty("StopDay", (int) Math.max(0, (stop - System.currentTimeMillis()) / 86400000L));
            o.addProperty("StartEndTimeStr", fmt(t0, "MM月dd日") + "-" + fmt(stop, "MM月dd日"));
            o.add("TeacherList", teachers);
            o.add("PkTag", tags);
            out.add(o);
        }
        return ok("Info", out, "PageIndex", Math.max(1, c.number("PageIndex")), "PageCount", pages(l.size(), size), "TotalCount", l.size());
    }
}
