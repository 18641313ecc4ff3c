/*
 * Connects MockReportActivity's fields to the views in its layout by looking each one up by id
 * under a root view. Both the back button and the check-list button get a debouncing listener that
 * passes the clicked view to the activity's onClick(View), where a switch on the id picks the
 * action. unbind() nulls every field it set and removes both listeners. A second call throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.CircleProgressView;
import com.lanbelio.androidapp.customView.TGHistogramView;

public class MockReportActivity_ViewBinding implements Unbinder {
    private MockReportActivity target;

    /**
     * Both clickable views are kept apart from the activity's fields, so unbind() can detach their
     * listeners after those fields are nulled.
     */
    private View btnBackView;
    private View btnCheckListView;

    @UiThread
    public MockReportActivity_ViewBinding(MockReportActivity target) {
        // Searches the whole window's decor view, so this constructor only works once the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockReportActivity_ViewBinding(final MockReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TGHistogramView;
        // the description names the field in the error.
        target.activityExaminationHistogramView = Utils.findRequiredViewAsType(source, R.id.activity_examination_histogram_view, "field 'activityExaminationHistogramView'", TGHistogramView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that onClick can switch on its id; both
                // buttons share this one handler.
                target.onClick(p0);
            }
        });
        // Reuses the local view variable; btnBackView already holds the back button, so
        // overwriting view here loses nothing.
        view = Utils.findRequiredView(source, R.id.btn_check_list, "field 'btnCheckList' and method 'onClick'");
        target.btnCheckList = Utils.castView(view, R.id.btn_check_list, "field 'btnCheckList'", Button.class);
        btnCheckListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cir_pro = Utils.findRequiredViewAsType(source, R.id.cir_pro, "field 'cir_pro'", CircleProgressView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMockTitle = Utils.findRequiredViewAsType(source, R.id.tv_mock_title, "field 'tvMockTitle'", TextView.class);
        target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
        target.tv_beat = Utils.findRequiredViewAsType(source, R.id.tv_beat, "field 'tv_beat'", TextView.class);
        target.tvTopScore = Utils.findRequiredViewAsType(source, R.id.tv_top_score, "field 'tvTopScore'", TextView.class);
        target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
        target.tvMyRanking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tvMyRanking'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MockReportActivity target = this.target;
        // A second unbind() throws, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityExaminationHistogramView = null;
        target.btnBack = null;
        target.btnCheckList = null;
        target.cir_pro = null;
        target.tvTitle = null;
        target.tvMockTitle = null;
        target.tvMyScore = null;
        target.tv_beat = null;
        target.tvTopScore = null;
        target.tvAverageScore = null;
        target.tvMyRanking = null;
        target.flContent = null;

        // Detaching both listeners removes the views' references to the listeners, which hold the
        // activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnCheckListView.setOnClickListener(null);
        btnCheckListView = null;
    }
}
