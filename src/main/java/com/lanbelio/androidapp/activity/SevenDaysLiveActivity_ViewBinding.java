/*
 * Connects the annotated fields and the back-button handler of SevenDaysLiveActivity to views in
 * its layout, and undoes that on unbind. The one-argument constructor searches the activity's
 * decor view. Each lookup is required, so a missing ID or a wrong view type fails at bind time,
 * with the field name in the message.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanbelio.androidapp.R;

public class SevenDaysLiveActivity_ViewBinding implements Unbinder {
  private SevenDaysLiveActivity target;

  /**
   * Kept so that unbind can detach the back-button listener.
   */
  private View view7f090094;

  @UiThread
  public SevenDaysLiveActivity_ViewBinding(SevenDaysLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SevenDaysLiveActivity_ViewBinding(final SevenDaysLiveActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
    target.defaultView = Utils.findRequiredView(source, R.id.layout_default, "field 'defaultView'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view7f090094 = view;
    // The debouncing listener treats a rapid double tap as a single click, so onBack runs once.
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
    SevenDaysLiveActivity target = this.target;
    // A second unbind fails with an exception, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null is what lets the activity's null check on mRecyclerView detect a
    // torn-down view.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvTitle = null;
    target.tvDefaultTitle = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;
    target.defaultView = null;

    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
