// Stand-in for XRecyclerView 1.5.x, written from this app's calls: a RecyclerView with a refresh row at
// adapter position 0 and a load-more row at the end. Pulling down at the top (or refresh()) calls
// onRefresh, stopping at the end of the list calls onLoadMore; refreshComplete/loadMoreComplete hide the
// rows again.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = 0x10000001;
    private static final int TYPE_FOOTER = 0x10000002;

    private final TextView mHeaderView;
    private final TextView mFootView;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private float mDownY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = stateRow(context, "正在刷新...");
        mFootView = stateRow(context, "正在加载...");
    }

    private static TextView stateRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    private static void showRow(View row, boolean show) {
        row.getLayoutParams().height = show ? (int) (48 * row.getResources().getDisplayMetrics().density) : 0;
        row.requestLayout();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
    }

    // The rows show a text rather than a spinner, so every style looks the same.
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void refresh() {
        if (pullRefreshEnabled && !isRefreshing && mLoadingListener != null) {
            isRefreshing = true;
            showRow(mHeaderView, true);
            scrollToPosition(0);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        isRefreshing = false;
        showRow(mHeaderView, false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        showRow(mFootView, false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrapAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // XRecyclerView's header follows the finger and refreshes when released past its height.
        // This stub moves no header during the drag and refreshes only when the finger lifts after
        // a drag of more than 80 dp with the list at its top.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !canScrollVertically(-1)
                && ev.getY() - mDownY > 80 * getResources().getDisplayMetrics().density) {
            refresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !isLoadingData && !isRefreshing
                && mLoadingListener != null && atLastItem()) {
            isLoadingData = true;
            showRow(mFootView, true);
            scrollToPosition(getAdapter().getItemCount() - 1);
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * The last item shows; every list of the app has a LinearLayoutManager. canScrollVertically would go by a range
     * estimated from the rows shown, which the empty state rows skew.
     */
    private boolean atLastItem() {
        return ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 2;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Draws the drawable above every data row but the first. */
    public class DividerItemDecoration extends ItemDecoration {

        private final Drawable mDivider;

        public DividerItemDecoration(Drawable divider) {
            mDivider = divider;
        }

        private boolean hasDivider(View child, RecyclerView parent) {
            int position = parent.getChildAdapterPosition(child);
            return position > 1 && position < parent.getAdapter().getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (hasDivider(view, parent)) {
                outRect.top = mDivider.getIntrinsicHeight();
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (hasDivider(child, parent)) {
                    int bottom = child.getTop() - ((LayoutParams) child.getLayoutParams()).topMargin;
                    mDivider.setBounds(parent.getPaddingLeft(), bottom - mDivider.getIntrinsicHeight(),
                            parent.getWidth() - parent.getPaddingRight(), bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            return position == getItemCount() - 1 ? TYPE_FOOTER : mAdapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
                return new ViewHolder(viewType == TYPE_FOOTER ? mFootView : mHeaderView) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0 && position < getItemCount() - 1) {
                mAdapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
