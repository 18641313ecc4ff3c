/*
 * Connects MockTestReportActivity's fields to the views in its layout by looking each one up by id
 * under a root view. The back and buy buttons each get a debouncing listener that hands the
 * clicked view to the activity's onClick(View), which chooses the action by id. unbind() nulls the
 * ten fields it set and removes both listeners, and it throws if called a second time.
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

public class MockTestReportActivity_ViewBinding implements Unbinder {
    private MockTestReportActivity target;

    private View btnBackView;
    /**
     * The buy button is kept apart from target.btnBuy so its listener can be removed after the
     * activity's fields are cleared.
     */
    private View btnBuyView;

    @UiThread
    public MockTestReportActivity_ViewBinding(MockTestReportActivity target) {
        // The decor view is the search root, so every required id must exist somewhere in the
        // activity's window once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockTestReportActivity_ViewBinding(final MockTestReportActivity target, View source) {
        this.target = target;

        View view;
        // Throws if cir_pro is missing or is not a CircleProgressView; the description string
        // names the field in that error.
        target.cirPro = Utils.findRequiredViewAsType(source, R.id.cir_pro, "field 'cirPro'", CircleProgressView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the activity's switch tell the back button from the buy button.
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvModelTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_test_title, "field 'tvModelTestTitle'", TextView.class);
        target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
        target.tvFullScore = Utils.findRequiredViewAsType(source, R.id.tv_full_score, "field 'tvFullScore'", TextView.class);
        target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
        target.tvStipulatedTime = Utils.findRequiredViewAsType(source, R.id.tv_stipulated_time, "field 'tvStipulatedTime'", TextView.class);
        // The local view is reused for the buy button; the back button stays reachable through
        // btnBackView.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MockTestReportActivity target = this.target;
        // target being null means unbind() already ran, so a repeat call throws instead of
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cirPro = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.tvModelTestTitle = null;
        target.tvMyScore = null;
        target.tvFullScore = null;
        target.tvUsedTime = null;
        target.tvStipulatedTime = null;
        target.btnBuy = null;
        target.flContent = null;

        // Both listeners are detached so the buttons no longer reference the listeners, which hold
        // the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
    }
}
