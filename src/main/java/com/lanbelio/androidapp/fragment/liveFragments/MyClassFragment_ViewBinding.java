/*
 * Connects MyClassFragment's five annotated fields to views found by id in the root view passed to
 * the constructor, checking that each one has the expected type. unbind() sets every field back to
 * null. After that, MyClassFragment's null check on mRefreshLayout drops any presenter reply that
 * arrives late, until onCreateView binds a fresh instance.
 */
package com.lanbelio.androidapp.fragment.liveFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanbelio.androidapp.R;

public class MyClassFragment_ViewBinding implements Unbinder {
    private MyClassFragment target;

    @UiThread
    public MyClassFragment_ViewBinding(MyClassFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.liveCollectData = Utils.findRequiredViewAsType(source, R.id.live_collect_data, "field 'liveCollectData'", ImageView.class);
        target.liveCollectClose = Utils.findRequiredViewAsType(source, R.id.live_collect_close, "field 'liveCollectClose'", ImageView.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyClassFragment target = this.target;
        // The target is cleared before the fields, so a second unbind() on the same instance
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.mRefreshLayout = null;
        target.liveCollectData = null;
        target.liveCollectClose = null;
        target.fl_content = null;
    }
}
