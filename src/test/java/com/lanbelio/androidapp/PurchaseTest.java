/*
 * Drives the purchase flows through Robolectric screens against a test backend that each test
 * resets first. Lists of electives and orders lead to web pages, and each test checks the exact
 * URL the next screen's WebView was told to load. The purchase page's JavaScript bridge is called
 * directly, and each start it asks for is checked from the shadow activity. Order cancellation is
 * checked both on screen and through the backend's order list.
 */
package com.lanbelio.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.lanbelio.androidapp.activity.ClassDetailActivity;
import com.lanbelio.androidapp.activity.DingdanListActivity;
import com.lanbelio.androidapp.activity.ElectiveCourseActivity;
import com.lanbelio.androidapp.activity.LauncherActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MyClassListActivity;
import com.lanbelio.androidapp.activity.TGHtmlActivity;
import com.lanbelio.androidapp.http.PurchaseInterface;
import com.lanbelio.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Electives, the purchase page and its bridge, my orders. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Base of every expected page URL, read from the tg.server system property, so the asserted
     * addresses follow whichever server the build points at.
     */
    private static final String WEB = System.getProperty("tg.server");

    @Before
    public void setUp() {
        // Runs before each test so that order states and logins left by one test do not reach the
        // next.
        Screens.freshServer();
    }


    private static void shows(Activity a, String... texts) {
        // Polls until every given text is on the screen's top view at once, whatever order it
        // appears in.
        Screens.waitFor(() -> Screens.texts(Screens.top(a)).containsAll(Arrays.asList(texts)));
    }

    /** The page that the screen's WebView was told to load. */
    private static String page(Activity a) {
        // Reads the URL from the WebView's shadow, so it shows what was asked to load even if no
        // page was fetched.
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void electivesUnderTheTagsOfTheStartLeadToAPackagesPurchasePage() {
        Screens.logIn();
        // Agreement accepted and first launch done, so the launcher goes straight on and loads the
        // tag config that the next wait polls for.
        TGConfig.setIsAgreement(true);
        TGConfig.setIsFirstLauncher(false);
        Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // The elective screen is opened only once two entries are stored under the "pktg" key.
        Screens.waitFor(() -> TGConfig.getPkTgString("pktg").size() == 2);

        Activity e = Robolectric.buildActivity(ElectiveCourseActivity.class).setup().get();
        shows(e, "公务员", "事业单位", "2024省考冲刺班", "¥980.0-¥1680.0");
        Screens.tap(Screens.top(e), "2024省考冲刺班");
        Activity group = Screens.next(e);
        shows(group, "2024省考冲刺班", "¥2980.0 ¥1680.0", "2024省考行测系统班", "¥1980.0 ¥980.0");
        Screens.tap(Screens.top(group), "2024省考行测系统班");
        // uid=1 comes from the logged-in user and pid=301 from the tapped course, with source=3 in
        // every purchase URL in these tests.
        assertEquals(WEB + "/course/coursedetails.html?pid=301&source=3&uid=1", page(Screens.next(group)));
    }

    @Test
    public void thePurchasePageBridgeLogsInAndLeadsOnWhilePaymentStaysUnpaid() {
        // An empty web_uid stands for a buyer who is not logged in, so the first URL ends in
        // "uid=" with nothing after it.
        Intent buy = new Intent().putExtra("web_pid", "304").putExtra("web_uid", "").putExtra("web_name", "2024省考冲刺班");
        TGHtmlActivity h = Robolectric.buildActivity(TGHtmlActivity.class, buy).setup().get();
        assertEquals(WEB + "/course/coursedetails.html?pid=304&source=3&uid=", page(h));
        WebView web = h.findViewById(R.id.web_view);
        PurchaseInterface bridge = (PurchaseInterface) shadowOf(web).getJavascriptInterface("Purchase");

        bridge.ToLogin();
        ShadowActivity.IntentForResult asked = shadowOf(h).getNextStartedActivityForResult();
        // The bridge starts the login screen for a result, and 5 is the value it passes as
        // goToPageType.
        assertEquals(5, asked.intent.getIntExtra("goToPageType", 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Screens.waitFor(login::isFinishing);
        // The login's own result code and intent are delivered back, after which the purchase page
        // reloads with uid=1.
        shadowOf(h).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(WEB + "/course/coursedetails.html?pid=304&source=3&uid=1", page(h));

        // The WebView client is called directly with the payment links; the alipay link ends on
        // the local error page and the weixin: link only shows the toast.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://mclient.alipay.com/cashier/mobilepay.htm?out_trade_no=20240004");
        Screens.waitFor(() -> page(h).equals(WEB + "/pay/a_error.htm"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=20240004");
        assertEquals("请安装最新微信", ShadowToast.getTextOfLatestToast());

        bridge.ToLearn();
        Intent learn = shadowOf(h).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals("304", learn.getStringExtra("PARAS_PackageId"));
        // ToLearn opens the package's class detail with pid 304 and finishes the purchase page.
        assertTrue(h.isFinishing());
        bridge.Tosuccess();
        assertEquals(MyClassListActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        // Tosuccess and Topay still start their screens after the page has been told to finish.
        bridge.Topay();
        assertEquals(DingdanListActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myOrdersOpenThePayDetailAndLogisticsPages() {
        Screens.logIn();
        Activity d = Robolectric.buildActivity(DingdanListActivity.class).setup().get();
        shows(d, "订单号：20240001", "交易成功", "查看物流", "订单号：20240004", "¥1680.00", "去支付", "取消订单");
        // "去支付" belongs to the pending order 20240004, and "查看物流" belongs to the finished order
        // 20240001.
        Screens.click(Screens.top(d), "去支付");
        assertEquals(WEB + "/tgmobile/package/Android_order.aspx?oid=20240004&source=3&uid=1", page(Screens.next(d)));
        Screens.click(Screens.top(d), "查看物流");
        assertEquals(WEB + "/pages/myorderdes.html?oid=20240001", page(Screens.next(d)));
        Screens.tap(Screens.top(d), "2024省考行测系统班");
        // Tapping the course title opens that order's info page rather than the logistics page.
        assertEquals(WEB + "/pay/order_info.aspx?oid=20240001", page(Screens.next(d)));
    }

    @Test
    public void aPendingOrderIsCancelledOnlyAfterTheUserConfirms() {
        Screens.logIn();
        Activity d = Robolectric.buildActivity(DingdanListActivity.class).setup().get();
        shows(d, "取消订单");
        // Pressing "取消" in the dialog must leave the order untouched, and the backend still
        // reports state "0".
        Screens.click(Screens.top(d), "取消订单");
        Screens.click(Screens.top(d), "取消");
        assertEquals("0", newestOrderState());
        Screens.click(Screens.top(d), "取消订单");
        assertTrue(Screens.texts(Screens.top(d)).contains("确定取消订单"));
        // Only "确定" sends the cancel; the row then shows "交易取消", its pay button goes, and the
        // stored state becomes "4".
        Screens.click(Screens.top(d), "确定");
        shows(d, "交易取消");
        assertFalse(Screens.texts(Screens.top(d)).contains("去支付"));
        assertEquals("4", newestOrderState());
    }

    /** Order 20240004 as the server holds it (the list is newest first). */
    private static String newestOrderState() {
        return Screens.api("Android.Users.GetTGUserOrderList", "UserTableId", 1, "UserAuthKey", "seed-key-1")
                .getAsJsonArray("OrderList").get(0).getAsJsonObject().get("State").getAsString();
    }
}
