// Backend stand-in: start-up and home screen calls (config, splash, tags, banners, pop-ups, activities,
// version check, bank modules, the exam directory).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.BackendServer.*;

class Home {
    static void reg() {
        get("api/config", c -> ok("Info", db.get("config")));
        api("NewApp.GetAppPeiZhi", c -> {
            JsonObject o = ok();
            for (String k : db.getAsJsonObject("appConfig").keySet()) o.add(k, db.getAsJsonObject("appConfig").get(k));
            return o;
        });
        get("api/pkTg", c -> ok("Info", t("pkTags")));
        get("api/appstartnew", c -> ok("Info", t("startNews")));
        get("api/AppBanner", Home::banner);
        get("api/AppPopup", c -> banners("popup"));
        get("api/AppADControl", c -> ok("Info", db.get("ad")));
        get("api/Activity", Home::activity);
        api("Android.Users.AppEdition", Home::version);
        api("NewApp.GetTiKuMoKuaiPeiZhi", c -> data(t("modules")));
        api("Android.Product.GetKeChengLanMu", Home::lanMu);
        api("NewApp.GetLikeClassList", Home::likeClassList);
        api("NewApp.SetUserLikeClass", Home::setLikeClass);
        get("api/CommonExamDirectory", Home::commonDirectory);
        api("AppCommons.CommonConfig.getConfigCommons", c -> ok("ListContainer", arr(java.util.Collections.singletonList(db.get("probe")))));
    }

    /** Without a Tag: the free-class groups; with one: the banners of that tag. */
    static Object banner(Call c) {
        if (!c.has("Tag")) return ok("Info", t("freeGroups"));
        return banners(c.s("Tag"));
    }

    static JsonObject banners(String tag) {
        JsonArray l = arr(where("banners", "Tag", tag));
        return ok("Info", l, "PageIndex", 1, "PageCount", 1, "TotalCount", l.size());
    }

    /** With ActivityId: counts a click; otherwise the enabled activity running now. */
    static Object activity(Call c) throws Fail {
        if (c.has("ActivityId")) {
            JsonObject a = need("activities", "活动", "ActivityId", c.i("ActivityId"));
            a.addProperty("Clicks", in(a, "Clicks") + 1);
            return ok("Info", a);
        }
        long now = System.currentTimeMillis();
        for (JsonObject a : rows("activities")) {
            if (in(a, "IsEnabled") == 1 && at(a, "begin") <= now && now < at(a, "end")) {
                JsonObject o = copy(a, "begin", "end");
                o.addProperty("BeginTime", fmt(at(a, "begin")));
                o.addProperty("EndTime", fmt(at(a, "end")));
                return ok("Info", o);
            }
        }
        return ok("Info", null);
    }

    static Object version(Call c) {
        JsonObject v = db.getAsJsonObject("version");
        int newer = compare(st(v, "Edition"), c.s("Edition"));
        JsonObject o = ok();
        for (String k : v.keySet()) o.add(k, v.get(k));
        o.addProperty("IsUpdate", newer > 0 ? 1 : 0);
        if (newer <= 0) {
            o.addProperty("Mandatoryupdating", 0);
            o.addProperty("DownloadUrl", "");
        }
        return o;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i] : "0") - num(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Object lanMu(Call c) {
        JsonArray l = new JsonArray();
        for (JsonObject d : rows("directories")) {
            JsonArray ex = new JsonArray();
            for (JsonObject e : exams(d)) ex.add(o("ExamID", st(e, "ExamID"), "ExamName", st(e, "ExamName")));
            l.add(o("DirectoryID", st(d, "DirectoryID"), "DirectoryName", st(d, "DirectoryName"), "ExamList", ex));
        }
        return ok("LanMuList", l);
    }

    static java.util.List<JsonObject> exams(JsonObject dir) {
        return where("exams", "DirectoryID", in(dir, "DirectoryID"));
    }

    static JsonObject exam(int id) {
        return find("exams", "ExamID", id);
    }

    /** Exam directions with their subjects; IsGouMai when the user owns a package of one. */
    static Object likeClassList(Call c) {
        JsonObject u = user(c);
        JsonArray l = new JsonArray();
        for (JsonObject d : rows("directories")) {
            JsonArray ex = new JsonArray();
            int bought = 0;
            for (JsonObject e : exams(d)) {
                ex.add(o("DirectoryId", in(e, "ExamID"), "DirectoryName", st(e, "ExamName")));
                if (Courses.ownsExam(u, in(e, "ExamID"))) bought = 1;
            }
            l.add(o("DirectoryId", in(d, "DirectoryID"), "DirectoryName", st(d, "DirectoryName"), "IsGouMai", bought, "ExamList", ex));
        }
        return ok("ResultData", l);
    }

    static Object setLikeClass(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonArray ids = c.a("Class");
        if (ids.size() == 0 && c.i("Class") != 0) ids.add(c.i("Class"));
        for (com.google.gson.JsonElement e : ids) if (exam(e.getAsInt()) == null) throw fail("所选科目不存在");
        u.add("likeClass", ids);
        return ok();
    }

    /** parentId 0: the directions with their subjects; otherwise the subject's top topics. */
    static Object commonDirectory(Call c) {
        JsonArray l = new JsonArray();
        if (c.i("parentId") == 0) {
            for (JsonObject d : rows("directories")) {
                JsonArray sub = new JsonArray();
                for (JsonObject e : exams(d)) sub.add(o("DirectoryId", in(e, "ExamID"), "DirectoryName", st(e, "ExamName"), "ParentId", in(d, "DirectoryID"), "SubList", new JsonArray()));
                l.add(o("DirectoryId", in(d, "DirectoryID"), "DirectoryName", st(d, "DirectoryName"), "ParentId", 0, "SubList", sub));
            }
        } else {
            for (JsonObject e : where("specials", "ExamID", c.i("parentId"), "Level", 1)) {
                l.add(o("DirectoryId", in(e, "SpecialID"), "DirectoryName", st(e, "SpecialName"), "ParentId", c.i("parentId"), "SubList", new JsonArray()));
            }
        }
        return ok("Info", l);
    }
}
