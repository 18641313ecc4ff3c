// Backend stand-in: account calls (login, SMS codes, register, password reset, agreements, profile,
// avatar upload, addresses, red packets, grade, feedback).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.*;

class Account {
    static final SecureRandom RND = new SecureRandom();

    static void reg() {
        api("Android.Auth.Login", Account::login);
        api("Android.Users.SendSMS", c -> sms(c, c.s("Mobile"), false));
        api("Android.Auth.GetAuthKey", c -> sms(c, c.s("UserName", "Mobile"), true));
        api("Android.Users.CheckCode", Account::checkCode);
        api("Android.Auth.Register", Account::register);
        api("Android.Users.UpdateUserPwd", Account::updatePwd);
        get("api/XieYi", Account::agreements);
        post("api/Users", Account::nickName);
        post("api/Upload", Account::upload);
        get("api/CityDate", Account::cityDate);
        post("api/ReceiverAddress", Account::saveAddress);
        get("api/ReceiverAddress", Account::changeAddress);
        get("api/RedPacketCount", Account::redPacketCount);
        get("api/AddRedPacket", Account::addRedPacket);
        get("api/MyRedPacketList", Account::redPackets);
        get("api/banzhuren", Account::adviser);
        api("Android.Product.SubmitCosumerSuggestion", c -> feedback(c, "suggestion"));
        api("Feedback.AppFeedback.InsertFeedback", c -> feedback(c, "rating"));
        api("Users.PutCrashLog", c -> {
            insert("crashLogs", o("UserTableId", c.s("UserTableId"), "CrashText", c.s("CrashText"), "time", fmt(System.currentTimeMillis())));
            return new JsonPrimitive("ok");
        });
        api("Users.GetFreePlayCount", Account::freePlayCount);
    }

    static JsonObject byPhone(String phone) {
        return find("users", "UserName", phone);
    }

    /** Passwords are kept as SHA-256 of "phone:password". */
    static String hash(String phone, String pwd) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest((phone + ":" + pwd).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%064x", new java.math.BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject likeBean(int examId, int liked, int bought) {
        JsonObject e = Home.exam(examId);
        return o("DirectoryID", examId, "DirectoryName", e == null ? "" : st(e, "ExamName"), "IsGanXingQuKeCheng", liked, "IsGouMaiKaoShi", bought, "State", 1, "Sort", 0);
    }

    /** The class adviser of a user with a class; none (Info null) for a user without. */
    static Object adviser(Call c) {
        JsonObject u = find("users", "UserTableId", c.i("userid"));
        return ok("Info", u == null || Courses.ownedClasses(u, 0).isEmpty() ? null : db.get("adviser"));
    }

    static Object login(Call c) throws Fail {
        JsonObject u = byPhone(c.s("UserName"));
        if (u == null) throw fail("该手机号未注册");
        if (!st(u, "Password").equals(hash(st(u, "UserName"), c.s("Password")))) throw fail("用户名或密码错误");
        String key = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        u.getAsJsonArray("keys").add(key);
        u.addProperty("DeviceToken", c.s("DeviceToken"));
        JsonArray like = new JsonArray(), owned = new JsonArray();
        for (int id : ints(u, "likeClass")) like.add(likeBean(id, 1, Courses.ownsExam(u, id) ? 1 : 0));
        for (JsonObject e : rows("exams")) {
            if (Courses.ownsExam(u, in(e, "ExamID"))) owned.add(likeBean(in(e, "ExamID"), ints(u, "likeClass").contains(in(e, "ExamID")) ? 1 : 0, 1));
        }
        return ok("AuthKey", key, "UserTableId", st(u, "UserTableId"), "NicName", st(u, "NicName"), "ImgUrl", st(u, "ImgUrl"),
                "IsVIP", st(u, "IsVIP"), "IsQianDingXieYi", where("agreements", "UserId", uid(u), "signed", 0).isEmpty() ? 0 : 1,
                "SiteBoFangValue", "1", "SiteDownValue", "1", "SiteBoFangProtocol", "http", "SiteDownProtocol", "http", "CloseDown", "0",
                "LikeClass", like, "UserClassList", owned);
    }

    /** Issues a 6-digit code for the phone and prints it (there is no SMS gateway). */
    static Object sms(Call c, String phone, boolean reset) throws Fail {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (reset && byPhone(phone) == null) throw fail("该手机号未注册");
        if (!reset && byPhone(phone) != null) throw fail("该手机号已注册");
        String code = String.format("%06d", RND.nextInt(1000000));
        t("sms").remove(find("sms", "Mobile", phone));
        insert("sms", o("Mobile", phone, "Code", code, "time", System.currentTimeMillis(), "verified", 0));
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("Code", "", "JiaoYanMa", "");
    }

    static JsonObject smsRow(String phone) {
        JsonObject r = find("sms", "Mobile", phone);
        return r != null && System.currentTimeMillis() - r.get("time").getAsLong() < 30 * 60000L ? r : null;
    }

