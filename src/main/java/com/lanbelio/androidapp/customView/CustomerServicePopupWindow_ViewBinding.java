/*
 * Connects CustomerServicePopupWindow's annotated fields and its onClick handler to views in the
 * inflated content. The constructor looks up each view, assigns it to the target's field, and
 * keeps the three clickable ones in fields so that unbind can later remove their listeners. unbind
 * clears the target's fields and those listeners, and it may be called only once.
 */
package com.lanbelio.androidapp.customView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class CustomerServicePopupWindow_ViewBinding implements Unbinder {
  private CustomerServicePopupWindow target;

  private View view2131297340;

  private View view2131297341;

  private View view2131297482;

  @UiThread
  public CustomerServicePopupWindow_ViewBinding(final CustomerServicePopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has the wrong type, so a layout change surfaces here.
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_qq, "field 'tvOpenQq' and method 'onClick'");
    target.tvOpenQq = Utils.castView(view, R.id.tv_open_qq, "field 'tvOpenQq'", TextView.class);
    view2131297482 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot run onClick twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131297341 = view;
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
    CustomerServicePopupWindow target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQq = null;
    target.tvOpenQq = null;
    target.tvPhone = null;
    target.tvCallPhone = null;
    target.tvCancle = null;

    // Removing the listeners drops the anonymous classes' references to the popup, so the views no
    // longer keep it alive.
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
  }
}
