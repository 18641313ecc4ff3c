/*
 * Finds the TestReportActivity views inside a root view, assigns them to the activity's fields and
 * connects four of them to the activity's onClick(View); unbind() undoes both. Every lookup is
 * required and throws, naming the field or method, if the id is missing or the view has the wrong
 * type. The layout must therefore contain all ten field ids and the three click-only ids.
 * Clickable views are kept in the viewSource fields for unbind().
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  /**
   * The four viewSource fields hold, in order, btn_datika_back, tv_consultation, tv_baogao_jiexi
   * and tv_baogao_all_jiexi.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target) {
    // Looks up from the window's decor view, which covers the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportActivity_ViewBinding(final TestReportActivity target, View source) {
    this.target = target;

    View view;
    // btn_datika_back is both a field and a click target, so it is found once, cast to ImageView
    // and then given the debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onClick'");
    target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_report_title = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tv_report_title'", TextView.class);
    target.tv_ring_des = Utils.findRequiredViewAsType(source, R.id.tv_ring_des, "field 'tv_ring_des'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_ring_num, "field 'tv_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlv_result = Utils.findRequiredViewAsType(source, R.id.rlv_result, "field 'rlv_result'", RecyclerView.class);
    target.rlv_situation = Utils.findRequiredViewAsType(source, R.id.rlv_situation, "field 'rlv_situation'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.lst_assessment = Utils.findRequiredViewAsType(source, R.id.lst_assessment, "field 'lst_assessment'", ListView.class);
    // The three report buttons have no activity fields; they only forward clicks to onClick, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_consultation, "method 'onClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baogao_jiexi, "method 'onClick'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baogao_all_jiexi, "method 'onClick'");
    viewSource3 = view;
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
    TestReportActivity target = this.target;
    // A second unbind() throws; target is nulled first so that this check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_datika_back = null;
    target.tv_report_title = null;
    target.tv_ring_des = null;
    target.tv_unit = null;
    target.tv_num = null;
    target.tv_title = null;
    target.rlv_result = null;
    target.rlv_situation = null;
    target.fl_content = null;
    target.lst_assessment = null;

    // Removing the listeners releases the references that the views hold, through the anonymous
    // listeners, to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
