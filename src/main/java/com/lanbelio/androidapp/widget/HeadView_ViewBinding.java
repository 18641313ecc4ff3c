/*
 * ButterKnife binding for HeadView. The constructor looks up three views by id in source, stores
 * them in the target's fields and routes left-icon clicks to onBack, and unbind reverses all of
 * this. ButterKnife.bind in BaseRelativeLayout.setContentView creates it, using the inflated
 * layout as the source.
 */
package com.lanbelio.androidapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class HeadView_ViewBinding implements Unbinder {

    private HeadView target;

    private View ivLeftBackView;

    @UiThread
    public HeadView_ViewBinding(HeadView target) { this(target, target); }

    @UiThread
    public HeadView_ViewBinding(HeadView target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
        View view =
                Utils.findRequiredView(source, R.id.iv_left_back, "field 'mIvLeft' and method 'onBack'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left_back, "field 'mIvLeft'", ImageView.class);
        ivLeftBackView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap does not
        // call onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadView target = this.target;
        // Clearing target first makes a second unbind throw instead of running again. The left
        // icon's click listener is removed as well as the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mIvRight = null;

        ivLeftBackView.setOnClickListener(null);
        ivLeftBackView = null;
    }
}
