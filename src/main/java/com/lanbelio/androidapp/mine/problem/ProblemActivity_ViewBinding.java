/*
 * Binds ProblemActivity's view fields and its back button to views in the layout, and undoes this
 * in unbind. The constructor looks up each required view by id with a typed cast and gives the
 * back button a debouncing listener that calls onBack. unbind clears the fields and the listener;
 * calling it a second time throws.
 */
package com.lanbelio.androidapp.mine.problem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanbelio.androidapp.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  private View btnBackView;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    target.tabProblem = Utils.findRequiredViewAsType(source, R.id.tab_problem, "field 'tabProblem'", SlidingTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // The description string names the member in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabProblem = null;
    target.vpContainer = null;
    target.flContent = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
