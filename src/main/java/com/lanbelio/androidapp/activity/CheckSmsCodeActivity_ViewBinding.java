/*
 * Ties six views of CheckSmsCodeActivity to its fields and connects four click targets: the clear
 * icon and back button go to onClick, the resend text to sendAgain, and the next button to next.
 * All lookups search source, which the one-argument constructor takes from the decor view, so the
 * content view must already be set. unbind clears every field, detaches each listener and may run
 * only once.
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

public class CheckSmsCodeActivity_ViewBinding implements Unbinder {
  private CheckSmsCodeActivity target;

  /**
   * These four fields keep the clickable views, so unbind can detach their listeners even where
   * the activity has no field for the view.
   */
  private View view2131296436;

  private View view2131296744;

  private View view2131297520;

  private View view2131296404;

  @UiThread
  public CheckSmsCodeActivity_ViewBinding(CheckSmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSmsCodeActivity_ViewBinding(final CheckSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    // The view is looked up once and then cast, so the same view becomes both the field and the
    // click target. castView fails with the given description if the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tvSendAgain' and method 'sendAgain'");
    target.tvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'tvSendAgain'", TextView.class);
    view2131297520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The back button gets no field on the activity; only its listener is set, and it shares
    // onClick with the clear icon.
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
    // A null target means unbind already ran, so a second call throws.
    CheckSmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMsgCode = null;
    target.ivClear = null;
    target.tvPhoneNumber = null;
    target.tvSendAgain = null;
    target.btnNext = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the detached activity.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
