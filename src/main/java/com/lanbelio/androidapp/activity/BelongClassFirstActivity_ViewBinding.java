/*
 * Ties the views of BelongClassFirstActivity to its fields and sends back-button clicks to
 * target.onClick, and unbind undoes both. The one-argument constructor searches the window's decor
 * view, so it can only find the views after the activity has set its content view. unbind may run
 * only once, because a second call throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class BelongClassFirstActivity_ViewBinding implements Unbinder {
  private BelongClassFirstActivity target;
  /**
   * Holds the back button so that unbind can detach its click listener. Only the binding
   * constructor sets it.
   */
  private View view2131296404;

  @UiThread
  public BelongClassFirstActivity_ViewBinding(BelongClassFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BelongClassFirstActivity_ViewBinding(final BelongClassFirstActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLevel1 = Utils.findRequiredViewAsType(source, R.id.rv_level1, "field 'rvLevel1'", RecyclerView.class);
    target.rvLevel2 = Utils.findRequiredViewAsType(source, R.id.rv_level2, "field 'rvLevel2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296404 = view;
    // The click goes through ButterKnife's debouncing listener, which passes it to onClick by way
    // of doClick.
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
    BelongClassFirstActivity target = this.target;
    // A null target means unbind has already run, so repeated unbinding fails loudly instead of
    // clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLevel1 = null;
    target.rvLevel2 = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