    static Object checkCode(Call c) throws Fail {
        JsonObject r = smsRow(c.s("Mobile", "UserName"));
        if (r == null) throw fail("请先获取验证码");
        if (!st(r, "Code").equals(c.s("Code", "SmsCode", "JiaoYanMa", "XiaoYanMa"))) throw fail("验证码错误");
        r.addProperty("verified", 1);
        return ok();
    }

    /** A phone whose code was checked (or is given here) in the last 30 minutes. */
    static void verified(String phone, String code) throws Fail {
        JsonObject r = smsRow(phone);
        if (r == null || !(in(r, "verified") == 1 || st(r, "Code").equals(code))) throw fail("验证码已失效，请重新获取");
    }

    static void checkPwd(String p) throws Fail {
        if (!p.matches("[A-Za-z0-9]{6,16}")) throw fail("密码为6-16位字母或数字");
    }

    static Object register(Call c) throws Fail {
        String phone = c.s("UserName");
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        verified(phone, c.s("XiaoYanMa"));
        checkPwd(c.s("Password"));
        JsonArray like = new JsonArray();
        if (Home.exam(c.i("LikeClass")) != null) like.add(c.i("LikeClass"));
        int id = rows("users").stream().mapToInt(u -> in(u, "UserTableId")).max().orElse(0) + 1;
        insert("users", o("UserTableId", id, "UserName", phone, "Password", hash(phone, c.s("Password")), "NicName", "学员" + phone.substring(7),
                "ImgUrl", "files/img/avatar.png", "IsVIP", "0", "likeClass", like, "keys", new JsonArray(), "Channel", c.s("Channel"),
                "ActivityId", c.i("ActivityId"), "FreePlayCount", 3, "isTeacher", 0));
        t("sms").remove(find("sms", "Mobile", phone));
        return ok();
    }

    static Object updatePwd(Call c) throws Fail {
        String phone = c.s("Mobile");
        JsonObject u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        verified(phone, c.s("Code"));
        if (!c.s("NewPwd").equals(c.s("ConfirmPwd"))) throw fail("两次输入的密码不一致");
        checkPwd(c.s("NewPwd"));
        u.addProperty("Password", hash(phone, c.s("NewPwd")));
        u.add("keys", new JsonArray());
        t("sms").remove(find("sms", "Mobile", phone));
        return ok();
    }

    /** type 0: unsigned, 1: signed. Signing happens on the agreement's page (xieyi/sign). */
    static Object agreements(Call c) {
        JsonArray l = new JsonArray();
        for (JsonObject a : where("agreements", "UserId", c.i("userID"), "signed", c.i("type") == 1 ? 1 : 0)) {
            l.add(o("orderID", in(a, "orderID"), "packageName", st(a, "packageName"), "xieyiTitle", st(a, "xieyiTitle"),
                    "xieyiID", in(a, "id"), "isQianshu", st(a, "signed"), "url", "@/xieyi/sign?uid=" + in(a, "UserId") + "&id=" + in(a, "id")));
        }
        return ok("Info", l);
    }

    static Object nickName(Call c) throws Fail {
        JsonObject u = auth(c);
        String n = c.s("NickName").trim();
        if (n.isEmpty()) throw fail("昵称不能为空");
        if (n.length() > 10) throw fail("昵称不能超过10个字");
        u.addProperty("NicName", n);
        return ok("Info", o("NickName", n));
    }

    /** Stores the file; opType 0 makes it the user's avatar. Info is the path under Imgs_URL. */
    static Object upload(Call c) throws Fail {
        JsonObject u = auth(c);
        if (c.files.isEmpty()) throw fail("请选择图片");
        String path = store(c.files.get(0), c.names.get(0));
        if (c.i("opType") == 0) u.addProperty("ImgUrl", path);
        return ok("Info", path);
    }

