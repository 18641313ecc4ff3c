/*
 * Reports the soft keyboard showing and hiding by comparing the decor view's visible window height
 * on each global layout. The first layout records a baseline. A later change of more than 200 px
 * replaces the baseline and is reported with the size of the change: a shrink as a show, a growth
 * as a hide.
 */
package com.lanbelio.androidapp.customView.EmotionKeyBoard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 通过窗口可见区域的变化监听软键盘的弹出和收起
 */
public class SoftKeyBoardListener {

    private View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // A value of 0 means there is no baseline yet, so the first layout is only
                // recorded, never reported.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // 高度变化超过200px才当作键盘
                int diff = rootViewVisibleHeight - visibleHeight;
                if (Math.abs(diff) <= 200) {
                    return;
                }
                rootViewVisibleHeight = visibleHeight;
                if (listener == null) {
                    return;
                }
                // Example: with a baseline of 1920 and a new height of 1100, diff is 820 and
                // keyBoardShow(820) is called; going back to 1920 gives diff -820 and
                // keyBoardHide(820).
                if (diff > 0) {
                    listener.keyBoardShow(diff);
                } else {
                    listener.keyBoardHide(-diff);
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
