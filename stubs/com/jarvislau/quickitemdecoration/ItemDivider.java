// Stand-in for the QuickItemDecoration ItemDivider, written from this app's calls.
package com.jarvislau.quickitemdecoration;

import android.graphics.Color;

public class ItemDivider {

    int color = Color.TRANSPARENT;
    int width;

    public ItemDivider setColor(int color) {
        this.color = color;
        return this;
    }

    /** Thickness in pixels. */
    public ItemDivider setWidth(int width) {
        this.width = width;
        return this;
    }
}
