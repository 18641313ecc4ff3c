/*
 * Binds the title, back button and code image of an InformationCollectionActivity to its fields.
 * Clicks on the back button go to the activity's onClick. unbind nulls the fields, removes the
 * back button's listener and throws if it is called a second time.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class InformationCollectionActivity_ViewBinding implements Unbinder {
  private InformationCollectionActivity target;

  private View view2131296404;

  @UiThread
  public InformationCollectionActivity_ViewBinding(InformationCollectionActivity target) {
    // Searches the whole window for the ids, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationCollectionActivity_ViewBinding(final InformationCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with this description if the back button id is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // The back button is kept separately so unbind can remove the listener, which holds a
    // reference to target.
    view2131296404 = view;
    // Repeated rapid taps are debounced, so onClick runs once and finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the field is bound here; the long-press listener on this view is set by the activity
    // itself.
    target.iv_wx_code = Utils.findRequiredViewAsType(source, R.id.iv_wx_code, "field 'iv_wx_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationCollectionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.iv_wx_code = null;

    // Removing the listener drops the view's reference to the activity.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
