/*
 * Binds the result popup's finish button and forwards its clicks, through a debouncing listener,
 * to FeedBackResultPopupWindow.onClick. unbind clears the field and the listener and throws if
 * called a second time.
 */
package com.lanbelio.androidapp.customView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class FeedBackResultPopupWindow_ViewBinding implements Unbinder {
    private FeedBackResultPopupWindow target;

    private View viewBtnFinish;

    @UiThread
    public FeedBackResultPopupWindow_ViewBinding(final FeedBackResultPopupWindow target, View source) {
        this.target = target;

        // The lookup throws at bind time if the layout has no btn_finish; the same view is then
        // cast to Button for the field.
        View btnFinishView = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
        target.btnFinish = Utils.castView(btnFinishView, R.id.btn_finish, "field 'btnFinish'", Button.class);
        viewBtnFinish = btnFinishView;
        btnFinishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackResultPopupWindow target = this.target;
        // target is cleared on the first call, so any repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFinish = null;

        viewBtnFinish.setOnClickListener(null);
        viewBtnFinish = null;
    }
}
