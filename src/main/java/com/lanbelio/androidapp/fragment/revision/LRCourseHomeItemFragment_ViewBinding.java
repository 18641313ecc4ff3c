/*
 * Links the fragment's annotated fields to views in the inflated layout, and routes five buttons
 * to onViewClicked through debouncing click listeners. The constructor does every lookup at once
 * and keeps each clickable view in its own field. unbind uses those fields to remove the listeners
 * and clears the fragment's view fields, and it may run only once per binding.
 */
package com.lanbelio.androidapp.fragment.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.LRExpandableListView;
import com.lanbelio.androidapp.customView.MultipleStatusView;
import com.lanbelio.androidapp.customView.cardview.LRCustomCardView;

public class LRCourseHomeItemFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call throw IllegalStateException.
     */
    private LRCourseHomeItemFragment target;

    /**
     * Views that carry click listeners, kept only so unbind can remove them.
     */
    private View view2131297377;
    private View view2131297375;
    private View view2131297369;
    private View view2131297376;
    private View view2131297374;

    @UiThread
    public LRCourseHomeItemFragment_ViewBinding(final LRCourseHomeItemFragment target, View source) {
        this.target = target;

        View view;
        target.tvCourseHomeItemListenTime = Utils.findRequiredViewAsType(source, R.id.tv_course_home_item_listen_time, "field 'tvCourseHomeItemListenTime'", TextView.class);
        target.tvCourseHomeLasttimeContent = Utils.findRequiredViewAsType(source, R.id.tv_course_home_lasttime_content, "field 'tvCourseHomeLasttimeContent'", TextView.class);
        target.elvCourseHomeList = Utils.findRequiredViewAsType(source, R.id.elv_course_home_list, "field 'elvCourseHomeList'", LRExpandableListView.class);
        target.multCourseHomeList = Utils.findRequiredViewAsType(source, R.id.mult_course_home_list, "field 'multCourseHomeList'", MultipleStatusView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardv_course_home_last_time, "field 'cardView'", LRCustomCardView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_course_home_item, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_course_home_offline, "method 'onViewClicked'");
        view2131297377 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_home_listen_record, "method 'onViewClicked'");
        view2131297375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_home_collection, "method 'onViewClicked'");
        view2131297369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_home_live, "method 'onViewClicked'");
        view2131297376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_home_lasttime_continue, "method 'onViewClicked'");
        view2131297374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LRCourseHomeItemFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are released, so any later call hits the check above instead of
        // clearing the fields again.
        this.target = null;

        target.tvCourseHomeItemListenTime = null;
        target.tvCourseHomeLasttimeContent = null;
        target.elvCourseHomeList = null;
        target.multCourseHomeList = null;
        target.cardView = null;
        target.mSmartRefreshLayout = null;

        // Removing each listener drops the anonymous listener's reference to the fragment along
        // with the stored view.
        view2131297377.setOnClickListener(null);
        view2131297377 = null;
        view2131297375.setOnClickListener(null);
        view2131297375 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
        view2131297376.setOnClickListener(null);
        view2131297376 = null;
        view2131297374.setOnClickListener(null);
        view2131297374 = null;
    }
}
