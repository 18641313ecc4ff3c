/*
 * Wires LRCourseHomeFragment to its layout. The constructor finds the tab layout, the choose-like
 * image and the pager by id, assigns them to the fragment's fields and sets a debounced click on
 * the image that calls onViewClicked. unbind nulls those fields and removes the listener.
 */
package com.lanbelio.androidapp.fragment.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanbelio.androidapp.R;

public class LRCourseHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private LRCourseHomeFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewChooseLike;

  @UiThread
  public LRCourseHomeFragment_ViewBinding(final LRCourseHomeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the quoted field, if the layout lacks the id or the view
    // has the wrong type.
    target.tablayoutCourseHome = Utils.findRequiredViewAsType(source, R.id.tablayout_course_home, "field 'tablayoutCourseHome'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_course_home_choose_like, "field 'ivCourseHomeChooseLike' and method 'onViewClicked'");
    target.ivCourseHomeChooseLike = Utils.castView(view, R.id.iv_course_home_choose_like, "field 'ivCourseHomeChooseLike'", AppCompatImageView.class);
    viewChooseLike = view;
    // The debouncing listener ignores rapid repeat taps, so the picker is not opened several times
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.vpCourseHomeContainer = Utils.findRequiredViewAsType(source, R.id.vp_course_home_container, "field 'vpCourseHomeContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LRCourseHomeFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutCourseHome = null;
    target.ivCourseHomeChooseLike = null;
    target.vpCourseHomeContainer = null;

    // Removing the listener drops its reference to the fragment held by the anonymous click class.
    viewChooseLike.setOnClickListener(null);
    viewChooseLike = null;
  }
}
