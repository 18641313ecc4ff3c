/*
 * Connects MockExpalinActivity to its layout by looking up each annotated view under a root view
 * and assigning it to the matching field. It also installs click listeners on the back button and
 * on both collect views, and each of these forwards to the activity's onClick. The clickable views
 * are kept in fields so that unbind can later remove their listeners. unbind also nulls every
 * bound field on the activity, and it refuses to run a second time.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class MockExpalinActivity_ViewBinding implements Unbinder {
  private MockExpalinActivity target;

  /**
   * Each of these three fields keeps one clicked view, so that unbind can remove its listener
   * later.
   */
  private View view2131296415;

  private View view2131297540;

  private View view2131296826;

  @UiThread
  public MockExpalinActivity_ViewBinding(MockExpalinActivity target) {
    // Uses the window's decor view as the root, so the lookups only succeed once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExpalinActivity_ViewBinding(final MockExpalinActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the field if the layout has no view with
    // that id.
    target.tv_datika_title = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'tv_datika_title'", TextView.class);
    target.vp_mockjiexi_content = Utils.findRequiredViewAsType(source, R.id.vp_mockjiexi_content, "field 'vp_mockjiexi_content'", ViewPager.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    view2131296826 = view;
    // The click goes through DebouncingOnClickListener, which filters rapid repeat clicks before
    // forwarding to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_soucang, "field 'tv_soucang' and method 'onClick'");
    target.tv_soucang = Utils.castView(view, R.id.tv_soucang, "field 'tv_soucang'", TextView.class);
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "method 'onClick'");
    view2131296415 = view;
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
    MockExpalinActivity target = this.target;
    // A second unbind call fails here instead of dereferencing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_datika_title = null;
    target.vp_mockjiexi_content = null;
    target.fl_content = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.ll_jiexi = null;
    target.iv_shoucang = null;
    target.tv_special_titile = null;
    target.tv_soucang = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which point
    // at the activity.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
