/*
 * Row holder that caches child views by id and remembers which layout it was inflated from.
 */
package com.lanbelio.androidapp.threerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 缓存条目里的子View，并记住条目用的布局
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();
    private int mLayoutId;

    public ViewHolderHelper(View itemView, int layoutId) {
        super(itemView);
        mLayoutId = layoutId;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A view that is not found is stored as null, which reads as a miss, so it is searched for
        // again next time.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view class fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public int getLayoutId() {
        return mLayoutId;
    }
}
