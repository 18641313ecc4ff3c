/*
 * Wires OverYearsQuestionsActivity's back button, title, recycler list and content frame to views
 * from its layout, and routes back-button clicks to the activity's onClick. The back button view
 * is also kept here so that unbind can remove its listener. The other views are only assigned to
 * the activity's fields.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class OverYearsQuestionsActivity_ViewBinding implements Unbinder {
  private OverYearsQuestionsActivity target;

  private View btnDatikaBackView;

  /**
   * Searches the whole window, starting from its decor view.
   */
  @UiThread
  public OverYearsQuestionsActivity_ViewBinding(OverYearsQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverYearsQuestionsActivity_ViewBinding(final OverYearsQuestionsActivity target,
      View source) {
    // Each lookup throws if its id is missing from source, and names the field in the message.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    btnDatikaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_overyears, "field 'rlv'", XRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverYearsQuestionsActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.rlv = null;
    target.fl_content = null;

    // Removing the listener drops the handler that captures the activity.
    btnDatikaBackView.setOnClickListener(null);
    btnDatikaBackView = null;
  }
}
