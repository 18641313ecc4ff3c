/*
 * A horizontal bar of equally weighted BottomBarTab views, each numbered by the order it was
 * added. A tab click calls setCurrentItem with that number, which asks the listener first and only
 * then moves the selected state and reports the tab that was left.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部导航栏，按加入顺序排列BottomBarTab
 */
public class BottomBar extends LinearLayout {

    private List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Starts at 0, so the first tab counts as current until another is chosen.
     */
    private int mCurrentPosition = 0;

    public interface OnTabSelectedListener {
        /**
         * 返回true时切换到该tab
         */
        boolean onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, after setTabPosition below has set
                // it.
                setCurrentItem(tab.getTabPosition());
            }
        });
        tab.setTabPosition(mTabs.size());
        // Width 0 with weight 1 splits the bar evenly; for example, four tabs each get a quarter.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        addView(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored, including any call before a tab has been added.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        // A listener that returns false stops the switch; with no listener the switch always
        // happens. Example: current 0, tap 2 gives onTabSelected(2, 0), then tab 0 unselected, tab
        // 2 selected, onTabUnselected(0), and the current position becomes 2.
        if (mListener != null && !mListener.onTabSelected(position, mCurrentPosition)) {
            return;
        }
        mTabs.get(mCurrentPosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabUnselected(mCurrentPosition);
        }
        mCurrentPosition = position;
    }
}
