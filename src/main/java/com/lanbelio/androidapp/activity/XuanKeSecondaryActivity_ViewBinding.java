/*
 * Connects XuanKeSecondaryActivity to its layout by finding each bound view under a root view and
 * assigning it to the matching activity field. It also attaches click listeners to three of those
 * views, each forwarding to the activity's onClick. The clickable views are kept in fields so that
 * unbind can detach their listeners and clear every reference. After unbind, the instance cannot
 * be reused.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class XuanKeSecondaryActivity_ViewBinding implements Unbinder {
  private XuanKeSecondaryActivity target;

  /**
   * Kept only so that unbind can remove the listeners attached in the constructor.
   */
  private View itemMyclassView;
  private View btnDefaultView;
  private View xuankeBackView;

  @UiThread
  public XuanKeSecondaryActivity_ViewBinding(XuanKeSecondaryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanKeSecondaryActivity_ViewBinding(final XuanKeSecondaryActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_myclass, "field 'itemMyclass' and method 'onClick'");
    target.itemMyclass = Utils.castView(view, R.id.item_myclass, "field 'itemMyclass'", TextView.class);
    itemMyclassView = view;
    // A debouncing listener ignores rapid repeat taps. All three listeners call the same
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    btnDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanke_back, "field 'xuankeBack' and method 'onClick'");
    target.xuankeBack = Utils.castView(view, R.id.xuanke_back, "field 'xuankeBack'", ImageView.class);
    xuankeBackView = view;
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
    XuanKeSecondaryActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemMyclass = null;
    target.recyclerview = null;
    target.ivDefault = null;
    target.tvDefaultTitle = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;
    target.xuankeBack = null;

    // Removing the listeners stops the views from keeping the activity reachable after the fields
    // are nulled.
    itemMyclassView.setOnClickListener(null);
    itemMyclassView = null;
    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
    xuankeBackView.setOnClickListener(null);
    xuankeBackView = null;
  }
}
