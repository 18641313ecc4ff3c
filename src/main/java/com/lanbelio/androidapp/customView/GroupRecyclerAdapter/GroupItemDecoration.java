/*
 * Draws dividers below the rows of a GroupRecyclerAdapter. The drawable is chosen by asking
 * getPosition whether this row and the next one are title rows. getItemOffsets reserves the
 * divider's height under each row, and onDraw paints the same drawable into that space.
 */
package com.lanbelio.androidapp.customView.GroupRecyclerAdapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分组列表的分割线：组与组之间、标题下方、子行之间各用一种
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    private GroupRecyclerAdapter mAdapter;
    private Drawable mGroupDivider;
    private Drawable mTitleDivider;
    private Drawable mChildDivider;

    public GroupItemDecoration(GroupRecyclerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setGroupDivider(Drawable divider) {
        mGroupDivider = divider;
    }

    public void setTitleDivider(Drawable divider) {
        mTitleDivider = divider;
    }

    public void setChildDivider(Drawable divider) {
        mChildDivider = divider;
    }

    /**
     * 画在该行下方的分割线，最后一行不画
     */
    private Drawable getDivider(int position) {
        // This covers RecyclerView's -1 for a detached view and the last row. Example with groups
        // of 2 and 1 children: rows 0 title, 1 and 2 children, 3 title, 4 child get title, child,
        // group, title and no divider.
        if (position < 0 || position >= mAdapter.getItemCount() - 1) {
            return null;
        }
        if (mAdapter.getPosition(position)[1] < 0) {
            return mTitleDivider;
        }
        return mAdapter.getPosition(position + 1)[1] < 0 ? mGroupDivider : mChildDivider;
    }

    /**
     * 没有设定高度的drawable按1px画
     */
    private int height(Drawable divider) {
        // Drawables without an intrinsic height, such as a ColorDrawable, report -1 and are drawn
        // 1 px tall.
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = getDivider(parent.getChildAdapterPosition(view));
        outRect.set(0, 0, 0, divider == null ? 0 : height(divider));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider != null) {
                // The divider starts at the child's bottom, inside the offset that getItemOffsets
                // reserved.
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height(divider));
                divider.draw(c);
            }
        }
    }
}
