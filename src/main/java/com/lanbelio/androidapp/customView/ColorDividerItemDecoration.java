/*
 * Draws a solid coloured divider above every RecyclerView item except the one at adapter position
 * 0. getItemOffsets reserves a gap of the divider height above each such item, and onDraw paints a
 * rectangle into that gap for each visible child, spanning the parent's width inside its
 * horizontal padding.
 */
package com.lanbelio.androidapp.customView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    /**
     * Stored as a float and used as-is for drawing, but truncated to int for the reserved gap;
     * e.g. 1.5 reserves 1px and draws 1.5px.
     */
    private float mDividerHeight = 1;

    public ColorDividerItemDecoration(@ColorInt int color, float dividerHeight) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        this.mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Skipping position 0 keeps a divider from appearing above the first item.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition != 0) {
            outRect.top = (int) mDividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            int index = parent.getChildAdapterPosition(view);
            if (index == 0) {
                continue;
            }

            // The rectangle ends at the child's top edge and extends upward by the divider height,
            // exactly into the gap getItemOffsets reserved.
            float dividerTop = view.getTop() - mDividerHeight;
            float dividerLeft = parent.getPaddingLeft();
            float dividerBottom = view.getTop();
            float dividerRight = parent.getWidth() - parent.getPaddingRight();

            c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, mPaint);
        }
    }
}
