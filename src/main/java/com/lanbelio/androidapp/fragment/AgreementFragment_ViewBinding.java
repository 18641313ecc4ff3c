/*
 * Wires three views of the fragment's layout into its fields on construction, and clears them
 * again in unbind() so the fragment stops referencing those views.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds AgreementFragment's views to its fields by id. Each lookup throws if the view is missing or
 * has another type.
 */
public class AgreementFragment_ViewBinding implements Unbinder {
  private AgreementFragment target;

  @UiThread
  public AgreementFragment_ViewBinding(AgreementFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the view is absent or has
    // another class.
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementFragment target = this.target;
    // Clearing the target reference first makes a second unbind() fail at once instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerview = null;
    target.refreshLayout = null;
    target.flContent = null;
  }
}
