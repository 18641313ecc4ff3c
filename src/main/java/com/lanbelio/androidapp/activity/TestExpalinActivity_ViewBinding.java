/*
 * Looks up the views of a TestExpalinActivity inside a given root view, stores them in the
 * activity's fields and sends clicks on five of them to the activity's single onClick(View)
 * method; unbind() later undoes all of it. The constructor must run after the activity's content
 * view is set, because every lookup is required and throws on a missing id. Each clickable view is
 * kept in a viewSource field so unbind() can detach its listener.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class TestExpalinActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private TestExpalinActivity target;

  /**
   * The five viewSource fields hold the views given click listeners, in binding order:
   * iv_shoucang, iv_datika, btn_datika_back, iv_correct and tv_soucang.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public TestExpalinActivity_ViewBinding(TestExpalinActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole view tree
    // can be found; getWindow() must already return the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestExpalinActivity_ViewBinding(final TestExpalinActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with the quoted description if the id is absent or
    // the view is not of the given class, so a layout change that drops or retypes a view fails
    // here at bind time rather than later as a null field.
    target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mVpJiexiContent = Utils.findRequiredViewAsType(source, R.id.vp_jiexi_content, "field 'mVpJiexiContent'", ViewPager.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    // Views that are both a field and a click target are found once, cast separately and kept for
    // unbind(); the debouncing listener drops a rapid repeat click and hands the rest to the
    // shared onClick, which tells views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_datika, "field 'iv_datika' and method 'onClick'");
    target.iv_datika = Utils.castView(view, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlc_datika = Utils.findRequiredViewAsType(source, R.id.rlc_datika, "field 'rlc_datika'", RecyclerView.class);
    target.tv_datika_des = Utils.findRequiredViewAsType(source, R.id.tv_datika_des, "field 'tv_datika_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.layoutDatika = Utils.findRequiredViewAsType(source, R.id.layout_datika, "field 'layoutDatika'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_correct, "field 'iv_correct' and method 'onClick'");
    target.iv_correct = Utils.castView(view, R.id.iv_correct, "field 'iv_correct'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    // tv_soucang has a click handler but no field in the activity, so viewSource4 is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_soucang, "method 'onClick'");
    viewSource4 = view;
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
    TestExpalinActivity target = this.target;
    // A second unbind() throws instead of silently passing; target is nulled first so this check
    // fires on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.ll_jiexi = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.mVpJiexiContent = null;
    target.tv_total_time = null;
    target.iv_shoucang = null;
    target.tv_special_titile = null;
    target.fl_content = null;
    target.iv_datika = null;
    target.rlc_datika = null;
    target.tv_datika_des = null;
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.layoutDatika = null;
    target.iv_correct = null;
    target.tv_tijiao = null;

    // Detaching the listeners drops the references that the views hold, through the anonymous
    // listeners, back to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
