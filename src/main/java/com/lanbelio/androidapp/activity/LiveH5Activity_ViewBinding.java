/*
 * Binds the views of a LiveH5Activity into its fields and wires both back controls to the
 * activity's onBack, then undoes all of it in unbind. The constructor looks up each id under the
 * source view and stores the found views on the target. It also keeps the two clickable views in
 * its own fields, so unbind can detach their listeners after the target's fields are cleared.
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

import com.lanbelio.androidapp.R;

public class LiveH5Activity_ViewBinding implements Unbinder {
    private LiveH5Activity target;

    private View view2131296658;
    private View view2131296657;

    @UiThread
    public LiveH5Activity_ViewBinding(LiveH5Activity target) {
        // Searches the window's decor view, so it must run after the layout is set; a missing id
        // makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveH5Activity_ViewBinding(final LiveH5Activity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // Looked up as a plain View first because the same reference is cast into imgBack2 and is
        // also given the listener.
        view = Utils.findRequiredView(source, R.id.img_back2, "field 'imgBack2' and method 'onBack'");
        target.imgBack2 = Utils.castView(view, R.id.img_back2, "field 'imgBack2'", ImageView.class);
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.flHeadArea = Utils.findRequiredViewAsType(source, R.id.fl_head_area, "field 'flHeadArea'", FrameLayout.class);
        // img_back has no field on the target; only its listener is kept, and it calls the same
        // onBack as img_back2.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveH5Activity target = this.target;
        // The target is nulled right after this check, so a second unbind fails fast here instead
        // of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.imgBack2 = null;
        target.flHeadArea = null;

        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
    }
}
