/*
 * Shows a web page in an in-app WebView with a title bar, a load progress bar, and back and close
 * buttons. onCreate reads the intent extras, wires the WebView clients and the JS bridge,
 * subscribes to refresh events, and then loads the address built by getLoadUrl. That same method
 * runs again on each refresh, so a reload carries the user id that is current at that moment. Back
 * steps through the page history before closing, and closing with the JPUSH_TAG extra set opens
 * MainActivity first. onDestroy ends the subscription and destroys the WebView.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.customView.CustomWebView;
import com.lanbelio.androidapp.event.RefreshActiveH5Event;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.RxBus;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 活动、协议等 H5 页面. Extra "3" is the address; with all_url it is loaded as given, otherwise a
 * relative one is put under the H5 host and the user id is appended, so a reload after login
 * (RefreshActiveH5Event) shows the page for that user. The page reaches the app through the JS
 * object "Active".
 */
public class ActivePageActivity extends BaseActivity implements View.OnClickListener {

    private CustomWebView webView;
    private TextView tvTitle;
    private ProgressBar progressBar;

    private String url;
    private boolean isAllUrl;
    private String activeId;
    private boolean mJpushTag;
    /**
     * Kept so onDestroy can unsubscribe; the subscriber reloads webView, so it must not outlive
     * the activity.
     */
    private Subscription refreshSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tghtml);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);

        Intent intent = getIntent();
        url = intent.getStringExtra(Constants.ACTIVEPAGE);
        isAllUrl = intent.getBooleanExtra(Constants.ALL_URL, false);
        activeId = intent.getStringExtra(Constants.ACTIVE_ID);
        mJpushTag = intent.getBooleanExtra(Constants.JPUSH_TAG, false);

        tvTitle = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_finish).setOnClickListener(this);

        webView.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The finished page's title replaces the header only when it is non-empty, so a
                // page without a title keeps whatever onReceivedTitle set.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    tvTitle.setText(view.getTitle());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }
        });
        webView.addJavascriptInterface(new ActiveInterface(), "Active");

        // 从本页登录成功后刷新
        refreshSubscription = RxBus.getDefault().toObservable(RefreshActiveH5Event.class)
                .subscribe(new Action1<RefreshActiveH5Event>() {
                    @Override
                    public void call(RefreshActiveH5Event event) {
                        if (event.isRefresh()) {
                            webView.loadUrl(getLoadUrl());
                        }
                    }
                });
        // The first load happens only after the clients, the bridge and the subscription are in
        // place, so progress, titles and JS calls from the first page are all handled.
        webView.loadUrl(getLoadUrl());
    }

    /**
     * Worked example with a relative url "act/a?x=1": TGConsts.WEB_PURCHASE_URL is prepended, and
     * because the address already holds a "?", the user id is joined with "&", giving
     * WEB_PURCHASE_URL + "act/a?x=1&uid=" + the user table id. The relative url "act/a" would get
     * "?uid=" instead. An address starting with "http", which also covers "https", is not prefixed
     * but still gets uid.
     */
    private String getLoadUrl() {
        if (isAllUrl) {
            return url;
        }
        String fullUrl = url.startsWith("http") ? url : TGConsts.WEB_PURCHASE_URL + url;
        return fullUrl + (fullUrl.contains("?") ? "&" : "?") + "uid=" + TGConfig.getUserTableId();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button follows the same path as the system back key.
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_finish:
                close();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Page history is walked back first, so the screen closes only when the WebView has
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
    }

    /**
     * Opened from a push: closing returns to the main screen.
     */
    private void close() {
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops a late refresh event from calling loadUrl on the WebView
        // that is destroyed just below.
        refreshSubscription.unsubscribe();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Called by the page from the WebView's own thread.
     */
    private class ActiveInterface {

        /**
         * 登录；登录成功后 LoginActivity 发 RefreshActiveH5Event 刷新本页
         */
        @JavascriptInterface
        public void toLogin() {
            Intent intent = new Intent(ActivePageActivity.this, LoginActivity.class);
            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_ACTIVE);
            intent.putExtra(Constants.ACTIVE_ID, activeId);
            startActivity(intent);
        }

        /**
         * 新用户注册领取活动福利
         */
        @JavascriptInterface
        public void toRegister() {
            Intent intent = new Intent(ActivePageActivity.this, RegisterActivity.class);
            intent.putExtra(Constants.ACTIVE_ID, activeId);
            startActivity(intent);
        }

        /**
         * 协议签署完成
         */
        @JavascriptInterface
        public void agreementback() {
            // The signed event is sent before finish, so listeners learn of it even though this
            // page closes right after.
            EventBusUtil.sendEvent(Constants.EVENBUS_TAG_AGREEMENT_SIGNED);
            finish();
        }
    }
}
