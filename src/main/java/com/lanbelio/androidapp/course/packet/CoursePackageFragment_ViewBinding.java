/*
 * Sets CoursePackageFragment's refreshLayout and rvList from the source view when constructed, and
 * clears them in unbind. unbind works once, because it drops its target first, so a second call
 * throws IllegalStateException.
 */
package com.lanbelio.androidapp.course.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds CoursePackageFragment's views to its fields by id. Each lookup throws if the view is missing or has another
 * type.
 */
public class CoursePackageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private CoursePackageFragment target;

  @UiThread
  public CoursePackageFragment_ViewBinding(CoursePackageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so the
    // binding keeps no reference to the fragment afterward.
    CoursePackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
