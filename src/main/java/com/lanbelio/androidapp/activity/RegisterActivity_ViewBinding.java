/*
 * Connects RegisterActivity's annotated fields to views in its layout and routes clicks on four
 * views to its onClick. The constructor looks up each view by id; Utils.findRequired* and castView
 * fail if a view is missing or has the wrong type. It keeps each clickable view so unbind can
 * detach its listener later. unbind clears the target's fields and those listeners, and it can run
 * only once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private RegisterActivity target;

  /**
   * One field per clickable view, held so unbind can remove the listener it attached.
   */
  private View view2131296443;

  private View view2131296404;

  private View view2131297317;

  private View view2131296744;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so it must run after setContentView or the lookups
    // will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // These three views are only assigned to fields; none gets a listener.
    target.cb_register = Utils.findRequiredViewAsType(source, R.id.cb_register, "field 'cb_register'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Uses findRequiredView and then castView, because the plain View is also needed to attach the
    // listener and keep it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296744 = view;
    // DebouncingOnClickListener ignores a repeat click that comes before it re-enables, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296404 = view;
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
    RegisterActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_register = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.ivClear = null;
    target.tvAgreement = null;
    target.btnRegister = null;
    target.btnBack = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
