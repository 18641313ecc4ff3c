/*
 * An ExpandableListView that measures tall enough to show all rows when nested in a scrolling
 * parent.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌在滚动布局里的ExpandableListView，高度撑开显示全部条目
 */
public class LRExpandableListView extends ExpandableListView {

    public LRExpandableListView(Context context) {
        super(context);
    }

    public LRExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold; with AT_MOST, the
        // list measures every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
