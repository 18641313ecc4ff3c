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
        get("api/pkTg", c -> ok("Info", stored("pkTags")));
        get("api/appstartnew", c -> ok("Info", stored("startNews")));
        get("api/AppBanner", Home::banner);
        get("api/AppPopup", c -> banners("popup"));
        get("api/AppADControl", c -> ok("Info", db.get("ad")));
        get("api/Activity", Home::activity);
        api("Android.Users.AppEdition", Home::version);
        api("NewApp.GetTiKuMoKuaiPeiZhi", c -> data(stored("modules")));
        api("Android.Product.GetKeChengLanMu", Home::lanMu);
        api("NewApp.GetLikeClassList", Home::likeClassList);
        api("NewApp.SetUserLikeClass", Home::setLikeClass);
        get("api/CommonExamDirectory", Home::commonDirectory);
        api("AppCommons.CommonConfig.getConfigCommons", c -> ok("ListContainer", arr(java.util.Collections.singletonList(db.get("probe")))));
    }

    /** Without a Tag: the free-class groups; with one: the banners of that tag. */
    static Object banner(Call c) {
        if (!c.has("Tag")) return ok("Info", stored("freeGroups"));
        return banners(c.text("Tag"));
    }

    static JsonObject banners(String tag) {
        JsonArray l = arr(where("banners", "Tag", tag));
        return ok("Info", l, "PageIndex", 1, "PageCount", 1, "TotalCount", l.size());
    }

    /** With ActivityId: counts a click; otherwise the enabled activity running now. */
    static Object activity(Call c) throws Fail {
        if (c.has("ActivityId")) {
            JsonObject a = need("activities", "活动", "ActivityId", c.number("ActivityId"));
            a.addProperty("Clicks", intOf(a, "Clicks") + 1);
            return ok("Info", a);
        }
        long now = System.currentTimeMillis();
        for (JsonObject a : rows("activities")) {
            if (intOf(a, "IsEnabled") == 1 && at(a, "begin") <= now && now < at(a, "end")) {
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
        int newer = compare(textOf(v, "Edition"), c.text("Edition"));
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
            for (JsonObject e : exams(d)) ex.add(obj("ExamID", textOf(e, "ExamID"), "ExamName", textOf(e, "ExamName")));
            l.add(obj("DirectoryID", textOf(d, "DirectoryID"), "DirectoryName", textOf(d, "DirectoryName"), "ExamList", ex));
        }
        return ok("LanMuList", l);
    }

    static java.util.List<JsonObject> exams(JsonObject dir) {
        return where("exams", "DirectoryID", intOf(dir, "DirectoryID"));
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
                ex.add(obj("DirectoryId", intOf(e, "ExamID"), "DirectoryName", textOf(e, "ExamName")));
                if (Courses.ownsExam(u, intOf(e, "ExamID"))) bought = 1;
            }
            l.add(obj("DirectoryId", intOf(d, "DirectoryID"), "DirectoryName", textOf(d, "DirectoryName"), "IsGouMai", bought, "ExamList", ex));
        }
        return ok("ResultData", l);
    }

    static Object setLikeClass(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonArray ids = c.array("Class");
        if (ids.size() == 0 && c.number("Class") != 0) ids.add(c.number("Class"));
        for (com.google.gson.JsonElement e : ids) if (exam(e.getAsInt()) == null) throw fail("所选科目不存在");
        u.add("likeClass", ids);
        return ok();
    }

    /** parentId 0: the directions with their subjects; otherwise the subject's top topics. */
    static Object commonDirectory(Call c) {
        JsonArray l = new JsonArray();
        if (c.number("parentId") == 0) {
            for (JsonObject d : rows("directories")) {
                JsonArray sub = new JsonArray();
                for (JsonObject e : exams(d)) sub.add(obj("DirectoryId", intOf(e, "ExamID"), "DirectoryName", textOf(e, "ExamName"), "ParentId", intOf(d, "DirectoryID"), "SubList", new JsonArray()));
                l.add(obj("DirectoryId", intOf(d, "DirectoryID"), "DirectoryName", textOf(d, "DirectoryName"), "ParentId", 0, "SubList", sub));
            }
        } else {
            for (JsonObject e : where("specials", "ExamID", c.number("parentId"), "Level", 1)) {
                l.add(obj("DirectoryId", intOf(e, "SpecialID"), "DirectoryName", textOf(e, "SpecialName"), "ParentId", c.number("parentId"), "SubList", new JsonArray()));
            }
        }
        return ok("Info", l);
    }
}
