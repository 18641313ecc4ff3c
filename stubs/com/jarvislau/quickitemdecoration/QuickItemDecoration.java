// Stand-in for QuickItemDecoration, written from this app's calls: a divider of the configured colour
// and thickness below every row but the last. A new decoration starts from the global divider.
package com.jarvislau.quickitemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class QuickItemDecoration extends RecyclerView.ItemDecoration {

    private static ItemDecorationConfig.GlobalConfig sGlobalConfig;

    private final ItemDecorationConfig config = new ItemDecorationConfig();
    private final Paint paint = new Paint();

    public QuickItemDecoration() {
        if (sGlobalConfig != null) {
            config.setItemDivider(sGlobalConfig.config.itemDivider);
        }
    }

    public static void setGlobalConfig(ItemDecorationConfig.GlobalConfig globalConfig) {
        sGlobalConfig = globalConfig;
    }

    public ItemDecorationConfig getUpdateConfig() {
        return config;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : config.itemDivider.width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(config.itemDivider.color);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + config.itemDivider.width, paint);
            }
        }
    }
}
