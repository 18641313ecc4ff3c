/*
 * A row that slides left to reveal a menu laid out just past the right edge of its content. Touch
 * handling takes over horizontal drags beyond the touch slop and scrolls the view between 0 and
 * the menu's width. On release, open or close animates the row with the Scroller, and
 * computeScroll drives that animation frame by frame.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑露出菜单的条目：第一个子View是内容，第二个子View是右侧菜单
 */
public class SideslipView extends ViewGroup {

    private Scroller mScroller;
    private int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean isOpen;

    public SideslipView(Context context) {
        this(context, null);
    }

    public SideslipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs at least two children; child 0 sets this view's width and height.
        View content = getChildAt(0);
        View menu = getChildAt(1);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        // The menu takes its natural width and exactly the content's height.
        menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(content.getMeasuredWidth(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        View menu = getChildAt(1);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // The menu starts at x = content width, so it stays outside the visible area until scrollX
        // grows.
        menu.layout(content.getMeasuredWidth(), 0, content.getMeasuredWidth() + menu.getMeasuredWidth(), menu.getMeasuredHeight());
    }

    private int getMenuWidth() {
        return getChildAt(1).getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    // Once the drag is horizontal past the slop, the parent is no longer allowed
                    // to intercept, so an enclosing list cannot take over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The scroll grows as the finger moves left: scrollX 0, last x 300 and current x
                // 260 give 40, which is then clamped to the range 0 to the menu width.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 超过菜单一半宽度就展开
                if (getScrollX() > getMenuWidth() / 2) {
                    // Example: with a 160 px menu, releasing at scrollX 90 opens the row and
                    // releasing at 80 closes it.
                    open();
                } else {
                    close();
                }
                break;
        }
        return true;
    }

    public void open() {
        // isOpen changes when the animation starts, so getToggleState reports the target state
        // while the row is still sliding.
        isOpen = true;
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        isOpen = false;
        smoothScrollTo(0);
    }

    /**
     * "OPEN" 或 "CLOSE"
     */
    public String getToggleState() {
        return isOpen ? "OPEN" : "CLOSE";
    }

    private void smoothScrollTo(int x) {
        // Animates from the current scroll position to x over 200 ms; invalidate leads to
        // computeScroll being called.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Keeps requesting redraws until the Scroller reports that it has finished.
            postInvalidate();
        }
    }
}
