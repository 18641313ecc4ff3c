// Backend stand-in: student services (orders, questions to teachers with uploads, re-study
// applications).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.*;

class Service {
    static void reg() {
        api("Android.Users.GetTGUserOrderList", Service::orders);
        api("Android.Users.CancelOrder", Service::cancelOrder);
        get("api/problemClassify", c -> ok("Info", stored("problemTypes")));
        get("api/problemNotice", c -> {
            for (JsonObject p : where("problems", "UserId", c.number("userId"))) if (intOf(p, "unread") == 1) return ok("Info", "true");
            return ok("Info", "false");
        });
        api("Users.GetDaYiHuiFu", c -> {
            JsonObject u = auth(c);
            return data(obj("isTeacher", intOf(u, "isTeacher"), "isXueYuan", intOf(u, "isTeacher") == 1 || !Courses.owned(u).isEmpty() ? 1 : 0));
        });
        api("Users.GetDaYiList", Service::myProblems);
        api("Users.GetDaYiHuiFuList", Service::teacherProblems);
        api("Users.GetDaYiDetail", Service::problemDetail);
        api("Files.UploadFiles", Service::uploadFiles);
        api("Users.PutDaYi", Service::ask);
        api("Users.PutDaYiHuiFu", Service::reply);
        get("api/ReApplyRead", Service::reread);
        post("api/ReApplyRead", Service::applyReread);
        get("api/ApplyReread", Service::rereadState);
    }

    // ---- orders ----

    static String stateName(JsonObject o) {
        switch (textOf(o, "State")) {
            case "0":
                return "待支付";
            case "1":
                return "交易成功";
            default:
                return "已取消";
        }
    }

    static Object orders(Call c) throws Fail {
        JsonObject u = auth(c);
        List<JsonObject> l = where("orders", "UserId", uid(u));
        l.sort(Comparator.comparingInt((JsonObject o) -> -intOf(o, "time")));
        JsonArray out = new JsonArray();
        for (JsonObject o : l) {
            JsonObject up = find("userPackages", "UserId", uid(u), "OrderId", textOf(o, "OrderId"));
            out.add(obj("OrderId", textOf(o, "OrderId"), "ClassName", textOf(o, "ClassName"), "Time", fmt(at(o, "time")), "Cash", textOf(o, "Cash"),
                    "State", textOf(o, "State"), "IsExpire", up != null && at(up, "expire") <= System.currentTimeMillis(), "KuaiDiStatus", textOf(o, "KuaiDiStatus")));
        }
        return ok("OrderList", out);
    }

    static Object cancelOrder(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject o = need("orders", "订单", "OrderId", c.text("OrderId"), "UserId", uid(u));
        if (!textOf(o, "State").equals("0")) throw fail("该订单无法取消");
        o.addProperty("State", "4");
        return ok();
    }

    // ---- questions to teachers ----

    static JsonObject entry(JsonObject e, boolean question) {
        JsonObject u = find("users", "UserTableId", intOf(e, "UserId"));
        String img = u == null ? "" : textOf(u, "ImgUrl");
        return obj("ProblemId", intOf(e, "ProblemId"), "ProblemContent", textOf(e, "Content"), "CreateTime", fmt(at(e, "time")),
                "CreateTimeStr", fmt(at(e, "time"), "MM-dd HH:mm"), "Status", intOf(e, "Status"), "IsProblem", question ? 1 : 0,
                "ClassExamName", textOf(e, "ClassExamName"), "ProblemTypeName", textOf(e, "ProblemTypeName"), "NickName", u == null ? "" : textOf(u, "NicName"),
                "HeadPicture", img.startsWith("http") || img.startsWith("@/") ? img : "@/" + img, "ImageList", e.get("ImageList"),
                "LuYinList", e.get("LuYinList"), "Tags", e.has("Tags") ? e.get("Tags") : new JsonArray());
    }

    static JsonObject pageOf(List<JsonObject> l, Call c, boolean question) {
        JsonArray out = new JsonArray();
        for (JsonObject p : page(l, c.number("PageIndex"), c.number("PageSize"))) out.add(entry(p, question));
        return data(obj("List", out));
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        l.sort(Comparator.comparingDouble((JsonObject p) -> -p.get("time").getAsDouble()));
        return l;
    }

    static Object myProblems(Call c) throws Fail {
        JsonObject u = auth(c);
        if (Courses.owned(u).isEmpty()) return err("009", "购买课程后才能向老师提问");
        return pageOf(newestFirst(where("problems", "UserId", uid(u))), c, true);
    }

