// Backend stand-in: the files (images, PDFs, videos, uploads) and H5 pages that the app downloads or
// opens in its WebView, generated in code.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;

import static backend.BackendServer.*;

class Media {
    static void send(HttpExchange x, Call c) throws Exception {
        String p = c.path, name = p.substring(p.lastIndexOf('/') + 1);
        byte[] b = UPLOADS.get(p);
        if (b != null) BackendServer.send(x, 200, "application/octet-stream", b);
        else if (p.endsWith(".png") || p.endsWith(".jpg")) BackendServer.send(x, 200, "image/png", png(name));
        else if (p.endsWith(".pdf")) BackendServer.send(x, 200, "application/pdf", pdf(name));
        else if (p.endsWith(".m3u8")) {
            // One segment, named as the app's downloader expects: <uuid>/outputN.ts beside a lesson's low
            // playlist, a bare outputN.ts in a definition folder (NNNNNN/<uuid>/<uuid>/).
            String seg = (p.matches("\\d{6}/.+") ? "" : "0e4f3c2a-1b2c-4d5e-8f90-a1b2c3d4e5f6/") + "output1.ts";
            String m = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n" + seg + "\n#EXT-X-ENDLIST\n";
            BackendServer.send(x, 200, "application/vnd.apple.mpegurl", m.getBytes(StandardCharsets.UTF_8));
        } else if (p.endsWith(".ts") && segmentFails()) {
            BackendServer.send(x, 500, "text/plain", new byte[0]);
        } else if (p.endsWith(".ts")) {
            byte[] ts = new byte[188 * 8];
            for (int i = 0; i < ts.length; i += 188) {
                ts[i] = 0x47;
                ts[i + 1] = 0x1f;
                ts[i + 2] = (byte) 0xff;
                ts[i + 3] = 0x10;
            }
            BackendServer.send(x, 200, "video/mp2t", ts);
        } else if (p.endsWith(".mp4") || p.endsWith(".apk")) {
            byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
                    0, 0, 0, 8, 'f', 'r', 'e', 'e'};
            // An .apk request gets the same few bytes as an .mp4, labelled only with the Android
            // package content type, so the download is not an installable package; Android expects
            // a package to be a ZIP archive.
            BackendServer.send(x, 200, p.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4", mp4);
        } else BackendServer.send(x, 404, "text/plain", new byte[0]);
    }

    private static boolean segmentFails() {
        synchronized (BackendServer.class) {
            if (failingSegments == 0) return false;
            failingSegments--;
            return true;
        }
    }

    /** The H5 pages: agreements (signing one), course details, orders, live and mock share pages. */
    static void page(HttpExchange x, Call c) throws Exception {
        String title;
        String body = "";
        if (c.path.equals("xieyi/sign")) {
            synchronized (BackendServer.class) {
                JsonObject a = find("agreements", "id", c.number("id"), "UserId", c.number("uid"));
                if (a != null && c.verb.equals("post")) a.addProperty("signed", 1);
                title = a == null ? "协议不存在" : "《" + textOf(a, "xieyiTitle") + "》" + (intOf(a, "signed") == 1 ? "已签署" : "");
                if (a != null && intOf(a, "signed") == 0) body = "<p>" + textOf(a, "packageName") + "</p><form method=\"post\"><button>同意并签署</button></form>";
                else if (a != null && c.verb.equals("post")) body = "<script>Active.agreementback()</script>";
            }
        } else if (c.path.startsWith("items/service")) title = "用户服务协议";
        else if (c.path.startsWith("items/policy")) title = "隐私政策";
        else if (c.path.startsWith("course/coursedetails")) {
            JsonObject k = find("packages", "PackageId", c.number("pid"));
            title = k == null ? "课程不存在" : textOf(k, "PackageName") + " ￥" + textOf(k, "Price");
        } else if (c.path.equals("pay/a_error.htm")) title = "支付未完成";
        else if (c.has("oid")) {
            JsonObject o = find("orders", "OrderId", c.text("oid"));
            title = o == null ? "订单不存在" : "订单 " + textOf(o, "OrderId") + " " + textOf(o, "ClassName") + " ￥" + textOf(o, "Cash") + " " + Service.stateName(o);
        } else if (c.path.startsWith("live/")) title = "直播 " + c.text("liveid");
        else if (c.path.startsWith("bk/mk")) title = "模拟考试 " + c.text("paperId");
        else title = "页面";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        BackendServer.send(x, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
