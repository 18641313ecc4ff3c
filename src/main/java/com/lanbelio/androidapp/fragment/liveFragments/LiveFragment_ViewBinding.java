/*
 * Connects LiveFragment's two annotated fields to views found by id in the given root view. The
 * constructor assigns them, and unbind() sets them back to null so the fragment no longer holds
 * onto that view tree.
 */
package com.lanbelio.androidapp.fragment.liveFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class LiveFragment_ViewBinding implements Unbinder {
    private LiveFragment target;

    @UiThread
    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        this.target = target;

        target.ta_eletive = Utils.findRequiredViewAsType(source, R.id.tab_playlist_layout, "field 'ta_eletive'", TabLayout.class);
        target.vp_elective = Utils.findRequiredViewAsType(source, R.id.vp_playlist, "field 'vp_elective'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveFragment target = this.target;
        // Clearing target on the first call makes a second unbind() call throw instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ta_eletive = null;
        target.vp_elective = null;
    }
}
