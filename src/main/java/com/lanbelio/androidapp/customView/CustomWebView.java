/*
 * A WebView whose constructors all apply one fixed set of settings: zoom, caching, viewport,
 * storage and file access. JavaScript stays at the WebView default, off, until
 * setJavaScriptEnabled is called.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanbelio.androidapp.utils.TGCommonUtils;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
        customSetting();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        customSetting();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        customSetting();
    }

    private void customSetting() {
        WebSettings settings = getSettings();
        settings.setSupportZoom(true);
        // Pinch zoom stays on through the built-in controls enabled below, but the on-screen zoom
        // buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The cache mode is chosen once, when the view is built. A view created offline keeps
        // loading only from cache even after the network returns.
        if (TGCommonUtils.isNetworkConnected(getContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        settings.setAppCacheEnabled(false);
        // getDir creates the private directory if it is missing, so the path always exists.
        String appCachePath = getContext().getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(true);
        // setMixedContentMode exists only from Lollipop on, so the guard prevents a missing-method
        // failure on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
    }

    /**
     * Can be called at any time after construction; it takes effect for pages loaded afterwards.
     */
    public void setJavaScriptEnabled(boolean enabled) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(enabled);
    }




}