    static String store(byte[] b, String name) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        String path = "files/up/" + next() + ext;
        UPLOADS.put(path, b);
        return path;
    }

    /** Without a user: provinces and cities; with one: the user's addresses. */
    static Object cityDate(Call c) throws Fail {
        if (!c.has("UserId")) return ok("Info", t("cities"));
        JsonObject u = auth(c);
        JsonArray l = new JsonArray();
        for (JsonObject a : where("addresses", "UserId", uid(u))) {
            JsonObject o = copy(a, "UserId");
            o.addProperty("IsChangYong", in(a, "IsChangYong") == 1);
            l.add(o);
        }
        return ok("Info", l);
    }

    static Object saveAddress(Call c) throws Fail {
        JsonObject u = auth(c);
        String name = c.s("ShouHuoRen").trim(), mobile = c.s("Mobile").trim(), detail = c.s("DiZhi").trim();
        if (name.isEmpty()) throw fail("请填写收货人");
        if (!mobile.matches("1\\d{10}")) throw fail("请填写正确的手机号");
        if (detail.isEmpty()) throw fail("请填写详细地址");
        JsonObject prov = null, city = null;
        for (JsonObject p : rows("cities")) {
            if (in(p, "ShengId") == c.i("Province")) {
                prov = p;
                for (JsonElement e : p.getAsJsonArray("cityRecordList")) if (in(e.getAsJsonObject(), "ShiId") == c.i("City")) city = e.getAsJsonObject();
            }
        }
        if (prov == null || city == null) throw fail("请选择所在地区");
        JsonObject a = c.i("TableId") == 0 ? null : find("addresses", "TableId", c.i("TableId"), "UserId", uid(u));
        if (a == null) {
            if (c.i("TableId") != 0) throw fail("地址不存在");
            a = insert("addresses", o("TableId", next(), "UserId", uid(u), "IsChangYong", where("addresses", "UserId", uid(u)).isEmpty() ? 1 : 0));
        }
        a.addProperty("ShouHuoRen", name);
        a.addProperty("Mobile", mobile);
        a.addProperty("DiZhi", detail);
        a.addProperty("ShengId", in(prov, "ShengId"));
        a.addProperty("ShengName", st(prov, "ShengName"));
        a.addProperty("ShiId", in(city, "ShiId"));
        a.addProperty("ShiName", st(city, "ShiName"));
        return ok("Info", String.valueOf(in(a, "TableId")));
    }

    /** With Status 1: makes the address the default; without Status: deletes it. */
    static Object changeAddress(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject a = need("addresses", "地址", "TableId", c.i("TableId"), "UserId", uid(u));
        if (!c.has("Status")) {
            t("addresses").remove(a);
            List<JsonObject> rest = where("addresses", "UserId", uid(u));
            if (in(a, "IsChangYong") == 1 && !rest.isEmpty()) rest.get(0).addProperty("IsChangYong", 1);
        } else if (c.i("Status") == 1) {
            for (JsonObject r : where("addresses", "UserId", uid(u))) r.addProperty("IsChangYong", r == a ? 1 : 0);
        } else a.addProperty("IsChangYong", 0);
        return ok();
    }

    /** 1 usable, 2 expired, 3 used. */
    static int packetStatus(JsonObject r) {
        return in(r, "used") == 1 ? 3 : at(r, "expire") < System.currentTimeMillis() ? 2 : 1;
    }

    static Object redPacketCount(Call c) {
        int n = 0;
        for (JsonObject r : where("redPackets", "UserId", c.i("userId"))) if (packetStatus(r) == 1) n++;
        return ok("Info", o("redpacketcount", n, "ImgUrl", "@/files/img/recommend.png"));
    }

    /** The recommend gift: one red packet per user. */
    static Object addRedPacket(Call c) throws Fail {
        JsonObject u = auth(c);
        if (find("redPackets", "UserId", uid(u), "remark", "推荐有礼红包") != null) throw fail("您已领取过推荐红包");
        insert("redPackets", o("id", next(), "UserId", uid(u), "account", 20, "remark", "推荐有礼红包", "xiangmu", "全部课程可用",
                "expire", (System.currentTimeMillis() - t0) / 60000 + 30 * 24 * 60, "used", 0));
        return ok();
    }

    static Object redPackets(Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : where("redPackets", "UserId", c.i("userid"))) {
            int s = packetStatus(r);
            if (s == c.i("type")) {
                l.add(o("oid", in(r, "id"), "account", in(r, "account"), "remark", st(r, "remark"), "xiangmu", st(r, "xiangmu"),
                        "timetext", fmt(at(r, "expire"), "yyyy-MM-dd") + "前", "type", String.valueOf(s)));
            }
        }
        int size = c.i("pagesize");
        return ok("Info", arr(page(l, c.i("pageindex"), size)), "PageIndex", Math.max(1, c.i("pageindex")),
                "PageCount", pages(l.size(), size), "TotalCount", l.size());
    }

    static Object feedback(Call c, String kind) throws Fail {
        String text = c.s("Content", "FeedbackContent").trim();
        if (kind.equals("suggestion") && text.isEmpty()) throw fail("请填写反馈内容");
        JsonObject r = o("kind", kind, "time", fmt(System.currentTimeMillis()));
        for (String k : c.p.keySet()) if (!k.equalsIgnoreCase("req")) r.add(k, c.p.get(k));
        insert("feedback", r);
        return ok();
    }

    /** Syncs the trial plays: plays spent offline since the last answer are taken off. */
    static Object freePlayCount(Call c) {
        JsonObject u = user(c);
        if (u == null) return data(o("FreePlayCount", 0));
        int n = in(u, "FreePlayCount"), local = c.i("FreePlayCount");
        if (u.has("issued") && local < in(u, "issued")) n = Math.max(0, n - (in(u, "issued") - local));
        u.addProperty("FreePlayCount", n);
        u.addProperty("issued", n);
        return data(o("FreePlayCount", n));
    }
}
