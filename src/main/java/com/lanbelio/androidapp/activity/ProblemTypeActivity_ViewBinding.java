/*
 * Binds ProblemTypeActivity's title text, level-3 RecyclerView and content frame to its fields,
 * and forwards back-button clicks to the activity's onClick through a debouncing listener. unbind
 * clears the fields and detaches the click listener, and it can run only once.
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

public class ProblemTypeActivity_ViewBinding implements Unbinder {
  private ProblemTypeActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296404;

  @UiThread
  public ProblemTypeActivity_ViewBinding(ProblemTypeActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemTypeActivity_ViewBinding(final ProblemTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLevel3 = Utils.findRequiredViewAsType(source, R.id.rv_level3, "field 'rvLevel3'", RecyclerView.class);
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
    ProblemTypeActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLevel3 = null;
    target.flContent = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
