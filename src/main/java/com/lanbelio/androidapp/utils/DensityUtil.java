/*
 * Converts dp and sp to pixels, reads screen and navigation bar sizes from the display metrics and
 * resources, and inflates layouts with the application context.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;
import android.view.View;

import com.lanbelio.androidapp.application.TGApplication;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 11dp at
        // density 1.5 is 16.5, which gives 17.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp values grow with it.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 导航栏高度，系统没有该尺寸时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Inflates with the application context and no parent; the caller sets the layout params.
     */
    public static View xmlToLayout(int layoutId) {
        // Views inflated this way take the application's theme, not an activity's.
        return View.inflate(TGApplication.mContext, layoutId, null);
    }
}
