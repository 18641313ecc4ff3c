/*
 * Connects ApplyRereadResultActivity to its layout. The constructor assigns tvTitle and flContent
 * from the required views in source and sets a click listener on the back button that calls
 * onViewClicked. unbind clears the fields and the listener. The one-argument form starts the
 * lookup at the window's decor view.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class ApplyRereadResultActivity_ViewBinding implements Unbinder {
  private ApplyRereadResultActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296404;

  @UiThread
  public ApplyRereadResultActivity_ViewBinding(ApplyRereadResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRereadResultActivity_ViewBinding(final ApplyRereadResultActivity target, View source
  ) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296404 = view;
    // Repeated clicks are filtered before doClick; the view argument is ignored because
    // onViewClicked takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRereadResultActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flContent = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
