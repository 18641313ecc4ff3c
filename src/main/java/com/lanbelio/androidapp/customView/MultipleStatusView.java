/*
 * A FrameLayout that switches between its XML children and a built-in empty-state text view.
 * showEmpty shows only the empty view, and showContent shows every other child.
 * setOnRetryClickListener attaches the click handler to the empty view.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;

/**
 * 内容/空状态切换布局，空状态点击触发重试监听
 */
public class MultipleStatusView extends FrameLayout {

    private TextView mEmptyView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setText("暂无课程，点击去选课");
        mEmptyView.setTextColor(context.getResources().getColor(R.color.color_999999));
        // Stays hidden until showEmpty is called.
        mEmptyView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated children, so it is the last child and draws on top of them.
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mEmptyView.setOnClickListener(listener);
    }

    public void showContent() {
        showStatus(false);
    }

    public void showEmpty() {
        showStatus(true);
    }

    private void showStatus(boolean empty) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child is visible exactly when "this child is the empty view" matches the empty
            // flag.
            child.setVisibility((child == mEmptyView) == empty ? VISIBLE : GONE);
        }
    }
}
