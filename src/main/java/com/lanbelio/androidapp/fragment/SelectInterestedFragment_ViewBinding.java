/*
 * Attaches SelectInterestedFragment's rvSelect field to the RecyclerView found in the source view,
 * and clears it again on unbind. findRequiredViewAsType throws if the id is missing or the view
 * has another type.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class SelectInterestedFragment_ViewBinding implements Unbinder {
  private SelectInterestedFragment target;

  @UiThread
  public SelectInterestedFragment_ViewBinding(SelectInterestedFragment target, View source) {
    this.target = target;

    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rvSelect, "field 'rvSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInterestedFragment target = this.target;
    // Clearing target on the first call makes a second unbind fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelect = null;
  }
}
