/*
 * Connects CoursePackageActivity's title, tab layout and view pager fields to their views, and
 * routes back-button clicks to onBack. Binding happens in the constructor, looking views up from
 * the window's decor view. unbind releases those references and may run only once; a second call
 * throws.
 */
package com.lanbelio.androidapp.course.packet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class CoursePackageActivity_ViewBinding implements Unbinder {
  private CoursePackageActivity target;

  private View btnBack;

  @UiThread
  public CoursePackageActivity_ViewBinding(CoursePackageActivity target) {
    // Uses the decor view so any view in the activity's window can be found; the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageActivity_ViewBinding(final CoursePackageActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onBack
    // twice.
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
    CoursePackageActivity target = this.target;
    // Clearing target first makes unbind a one-time operation; a repeat call fails at once instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it reachable.
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
