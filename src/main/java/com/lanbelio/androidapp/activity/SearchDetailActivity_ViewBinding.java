/*
 * Connects SearchDetailActivity to its layout: it finds the frame container in the given root view
 * and stores it in the activity's field, then clears that field on unbind.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class SearchDetailActivity_ViewBinding implements Unbinder {
  private SearchDetailActivity target;

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target, View source) {
    this.target = target;

    target.fl_search_detail = Utils.findRequiredViewAsType(source, R.id.fl_search_detail, "field 'fl_search_detail'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailActivity target = this.target;
    // A second unbind call throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_search_detail = null;
  }
}
