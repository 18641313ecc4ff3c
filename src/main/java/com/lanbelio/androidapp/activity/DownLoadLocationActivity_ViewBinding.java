/*
 * Connects DownLoadLocationActivity's fields to its views by id under a root view. Clicks on the
 * back and submit buttons are sent to the activity's onClick through debouncing listeners. The
 * radio group and teshucunchubutton are bound as fields only. unbind clears the fields and both
 * listeners and throws if called a second time.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class DownLoadLocationActivity_ViewBinding implements Unbinder {
  private DownLoadLocationActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296404;

  /**
   * Kept so unbind can remove the submit button's listener.
   */
  private View view2131296455;

  @UiThread
  public DownLoadLocationActivity_ViewBinding(DownLoadLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadLocationActivity_ViewBinding(final DownLoadLocationActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the layout has no btn_back view, naming both the field and the method in
    // the message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296455 = view;
    // Rapid repeated taps on submit are dropped by the debouncing listener, so the settings are
    // saved and the page finished once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Bound as a plain field, without a click listener in this binder.
    target.teshucunchuButton = Utils.findRequiredViewAsType(source, R.id.teshucunchubutton, "field 'teshucunchuButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadLocationActivity target = this.target;
    // target is set to null below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnSubmit = null;
    target.radioGroup = null;
    target.teshucunchuButton = null;

    // Listeners are removed before their view references are cleared, because the anonymous
    // listeners hold the activity.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
