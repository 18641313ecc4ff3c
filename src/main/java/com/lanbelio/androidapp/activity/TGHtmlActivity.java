/*
 * Hosts a web view for course purchase, payment and order pages. initData reads intent extras,
 * then initView sets up the web view and calls startLoad, which picks the first URL.
 * MonitorWebClient handles every navigation: tel links and app deep links go to other apps, URLs
 * the Alipay SDK accepts are passed to it, and weixin pay URLs are reloaded with a Referer header
 * or opened in the app. The Alipay callback maps result codes onto follow-up pages. AlipayStart,
 * once set by any Alipay result, stops back from stepping through web history, and
 * needClearHistory lets a reload after login wipe the earlier history.
 */
package com.lanbelio.androidapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.customView.CustomWebView;
import com.lanbelio.androidapp.http.PurchaseInterface;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.ThirdpartyIsAvailable;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * 用来加载购买课程及交易前后页面的界面
 */
public class TGHtmlActivity extends BaseActivity {
    public static final String TAG = "TGHtmlActivity";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    CustomWebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Initial zoom percentage for setInitialScale, so 150 shows pages at one and a half times
     * their default scale.
     */
    int initSize = 150;

    /**
     * Read only when orderId is set: "1", "0" and "4" each pick a page, and any other value loads
     * nothing from the order branch.
     */
    private String mStatus;
    /**
     * Last URL chosen by startLoad; after a login, onActivityResult reloads it with the user table
     * id appended.
     */
    private String url;
    private String orderId;
    private String pid;
    private String uid;
    private boolean mJpushTag;
    private String packageName;
    /**
     * Result code of the latest Alipay callback, compared as a string in onPayResult.
     */
    private String AlipayCode;
    /**
     * Becomes true on the first Alipay result and is never reset, so from then on back leaves the
     * activity instead of going back in web history.
     */
    private boolean AlipayStart = false;
    /**
     * Set by a login result so that the next history update clears the back stack once, leaving
     * the logged-in page as the first entry.
     */
    private boolean needClearHistory = false;
    private Context context;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tghtml);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);

        // initData must run first because startLoad and the PurchaseInterface constructor read the
        // fields it fills.
        initData();
        initView();
    }

    /**
     * Copies intent extras into fields; missing strings stay null and JPUSH_TAG defaults to false.
     */
    private void initData() {
        mIntent = getIntent();
        uid = mIntent.getStringExtra("web_uid");
        orderId = mIntent.getStringExtra("web_orderid");
        pid = mIntent.getStringExtra("web_pid");
        mJpushTag = mIntent.getBooleanExtra("JPUSH_TAG", false);
        packageName = mIntent.getStringExtra("web_name");
    }

    /**
     * Picks and loads the start page. It runs from initView and runs again when an Alipay payment
     * is cancelled. An order id picks an order page by status, and then a package id loads the
     * course detail page, so when both are set two loads are issued and the pid page is the later
     * one.
     */
    private void startLoad() {
        //针对购买需要根据交易状态进行跳转
        if (orderId != null && !TextUtils.isEmpty(orderId)) {
            mStatus = mIntent.getStringExtra("web_status");
            switch (mStatus) {
                //成功
                case "1":
                    String data = mIntent.getStringExtra("logistics");
                    // A logistics extra of "1" sends a successful order to the order detail page;
                    // any other value, or none, shows the payment result page. For example,
                    // logistics "1" with orderId "A7" loads MOCK_SHARE_URL +
                    // "/pages/myorderdes.html?oid=A7".
                    if (data != null && 1 == Integer.parseInt(data)) {
                        //物流地址
                        url = TGConsts.MOCK_SHARE_URL + "/pages/myorderdes.html?oid=" + orderId;
                        DebugUtil.i(TAG, "物流地址 URL = " + url);
                        webView.loadUrl(url);
                    } else {
                        url = TGConsts.ALIPAY_URL + "/pay/order_info.aspx?oid=" + orderId;
                        DebugUtil.i(TAG, " 交易成功界面 URL = " + url);
                        webView.loadUrl(url);
                    }
                    break;
                //待支付
                case "0":
                    if (!TextUtils.isEmpty(orderId)) {
                        url = TGConsts.ALIPAY_URL + "/tgmobile/package/Android_order.aspx?oid=" + orderId + "&source=3&uid=" + uid;
                        DebugUtil.i(TAG, "通过订单ID购买课程 URL = " + url);
                        webView.loadUrl(url);
                    }
                    break;
                // 交易取消
                case "4":
                    url = TGConsts.ALIPAY_URL + "/pay/order_info.aspx?oid=" + orderId;
                    DebugUtil.i(TAG, " 交易取消界面 URL = " + url);
                    webView.loadUrl(url);
                    break;
                default:
                    break;
            }
        }

        //针对套餐ID进行获取购买
        if (!TextUtils.isEmpty(pid)) {
            // This check runs whatever the order branch did, so when both extras are given the pid
            // page wins because its load comes last.
            url = TGConsts.WEB_PURCHASE_URL + "/course/coursedetails.html?pid=" + pid + "&source=3&uid=" + uid;
            DebugUtil.i(TAG, "通过套餐ID购买课程 URL = " + url);
            webView.loadUrl(url);
        }
    }

    private void initView() {
        // Clients and the Purchase bridge are attached before startLoad so the first page already
        // gets them.
        webView.setInitialScale(initSize);
        webView.setJavaScriptEnabled(true);
        webView.setWebViewClient(new MonitorWebClient());
        webView.setWebChromeClient(new AppCacheWebChromeClient());
        // Page scripts reach this object under the name Purchase; it gets packageName and pid as
        // read from the intent.
        webView.addJavascriptInterface(new PurchaseInterface(this, packageName, pid), "Purchase");

        startLoad();
    }

    private class AppCacheWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar hides only at 100, and any lower value shows it again, so each new
            // navigation brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles containing AliPayWap or weixin are skipped, so payment pages keep the
            // previous title.
            if (!title.contains("AliPayWap") && !title.contains("weixin")) {
                tvTitle.setText(title);
                DebugUtil.i("Title2", view.getTitle());
            }
        }
    }

    private class MonitorWebClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Clearing here, after the visit has been recorded, leaves the new page as the only
            // history entry. The flag is reset so later navigations keep their history.
            if (needClearHistory) {
                webView.clearHistory();
                needClearHistory = false;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so pages whose certificates fail are not
            // shown.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Same title filter as onReceivedTitle, with an extra empty check on getTitle.
            if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().contains("AliPayWap") && !view.getTitle().contains("weixin")) {
                tvTitle.setText(view.getTitle());
                DebugUtil.i("Title1", view.getTitle());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every path below returns true, so this method handles each navigation itself: by
            // starting another app, by handing the URL to the Alipay SDK, or by calling loadUrl
            // again.
            DebugUtil.e(TAG, "拦截前的url" + url);

            //打电话的协议处理
            if (url.startsWith("tel:")) {
                DebugUtil.d(TAG, "打电话用：" + url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // If no dialer is found, the error is only logged and the URL is still consumed.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            //拦截 url，H5 支付 & 调起相应第三方 app 支付，返回 true；若遇到的 url 不是支付宝，返回 false
            PayTask task = new PayTask(TGHtmlActivity.this);
            // payInterceptorWithUrl reports whether the SDK took the URL; if it did, onPayResult
            // arrives later, and each web view action is posted with runOnUiThread so it runs on
            // the UI thread.
            boolean isAliPayUrl = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // 支付结果 返回给商户的同步
                    AlipayCode = result.getResultCode();
                    String returnUrl = result.getReturnUrl();
                    AlipayStart = true;
                    // Codes are first mapped to a local status so that all actions sit in one
                    // switch; unknown codes keep -1 and do nothing. For example, 6001 gives 4,
                    // which reruns startLoad and shows a cancel toast.
                    int PayStatus = -1;
                    switch (AlipayCode) {
                        case "9000":
                            //订单支付成功
                            PayStatus = 0;
                            break;
                        case "4000":
                            //订单支付失败
                            PayStatus = 2;
                            break;
                        case "5000":
                            //重复请求
                            PayStatus = 3;
                            break;
                        case "6001":
                            //用户中途取消
                            PayStatus = 4;
                            break;
                        case "6002":
                            //网络连接出错
                            PayStatus = 5;
                            break;
                        case "8000":
                            //正在处理中
                            PayStatus = 1;
                            break;
                        default:
                            break;
                    }
                    // Success loads the return URL from the SDK, failure and network error load
                    // the same error page, and 1 and 3 leave the page as it is.
                    switch (PayStatus) {
                        case 0:
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    DebugUtil.d(TAG, "支付宝支付成功地址：" + returnUrl);
                                    view.loadUrl(returnUrl);
                                }
                            });
                            break;
                        case 1:
                            break;
                        case 2:
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    String url = TGConsts.ALIPAY_URL + "/pay/a_error.htm";
                                    DebugUtil.d(TAG, "支付宝支付失败地址：" + url);
                                    view.loadUrl(url);
                                }
                            });
                            break;
                        case 3:
                            break;
                        case 4:
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Cancelling goes back to the start page chosen from the
                                    // intent instead of reloading the current page.
                                    startLoad();
                                    ToastUtil.showShortoastBottom(context, "支付已取消!");
                                }
                            });
                            break;
                        case 5:
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    String url = TGConsts.ALIPAY_URL + "/pay/a_error.htm";
                                    DebugUtil.d(TAG, "支付宝支付网络连接失败地址：" + url);
                                    view.loadUrl(url);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            });

            // URLs the SDK did not take are checked in order: the weixin web checkout, the weixin
            // pay schemes, other known app schemes, and finally a plain reload in this view.
            if (!isAliPayUrl) {
                //微信支付
                if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                    DebugUtil.d(TAG, "微信支付地址：" + url);
                    // The checkout URL is loaded again with a fixed Referer header passed in
                    // extraHeaders.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://school.example/api");
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("http://weixin/wap/pay")) {
                    //判断是否安装微信客户端，如果没有安装的话，Toast提示
                    if (ThirdpartyIsAvailable.isWeixinAvilible(TGHtmlActivity.this)) {
                        DebugUtil.d(TAG, "吊起微信支付：" + url);
                        //吊起微信支付
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // This start has no try/catch; it relies on the installed check above to
                        // find an activity that can handle the URL.
                        startActivity(intent);
                    } else {
                        ToastUtil.showShortoastBottom(TGHtmlActivity.this, "请安装最新微信");
                    }
                } else if (isSupportedDeepLink(url)) {
                    // The result is ignored, so a failed launch leaves the page unchanged while
                    // the URL is still consumed.
                    openDeepLink(TGHtmlActivity.this, url);
                } else {
                    // 非alipay schema，走普通的loadUrl
                    view.loadUrl(url);
                }
            }

            return true;
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        // Web history is used only until an Alipay result arrives; after that, or with no history
        // left, the activity closes, first opening MainActivity when mJpushTag is set.
        if (webView.canGoBack() && !AlipayStart) {
            webView.goBack();
        } else {
            if (mJpushTag) {
                readyGo(MainActivity.class);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Skips web history; history for the back key is handled in onKeyDown before this is
        // reached.
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();
    }


    @OnClick(R.id.btn_finish)
    public void onFinish() {
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();
    }

    //从url中获取订单ID（orderid）
    public void getOid(final String Url) {
        // Fills orderId from a URL only while it is unset, taking the text between "orderid=" and
        // the next "&". For example, "...?orderid=88&x=1" gives "88"; with no "&" after it,
        // nothing is stored.
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            if (Url.contains("orderid")) {
                String subUrl = Url.substring(Url.indexOf("orderid="));
                if (subUrl.contains("&")) {
                    orderId = subUrl.substring(0, subUrl.indexOf("&")).replace("orderid=", "");
                }
            }
        }
    }

    /**
     * Consumes the back key while web history exists and no Alipay result has come; otherwise the
     * default handling leads on to onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听到返回按钮点击事件
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() && !AlipayStart) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and any Throwable from destroy is swallowed so
        // teardown continues.
        if (webView != null) {
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 and IsLogin true triggers a reload. The flag is
        // set before loadUrl so that the visit recording the logged-in page clears history.
        if (requestCode == 1) {
            if (resultCode == 1) {
                if (data.getBooleanExtra("IsLogin", false)) {
                    this.runOnUiThread(new Runnable() {
                        public void run() {
                            needClearHistory = true;
                            // The user table id is appended directly to the last start URL, with
                            // no separator added.
                            String loginUrl = url + TGConfig.getUserTableId();
                            webView.loadUrl(loginUrl);
                        }
                    });
                }
            }
        }
    }

    private String[] deepLinkPrex = new String[]{"weixin://", "taobao://", "alipay://", "alipays://", "mqq://"};

    public boolean isSupportedDeepLink(String url) {
        // Case-sensitive prefix match that returns true on the first match.
        for (int i = 0; i < deepLinkPrex.length; i++)
            if (url.startsWith(deepLinkPrex[i])) {
                return true;
            }
        return false;
    }

    /**
     * Returns false when starting the activity throws, for example when no app handles the scheme;
     * NEW_TASK allows the start from any Context.
     */
    public boolean openDeepLink(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
