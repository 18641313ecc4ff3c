/*
 * Connects an OpenClassListActivity's fields and click handling to views in its layout, and undoes
 * that link on unbind. The constructor looks up each view by id and assigns typed references to
 * the target's fields. It routes clicks from four views to the single target.onClick(View), which
 * must tell them apart by view id. Those four views are also kept here so that unbind can detach
 * their listeners. unbind may be called once, after construction.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class OpenClassListActivity_ViewBinding implements Unbinder {
  private OpenClassListActivity target;

  private View btnBackView;
  private View liveCollectDataView;
  private View liveCollectCloseView;
  private View itemMyclassView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public OpenClassListActivity_ViewBinding(OpenClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenClassListActivity_ViewBinding(final OpenClassListActivity target, View source) {
    // Each required lookup below throws if its id is absent from source, and the description
    // string names the field or method in the error. The layout must therefore contain all eight
    // ids.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The library's debouncing base class ignores rapid repeat clicks before handing the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.live_collect_data, "field 'liveCollectData' and method 'onClick'");
    target.liveCollectData = Utils.castView(view, R.id.live_collect_data, "field 'liveCollectData'", ImageView.class);
    liveCollectDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_collect_close, "field 'liveCollectClose' and method 'onClick'");
    target.liveCollectClose = Utils.castView(view, R.id.live_collect_close, "field 'liveCollectClose'", ImageView.class);
    liveCollectCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.liveCollectDataRl = Utils.findRequiredViewAsType(source, R.id.live_collect_data_rl, "field 'liveCollectDataRl'", RelativeLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // item_myclass is looked up only to attach the click handler; no field of the activity
    // receives this view.
    view = Utils.findRequiredView(source, R.id.item_myclass, "method 'onClick'");
    itemMyclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassListActivity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.liveCollectData = null;
    target.liveCollectClose = null;
    target.liveCollectDataRl = null;
    target.fl_content = null;

    // Detaching the listeners drops the anonymous handlers that capture the activity, so these
    // views stop referencing it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    liveCollectDataView.setOnClickListener(null);
    liveCollectDataView = null;
    liveCollectCloseView.setOnClickListener(null);
    liveCollectCloseView = null;
    itemMyclassView.setOnClickListener(null);
    itemMyclassView = null;
  }
}
