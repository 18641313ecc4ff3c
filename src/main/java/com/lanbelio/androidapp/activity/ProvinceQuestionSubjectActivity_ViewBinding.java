/*
 * Binds ProvinceQuestionSubjectActivity's tab layout, pager, title and root layout fields to their
 * views by ID and routes the back button's clicks to onBack; unbind clears the fields and detaches
 * that click listener.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanbelio.androidapp.R;

public class ProvinceQuestionSubjectActivity_ViewBinding implements Unbinder {
  private ProvinceQuestionSubjectActivity target;

  private View view2131296415;

  @UiThread
  public ProvinceQuestionSubjectActivity_ViewBinding(ProvinceQuestionSubjectActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceQuestionSubjectActivity_ViewBinding(final ProvinceQuestionSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the view is absent or of another type.
    target.tabProvinceQuestion = Utils.findRequiredViewAsType(source, R.id.tab_province_question, "field 'tabProvinceQuestion'", SlidingTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'tvTitle'", TextView.class);
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "method 'onBack'");
    // The back button is kept so unbind can remove its listener.
    view2131296415 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // calls onBack once.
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
    ProvinceQuestionSubjectActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabProvinceQuestion = null;
    target.vpContainer = null;
    target.tvTitle = null;
    target.fl_root = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
