/*
 * Connects MyClassLivingFragment's annotated fields to views in its layout and sends clicks on the
 * default button to the fragment's onClick. The constructor looks up each required view by id and
 * fails with a message naming the field if a view is missing or of the wrong type. unbind nulls
 * those fields and removes the listener, and it may run at most once, since a second call finds
 * target null and throws.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class MyClassLivingFragment_ViewBinding implements Unbinder {
    private MyClassLivingFragment target;

    /**
     * Kept so that unbind can remove the click listener installed in the constructor.
     */
    private View btnDefaultView;

    @UiThread
    public MyClassLivingFragment_ViewBinding(final MyClassLivingFragment target, View source) {
        this.target = target;

        target.live_detail_recyclerview = Utils.findRequiredViewAsType(source, R.id.live_detail_recyclerview, "field 'live_detail_recyclerview'", XRecyclerView.class);
        target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
        View viewbtnDefault = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
        target.btnDefault = Utils.castView(viewbtnDefault, R.id.btn_default, "field 'btnDefault'", Button.class);
        btnDefaultView = viewbtnDefault;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
        // double tap triggers one retry or finish, not two.
        viewbtnDefault.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyClassLivingFragment mTarget = target;
        if (mTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        mTarget.live_detail_recyclerview = null;
        mTarget.tvDefaultMsg = null;
        mTarget.btnDefault = null;
        mTarget.tvDefaultTitle = null;

        // Clearing the listener drops the anonymous listener's hold on the fragment, which it
        // captured through the final target parameter.
        btnDefaultView.setOnClickListener(null);
        btnDefaultView = null;
    }
}
