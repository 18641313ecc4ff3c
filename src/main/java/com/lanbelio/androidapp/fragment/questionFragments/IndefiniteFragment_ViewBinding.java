/*
 * Binds IndefiniteFragment's annotated view fields to views found under a root view and routes
 * clicks on the three clickable views to the fragment's onClick. The constructor looks up each
 * view by id, assigns it to the fragment and keeps the clickable ones in private fields. unbind
 * clears the fragment's fields and detaches those listeners, and may run only once per binding.
 */
package com.lanbelio.androidapp.fragment.questionFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.AutoSplitTextView;

public class IndefiniteFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private IndefiniteFragment target;

  /**
   * Holds the iv_shoucang view so unbind can remove its click listener.
   */
  private View view2131296826;

  /**
   * Holds the tv_soucang view so unbind can remove its click listener.
   */
  private View view2131297540;

  /**
   * Holds the btn_datika_back view so unbind can remove its click listener.
   */
  private View view2131296415;

  /**
   * Every lookup is required, so the source layout must contain each bound id with a matching view
   * type; the quoted text names the field in the error raised otherwise.
   */
  @UiThread
  public IndefiniteFragment_ViewBinding(final IndefiniteFragment target, View source) {
    this.target = target;

    View view;
    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    target.tv_stem = Utils.findRequiredViewAsType(source, R.id.tv_indefinite_stem_content, "field 'tv_stem'", AutoSplitTextView.class);
    target.iv_stem = Utils.findRequiredViewAsType(source, R.id.iv_stem_image, "field 'iv_stem'", ImageView.class);
    target.move_image = Utils.findRequiredViewAsType(source, R.id.indefinite_move_image, "field 'move_image'", ImageView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_indefinite_sub_content, "field 'tv_sub'", TextView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.iv_indefinite_sub_image, "field 'iv_sub'", ImageView.class);
    target.rlv_sub_option = Utils.findRequiredViewAsType(source, R.id.rlv_indefinite_sub_option, "field 'rlv_sub_option'", RecyclerView.class);
    target.tv_sub_right_answer = Utils.findRequiredViewAsType(source, R.id.tv_indefinite_sub_right_answer, "field 'tv_sub_right_answer'", TextView.class);
    target.tv_indefinite_sub_use = Utils.findRequiredViewAsType(source, R.id.tv_indefinite_sub_use, "field 'tv_indefinite_sub_use'", TextView.class);
    target.tv_indefinite_sub_rate = Utils.findRequiredViewAsType(source, R.id.tv_indefinite_sub_rate, "field 'tv_indefinite_sub_rate'", TextView.class);
    target.rlv_sub_jiexi = Utils.findRequiredViewAsType(source, R.id.rlv_indefinite_sub_jiexi, "field 'rlv_sub_jiexi'", RecyclerView.class);
    target.src_content = Utils.findRequiredViewAsType(source, R.id.indefinite_src_content, "field 'src_content'", ScrollView.class);
    // The same view is both cast into the field and given a listener, so the field and the click
    // source are one object.
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    view2131296826 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; all three listeners call the same
    // onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soucang, "field 'tv_soucang' and method 'onClick'");
    target.tv_soucang = Utils.castView(view, R.id.tv_soucang, "field 'tv_soucang'", TextView.class);
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onClick'");
    target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndefiniteFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_special_titile = null;
    target.tv_stem = null;
    target.iv_stem = null;
    target.move_image = null;
    target.tv_sub = null;
    target.iv_sub = null;
    target.rlv_sub_option = null;
    target.tv_sub_right_answer = null;
    target.tv_indefinite_sub_use = null;
    target.tv_indefinite_sub_rate = null;
    target.rlv_sub_jiexi = null;
    target.src_content = null;
    target.iv_shoucang = null;
    target.tv_soucang = null;
    target.btn_datika_back = null;

    // Removing the listeners drops the anonymous classes' captured references to the fragment.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
