/*
 * Wires PasswordSettingActivity's view fields and click handling to the views found in a
 * hierarchy, and undoes that wiring in unbind. The constructor looks up each id in source, stores
 * the typed views into the activity's package-visible fields, and keeps a separate reference to
 * each clickable view so unbind can detach its listener later. All six clickable views forward to
 * the one target.onClick, which has to branch on the clicked view's id. After the first unbind the
 * activity's bound fields are null, and a second unbind throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class PasswordSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so its being null is the only marker that the bindings are already
   * cleared.
   */
  private PasswordSettingActivity target;

  /**
   * Each ...ViewRef holds a clickable view only so unbind can remove its listener; the back button
   * has no field on the activity, so btnBackViewRef is the only reference to it.
   */
  private View clearPasswordViewRef;
  private View clearPasswordAffirmViewRef;
  private View interestViewRef;
  private View llInterestViewRef;
  private View btnRegisterOkViewRef;
  private View btnBackViewRef;

  /**
   * Binds against the activity's window decor view, so it is usable only after setContentView;
   * before that the required lookups find no views and throw.
   */
  @UiThread
  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view because the same View object is cast into the activity's
    // field, stored as a ref and given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // findRequiredView throws when the id is absent; the description string is used only in that
    // exception message.
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'onClick'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    clearPasswordViewRef = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.et_password_affirm, "field 'etPasswordAffirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_password_affirm, "field 'ivClearPasswordAffirm' and method 'onClick'");
    target.ivClearPasswordAffirm = Utils.castView(view, R.id.iv_clear_password_affirm, "field 'ivClearPasswordAffirm'", ImageView.class);
    clearPasswordAffirmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_interest, "field 'ivInterest' and method 'onClick'");
    target.ivInterest = Utils.castView(view, R.id.iv_interest, "field 'ivInterest'", ImageView.class);
    interestViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interest, "field 'llInterest' and method 'onClick'");
    target.llInterest = Utils.castView(view, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
    llInterestViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_ok, "field 'btnRegisterOk' and method 'onClick'");
    target.btnRegisterOk = Utils.castView(view, R.id.btn_register_ok, "field 'btnRegisterOk'", Button.class);
    btnRegisterOkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is looked up only to attach the click handler; no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackViewRef = view;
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
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled; the check turns a second unbind into an IllegalStateException rather than a
    // NullPointerException on the cleared refs below.
    PasswordSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPassword = null;
    target.ivClearPassword = null;
    target.etPasswordAffirm = null;
    target.ivClearPasswordAffirm = null;
    target.tvInterest = null;
    target.ivInterest = null;
    target.llInterest = null;
    target.btnRegisterOk = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures target.
    clearPasswordViewRef.setOnClickListener(null);
    clearPasswordViewRef = null;
    clearPasswordAffirmViewRef.setOnClickListener(null);
    clearPasswordAffirmViewRef = null;
    interestViewRef.setOnClickListener(null);
    interestViewRef = null;
    llInterestViewRef.setOnClickListener(null);
    llInterestViewRef = null;
    btnRegisterOkViewRef.setOnClickListener(null);
    btnRegisterOkViewRef = null;
    btnBackViewRef.setOnClickListener(null);
    btnBackViewRef = null;
  }
}
