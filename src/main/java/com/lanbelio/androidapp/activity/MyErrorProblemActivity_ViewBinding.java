/*
 * Wires MyErrorProblemActivity's view fields to views looked up by id in a source view; a missing
 * view throws. Back-button clicks are routed to target.onClick through a
 * DebouncingOnClickListener. unbind reverses this exactly once, nulling the fields, removing the
 * click listener and dropping the target.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class MyErrorProblemActivity_ViewBinding implements Unbinder {
  private MyErrorProblemActivity target;

  private View view2131296415;

  @UiThread
  public MyErrorProblemActivity_ViewBinding(MyErrorProblemActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyErrorProblemActivity_ViewBinding(final MyErrorProblemActivity target, View source) {
    this.target = target;

    View view;
    target.rlv_mep = Utils.findRequiredViewAsType(source, R.id.rlv_mep, "field 'rlv_mep'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    // The back button is kept so unbind can remove its listener.
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErrorProblemActivity target = this.target;
    // A null target means bindings were already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_mep = null;
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.fl_content = null;

    // Detaching the listener keeps clicks from reaching the activity after unbinding.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
