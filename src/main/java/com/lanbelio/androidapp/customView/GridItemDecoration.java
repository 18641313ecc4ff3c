/*
 * Adds spacing around items of a RecyclerView laid out by a GridLayoutManager, giving each item a
 * leading gap and edge items a trailing gap.
 */
package com.lanbelio.androidapp.customView;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;

    private int topBottom;

    public GridItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The cast throws with any other layout manager. surplus is the size of a partial last
        // row: 10 items in 3 spans gives surplus 1, so only position 9 counts as last, while 9
        // items give surplus 0 and positions 6 to 8 count as last.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        //返回总个数
        int total = layoutManager.getItemCount();
        //当前position
        int currentPos = parent.getChildAdapterPosition(view);
        //得到余数
        int surplus = total % layoutManager.getSpanCount();
        //垂直方向
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            //最后一行的item也应该设置间距
            if (surplus == 0 && currentPos > (total - layoutManager.getSpanCount() - 1)) {
                outRect.bottom = topBottom;
            } else if (surplus != 0 && currentPos > (total - surplus - 1)) {
                outRect.bottom = topBottom;
            }
            // Every item gets top and left spacing and the item ending each span group also gets
            // right spacing, so with 3 spans positions 2, 5 and 8 get a right gap and the outer
            // edges match the inner gaps.
            if ((currentPos + 1) % layoutManager.getSpanCount() == 0) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        } else {
            // Horizontal grids swap the roles: the last column gets right spacing and the item
            // ending each span group gets bottom spacing.
            if (surplus == 0 && currentPos > (total - layoutManager.getSpanCount() - 1)) {
                outRect.right = leftRight;
            } else if (surplus != 0 && currentPos > (total - surplus - 1)) {
                outRect.right = leftRight;
            }
            if ((currentPos + 1) % layoutManager.getSpanCount() == 0) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        }
    }
}
