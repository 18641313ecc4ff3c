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
        api("Android.Users.SendSMS", c -> sms(c, c.text("Mobile"), false));
        api("Android.Auth.GetAuthKey", c -> sms(c, c.text("UserName", "Mobile"), true));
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
            insert("crashLogs", obj("UserTableId", c.text("UserTableId"), "CrashText", c.text("CrashText"), "time", fmt(System.currentTimeMillis())));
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
        return obj("DirectoryID", examId, "DirectoryName", e == null ? "" : textOf(e, "ExamName"), "IsGanXingQuKeCheng", liked, "IsGouMaiKaoShi", bought, "State", 1, "Sort", 0);
    }

    /** The class adviser of a user with a class; none (Info null) for a user without. */
    static Object adviser(Call c) {
        JsonObject u = find("users", "UserTableId", c.number("userid"));
        return ok("Info", u == null || Courses.ownedClasses(u, 0).isEmpty() ? null : db.get("adviser"));
    }

    static Object login(Call c) throws Fail {
        JsonObject u = byPhone(c.text("UserName"));
        if (u == null) throw fail("该手机号未注册");
        if (!textOf(u, "Password").equals(hash(textOf(u, "UserName"), c.text("Password")))) throw fail("用户名或密码错误");
        String key = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        u.getAsJsonArray("keys").add(key);
        u.addProperty("DeviceToken", c.text("DeviceToken"));
        JsonArray like = new JsonArray(), owned = new JsonArray();
        for (int id : ints(u, "likeClass")) like.add(likeBean(id, 1, Courses.ownsExam(u, id) ? 1 : 0));
        for (JsonObject e : rows("exams")) {
            if (Courses.ownsExam(u, intOf(e, "ExamID"))) owned.add(likeBean(intOf(e, "ExamID"), ints(u, "likeClass").contains(intOf(e, "ExamID")) ? 1 : 0, 1));
        }
        return ok("AuthKey", key, "UserTableId", textOf(u, "UserTableId"), "NicName", textOf(u, "NicName"), "ImgUrl", textOf(u, "ImgUrl"),
                "IsVIP", textOf(u, "IsVIP"), "IsQianDingXieYi", where("agreements", "UserId", uid(u), "signed", 0).isEmpty() ? 0 : 1,
                "SiteBoFangValue", "1", "SiteDownValue", "1", "SiteBoFangProtocol", "http", "SiteDownProtocol", "http", "CloseDown", "0",
                "LikeClass", like, "UserClassList", owned);
    }

    /** Issues a 6-digit code for the phone and prints it (there is no SMS gateway). */
    static Object sms(Call c, String phone, boolean reset) throws Fail {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (reset && byPhone(phone) == null) throw fail("该手机号未注册");
        if (!reset && byPhone(phone) != null) throw fail("该手机号已注册");
        String code = String.format("%06d", RND.nextInt(1000000));
        stored("sms").remove(find("sms", "Mobile", phone));
        insert("sms", obj("Mobile", phone, "Code", code, "time", System.currentTimeMillis(), "verified", 0));
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("Code", "", "JiaoYanMa", "");
    }

    static JsonObject smsRow(String phone) {
        JsonObject r = find("sms", "Mobile", phone);
        return r != null && System.currentTimeMillis() - r.get("time").getAsLong() < 30 * 60000L ? r : null;
    }

    static Object checkCode(Call c) throws Fail {
        JsonObject r = smsRow(c.text("Mobile", "UserName"));
        if (r == null) throw fail("请先获取验证码");
        if (!textOf(r, "Code").equals(c.text("Code", "SmsCode", "JiaoYanMa", "XiaoYanMa"))) throw fail("验证码错误");
        r.addProperty("verified", 1);
        return ok();
    }

    /** A phone whose code was checked (or is given here) in the last 30 minutes. */
    static void verified(String phone, String code) throws Fail {
        JsonObject r = smsRow(phone);
        if (r == null || !(intOf(r, "verified") == 1 || textOf(r, "Code").equals(code))) throw fail("验证码已失效，请重新获取");
    }

    static void checkPwd(String p) throws Fail {
        if (!p.matches("[A-Za-z0-9]{6,16}")) throw fail("密码为6-16位字母或数字");
    }

    static Object register(Call c) throws Fail {
        String phone = c.text("UserName");
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        verified(phone, c.text("XiaoYanMa"));
        checkPwd(c.text("Password"));
        JsonArray like = new JsonArray();
        if (Home.exam(c.number("LikeClass")) != null) like.add(c.number("LikeClass"));
        int id = rows("users").stream().mapToInt(u -> intOf(u, "UserTableId")).max().orElse(0) + 1;
        insert("users", obj("UserTableId", id, "UserName", phone, "Password", hash(phone, c.text("Password")), "NicName", "学员" + phone.substring(7),
                "ImgUrl", "files/img/avatar.png", "IsVIP", "0", "likeClass", like, "keys", new JsonArray(), "Channel", c.text("Channel"),
                "ActivityId", c.number("ActivityId"), "FreePlayCount", 3, "isTeacher", 0));
        stored("sms").remove(find("sms", "Mobile", phone));
        return ok();
    }

    static Object updatePwd(Call c) throws Fail {
        String phone = c.text("Mobile");
        JsonObject u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        verified(phone, c.text("Code"));
        if (!c.text("NewPwd").equals(c.text("ConfirmPwd"))) throw fail("两次输入的密码不一致");
        checkPwd(c.text("NewPwd"));
        u.addProperty("Password", hash(phone, c.text("NewPwd")));
        u.add("keys", new JsonArray());
        stored("sms").remove(find("sms", "Mobile", phone));
        return ok();
    }

    /** type 0: unsigned, 1: signed. Signing happens on the agreement's page (xieyi/sign). */
    static Object agreements(Call c) {
        JsonArray l = new JsonArray();
        for (JsonObject a : where("agreements", "UserId", c.number("userID"), "signed", c.number("type") == 1 ? 1 : 0)) {
            l.add(obj("orderID", intOf(a, "orderID"), "packageName", textOf(a, "packageName"), "xieyiTitle", textOf(a, "xieyiTitle"),
                    "xieyiID", intOf(a, "id"), "isQianshu", textOf(a, "signed"), "url", "@/xieyi/sign?uid=" + intOf(a, "UserId") + "&id=" + intOf(a, "id")));
        }
        return ok("Info", l);
    }

    static Object nickName(Call c) throws Fail {
        JsonObject u = auth(c);
        String n = c.text("NickName").trim();
        if (n.isEmpty()) throw fail("昵称不能为空");
        if (n.length() > 10) throw fail("昵称不能超过10个字");
        u.addProperty("NicName", n);
        return ok("Info", obj("NickName", n));
    }

    /** Stores the file; opType 0 makes it the user's avatar. Info is the path under Imgs_URL. */
    static Object upload(Call c) throws Fail {
        JsonObject u = auth(c);
        if (c.files.isEmpty()) throw fail("请选择图片");
        String path = store(c.files.get(0), c.names.get(0));
        if (c.number("opType") == 0) u.addProperty("ImgUrl", path);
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
        if (!c.has("UserId")) return ok("Info", stored("cities"));
        JsonObject u = auth(c);
        JsonArray l = new JsonArray();
        for (JsonObject a : where("addresses", "UserId", uid(u))) {
            JsonObject o = copy(a, "UserId");
            o.addProperty("IsChangYong", intOf(a, "IsChangYong") == 1);
            l.add(o);
        }
        return ok("Info", l);
    }

    static Object saveAddress(Call c) throws Fail {
        JsonObject u = auth(c);
        String name = c.text("ShouHuoRen").trim(), mobile = c.text("Mobile").trim(), detail = c.text("DiZhi").trim();
        if (name.isEmpty()) throw fail("请填写收货人");
        if (!mobile.matches("1\\d{10}")) throw fail("请填写正确的手机号");
        if (detail.isEmpty()) throw fail("请填写详细地址");
        JsonObject prov = null, city = null;
        for (JsonObject p : rows("cities")) {
            if (intOf(p, "ShengId") == c.number("Province")) {
                prov = p;
                for (JsonElement e : p.getAsJsonArray("cityRecordList")) if (intOf(e.getAsJsonObject(), "ShiId") == c.number("City")) city = e.getAsJsonObject();
            }
        }
        if (prov == null || city == null) throw fail("请选择所在地区");
        JsonObject a = c.number("TableId") == 0 ? null : find("addresses", "TableId", c.number("TableId"), "UserId", uid(u));
        if (a == null) {
            if (c.number("TableId") != 0) throw fail("地址不存在");
            a = insert("addresses", obj("TableId", next(), "UserId", uid(u), "IsChangYong", where("addresses", "UserId", uid(u)).isEmpty() ? 1 : 0));
        }
        a.addProperty("ShouHuoRen", name);
        a.addProperty("Mobile", mobile);
        a.addProperty("DiZhi", detail);
        a.addProperty("ShengId", intOf(prov, "ShengId"));
        a.addProperty("ShengName", textOf(prov, "ShengName"));
        a.addProperty("ShiId", intOf(city, "ShiId"));
        a.addProperty("ShiName", textOf(city, "ShiName"));
        return ok("Info", String.valueOf(intOf(a, "TableId")));
    }

    /** With Status 1: makes the address the default; without Status: deletes it. */
    static Object changeAddress(Call c) throws Fail {
        JsonObject u = auth(c);
        JsonObject a = need("addresses", "地址", "TableId", c.number("TableId"), "UserId", uid(u));
        if (!c.has("Status")) {
            stored("addresses").remove(a);
            List<JsonObject> rest = where("addresses", "UserId", uid(u));
            if (intOf(a, "IsChangYong") == 1 && !rest.isEmpty()) rest.get(0).addProperty("IsChangYong", 1);
        } else if (c.number("Status") == 1) {
            for (JsonObject r : where("addresses", "UserId", uid(u))) r.addProperty("IsChangYong", r == a ? 1 : 0);
        } else a.addProperty("IsChangYong", 0);
        return ok();
    }

    /** 1 usable, 2 expired, 3 used. */
    static int packetStatus(JsonObject r) {
        return intOf(r, "used") == 1 ? 3 : at(r, "expire") < System.currentTimeMillis() ? 2 : 1;
    }

    static Object redPacketCount(Call c) {
        int n = 0;
        for (JsonObject r : where("redPackets", "UserId", c.number("userId"))) if (packetStatus(r) == 1) n++;
        return ok("Info", obj("redpacketcount", n, "ImgUrl", "@/files/img/recommend.png"));
    }

    /** The recommend gift: one red packet per user. */
    static Object addRedPacket(Call c) throws Fail {
        JsonObject u = auth(c);
        if (find("redPackets", "UserId", uid(u), "remark", "推荐有礼红包") != null) throw fail("您已领取过推荐红包");
        insert("redPackets", obj("id", next(), "UserId", uid(u), "account", 20, "remark", "推荐有礼红包", "xiangmu", "全部课程可用",
                "expire", (System.currentTimeMillis() - t0) / 60000 + 30 * 24 * 60, "used", 0));
        return ok();
    }

    static Object redPackets(Call c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : where("redPackets", "UserId", c.number("userid"))) {
            int s = packetStatus(r);
            if (s == c.number("type")) {
                l.add(obj("oid", intOf(r, "id"), "account", intOf(r, "account"), "remark", textOf(r, "remark"), "xiangmu", textOf(r, "xiangmu"),
                        "timetext", fmt(at(r, "expire"), "yyyy-MM-dd") + "前", "type", String.valueOf(s)));
            }
        }
        int size = c.number("pagesize");
        return ok("Info", arr(page(l, c.number("pageindex"), size)), "PageIndex", Math.max(1, c.number("pageindex")),
                "PageCount", pages(l.size(), size), "TotalCount", l.size());
    }

    static Object feedback(Call c, String kind) throws Fail {
        String text = c.text("Content", "FeedbackContent").trim();
        if (kind.equals("suggestion") && text.isEmpty()) throw fail("请填写反馈内容");
        JsonObject r = obj("kind", kind, "time", fmt(System.currentTimeMillis()));
        for (String k : c.params.keySet()) if (!k.equalsIgnoreCase("req")) r.add(k, c.params.get(k));
        insert("feedback", r);
        return ok();
    }

    /** Syncs the trial plays: plays spent offline since the last answer are taken off. */
    static Object freePlayCount(Call c) {
        JsonObject u = user(c);
        if (u == null) return data(obj("FreePlayCount", 0));
        int n = intOf(u, "FreePlayCount"), local = c.number("FreePlayCount");
        if (u.has("issued") && local < intOf(u, "issued")) n = Math.max(0, n - (intOf(u, "issued") - local));
        u.addProperty("FreePlayCount", n);
        u.addProperty("issued", n);
        return data(obj("FreePlayCount", n));
    }
}
