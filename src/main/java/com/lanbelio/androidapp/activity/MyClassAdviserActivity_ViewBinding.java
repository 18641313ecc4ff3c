/*
 * Butter Knife binding for MyClassAdviserActivity. It fills the seven view fields of the activity
 * from the layout and sends clicks on btn_copy and btn_back to target.onClick through debouncing
 * listeners, which drop rapid repeat taps. unbind nulls every field and removes both listeners,
 * and it throws if called again.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class MyClassAdviserActivity_ViewBinding implements Unbinder {
  private MyClassAdviserActivity target;

  /**
   * Holds the copy button so unbind can remove its click listener.
   */
  private View view2131296414;

  /**
   * Holds the back button for the same reason.
   */
  private View view2131296404;

  @UiThread
  public MyClassAdviserActivity_ViewBinding(MyClassAdviserActivity target) {
    // Binds against the window's decor view, which contains the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassAdviserActivity_ViewBinding(final MyClassAdviserActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherWechat = Utils.findRequiredViewAsType(source, R.id.tv_teacher_wechat, "field 'tvTeacherWechat'", TextView.class);
    // btn_copy is both a field and a click target, so it is looked up once and the same view is
    // used for both.
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onClick'");
    // castView checks that the view is a Button before it is stored in btnCopy.
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSendWord = Utils.findRequiredViewAsType(source, R.id.tv_send_word, "field 'tvSendWord'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // The back button has no field, so it is kept only for its listener.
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
    MyClassAdviserActivity target = this.target;
    // Throws on a second unbind, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTeacherHead = null;
    target.tvTeacherName = null;
    target.tvTeacherWechat = null;
    target.btnCopy = null;
    target.tvSendWord = null;
    target.fl_content = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
