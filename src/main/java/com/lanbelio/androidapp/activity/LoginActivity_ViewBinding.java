/*
 * Attaches LoginActivity's layout views to its fields and click methods, and detaches them on
 * unbind. The second constructor finds each required view by id in source and casts it to the
 * field's type. For the six clickable views it also sets a debouncing listener that calls the
 * matching method on target. unbind first clears target, so it works only once, then nulls eleven
 * fields and removes six listeners.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

/**
 * Fills LoginActivity's bound fields and wires its clear, login, register, lost-password and back
 * clicks. Each clicked view is kept so unbind can detach its listener.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here means unbind has already run.
   */
  private LoginActivity target;

  private View btnBackView;

  private View ivClearPhoneView;

  private View ivClearPasswordView;

  private View btnLoginView;

  private View tvLostView;

  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws with the quoted description, and castView throws if the view is not an
    // ImageView, so the layout must define each id with the type its field expects.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'close'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // close is called without the clicked view, unlike the clear icons below.
        target.close();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Both clear icons call the same clear method, each passing itself as an ImageView, so clear
    // receives the icon that was tapped.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'clear'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    ivClearPhoneView = view;
    // clear takes an ImageView, so the clicked view is cast; a wrong type throws naming the method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(Utils.castParam(p0, "doClick", 0, "clear", 0, ImageView.class));
      }
    });
    // llPhone and llPassword are plain fields without listeners, so unbind only nulls them.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", FrameLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'clear'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    ivClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear(Utils.castParam(p0, "doClick", 0, "clear", 0, ImageView.class));
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps logs in once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lost, "field 'tvLost' and method 'gotoLost'");
    target.tvLost = Utils.castView(view, R.id.tv_lost, "field 'tvLost'", TextView.class);
    tvLostView = view;
    // Every click listener here is debouncing, so a quick second tap is dropped on each of these
    // views, not only on login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLost();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'gotoRegister'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeat call stops here with an exception, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's bound fields read null, so code in LoginActivity that runs
    // after unbind must not use them.
    target.btnBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.ivClearPhone = null;
    target.llPhone = null;
    target.etPassword = null;
    target.ivClearPassword = null;
    target.llPassword = null;
    target.btnLogin = null;
    target.tvLost = null;
    target.tvRegister = null;

    // Each kept view loses its listener, which held target and would otherwise keep calling close,
    // clear, login, gotoLost or gotoRegister.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;
    ivClearPasswordView.setOnClickListener(null);
    ivClearPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLostView.setOnClickListener(null);
    tvLostView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
