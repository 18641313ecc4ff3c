/*
 * Connects NickNameSettingActivity's annotated fields to views from its layout and routes clicks
 * on three of them to its onClick method; unbind undoes both. Each lookup is required: a view that
 * is missing or of the wrong type makes construction throw, and the description string names the
 * field or method in the error. unbind clears the target's fields and the listeners, and it can
 * succeed only once.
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

public class NickNameSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the guard against a second unbind.
   */
  private NickNameSettingActivity target;

  /**
   * These three fields keep the clickable views so their listeners can be removed in unbind after
   * the target's own fields are nulled.
   */
  private View view2131296404;

  private View view2131296747;

  private View view2131296456;

  @UiThread
  public NickNameSettingActivity_ViewBinding(NickNameSettingActivity target) {
    // Searches from the window's decor view, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameSettingActivity_ViewBinding(final NickNameSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296404 = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so they are only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_class_room, "field 'btnToClassRoom' and method 'onClick'");
    target.btnToClassRoom = Utils.castView(view, R.id.btn_to_class_room, "field 'btnToClassRoom'", Button.class);
    view2131296456 = view;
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
    NickNameSettingActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etNickName = null;
    target.ivClearPhone = null;
    target.btnToClassRoom = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous classes.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
