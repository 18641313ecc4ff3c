// Stand-in for ImmersionBar (com.gyf.immersionbar, on the support library), written from this app's
// calls: init() colours the status and navigation bars of the window and sets dark icons where the API
// level has them.
package com.gyf.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColor;
    private int mNavigationBarColor;
    private boolean mDarkFont;
    private boolean mFitsSystemWindows;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isSupportNavigationIconDark() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColor = statusBarColorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        mNavigationBarColor = navigationBarColorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public void init() {
        if (mActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        // When no colour is given, this stub leaves the status bar colour as it was, whereas
        // ImmersionBar by default makes the status bar transparent and lets the content draw under
        // it.
        if (mStatusBarColor != 0) {
            window.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColor));
        }
        if (mNavigationBarColor != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColor));
            // Here dark navigation icons follow statusBarDarkFont, whereas ImmersionBar sets them
            // only through navigationBarDarkIcon.
            if (isSupportNavigationIconDark() && mDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        if (isSupportStatusBarDarkFont()) {
            flags = mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(mFitsSystemWindows);
        }
    }
}
