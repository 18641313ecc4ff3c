/*
 * Ties the title, the level-3 RecyclerView and the content FrameLayout of
 * BelongClassSecondActivity to its fields, and sends back-button clicks to target.onClick. unbind
 * clears the fields and the listener. The one-argument constructor searches the decor view, so the
 * content view must already be set. A second unbind throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class BelongClassSecondActivity_ViewBinding implements Unbinder {
  private BelongClassSecondActivity target;

  /**
   * Holds the back button only so that unbind can remove its listener; the button has no field on
   * the activity.
   */
  private View view2131296404;

  @UiThread
  public BelongClassSecondActivity_ViewBinding(BelongClassSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BelongClassSecondActivity_ViewBinding(final BelongClassSecondActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLevel3 = Utils.findRequiredViewAsType(source, R.id.rv_level3, "field 'rvLevel3'", RecyclerView.class);
    // findRequiredViewAsType fails with the given description if fl_content is missing or is not a
    // FrameLayout.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296404 = view;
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
    BelongClassSecondActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLevel3 = null;
    target.flContent = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
