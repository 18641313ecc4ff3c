/*
 * Looks up LearningRecordActivity's title, tab layout, pager and back button by id, failing if any
 * is missing. It routes back-button taps through a debouncing listener to onClick. unbind() clears
 * these fields and the listener and throws if called a second time.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class LearningRecordActivity_ViewBinding implements Unbinder {
  private LearningRecordActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131296415;

  @UiThread
  public LearningRecordActivity_ViewBinding(LearningRecordActivity target) {
    // Binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningRecordActivity_ViewBinding(final LearningRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when its id is missing from the
    // layout.
    target.tv_datika_title = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'tv_datika_title'", TextView.class);
    target.tab_record = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'tab_record'", TabLayout.class);
    target.vp_rcord = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp_rcord'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    view2131296415 = view;
    // A rapid second tap is dropped by the debouncing listener, so finish is requested once per
    // burst.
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
    LearningRecordActivity target = this.target;
    // target is nulled on the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_datika_title = null;
    target.tab_record = null;
    target.vp_rcord = null;
    target.mBtnBack = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
