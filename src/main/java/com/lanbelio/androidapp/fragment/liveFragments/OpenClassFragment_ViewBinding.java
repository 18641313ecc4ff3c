/*
 * Connects OpenClassFragment to its layout: the constructor finds each required view by id, casts
 * it and stores it in the fragment's fields. Both collect images are wired to the fragment's
 * onClick. unbind reverses this by nulling those fields and detaching the listeners. It may run
 * only once per binding.
 */
package com.lanbelio.androidapp.fragment.liveFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanbelio.androidapp.R;

public class OpenClassFragment_ViewBinding implements Unbinder {
  private OpenClassFragment target;

  /**
   * Kept so that unbind can detach the click listeners after the fragment fields are cleared.
   */
  private View liveCollectDataView;
  private View liveCollectCloseView;

  @UiThread
  public OpenClassFragment_ViewBinding(final OpenClassFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // findRequiredView throws IllegalStateException if the id is not in the layout, using the
    // description text in the message.
    view = Utils.findRequiredView(source, R.id.live_collect_data, "field 'liveCollectData' and method 'onClick'");
    target.liveCollectData = Utils.castView(view, R.id.live_collect_data, "field 'liveCollectData'", ImageView.class);
    liveCollectDataView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so one tap cannot start the collect screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_collect_close, "field 'liveCollectClose' and method 'onClick'");
    target.liveCollectClose = Utils.castView(view, R.id.live_collect_close, "field 'liveCollectClose'", ImageView.class);
    liveCollectCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.liveCollectDataRl = Utils.findRequiredViewAsType(source, R.id.live_collect_data_rl, "field 'liveCollectDataRl'", RelativeLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassFragment target = this.target;
    // target is cleared first, so a second call reaches this check and throws instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mRefreshLayout = null;
    target.liveCollectData = null;
    target.liveCollectClose = null;
    target.liveCollectDataRl = null;
    target.fl_content = null;

    liveCollectDataView.setOnClickListener(null);
    liveCollectDataView = null;
    liveCollectCloseView.setOnClickListener(null);
    liveCollectCloseView = null;
  }
}
