/*
 * Connects MultiselectFragment's view fields and its click handler to the views under a given
 * root, and undoes that on unbind. The constructor finds each required view by id, casts it to the
 * field's type and stores it on the target. The collection icon, the collection label and the back
 * button also get debouncing click listeners that forward to target.onClick, and they are kept in
 * fields so unbind can detach those listeners. unbind works only once, because the first call
 * clears the target reference.
 */
package com.lanbelio.androidapp.fragment.questionFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.AutoSplitTextView;

public class MultiselectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MultiselectFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View shoucangView;
  private View soucangView;
  private View datikaBackView;

  /**
   * Every lookup throws if its id is missing from source or the view has a different type, so the
   * layout must contain every id bound here.
   */
  @UiThread
  public MultiselectFragment_ViewBinding(final MultiselectFragment target, View source) {
    this.target = target;

    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    target.tv_stem = Utils.findRequiredViewAsType(source, R.id.tv_multiselect_question_content, "field 'tv_stem'", AutoSplitTextView.class);
    target.iv_multiselect_stem_image = Utils.findRequiredViewAsType(source, R.id.iv_multiselect_stem_image, "field 'iv_multiselect_stem_image'", ImageView.class);
    target.rlv_multiselect = Utils.findRequiredViewAsType(source, R.id.rlv_multiselect, "field 'rlv_multiselect'", RecyclerView.class);
    target.tv_multiselect_right_answer = Utils.findRequiredViewAsType(source, R.id.tv_multiselect_right_answer, "field 'tv_multiselect_right_answer'", TextView.class);
    target.tv_multiselect_use = Utils.findRequiredViewAsType(source, R.id.tv_multiselect_use, "field 'tv_multiselect_use'", TextView.class);
    target.tv_multiselect_rate = Utils.findRequiredViewAsType(source, R.id.tv_multiselect_rate, "field 'tv_multiselect_rate'", TextView.class);
    target.rlv_multiselect_jiexi = Utils.findRequiredViewAsType(source, R.id.rlv_multiselect_jiexi, "field 'rlv_multiselect_jiexi'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    shoucangView = view;
    // The debouncing listener ignores clicks that come in quick succession, so one quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soucang, "field 'tv_soucang' and method 'onClick'");
    target.tv_soucang = Utils.castView(view, R.id.tv_soucang, "field 'tv_soucang'", TextView.class);
    soucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "method 'onClick'");
    datikaBackView = view;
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
    MultiselectFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_special_titile = null;
    target.tv_stem = null;
    target.iv_multiselect_stem_image = null;
    target.rlv_multiselect = null;
    target.tv_multiselect_right_answer = null;
    target.tv_multiselect_use = null;
    target.tv_multiselect_rate = null;
    target.rlv_multiselect_jiexi = null;
    target.iv_shoucang = null;
    target.tv_soucang = null;

    // Removing the listeners keeps these views from still reaching the fragment through the
    // anonymous listeners after unbind.
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    soucangView.setOnClickListener(null);
    soucangView = null;
    datikaBackView.setOnClickListener(null);
    datikaBackView = null;
  }
}
