/*
 * Connects ChooseInterestActivity to its layout: the constructor finds the title text and list
 * view under the given root and stores them in the activity's fields, and makes the back button
 * call the activity's onClick through a debouncing listener. unbind reverses this and may run only
 * once, because the cleared target field is what marks the bindings as released.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class ChooseInterestActivity_ViewBinding implements Unbinder {
    private ChooseInterestActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View view2131296404;

    @UiThread
    public ChooseInterestActivity_ViewBinding(ChooseInterestActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseInterestActivity_ViewBinding(final ChooseInterestActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listViewIntersted = Utils.findRequiredViewAsType(source, R.id.list_view_intersted, "field 'listViewIntersted'", ListView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseInterestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.listViewIntersted = null;

        view2131296404.setOnClickListener(null);
        view2131296404 = null;
    }
}
