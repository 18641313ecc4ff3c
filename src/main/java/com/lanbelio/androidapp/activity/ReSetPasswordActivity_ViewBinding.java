/*
 * Binds ReSetPasswordActivity's title, two password fields, two clear icons and OK button to their
 * views by ID, and sends clicks on both clear icons, OK and the back button to the activity's
 * single onClick. The four clickable views are kept in fields so unbind can detach their listeners
 * after nulling the activity's view fields.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class ReSetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private ReSetPasswordActivity target;

  /**
   * Each of these fields holds one clickable view so its listener can be removed on unbind.
   */
  private View view2131296745;

  private View view2131296746;

  private View view2131296438;

  private View view2131296404;

  @UiThread
  public ReSetPasswordActivity_ViewBinding(ReSetPasswordActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSetPasswordActivity_ViewBinding(final ReSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Each clickable view is looked up once and serves both as the field, after castView checks
    // its type, and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'onClick'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view to the same onClick, which tells them apart by
        // view ID.
        target.onClick(p0);
      }
    });
    target.etPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.et_password_affirm, "field 'etPasswordAffirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_password_affirm, "field 'ivClearPasswordAffirm' and method 'onClick'");
    target.ivClearPasswordAffirm = Utils.castView(view, R.id.iv_clear_password_affirm, "field 'ivClearPasswordAffirm'", ImageView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296438 = view;
    // The debouncing listener drops repeat taps in quick succession, so a fast double tap on OK
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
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
    ReSetPasswordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity no longer holds them after unbind.
    target.tvTitle = null;
    target.etPassword = null;
    target.ivClearPassword = null;
    target.etPasswordAffirm = null;
    target.ivClearPasswordAffirm = null;
    target.btnOk = null;

    // Detaches every listener so no view calls into the activity after unbind.
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
