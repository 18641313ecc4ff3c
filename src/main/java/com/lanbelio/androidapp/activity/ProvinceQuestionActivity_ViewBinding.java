/*
 * Binds ProvinceQuestionActivity's back button, title, XRecyclerView, content frame and PDF
 * progress bar to its annotated fields, and forwards debounced back-button clicks to the
 * activity's onClick. Each lookup requires the view to exist with the expected type. unbind nulls
 * every field and detaches the listener, and it can run only once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class ProvinceQuestionActivity_ViewBinding implements Unbinder {
  private ProvinceQuestionActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296415;

  @UiThread
  public ProvinceQuestionActivity_ViewBinding(ProvinceQuestionActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceQuestionActivity_ViewBinding(final ProvinceQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and serves both as the mBtnBack field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_question_set, "field 'rlv'", XRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceQuestionActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.rlv = null;
    target.fl_content = null;
    target.ll_progress = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
