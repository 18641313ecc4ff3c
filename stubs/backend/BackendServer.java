// Backend stand-in: a small HTTP server for the app's two API roots (TGApi under /api/<Name> and
// /XueXi/Learn, TGAPIService under /api/APIService.aspx?method=...), with real logic over seed.json
// and in-memory state. It also serves the images, PDFs, videos and H5 pages the app opens.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {
    interface Handler { Object run(Call c) throws Exception; }

    static final Map<String, Handler> API = new HashMap<>();   // method= value, lower-cased
    static final Map<String, Handler> REST = new HashMap<>();  // "get api/name", lower-cased
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, byte[]> UPLOADS = new HashMap<>();
    /** Seed plus state; every start() loads a fresh copy. */
    static JsonObject db;
    static long t0;
    static int seq;
    /** Video segment requests still to be answered with a server error. */
    static int failingSegments;

    static {
        Home.reg();
        Account.reg();
        Exams.reg();
        Mocks.reg();
        Courses.reg();
        Service.reg();
    }

    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    public static synchronized BackendServer start(int port) throws Exception {
        reset();
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        h.createContext("/", BackendServer::serve);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        h.setExecutor(pool);
        h.start();
        return new BackendServer(h, pool);
    }

    /** Back to the seed, so that a test leaves none of its changes to the next. */
    public static synchronized void reset() throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        t0 = System.currentTimeMillis();
        seq = 1000;
        failingSegments = 0;
        UPLOADS.clear();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** A copy of one table of the state, to see what the server stored. */
    public static synchronized JsonArray table(String name) {
        return stored(name).deepCopy();
    }

    /** Adds a row to a table of the state, for a test that needs more rows than the seed holds. */
    public static synchronized void add(String table, JsonObject row) {
        stored(table).add(row);
    }

    /** Lets the next n video segment requests fail, as a network fault would end them. */
    public static synchronized void failSegments(int n) {
        failingSegments = n;
    }

    /** Lets time pass on the stand-in: seed and stored times count in minutes from t0. */
    public static synchronized void later(int minutes) {
        t0 -= minutes * 60000L;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port());
    }

    static void api(String method, Handler h) {
        API.put(method.toLowerCase(), h);
    }

    static void get(String path, Handler h) {
        REST.put("get " + path.toLowerCase(), h);
    }

    static void post(String path, Handler h) {
        REST.put("post " + path.toLowerCase(), h);
    }

    // ---- one request ----

    static class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("003", msg);
    }

    static class Call {
        String verb, path, base;
        final TreeMap<String, JsonElement> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final java.util.Set<String> query = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        final List<byte[]> files = new ArrayList<>();
        final List<String> names = new ArrayList<>();

        JsonElement value(String... keys) {
            for (String k : keys) {
                JsonElement v = params.get(k);
                if (v != null && !v.isJsonNull()) return v;
            }
            return null;
        }

        boolean has(String k) {
            return value(k) != null;
        }

        String text(String... keys) {
            JsonElement v = value(keys);
            return v == null ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }

        int number(String... keys) {
            try {
                return (int) Double.parseDouble(text(keys).trim());
            } catch (NumberFormatException x) {
                return 0;
            }
        }

        /** A nested list, sent as a real array, a JSON string or {"values":[...]}. */
        JsonArray array(String key) {
            JsonElement v = value(key);
            if (v != null && v.isJsonPrimitive()) {
                String t = v.getAsString().trim();
                v = t.startsWith("[") || t.startsWith("{") ? JsonParser.parseString(t) : null;
            }
            if (v != null && v.isJsonObject() && v.getAsJsonObject().has("values")) v = v.getAsJsonObject().get("values");
            return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
        }
    }

    static void serve(HttpExchange x) {
        try {
            Call c = new Call();
            c.verb = x.getRequestMethod().toLowerCase();
            String raw = x.getRequestURI().getRawPath();
            c.path = raw.replaceAll("^/+|/+$", "").toLowerCase();
            c.base = "http://" + x.getRequestHeaders().getFirst("Host");
            form(c, x.getRequestURI().getRawQuery());
            c.query.addAll(c.params.keySet());
            for (String h : new String[]{"UserTableId", "UserAuthKey"}) {
                String v = x.getRequestHeaders().getFirst(h);
                if (v != null) c.params.putIfAbsent(h, new JsonPrimitive(v));
            }
            byte[] in = readAll(x.getRequestBody());
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(c, in, type.substring(type.indexOf("boundary=") + 9));
            else if (type.contains("json") && in.length > 0) {
                JsonElement b = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (b.isJsonObject()) for (Map.Entry<String, JsonElement> en : b.getAsJsonObject().entrySet()) c.params.put(en.getKey(), en.getValue());
            } else if (in.length > 0) form(c, new String(in, StandardCharsets.UTF_8));
            String req = c.text("req");
            if (req.startsWith("{")) {
                for (Map.Entry<String, JsonElement> en : JsonParser.parseString(req).getAsJsonObject().entrySet()) {
                    c.params.put(en.getKey(), en.getValue());
                }
            }
            if (c.path.startsWith("files/") || c.path.matches("\\d{6}/.+")) {
                Media.send(x, c);
                return;
            }
            Handler h = c.path.equals("api/apiservice.aspx") ? API.get(c.text("method").toLowerCase()) : REST.get(c.verb + " " + c.path);
            if (h == null && !c.path.startsWith("api/") && !c.path.startsWith("xuexi/")) {
                Media.page(x, c);
                return;
            }
            Object out;
            if (h == null) out = err("003", "未知接口: " + c.verb + " /" + c.path + " " + c.text("method"));
            else {
                try {
                    synchronized (BackendServer.class) {
                        out = h.run(c);
                    }
                } catch (Fail f) {
                    out = err(f.code, f.getMessage());
                }
            }
            String json = out instanceof JsonElement ? absolute((JsonElement) out, c.base).toString() : GSON.toJson(out);
            send(x, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                x.close();
            }
        }
    }

    static void form(Call c, String q) throws Exception {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            c.params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), new JsonPrimitive(URLDecoder.decode(kv.substring(i + 1), "UTF-8")));
        }
    }

    static void multipart(Call c, byte[] in, String boundary) throws Exception {
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                c.files.add(data.getBytes(StandardCharsets.ISO_8859_1));
                c.names.add(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                c.params.put(name, new JsonPrimitive(new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static void send(HttpExchange x, int code, String type, byte[] b) throws Exception {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    /** Strings stored as "@/path" are absolute links on this server. */
    static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@/")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement v : e.getAsJsonArray()) a.add(absolute(v, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), absolute(en.getValue(), base));
            return o;
        }
        return e;
    }

    // ---- answers ----

    /** Success in every family's terms, plus the payload pairs. */
    static JsonObject ok(Object... kv) {
        JsonObject o = obj("MsgCode", "001", "MsgContent", "", "ErrMsg", "", "errMsg", "", "Result", "true", "errCode", "0", "ErrCode", "0");
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    /** HttpResponse / LRBaseHttpObjectBean payload. */
    static JsonObject data(Object d) {
        return ok("Data", d, "ResultData", d);
    }

    static JsonObject err(String code, String msg) {
        String ec = "100".equals(code) || "009".equals(code) ? code : "1";
        return obj("MsgCode", code, "MsgContent", msg, "ErrMsg", msg, "errMsg", msg, "Result", "false", "errCode", ec, "ErrCode", ec);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    // ---- state ----

    static JsonArray stored(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    static List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : stored(table)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> where(String table, Object... kv) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows(table)) if (match(r, kv)) l.add(r);
        return l;
    }

    static JsonObject find(String table, Object... kv) {
        for (JsonObject r : rows(table)) if (match(r, kv)) return r;
        return null;
    }

    static boolean match(JsonObject r, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            JsonElement v = r.get((String) kv[i]);
            if (v == null || v.isJsonNull() || !v.getAsString().equals(String.valueOf(kv[i + 1]))) return false;
        }
        return true;
    }

    static JsonObject need(String table, String what, Object... kv) throws Fail {
        JsonObject r = find(table, kv);
        if (r == null) throw fail(what + "不存在");
        return r;
    }

    static JsonObject insert(String table, JsonObject r) {
        stored(table).add(r);
        return r;
    }

    static int next() {
        return ++seq;
    }

    static int intOf(JsonObject r, String k) {
        JsonElement v = r.get(k);
        return v == null || v.isJsonNull() ? 0 : (int) Double.parseDouble(v.getAsString().isEmpty() ? "0" : v.getAsString());
    }

    static String textOf(JsonObject r, String k) {
        JsonElement v = r.get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static JsonObject copy(JsonObject r, String... drop) {
        JsonObject o = r.deepCopy();
        for (String d : drop) o.remove(d);
        return o;
    }

    static List<Integer> ints(JsonObject r, String k) {
        List<Integer> l = new ArrayList<>();
        if (r.has(k)) for (JsonElement e : r.getAsJsonArray(k)) l.add(e.getAsInt());
        return l;
    }

    /** Seed times are minutes from the server start. */
    static long at(JsonObject r, String k) {
        return t0 + intOf(r, k) * 60000L;
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** One page of a list: [from, to) for 1-based page index and size. */
    static <T> List<T> page(List<T> l, int index, int size) {
        if (size <= 0) return l;
        int from = Math.max(0, (Math.max(index, 1) - 1) * size);
        return from >= l.size() ? new ArrayList<T>() : l.subList(from, Math.min(l.size(), from + size));
    }

    static int pages(int total, int size) {
        return size <= 0 ? 1 : (total + size - 1) / size;
    }

    // ---- users ----

    /** The user named by the id keys, or null; the key is not checked. */
    static JsonObject user(Call c) {
        int id = c.number("UserId");
        if (id == 0) id = c.number("UserTableId");
        return id == 0 ? null : find("users", "UserTableId", id);
    }

    /** The user named by the id keys whose auth key matches; "100" otherwise. */
    static JsonObject auth(Call c) throws Fail {
        JsonObject u = user(c);
        String key = c.text("UserAuthKey", "AuthKey");
        if (u == null || key.isEmpty() || !u.getAsJsonArray("keys").contains(new JsonPrimitive(key))) {
            throw new Fail("100", "登录已失效，请重新登录");
        }
        return u;
    }

    static int uid(JsonObject u) {
        return u == null ? 0 : intOf(u, "UserTableId");
    }

    // ---- generated files ----

    static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color col = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? col.getRGB() : 0xffffff);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 50 780 Td (" + title.replaceAll("[^A-Za-z0-9 ._-]", "") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder s = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = s.length();
            s.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = s.length();
        s.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) s.append(String.format("%010d 00000 n \n", o));
        s.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return s.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
