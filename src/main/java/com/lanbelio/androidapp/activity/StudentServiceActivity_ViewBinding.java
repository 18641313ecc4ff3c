/*
 * Binds the title and badge fields of StudentServiceActivity and routes clicks on the back button
 * and both menu items to its single onClick. It passes the clicked view so that the handler can
 * switch on its ID. unbind clears the fields, detaches each listener, and refuses to run twice.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class StudentServiceActivity_ViewBinding implements Unbinder {
  private StudentServiceActivity target;

  /**
   * Each clickable view is held so that unbind can remove its listener.
   */
  private View view7f090094;

  private View view7f0901cc;

  private View view7f0901b4;

  @UiThread
  public StudentServiceActivity_ViewBinding(StudentServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentServiceActivity_ViewBinding(final StudentServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_have_new_answer = Utils.findRequiredViewAsType(source, R.id.iv_have_new_answer, "field 'iv_have_new_answer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarding p0 rather than a fixed view is what lets onClick tell the three sources
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_class_adviser, "method 'onClick'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_answer_questions, "method 'onClick'");
    view7f0901b4 = view;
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
    StudentServiceActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_have_new_answer = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // references the activity.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
