/*
 * Connects DingdanListActivity's view fields to views found by id under a root view, and sends
 * clicks on the back and placeholder buttons to its onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind releases the same fields and listeners and may be
 * called only once per binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanbelio.androidapp.R;

public class DingdanListActivity_ViewBinding implements Unbinder {
  private DingdanListActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296404;

  /**
   * Kept only so unbind can remove the placeholder button's click listener.
   */
  private View view2131296416;

  @UiThread
  public DingdanListActivity_ViewBinding(DingdanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingdanListActivity_ViewBinding(final DingdanListActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws at once if the id is missing or the view has another type, and uses the
    // quoted text in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296404 = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives before the previous
    // one is handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    // The placeholder button is bound to both the btnDefault field and onClick, where
    // btnDefaultState decides what the click does.
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view2131296416 = view;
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
    DingdanListActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's null check in showDingDanList detect a late presenter
    // response.
    target.refreshLayout = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.ivDefault = null;
    target.tvDefaultTitle = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;

    // Removing the listeners stops the views from holding on to the activity through the anonymous
    // listeners.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
