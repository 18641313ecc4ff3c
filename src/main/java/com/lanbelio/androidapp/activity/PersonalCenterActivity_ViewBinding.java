/*
 * Binds PersonalCenterActivity's six annotated view fields and routes clicks on six views, the
 * back button and five rows, to its single onClick, keeping a reference to each clicked view so
 * unbind can detach it. Every lookup is required, so source must contain all listed ids; the
 * one-argument constructor uses the activity's decor view and so works only after setContentView.
 * unbind nulls the activity's fields, removes each listener, and throws if called a second time.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.CircleImageView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private PersonalCenterActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; none of them is stored in an
   * activity field.
   */
  private View btnBackViewRef;
  private View headRlViewRef;
  private View nameRlViewRef;
  private View addressRlViewRef;
  private View phoneRlViewRef;
  private View examRlViewRef;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the description string appears only in that message.
    target.activityPersonalNameTv = Utils.findRequiredViewAsType(source, R.id.activity_personal_name_tv, "field 'activityPersonalNameTv'", TextView.class);
    target.activityPersonalAddressTv = Utils.findRequiredViewAsType(source, R.id.activity_personal_address_tv, "field 'activityPersonalAddressTv'", TextView.class);
    target.activityPersonalPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_personal_phone_tv, "field 'activityPersonalPhoneTv'", TextView.class);
    target.activityPersonalExamTv = Utils.findRequiredViewAsType(source, R.id.activity_personal_exam_tv, "field 'activityPersonalExamTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.activityPersonalHeadIv = Utils.findRequiredViewAsType(source, R.id.activity_personal_head_iv, "field 'activityPersonalHeadIv'", CircleImageView.class);
    // Each click view is bound only for its handler, with a debouncing listener that ignores rapid
    // repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_head_rl, "method 'onClick'");
    headRlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_name_rl, "method 'onClick'");
    nameRlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_adress_rl, "method 'onClick'");
    addressRlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone row is bound like the others, but the activity's onClick has no case for its id,
    // so its clicks reach onClick and are ignored there.
    view = Utils.findRequiredView(source, R.id.activity_personal_phone_rl, "method 'onClick'");
    phoneRlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_exam_rl, "method 'onClick'");
    examRlViewRef = view;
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
    // The local copy lets the fields be cleared after this.target is nulled; the null check makes
    // a repeated unbind fail fast instead of hitting the already-nulled refs.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPersonalNameTv = null;
    target.activityPersonalAddressTv = null;
    target.activityPersonalPhoneTv = null;
    target.activityPersonalExamTv = null;
    target.tvTitle = null;
    target.activityPersonalHeadIv = null;

    // Clearing each listener releases the anonymous listener objects, which hold the activity.
    btnBackViewRef.setOnClickListener(null);
    btnBackViewRef = null;
    headRlViewRef.setOnClickListener(null);
    headRlViewRef = null;
    nameRlViewRef.setOnClickListener(null);
    nameRlViewRef = null;
    addressRlViewRef.setOnClickListener(null);
    addressRlViewRef = null;
    phoneRlViewRef.setOnClickListener(null);
    phoneRlViewRef = null;
    examRlViewRef.setOnClickListener(null);
    examRlViewRef = null;
  }
}
