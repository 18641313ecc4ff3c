/*
 * Binds DownloadCacheActivity to its layout. The title text view is stored into the activity's
 * tvTitle field. The back button and both cache entries get click listeners that all forward to
 * the activity's onClick, which tells them apart by view id. Each clickable view is kept in a
 * field so unbind can detach its listener, and unbind may be called only once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

/**
 * 下载缓存
 */

public class DownloadCacheActivity_ViewBinding implements Unbinder {
    private DownloadCacheActivity target;

    private View view2131296404;
    private View view2131296707;
    private View view2131296698;

    @UiThread
    public DownloadCacheActivity_ViewBinding(DownloadCacheActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadCacheActivity_ViewBinding(final DownloadCacheActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131296404 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_handouts_cache, "method 'onClick'");
        view2131296707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_class_cache, "method 'onClick'");
        view2131296698 = view;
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
        DownloadCacheActivity target = this.target;
        // Nulling target first makes any later call fail here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing each listener drops the reference it holds to the activity.
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296707.setOnClickListener(null);
        view2131296707 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
    }
}