    /** For teachers: the questions of the chosen directories, unanswered first. */
    static Object teacherProblems(Call c) throws Fail {
        JsonObject u = auth(c);
        if (intOf(u, "isTeacher") != 1) return err("009", "您不是答疑老师");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : newestFirst(rows("problems"))) {
            if ((c.number("OneDirectoryId") == 0 || intOf(p, "OneDirectoryId") == c.number("OneDirectoryId"))
                    && (c.number("TwoDirectoryId") == 0 || intOf(p, "TwoDirectoryId") == c.number("TwoDirectoryId"))
                    && (c.number("ThreeDirectoryId") == 0 || intOf(p, "ThreeDirectoryId") == c.number("ThreeDirectoryId"))) l.add(p);
        }
        l.sort(Comparator.comparingInt(p -> intOf(p, "Status")));
        return pageOf(l, c, true);
    }

    /** The question, its follow-ups and the replies, oldest first; the asker's reading clears the notice. */
    static Object problemDetail(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject p = need("problems", "问题", "ProblemId", c.number("ProblemId"));
        if (intOf(p, "UserId") != uid(u) && intOf(u, "isTeacher") != 1) throw fail("无权查看该问题");
        if (intOf(p, "UserId") == uid(u)) p.addProperty("unread", 0);
        List<JsonObject> thread = new ArrayList<>();
        thread.add(entry(p, true));
        for (JsonElement e : p.getAsJsonArray("thread")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("ProblemId", intOf(p, "ProblemId"));
            r.addProperty("Status", intOf(p, "Status"));
            thread.add(entry(r, intOf(r, "UserId") == intOf(p, "UserId")));
        }
        JsonArray out = new JsonArray();
        for (JsonObject x : page(thread, c.number("PageIndex"), c.number("PageSize"))) out.add(x);
        return data(obj("List", out));
    }

    static Object uploadFiles(Call c) throws Fail {
        auth(c);
        if (c.files.isEmpty()) throw fail("请选择文件");
        JsonArray out = new JsonArray();
        for (int i = 0; i < c.files.size(); i++) out.add(obj("Url", "@/" + Account.store(c.files.get(i), c.names.get(i))));
        return data(out);
    }

    static String content(Call c) throws Exception {
        return URLDecoder.decode(c.text("Content"), "UTF-8").trim();
    }

    static JsonArray voices(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.array("LuYinList")) {
            JsonObject v = e.getAsJsonObject();
            out.add(obj("Url", textOf(v, "Url"), "ShiChang", v.has("ShiChang") ? v.get("ShiChang").getAsLong() : 0));
        }
        return out;
    }

    /** A new question (ProblemId 0) or a follow-up on the user's own question. */
    static Object ask(Call c) throws Exception {
        JsonObject u = auth(c);
        String text = content(c);
        JsonArray imgs = c.array("ImageList"), voices = voices(c);
        if (text.isEmpty() && imgs.size() == 0 && voices.size() == 0) throw fail("请输入问题内容");
        if (c.number("ProblemId") != 0) {
            JsonObject p = need("problems", "问题", "ProblemId", c.number("ProblemId"), "UserId", uid(u));
            p.getAsJsonArray("thread").add(obj("UserId", uid(u), "Content", text, "ImageList", imgs, "LuYinList", voices, "time", Exams.minutesNow()));
            p.addProperty("Status", 0);
            return data("");
        }
        if (Courses.owned(u).isEmpty()) return err("009", "购买课程后才能向老师提问");
        JsonObject type = find("problemTypes", "problemIdTypeId", c.number("ProblemTypeId"));
        JsonObject e = Home.exam(c.number("TwoDirectoryId"));
        JsonArray tags = new JsonArray();
        if (type != null) tags.add(textOf(type, "problemTypeName"));
        if (e != null) tags.add(textOf(e, "ExamName"));
        insert("problems", obj("ProblemId", next(), "UserId", uid(u), "Content", text, "ImageList", imgs, "LuYinList", voices,
                "ProblemTypeId", c.number("ProblemTypeId"), "ProblemTypeName", type == null ? "" : textOf(type, "problemTypeName"),
                "OneDirectoryId", c.number("OneDirectoryId"), "TwoDirectoryId", c.number("TwoDirectoryId"), "ThreeDirectoryId", c.number("ThreeDirectoryId"),
                "ClassExamName", e == null ? "" : textOf(e, "ExamName"), "Tags", tags, "Status", 0, "unread", 0, "time", Exams.minutesNow(), "thread", new JsonArray()));
        return data("");
    }

    static Object reply(Call c) throws Exception {
        JsonObject u = auth(c);
        if (intOf(u, "isTeacher") != 1) throw new Fail("100", "您不是答疑老师");
        JsonObject p = need("problems", "问题", "ProblemId", c.number("ProblemId"));
        String text = content(c);
        JsonArray imgs = c.array("ImageList"), voices = voices(c);
        if (text.isEmpty() && imgs.size() == 0 && voices.size() == 0) throw fail("请输入回复内容");
        p.getAsJsonArray("thread").add(obj("UserId", uid(u), "Content", text, "ImageList", imgs, "LuYinList", voices, "time", Exams.minutesNow()));
        p.addProperty("Status", 1);
        p.addProperty("unread", 1);
        return data("");
    }

    // ---- re-study applications ----

    /** Expired packages of the user; Exists 1 while no application for it is pending or granted. */
    static JsonArray offered(int uid) {
        JsonArray l = new JsonArray();
        for (JsonObject r : where("userPackages", "UserId", uid)) {
            if (at(r, "expire") > System.currentTimeMillis()) continue;
            JsonObject p = find("packages", "PackageId", intOf(r, "PackageId"));
            JsonObject a = Courses.latestReread(uid, intOf(r, "PackageId"));
            l.add(obj("orderId", Home.num(textOf(r, "OrderId")), "packageID", intOf(r, "PackageId"), "packageName", textOf(p, "PackageName"),
                    "reCount", where("rereads", "userID", uid, "PackageId", intOf(r, "PackageId")).size(), "Exists", a == null || intOf(a, "ReState") == 2 ? 1 : 0));
        }
        return l;
    }

    static JsonObject rereadRow(JsonObject a) {
        return obj("PackageId", intOf(a, "PackageId"), "PackageName", textOf(a, "PackageName"), "AddTime", fmt(at(a, "time")), "ReState", intOf(a, "ReState"),
                "Remark", textOf(a, "Remark"), "reApplyReadID", intOf(a, "reApplyReadID"));
    }

    static Object reread(Call c) throws Fail {
        if (c.has("reApplyReadID")) {
            JsonObject u = auth(c);
            need("rereads", "申请", "reApplyReadID", c.number("reApplyReadID"), "userID", uid(u)).addProperty("isRead", 1);
            return ok();
        }
        if (c.has("UserTableId") && c.query.contains("UserTableId")) {
            JsonArray l = new JsonArray();
            for (JsonObject a : where("rereads", "userID", c.number("UserTableId"))) l.add(rereadRow(a));
            return ok("Info", l);
        }
        if (c.has("packageID")) {
            JsonArray l = new JsonArray();
            for (JsonElement e : offered(auth(c).get("UserTableId").getAsInt())) if (intOf(e.getAsJsonObject(), "packageID") == c.number("packageID")) l.add(e);
            return ok("Info", l);
        }
        return ok("Info", offered(c.number("userID")));
    }

    /** 3: can apply, 4: must sign agreements first, 5: nothing to apply for. */
    static Object rereadState(Call c) {
        int uid = c.number("userID");
        boolean any = false;
        for (JsonElement e : offered(uid)) any |= intOf(e.getAsJsonObject(), "Exists") == 1;
        int state = !any ? 5 : !where("agreements", "UserId", uid, "signed", 0).isEmpty() ? 4 : 3;
        JsonObject last = null;
        for (JsonObject a : where("rereads", "userID", uid)) if (last == null || intOf(a, "reApplyReadID") > intOf(last, "reApplyReadID")) last = a;
        return ok("Info", arr(java.util.Arrays.asList(obj("reState", state, "remark", last == null ? "" : textOf(last, "Remark"),
                "isRead", last == null ? 1 : intOf(last, "isRead"), "reApplyReadID", last == null ? 0 : intOf(last, "reApplyReadID")))));
    }

    static Object applyReread(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject pick = null;
        for (JsonElement e : offered(uid(u))) if (intOf(e.getAsJsonObject(), "orderId") == c.number("orderID")) pick = e.getAsJsonObject();
        if (pick == null) throw fail("请选择需要重读的课程");
        if (intOf(pick, "Exists") == 0) throw fail("该课程已申请过重读");
        if (!c.text("mobile").matches("1\\d{10}")) throw fail("请填写正确的手机号");
        if (c.text("imageFile").isEmpty()) throw fail("请上传考试成绩截图");
        insert("rereads", obj("reApplyReadID", next(), "userID", uid(u), "PackageId", intOf(pick, "packageID"), "PackageName", textOf(pick, "packageName"),
                "orderID", c.number("orderID"), "mobile", c.text("mobile"), "fullName", c.text("fullName"), "imageFile", c.text("imageFile"),
                "remark", c.text("remark"), "ReState", 0, "Remark", "申请已提交，等待审核", "isRead", 0, "time", Exams.minutesNow()));
        return ok();
    }
}
