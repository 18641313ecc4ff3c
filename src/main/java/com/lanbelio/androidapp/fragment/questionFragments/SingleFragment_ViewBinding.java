/*
 * Connects SingleFragment's view fields and its click handler to the views under a given root, and
 * releases them again on unbind. The constructor resolves each required view by id and type and
 * stores it on the target. The collection icon, the collection label and the back button, which is
 * also stored as a field here, get debouncing listeners that call target.onClick. Those three
 * views are kept so unbind can detach their listeners, and unbind is allowed once, since it nulls
 * the target on its first call.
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

public class SingleFragment_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private SingleFragment target;

  /**
   * Held only so unbind can clear the click listeners on these views.
   */
  private View shoucangView;
  private View soucangView;
  private View datikaBackView;

  /**
   * Each find call throws if the id is absent under source or its view has another type, so the
   * single-choice layout must provide every id bound here.
   */
  @UiThread
  public SingleFragment_ViewBinding(final SingleFragment target, View source) {
    this.target = target;

    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    target.tv_stem = Utils.findRequiredViewAsType(source, R.id.tv_single_question_content, "field 'tv_stem'", AutoSplitTextView.class);
    target.iv_single_stem_image = Utils.findRequiredViewAsType(source, R.id.iv_single_stem_image, "field 'iv_single_stem_image'", ImageView.class);
    target.rlv_single = Utils.findRequiredViewAsType(source, R.id.rlv_single, "field 'rlv_single'", RecyclerView.class);
    target.tv_single_right_answer = Utils.findRequiredViewAsType(source, R.id.tv_single_right_answer, "field 'tv_single_right_answer'", TextView.class);
    target.tv_single_use = Utils.findRequiredViewAsType(source, R.id.tv_single_use, "field 'tv_single_use'", TextView.class);
    target.tv_single_rate = Utils.findRequiredViewAsType(source, R.id.tv_single_rate, "field 'tv_single_rate'", TextView.class);
    target.rlv_single_jiexi = Utils.findRequiredViewAsType(source, R.id.rlv_single_jiexi, "field 'rlv_single_jiexi'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    shoucangView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onClick once.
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
    // Unlike the multiple-choice binding, the back button is stored in a field as well as getting
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onClick'");
    target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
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
    SingleFragment target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_special_titile = null;
    target.tv_stem = null;
    target.iv_single_stem_image = null;
    target.rlv_single = null;
    target.tv_single_right_answer = null;
    target.tv_single_use = null;
    target.tv_single_rate = null;
    target.rlv_single_jiexi = null;
    target.iv_shoucang = null;
    target.tv_soucang = null;
    // The back-button field is cleared with the rest, so after unbind no view field of the
    // fragment refers to the old layout.
    target.btn_datika_back = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // listeners after unbind.
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    soucangView.setOnClickListener(null);
    soucangView = null;
    datikaBackView.setOnClickListener(null);
    datikaBackView = null;
  }
}
