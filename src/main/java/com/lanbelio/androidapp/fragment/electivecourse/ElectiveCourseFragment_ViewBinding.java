/*
 * Attaches ElectiveCourseFragment's three view fields and connects its two click handlers, each
 * through ButterKnife's DebouncingOnClickListener. The two clicked views are kept in
 * view2131296720 and view2131297742 so unbind can remove their listeners. Each lookup throws if
 * its id is missing or the view has the wrong type.
 */
package com.lanbelio.androidapp.fragment.electivecourse;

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

public class ElectiveCourseFragment_ViewBinding implements Unbinder {
  private ElectiveCourseFragment target;

  private View view2131296720;

  private View view2131297742;

  @UiThread
  public ElectiveCourseFragment_ViewBinding(final ElectiveCourseFragment target, View source) {
    this.target = target;

    View view;
    // item_myclass is looked up once and serves both as the itemMyclass field and as the source of
    // onClick.
    view = Utils.findRequiredView(source, R.id.item_myclass, "field 'itemMyclass' and method 'onClick'");
    target.itemMyclass = Utils.castView(view, R.id.item_myclass, "field 'itemMyclass'", TextView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ta_eletive = Utils.findRequiredViewAsType(source, R.id.ta_eletive, "field 'ta_eletive'", TabLayout.class);
    target.vp_elective = Utils.findRequiredViewAsType(source, R.id.vp_elective, "field 'vp_elective'", ViewPager.class);
    // xuanke_back has no field; it is looked up only to attach onClickBack.
    view = Utils.findRequiredView(source, R.id.xuanke_back, "method 'onClickBack'");
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectiveCourseFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyclass = null;
    target.ta_eletive = null;
    target.vp_elective = null;

    // Removing the listeners stops the views from keeping references to the fragment after unbind.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
  }
}
