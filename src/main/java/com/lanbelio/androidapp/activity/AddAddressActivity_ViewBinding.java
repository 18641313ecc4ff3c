/*
 * Connects AddAddressActivity's annotated fields to views in its layout and sends clicks on seven
 * views to target.OnClick. Each view is found by id and cast where the activity has a field for
 * it. The clickable views are also kept here so that unbind can detach their listeners. unbind
 * clears the activity's fields and those listeners; it works once, and a second call throws.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private AddAddressActivity target;

  /**
   * Each of these seven fields keeps one clickable view only so unbind can remove its listener.
   */
  private View view2131296404;

  private View view2131297345;

  private View view2131297515;

  private View view2131296416;

  private View view2131296531;

  private View view2131296533;

  private View view2131296532;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296404 = view;
    // The debouncing listener ignores quick repeat clicks before passing the click to the
    // activity's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling only need a type-checked lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", EditText.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'OnClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", EditText.class);
    target.ll_detail_address = Utils.findRequiredViewAsType(source, R.id.ll_detail_address, "field 'll_detail_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'OnClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'OnClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The delete buttons have no field in the activity; only their listener is set, and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.delete_user_name, "method 'OnClick'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_phone_num, "method 'OnClick'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_detail_address, "method 'OnClick'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.btnBack = null;
    target.tvTitle = null;
    target.tv_user_name = null;
    target.tv_phone_num = null;
    target.tv_city = null;
    target.tv_detail_address = null;
    target.ll_detail_address = null;
    target.tv_save = null;
    target.ivDefault = null;
    target.tvDefaultTitle = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;
    target.ll_content = null;

    // Removing each listener drops the view's reference back to the activity.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
