/*
 * Binds DownloadMoreListActivity to its layout. It finds the back button, title, select-all text,
 * list and download button, and stores each into the activity's fields with a type check. The
 * three buttons get click listeners that forward to the activity's onClick. These clickable views
 * are also kept here so unbind can remove their listeners and null every bound field.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

/**
 * 下载缓存-批量下载列表
 */

public class DownloadMoreListActivity_ViewBinding implements Unbinder {
    private DownloadMoreListActivity target;

    private View view2131296404;
    private View view2131296402;
    private View view2131296417;

    @UiThread
    public DownloadMoreListActivity_ViewBinding(DownloadMoreListActivity target) {
        // Searches from the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadMoreListActivity_ViewBinding(final DownloadMoreListActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        // castView checks that the found view is an ImageView and fails with the field description
        // if not.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view2131296404 = view;
        // Forwards through a debouncing listener, so taps in quick succession reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
        target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
        view2131296402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
        target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
        view2131296417 = view;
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
        DownloadMoreListActivity target = this.target;
        // Clearing target first means a second unbind fails here rather than touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.btnAll = null;
        target.recyclerview = null;
        target.btnDownload = null;

        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296402.setOnClickListener(null);
        view2131296402 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
    }
}
