/*
 * Connects ApplyRereadActivity's annotated fields to views in its layout and sends clicks from
 * four views to its onClick, then undoes all of this in unbind. The constructor looks up each view
 * by id; a missing view or wrong type fails with the quoted field or method description. Clicks
 * pass through debouncing listeners, so rapid repeat taps are filtered before they reach onClick.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class ApplyRereadActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ApplyRereadActivity target;
  private View viewBtnApply;
  private View viewBtnBack;
  private View viewItemClassReread;

  /**
   * Uses the window's decor view as the search root, so it only finds views once the content view
   * has been set.
   */
  @UiThread  public ApplyRereadActivity_ViewBinding(ApplyRereadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ApplyRereadActivity_ViewBinding(final ApplyRereadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvClassReread = Utils.findRequiredViewAsType(source, R.id.tv_class_reread, "field 'tvClassReread'", TextView.class);
    target.tvUploadExaminationResults = Utils.findRequiredViewAsType(source, R.id.tv_upload_examination_results, "field 'tvUploadExaminationResults'", TextView.class);
    target.ivUploadExaminationResults = Utils.findRequiredViewAsType(source, R.id.iv_upload_examination_results, "field 'ivUploadExaminationResults'", ImageView.class);
    target.tvMainlyExplain = Utils.findRequiredViewAsType(source, R.id.tv_mainly_explain, "field 'tvMainlyExplain'", TextView.class);
    // btn_apply serves as both a field and a click source, so it is looked up once, cast for the
    // field, and kept in viewBtnApply for unbind.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etClassAdviser = Utils.findRequiredViewAsType(source, R.id.et_class_adviser, "field 'etClassAdviser'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The back button and the two item rows are click sources only; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_class_reread, "method 'onClick'");
    viewItemClassReread = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_upload_examination_results, "method 'onClick'");
    viewItemUploadExaminationResults = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  private View viewItemUploadExaminationResults;

  /**
   * Calling this twice throws because target is already null. Removing the listeners drops their
   * references to the activity held by the views.
   */
  @Override @CallSuper public void unbind() {
    ApplyRereadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUserName = null;
    target.tvClassReread = null;
    target.tvUploadExaminationResults = null;
    target.ivUploadExaminationResults = null;
    target.tvMainlyExplain = null;
    target.btnApply = null;
    target.flContent = null;
    target.etRealName = null;
    target.etIdCard = null;
    target.etClassAdviser = null;
    target.etRemark = null;

    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewItemClassReread.setOnClickListener(null);
    viewItemClassReread = null;
    viewItemUploadExaminationResults.setOnClickListener(null);
    viewItemUploadExaminationResults = null;
  }
}
