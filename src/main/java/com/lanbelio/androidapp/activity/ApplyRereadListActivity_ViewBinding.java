/*
 * Connects ApplyRereadListActivity to its layout. The constructor looks up the required views in
 * source and assigns them to the activity's fields, then attaches click listeners to the back and
 * apply buttons that forward to onViewClicked. unbind clears those fields and listeners. The
 * one-argument form uses the window's decor view as root, so it needs the content view to be set
 * first.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class ApplyRereadListActivity_ViewBinding implements Unbinder {
  private ApplyRereadListActivity target;

  /**
   * The button is kept here so unbind can detach its listener.
   */
  private View view2131296404;

  private View view2131296403;

  @UiThread
  public ApplyRereadListActivity_ViewBinding(ApplyRereadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRereadListActivity_ViewBinding(final ApplyRereadListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.answerRecyclerview = Utils.findRequiredViewAsType(source, R.id.answer_recyclerview, "field 'answerRecyclerview'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296404 = view;
    // DebouncingOnClickListener filters repeated clicks before calling doClick, which passes the
    // clicked view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRereadListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.answerRecyclerview = null;
    target.flContent = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
