/*
 * Connects the activity's bound view fields and click handlers to the inflated layout, and later
 * disconnects them. The one-argument constructor uses the window's decor view as the lookup root.
 * The two-argument one finds each required view, assigns it to the activity, and routes both
 * buttons' clicks to onClick. unbind clears the same fields and listeners and may run only once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.AutoHeightViewPager;
import com.lanbelio.androidapp.tabview.SlidingTabLayout;

public class LRGanXinQuCourseActivity_ViewBinding implements Unbinder {
    /**
     * This field stays set until unbind, which then sets it to null to mark the bindings as
     * cleared.
     */
    private LRGanXinQuCourseActivity target;

    /**
     * The two button views are kept so unbind can detach their listeners later.
     */
    private View view7f0903af;
    private View view7f0900ed;

    @UiThread
    public LRGanXinQuCourseActivity_ViewBinding(LRGanXinQuCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LRGanXinQuCourseActivity_ViewBinding(final LRGanXinQuCourseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // description string names the field in that error.
        target.rvMyBuy = Utils.findRequiredViewAsType(source, R.id.rvMyBuy, "field 'rvMyBuy'", RecyclerView.class);
        target.tvBuyCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyCourseTitle, "field 'tvBuyCourseTitle'", TextView.class);
        target.slCourse = Utils.findRequiredViewAsType(source, R.id.slCourse, "field 'slCourse'", SlidingTabLayout.class);
        target.vpSelect = Utils.findRequiredViewAsType(source, R.id.vpSelect, "field 'vpSelect'", AutoHeightViewPager.class);
        target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rlBuy, "field 'rlBuy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.select_commit, "method 'onClick'");
        view7f0903af = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before
        // forwarding, which guards commit against repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_ganxinqu, "method 'onClick'");
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LRGanXinQuCourseActivity target = this.target;
        // A second call throws here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMyBuy = null;
        target.tvBuyCourseTitle = null;
        target.slCourse = null;
        target.vpSelect = null;
        target.rlBuy = null;

        // The listeners are removed so the buttons no longer hold a reference to the activity
        // through the anonymous classes.
        view7f0903af.setOnClickListener(null);
        view7f0903af = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
    }
}
