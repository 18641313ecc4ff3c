/*
 * The constructor looks up both views under the given root and writes them straight into the
 * activity's fields. unbind then nulls those fields and may run only once; a second call finds the
 * target already cleared and throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.BottomBar;

/**
 * Binds MainActivity's fragment container and bottom bar by id.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class, and the quoted field name goes into that error message.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails the null check above instead of
    // nulling the fields again.
    this.target = null;

    target.fragmentContainer = null;
    target.bottomBar = null;
  }
}
