/*
 * Connects DataRecordActivity's annotated fields to views in its layout and forwards clicks on the
 * back and share views to its OnClick method. The one-argument constructor uses the activity
 * window's decor view as the lookup root. Every lookup is required, so a missing id or a view of
 * the wrong type throws with the quoted field description. unbind undoes all of it and may only
 * run once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.lanbelio.androidapp.customView.CircleProgressView;
import com.lanbelio.androidapp.customView.RadarView;

public class DataRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and then used to detect a second unbind call.
   */
  private DataRecordActivity target;

  /**
   * Kept only so unbind can detach the click listeners it attached here.
   */
  private View btnBackView;
  private View ivShareView;

  @UiThread
  public DataRecordActivity_ViewBinding(DataRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataRecordActivity_ViewBinding(final DataRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a lookup failure tells which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'OnClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    btnBackView = view;
    // The debouncing listener passes a tap to OnClick but ignores further clicks until it
    // re-enables itself, so a quick double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'OnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.cir_pro = Utils.findRequiredViewAsType(source, R.id.cir_pro, "field 'cir_pro'", CircleProgressView.class);
    target.tv_count_des = Utils.findRequiredViewAsType(source, R.id.tv_count_des, "field 'tv_count_des'", TextView.class);
    target.tv_keep_des = Utils.findRequiredViewAsType(source, R.id.tv_keep_des, "field 'tv_keep_des'", TextView.class);
    target.tv_accuracy_rate_des = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate_des, "field 'tv_accuracy_rate_des'", TextView.class);
    target.radar_view = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radar_view'", RadarView.class);
    target.rlv_data_report = Utils.findRequiredViewAsType(source, R.id.rlv_data_report, "field 'rlv_data_report'", RecyclerView.class);
    target.common_titile = Utils.findRequiredViewAsType(source, R.id.common_titile, "field 'common_titile'", RelativeLayout.class);
    // No type cast is needed because the field is declared as a plain View.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRecordActivity target = this.target;
    // A second unbind call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so any later call is caught by the check above.
    this.target = null;

    target.btn_back = null;
    target.tv_title = null;
    target.iv_share = null;
    target.cir_pro = null;
    target.tv_count_des = null;
    target.tv_keep_des = null;
    target.tv_accuracy_rate_des = null;
    target.radar_view = null;
    target.rlv_data_report = null;
    target.common_titile = null;
    target.bottom_line = null;
    target.fl_content = null;
    target.ll_content = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
