/*
 * A ScrollView that leaves horizontal swipes to its children and otherwise intercepts as
 * ScrollView normally would.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 首页滚动布局：横向滑动交给banner等子控件，只拦截竖向滑动
 */
public class HomePageScrollView extends ScrollView {

    private float mDownX;
    private float mDownY;

    public HomePageScrollView(Context context) {
        super(context);
    }

    public HomePageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a move of 30 px across and 10 px down is horizontal, so the child keeps
                // the gesture; ties and vertical moves fall through to ScrollView's own check.
                if (Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
