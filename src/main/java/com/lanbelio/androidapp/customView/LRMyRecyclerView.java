/*
 * A RecyclerView for nesting inside scrolling content: it measures to its full height and does not
 * scroll on its own.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌在列表条目里的RecyclerView，高度撑开且不自己滚动
 */
public class LRMyRecyclerView extends RecyclerView {

    public LRMyRecyclerView(Context context) {
        this(context, null);
    }

    public LRMyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With nested scrolling off, this view does not dispatch nested scroll events to a parent.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Uses the same unbounded AT_MOST height as LRExpandableListView, so all items are laid
        // out.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
