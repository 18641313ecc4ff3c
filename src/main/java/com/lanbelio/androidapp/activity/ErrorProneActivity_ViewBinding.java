/*
 * Binds ErrorProneActivity to its layout. The back button and start text are found, type-checked
 * and given click listeners that forward to onViewClicked. The bottom text and the content frame
 * are only stored into the activity's fields. unbind clears the four fields and both listeners,
 * and may run only once.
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

public class ErrorProneActivity_ViewBinding implements Unbinder {
    private ErrorProneActivity target;

    private View view2131296415;
    private View view2131297543;

    @UiThread
    public ErrorProneActivity_ViewBinding(ErrorProneActivity target) {
        // Decor view as root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorProneActivity_ViewBinding(final ErrorProneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onViewClicked'");
        // castView fails with the field description if the found view is not an ImageView.
        target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
        view2131296415 = view;
        // Debounced, so a quick second tap on back or start does not call onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
        target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
        view2131297543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is set here; taps on the bottom text come from the span and movement method
        // set in the activity.
        target.tv_bottom_des4 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_des4, "field 'tv_bottom_des4'", TextView.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorProneActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_datika_back = null;
        target.tv_start = null;
        target.tv_bottom_des4 = null;
        target.fl_content = null;

        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131297543.setOnClickListener(null);
        view2131297543 = null;
    }
}
