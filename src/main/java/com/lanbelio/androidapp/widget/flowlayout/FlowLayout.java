/*
 * Places the visible children left to right in rows and starts a new row when the next child would
 * pass the right padding edge. The same gap separates neighbours in a row and separates one row
 * from the next. onMeasure and onLayout apply the same wrapping rule to the same children in the
 * same order, so the rows that are measured are the rows that are laid out, and a change to the
 * rule in one pass must be made in the other. Children marked GONE take no space in either pass.
 */
package com.lanbelio.androidapp.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 子View从左到右排列，放不下时换行
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels, used both between neighbours and between rows, set once from the screen
     * density and truncated by the int cast. For example, density 2.0 gives 12 px and density 2.75
     * gives 16 px.
     */
    private int mSpacing;

    public FlowLayout(Context context) {
        // Delegates so that both constructors set mSpacing.
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (context.getResources().getDisplayMetrics().density * 6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for one row inside the padding, taken from the spec size whatever the spec mode is.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Wraps only when the row already holds a child, so a child wider than maxWidth still
            // gets a row of its own instead of leaving an empty row. lineWidth includes the gap
            // after each child. With maxWidth 300 and 12 px gaps, three 100 px children give 112,
            // then 224, then 224 + 100 = 324 > 300, so the third child wraps.
            if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth() + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            // Width of the widest row without its trailing gap. Two 100 px children give lineWidth
            // 224 and width 212.
            width = Math.max(width, lineWidth - mSpacing);
        }
        // Adds the last row with no gap below it. With no visible children, the height is just the
        // vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        // Under AT_MOST, resolveSize keeps the content size unless it exceeds the limit. Under
        // EXACTLY, it takes the spec size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in this view's own coordinates, because children are placed relative to this
        // view.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Same wrap test as in onMeasure. Here left already sits past the previous child's
            // gap, matching lineWidth there, so both passes break rows at the same child.
            if (left > getPaddingLeft() && left + child.getMeasuredWidth() > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
