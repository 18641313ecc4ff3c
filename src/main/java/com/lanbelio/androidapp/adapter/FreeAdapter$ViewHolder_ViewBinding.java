/*
 * Fills the six row-view fields of FreeAdapter.ViewHolder by looking each view up by id in the
 * row, and nulls those fields again on unbind.
 */
package com.lanbelio.androidapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class FreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreeAdapter.ViewHolder target;

  @UiThread
  public FreeAdapter$ViewHolder_ViewBinding(FreeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted field name goes into the error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.layout_tag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layout_tag'", LinearLayout.class);
    target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", ImageView.class);
    target.iv_new_tag = Utils.findRequiredViewAsType(source, R.id.iv_new_tag, "field 'iv_new_tag'", ImageView.class);
    target.tv_learn_count = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tv_learn_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeAdapter.ViewHolder target = this.target;
    // target doubles as a guard: the first call nulls it, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_des = null;
    target.layout_tag = null;
    target.iv_teacher = null;
    target.iv_new_tag = null;
    target.tv_learn_count = null;
  }
}
