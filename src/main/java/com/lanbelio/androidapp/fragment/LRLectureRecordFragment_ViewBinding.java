/*
 * Fills LRLectureRecordFragment's refresh layout and list fields from its root view by id and
 * type, and clears them again in unbind. A lookup throws if either view is missing or has the
 * wrong type. unbind works once and throws IllegalStateException after target has been cleared.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanbelio.androidapp.R;

public class LRLectureRecordFragment_ViewBinding implements Unbinder {
  private LRLectureRecordFragment target;

  @UiThread
  public LRLectureRecordFragment_ViewBinding(LRLectureRecordFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lecture_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LRLectureRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, the fragment's null checks on mRefreshLayout and mRecyclerView skip the
    // work for replies and events that arrive after its view is gone.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
