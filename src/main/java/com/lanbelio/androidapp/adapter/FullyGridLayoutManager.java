/*
 * Grid layout manager that refuses vertical scrolling, so the enclosing list handles the scroll
 * gestures instead.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套在列表条目里的网格，不自己滚动，高度由内容撑开
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling keeps GridLayoutManager's default behavior.
        return false;
    }
}
