/*
 * A horizontally scrolling tab strip kept in step with a ViewPager in both directions. Tapping a
 * tab moves the pager; the pager's onPageSelected moves the selection, recolors the titles,
 * centers the tab and redraws the indicator. notifyDataSetChanged rebuilds the tabs from the
 * titles or the pager adapter, so setViewPager must run first.
 */
package com.lanbelio.androidapp.tabview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.LRTabAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 与ViewPager联动的可滚动标签栏，选中的标签下画指示线
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * onTabReselect fires when the already selected tab is tapped; onTabSelect fires after the
     * pager is moved to a different tab.
     */
    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private String[] mTitles;
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private Paint mIndicatorPaint = new Paint();
    private int mIndicatorHeight;
    /**
     * 标签布局后是否已滚到当前标签
     */
    protected boolean mIsLoad;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there, so drawing has to
        // be switched on.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.color_a647ca));
        mIndicatorHeight = dp(2);
    }

    private int dp(float value) {
        // Truncates rather than rounds, e.g. 15 dp at density 2.75 gives 41 px, not 41.25.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager vp, int currentTab) {
        mViewPager = vp;
        mCurrentTab = currentTab;
        // Removing the listener first keeps it from being registered twice when setViewPager is
        // called again with the same pager.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * 用给出的标题和Fragment建立页面
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, List<Fragment> fragments, int currentTab) {
        vp.setAdapter(new LRTabAdapter(fa.getSupportFragmentManager(), fragments, Arrays.asList(titles)));
        vp.setCurrentItem(currentTab);
        mTitles = titles;
        setViewPager(vp, currentTab);
    }

    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        // mTitles takes priority; without titles the pager must already have an adapter, because
        // its count and page titles are read here.
        int count = mTitles != null ? mTitles.length : mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(15), 0, dp(15), 0);
            tab.setText(mTitles != null ? mTitles[i] : mViewPager.getAdapter().getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                        return;
                    }
                    // mCurrentTab is not set here; the pager's onPageSelected updates it and the
                    // colors when the page actually changes.
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Resetting the flag makes the next layout scroll the rebuilt strip to the current tab.
        mIsLoad = false;
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == mCurrentTab ? R.color.color_a647ca : R.color.color_666666));
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            // Centers the tab. For a tab at left 600 px and 200 px wide in a 1000 px strip, it
            // scrolls to 600 − (1000 − 200) / 2 = 200. smoothScrollTo keeps negative targets near
            // the start within range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        // Unlike a tab tap, this sets mCurrentTab and the colors directly; onPageSelected repeats
        // the work if the page really changes.
        mViewPager.setCurrentItem(currentTab);
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Scrolls only on the first layout after a rebuild, because child positions are known only
        // once the children are laid out.
        if (!mIsLoad && mTabsContainer.getChildCount() > 0) {
            mIsLoad = true;
            scrollToCurrentTab();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            // The indicator spans the tab minus its 15 dp side padding and is mIndicatorHeight
            // tall at the bottom edge.
            canvas.drawRect(tab.getLeft() + dp(15), getHeight() - mIndicatorHeight, tab.getRight() - dp(15), getHeight(), mIndicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
