/*
 * Plays a live page in a WebView and handles the page's full-screen video. When the page asks for
 * a custom view, the view is placed in flFullScreen, the header is hidden, and the screen is
 * forced to landscape with the orientation detector running. exitFullScreen reverses that and
 * tells the WebView the view is gone. A non-null mCustomView marks the full-screen state, which
 * onBack checks before the page history.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.customView.CustomWebView;
import com.lanbelio.androidapp.liveh5.OrientationDetector;

/**
 * H5直播页，视频全屏时隐藏标题栏并跟随重力旋转
 */
public class LiveH5Activity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_back2)
    ImageView imgBack2;
    @BindView(R.id.fl_head_area)
    FrameLayout flHeadArea;

    private CustomWebView webView;
    private FrameLayout flFullScreen;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private OrientationDetector mOrientationDetector;

    /**
     * Starts this screen with the live page address and the title text as extras, which onCreate
     * reads back.
     */
    public static void go(Context context, String zhiBoUrl, String liveName) {
        Intent intent = new Intent(context, LiveH5Activity.class);
        intent.putExtra("zhiBoUrl", zhiBoUrl);
        intent.putExtra("liveName", liveName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_h5);
        txtTitle.setText(getIntent().getStringExtra("liveName"));
        mOrientationDetector = new OrientationDetector(this);
        flFullScreen = findViewById(R.id.fl_content);
        webView = findViewById(R.id.web_view);
        webView.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                mCustomView = view;
                mCustomViewCallback = callback;
                // The custom view and its callback are stored first, so exitFullScreen can later
                // remove the view and report back.
                flFullScreen.addView(view);
                showFullScreen(true);
            }

            @Override
            public void onHideCustomView() {
                exitFullScreen();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("zhiBoUrl"));
    }

    private void showFullScreen(boolean fullScreen) {
        flFullScreen.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        imgBack2.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        flHeadArea.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        if (fullScreen) {
            // The orientation is fixed to landscape before the detector is enabled, and on exit
            // the detector is turned off before portrait is requested, so it is not running when
            // the screen returns to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mOrientationDetector.enable();
        } else {
            mOrientationDetector.disable();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void exitFullScreen() {
        // Returns early when not in full screen, so the WebView's hide call and the back key do
        // nothing here then.
        if (mCustomView == null) {
            return;
        }
        flFullScreen.removeView(mCustomView);
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
        showFullScreen(false);
    }

    /**
     * 全屏时先退出全屏，网页能后退时先后退
     */
    public void onBack() {
        if (mCustomView != null) {
            exitFullScreen();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The detector is turned off first, so it stops before the WebView and the activity go
        // away.
        mOrientationDetector.disable();
        webView.destroy();
        super.onDestroy();
    }
}
