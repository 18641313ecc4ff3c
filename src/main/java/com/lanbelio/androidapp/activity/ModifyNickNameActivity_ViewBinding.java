/*
 * Butter Knife binding for ModifyNickNameActivity. The constructor fills the activity's title and
 * edit-field fields, and it routes clicks on btn_back and iv_share to target.onClick through
 * debouncing listeners, so rapid repeat taps are dropped. unbind clears those fields and
 * listeners. It may run only once per binding.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  /**
   * The bound views are kept so unbind can detach their listeners.
   */
  private View view2131296404;

  private View view2131296825;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    // Binds against the activity window's decor view, which contains every view in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.activityModifyNickNameEt = Utils.findRequiredViewAsType(source, R.id.activity_modify_nick_name_et, "field 'activityModifyNickNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131296825 = view;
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
    ModifyNickNameActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.activityModifyNickNameEt = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
