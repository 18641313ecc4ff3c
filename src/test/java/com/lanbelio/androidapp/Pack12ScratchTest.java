package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;

import com.lanbelio.androidapp.activity.*;
import com.lanbelio.androidapp.course.packet.CoursePackageActivity;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Pack12ScratchTest {
    @Before
    public void setUp() {
        Screens.server();
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("1");
        TGConfig.setUserAuthKey("seed-key-1");
        TGConfig.setNickName("小李同学");
    }

    static void settle() {
        for (int i = 0; i < 40; i++) {
            Screens.runFor(50);
            try { Thread.sleep(25); } catch (InterruptedException e) { }
        }
    }

    static Activity show(String tag, Class<? extends Activity> c, Intent i) {
        i.setClass(RuntimeEnvironment.getApplication(), c);
        try {
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            settle();
            System.out.println(tag + " " + Screens.texts(Screens.top(a)));
            return a;
        } catch (Throwable t) {
            System.out.println(tag + " FAIL");
            t.printStackTrace(System.out);
            return null;
        }
    }

    @Test
    public void j36() {
        android.support.v4.app.FragmentActivity a = (android.support.v4.app.FragmentActivity) show("J36a", CoursePackageActivity.class, new Intent().putExtra("packageId", 301).putExtra("packageName", "系统班"));
        java.util.List<android.support.v4.app.Fragment> fs = a.getSupportFragmentManager().getFragments();
        System.out.println("frags " + fs);
        android.view.View rec = fs.get(0).getView(), live = fs.get(1).getView();
        Screens.tap(rec, "行测");
        System.out.println("rec " + Screens.texts(rec));
        Screens.tap(rec, "基础精讲");
        Intent n = shadowOf(a).getNextStartedActivity();
        System.out.println("next " + n + " " + n.getExtras());
        Screens.tap(live, "行测");
        System.out.println("live " + Screens.texts(live));
        Screens.tap(live, "直播冲刺");
        n = shadowOf(a).getNextStartedActivity();
        System.out.println("next " + n + " " + n.getExtras());
        android.support.v4.app.FragmentActivity b = (android.support.v4.app.FragmentActivity) show("J36b", com.lanbelio.androidapp.course.packetLiveList.PacketLiveListActivity.class, n);
        for (android.support.v4.app.Fragment f : b.getSupportFragmentManager().getFragments()) System.out.println(f + " " + Screens.texts(f.getView()));
    }

    static void dump(android.support.v4.app.FragmentActivity b) {
        for (android.support.v4.app.Fragment f : b.getSupportFragmentManager().getFragments()) System.out.println("  " + f + " " + (f.getView() == null ? null : Screens.texts(f.getView())));
    }

    static Activity next(String tag, Activity a) {
        Intent n = shadowOf(a).getNextStartedActivity();
        System.out.println(tag + " next " + n + " " + (n == null ? null : n.getExtras()));
        if (n == null) return null;
        try {
            return show(tag, (Class<? extends Activity>) Class.forName(n.getComponent().getClassName()), n);
        } catch (ClassNotFoundException e) { throw new RuntimeException(e); }
    }

    @Test
    public void j41() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.lanbelio.androidapp.utils.PermissionUtils.PERMISSION_NECESSARY);
        Activity a = show("J41", MyClassListActivity.class, new Intent());
        Screens.tap(Screens.top(a), "2023申论写作精讲班");
        System.out.println("dialog " + (Screens.dialog() == null ? null : Screens.texts(Screens.top(a))));
        if (Screens.dialog() != null) Screens.dialog().dismiss();
        Screens.tap(Screens.top(a), "2024省考行测系统班");
        Activity d = next("J41d", a);
        dump((android.support.v4.app.FragmentActivity) d);
        Screens.tap(Screens.top(d), "行测直播冲刺班");
        Activity l = next("J41live", d);
        dump((android.support.v4.app.FragmentActivity) l);
        Screens.tap(Screens.top(l), "回放");
        settle();
        dump((android.support.v4.app.FragmentActivity) l);
        Screens.tap(Screens.top(d), "录播");
        settle();
        dump((android.support.v4.app.FragmentActivity) d);
        Screens.tap(Screens.top(d), "行测基础精讲班");
        Activity r = next("J41rec", d);
    }

    @Test
    public void j40() {
        Activity a = show("J40", DingdanListActivity.class, new Intent());
        Screens.tap(Screens.top(a), "取消订单");
        System.out.println("dialog " + (Screens.dialog() == null ? null : Screens.texts(Screens.top(a))));
        Screens.tap(Screens.top(a), "确定");
        settle();
        System.out.println("after " + Screens.texts(Screens.top(a)));
        Screens.tap(Screens.top(a), "查看物流");
        next("J40l", a);
        Screens.tap(Screens.top(a), "2024省考冲刺班");
        next("J40d", a);
    }

    @Test
    public void j38() {
        TGConfig.setPkTgString("pktg", "{MsgCode='001', ErrMsg='', Info=[{tagId=1, tagName='公务员'}, {tagId=2, tagName='事业单位'}]}");
        Activity a = show("J38", ElectiveCourseActivity.class, new Intent());
        dump((android.support.v4.app.FragmentActivity) a);
        Screens.tap(Screens.top(a), "2024省考冲刺班");
        Activity x = next("J38x", a);
        if (x != null) { Screens.tap(Screens.top(x), "2024省考行测系统班"); next("J38h", x); }
    }

    static void item(android.widget.ListView l, int pos) {
        l.performItemClick(l.getChildAt(pos), pos, l.getItemIdAtPosition(pos));
        Screens.runFor(10);
    }

    @Test
    public void j42() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.lanbelio.androidapp.utils.PermissionUtils.PERMISSION_NECESSARY);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        TGConfig.setVideoDefinitionValue(1);
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, true));
        app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        com.lanbelio.androidapp.service.TGDownloadService ds = Robolectric.buildService(com.lanbelio.androidapp.service.TGDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.lanbelio.androidapp.service.TGDownloadService.class), ds.onBind(null));
        Activity r = show("J42r", RecordClassDetailActivity.class, new Intent().putExtra("PARAS_TITLE", "行测基础精讲班").putExtra("PARAS_ClassId", "401"));
        Screens.tap(Screens.top(r), "下载视频");
        for (int i = 0; i < 5; i++) {
            settle();
            com.lanbelio.androidapp.provider.TgCourseData d = com.lanbelio.androidapp.provider.TgDataApi.getCursorData(r, 701);
            System.out.println("row " + (d == null ? null : d.downloadStatus + " " + d.localPath + " " + d.tsTopUrl + " " + d.downloadUrl));
        }
        System.out.println("rec " + Screens.texts(Screens.top(r)));
        Activity c = show("J42", ClassCacheActivity.class, new Intent());
        item(c.findViewById(R.id.listview), 0);
        settle();
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        next("J42p", c);
        Screens.click(Screens.top(c), "编辑");
        System.out.println("edit " + Screens.texts(Screens.top(c)));
        item(c.findViewById(R.id.listview), 0);
        System.out.println("sel " + Screens.texts(Screens.top(c)));
        com.lanbelio.androidapp.provider.TgCourseData d = com.lanbelio.androidapp.provider.TgDataApi.getCursorData(c, 701);
        java.io.File f = new java.io.File(d.localPath);
        System.out.println("file " + f.exists() + " " + java.util.Arrays.toString(f.getParentFile().list()));
        Screens.click(Screens.top(c), "清空");
        settle();
        System.out.println("after " + Screens.texts(Screens.top(c)) + " file " + f.exists() + " dir " + f.getParentFile().exists() + " row " + com.lanbelio.androidapp.provider.TgDataApi.getCursorData(c, 701));
    }

    @Test
    public void j39() throws Exception {
        Activity h = show("J39", TGHtmlActivity.class, new Intent().putExtra("web_pid", "304").putExtra("web_uid", "1").putExtra("web_name", "2024省考冲刺班"));
        android.webkit.WebView w = h.findViewById(R.id.web_view);
        org.robolectric.shadows.ShadowWebView sw = shadowOf(w);
        System.out.println("url " + sw.getLastLoadedUrl());
        sw.performSuccessfulPageLoadClientCallbacks();
        System.out.println("title " + w.getTitle() + " " + Screens.texts(Screens.top(h)));
        com.lanbelio.androidapp.http.PurchaseInterface pi = (com.lanbelio.androidapp.http.PurchaseInterface) sw.getJavascriptInterface("Purchase");
        pi.ToLearn();
        next("J39learn", h);
        pi.Tosuccess(); next("J39succ", h);
        pi.Topay(); next("J39pay", h);
        TGConfig.setIsLogin(false);
        pi.ToLogin(); 
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(h).getNextStartedActivityForResult();
        System.out.println("login " + r.intent + " " + r.intent.getExtras() + " rc " + r.requestCode);
        TGConfig.setIsLogin(true);
        boolean o = sw.getWebViewClient().shouldOverrideUrlLoading(w, "https://mclient.alipay.com/cashier/mobilepay.htm?alipay_exterface_invoke_assigned_eid=1&out_trade_no=20240004");
        System.out.println("alipay " + o + " url " + sw.getLastLoadedUrl());
        for (int i = 0; i < 5; i++) settle();
        System.out.println("after alipay url " + sw.getLastLoadedUrl() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        o = sw.getWebViewClient().shouldOverrideUrlLoading(w, System.getProperty("tg.server") + "/pay/order_info.aspx?oid=20240004");
        System.out.println("plain " + o + " url " + sw.getLastLoadedUrl());
        o = sw.getWebViewClient().shouldOverrideUrlLoading(w, "weixin://wap/pay?prepayid=1");
        System.out.println("wx " + o + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replay() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity l = show("RP", MyClassLiveActivity.class, new Intent().putExtra("classid", "402").putExtra("classname", "行测直播冲刺班"));
        Screens.tap(Screens.top(l), "回放");
        settle();
        System.out.println("RP2 " + Screens.texts(Screens.top(l)));
        Screens.tap(Screens.top(l), "冲刺班直播：数量关系");
        Intent n = shadowOf(l).getNextStartedActivity();
        System.out.println("play " + n + " " + (n == null ? null : n.getExtras()));
        Screens.tap(Screens.top(l), "冲刺班直播：言语理解");
        n = shadowOf(l).getNextStartedActivity();
        System.out.println("coming " + n + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pause() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(com.lanbelio.androidapp.utils.PermissionUtils.PERMISSION_NECESSARY);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        TGConfig.setVideoDefinitionValue(1);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        System.out.println("net " + cm.getActiveNetworkInfo());
        com.lanbelio.androidapp.service.TGDownloadService ds = Robolectric.buildService(com.lanbelio.androidapp.service.TGDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.lanbelio.androidapp.service.TGDownloadService.class), ds.onBind(null));
        Activity r = show("P", RecordClassDetailActivity.class, new Intent().putExtra("PARAS_TITLE", "行测基础精讲班").putExtra("PARAS_ClassId", "401"));
        Screens.click(Screens.top(r), "下载视频");
        settle();
        System.out.println("row " + com.lanbelio.androidapp.provider.TgDataApi.getCursorData(r, 701).downloadStatus + " " + Screens.texts(Screens.top(r)));
        ClassCacheActivity c = (ClassCacheActivity) show("C", ClassCacheActivity.class, new Intent());
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, true));
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        settle(); settle();
        System.out.println("wifi " + com.lanbelio.androidapp.provider.TgDataApi.getCursorData(r, 701).downloadStatus + " " + Screens.texts(Screens.top(c)));
    }

    @Test
    public void all() {
        show("J36a", CoursePackageActivity.class, new Intent().putExtra("packageId", 301).putExtra("packageName", "系统班"));
        show("J37", SevenDaysLiveActivity.class, new Intent().putExtra("examID", 38));
        show("J38", ElectiveCourseActivity.class, new Intent());
        show("J39", TGHtmlActivity.class, new Intent().putExtra("web_pid", "304").putExtra("web_uid", "1"));
        show("J40", DingdanListActivity.class, new Intent());
        show("J41", MyClassListActivity.class, new Intent());
        show("J42", ClassCacheActivity.class, new Intent());
    }
}
