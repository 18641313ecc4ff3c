/*
 * Wraps Toast.makeText for short messages: one method shows the toast at the platform's default
 * position, and the other moves it to screen center with zero offset first.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 底部短提示
     */
    public static void showShortoastBottom(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中短提示
     */
    public static void showShortToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Gravity must be set before show() to take effect.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
