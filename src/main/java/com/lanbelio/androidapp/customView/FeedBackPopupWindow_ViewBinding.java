/*
 * Binds the feedback popup's fields from its inflated content view and routes clicks on the
 * background, close and submit views to FeedBackPopupWindow.onClick. The constructor, reached
 * through ButterKnife.bind, assigns every bound field on the target and keeps the three clickable
 * views so unbind can detach their listeners. unbind clears those fields and listeners and may run
 * only once.
 */
package com.lanbelio.androidapp.customView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class FeedBackPopupWindow_ViewBinding implements Unbinder {
    private FeedBackPopupWindow target;

    /**
     * Held so that unbind can remove the click listeners set in the constructor.
     */
    private View viewLayoutBroud;
    private View viewBtnClose;
    private View viewTvCommit;

    @UiThread
    public FeedBackPopupWindow_ViewBinding(final FeedBackPopupWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a mismatched layout fails at bind time rather than later.
        target.etYijian = Utils.findRequiredViewAsType(source, R.id.et_yijian, "field 'etYijian'", EditText.class);
        target.tvZishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tvZishu'", TextView.class);
        // A view that needs both a field and a click handler is looked up once and then cast, so
        // the field and the listener refer to the same view.
        View layoutBroudView = Utils.findRequiredView(source, R.id.layout_broud, "field 'layoutBroud' and method 'onClick'");
        target.layoutBroud = Utils.castView(layoutBroudView, R.id.layout_broud, "field 'layoutBroud'", LinearLayout.class);
        viewLayoutBroud = layoutBroudView;
        // DebouncingOnClickListener drops a click arriving right after another debounced click, so
        // a quick double tap on submit does not call onClick twice.
        layoutBroudView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View btnCloseView = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        target.btnClose = Utils.castView(btnCloseView, R.id.btn_close, "field 'btnClose'", ImageView.class);
        viewBtnClose = btnCloseView;
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ratingGrade1 = Utils.findRequiredViewAsType(source, R.id.rating_grade1, "field 'ratingGrade1'", RatingBar.class);
        target.ratingGrade2 = Utils.findRequiredViewAsType(source, R.id.rating_grade2, "field 'ratingGrade2'", RatingBar.class);
        View tvCommitView = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(tvCommitView, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = tvCommitView;
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutGrade1 = Utils.findRequiredViewAsType(source, R.id.layout_grade1, "field 'layoutGrade1'", LinearLayout.class);
        target.layoutGrade2 = Utils.findRequiredViewAsType(source, R.id.layout_grade2, "field 'layoutGrade2'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackPopupWindow target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etYijian = null;
        target.tvZishu = null;
        target.layoutBroud = null;
        target.btnClose = null;
        target.ratingGrade1 = null;
        target.ratingGrade2 = null;
        target.tvCommit = null;
        target.layoutGrade1 = null;
        target.layoutGrade2 = null;
        target.tvTitle = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to target,
        // from views that may outlive this binding.
        viewLayoutBroud.setOnClickListener(null);
        viewLayoutBroud = null;
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
    }
}
