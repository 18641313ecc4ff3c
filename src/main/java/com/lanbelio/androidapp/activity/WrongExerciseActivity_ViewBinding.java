/*
 * Binds the activity's annotated view fields and its click handler: the constructor looks up each
 * view id under a root view, casts it into the target's field, and gives four views debounced
 * listeners that all call target.onClick, which tells them apart by id. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class WrongExerciseActivity_ViewBinding implements Unbinder {
  private WrongExerciseActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View btnBackView;

  private View iv_shoucangView;

  private View mIvDaTiKaView;

  private View tv_back_wrong_exerciseView;

  @UiThread
  public WrongExerciseActivity_ViewBinding(WrongExerciseActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongExerciseActivity_ViewBinding(final WrongExerciseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mVpTikukaoshiContent = Utils.findRequiredViewAsType(source, R.id.vp_tikukaoshi_content, "field 'mVpTikukaoshiContent'", ViewPager.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.kaoshi_title = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshi_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    iv_shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_datika, "field 'mIvDaTiKa' and method 'onClick'");
    target.mIvDaTiKa = Utils.castView(view, R.id.iv_datika, "field 'mIvDaTiKa'", ImageView.class);
    mIvDaTiKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_commit_answers = Utils.findRequiredViewAsType(source, R.id.layout_commit_answers, "field 'layout_commit_answers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back_wrong_exercise, "field 'tv_back_wrong_exercise' and method 'onClick'");
    target.tv_back_wrong_exercise = Utils.castView(view, R.id.tv_back_wrong_exercise, "field 'tv_back_wrong_exercise'", TextView.class);
    tv_back_wrong_exerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    target.tv_soucang = Utils.findRequiredViewAsType(source, R.id.tv_soucang, "field 'tv_soucang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongExerciseActivity target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.mBottomLine = null;
    target.mVpTikukaoshiContent = null;
    target.fl_content = null;
    target.ll_content = null;
    target.tv_total_time = null;
    target.kaoshi_title = null;
    target.iv_shoucang = null;
    target.mIvDaTiKa = null;
    target.layout_commit_answers = null;
    target.tv_back_wrong_exercise = null;
    target.tv_special_titile = null;
    target.tv_soucang = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    iv_shoucangView.setOnClickListener(null);
    iv_shoucangView = null;
    mIvDaTiKaView.setOnClickListener(null);
    mIvDaTiKaView = null;
    tv_back_wrong_exerciseView.setOnClickListener(null);
    tv_back_wrong_exerciseView = null;
  }
}
