/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关闭竖向滚动的LinearLayoutManager
 */
public class LRScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public LRScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        isScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Returns false while scrolling is disabled, which stops RecyclerView from scrolling
        // vertically; horizontal behaviour is unchanged.
        return isScrollEnabled && super.canScrollVertically();
    }
}
