/*
 * Connects MockRankingListActivity's fields to the views in its layout, looking each one up by id
 * under a root view. The back button's clicks go through a debouncing listener to the activity's
 * no-argument onClick(). unbind() undoes this: it nulls every field it set and detaches the click
 * listener. A second call to unbind() throws instead of running twice.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class MockRankingListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only while the bindings are live; unbind() sets it to null, and that null
     * is what marks the bindings as already cleared.
     */
    private MockRankingListActivity target;

    /**
     * The back button is kept here as well as in target.btnBack, so unbind() can still remove its
     * listener after the activity's fields are nulled.
     */
    private View btnBackView;

    @UiThread
    public MockRankingListActivity_ViewBinding(MockRankingListActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's window; setContentView must already have run or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockRankingListActivity_ViewBinding(final MockRankingListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has this id; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The ranking activity's handler takes no View, so the clicked view p0 is not
                // passed on.
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.x_recyclerview, "field 'xRecyclerview'", XRecyclerView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MockRankingListActivity target = this.target;
        // Calling unbind() again after it has run fails fast here rather than nulling fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.ivHeadPortrait = null;
        target.tvName = null;
        target.tvRanking = null;
        target.tvScore = null;
        target.xRecyclerview = null;
        target.flContent = null;

        // Removing the listener drops the view's reference to the anonymous listener, which in
        // turn holds the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
