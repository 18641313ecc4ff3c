/*
 * Connects LauncherActivity's fields to views in its layout, looking each up by resource id with a
 * required-view check. The skip label, start button and advertising image also get debouncing
 * click listeners that forward to target.onClick. The one-argument constructor binds against the
 * window's decor view. unbind() nulls the fields, detaches those three listeners and may run only
 * once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  /**
   * Kept so unbind can remove the listener set on the skip label; the two fields below do the same
   * for the start button and the advertising image.
   */
  private View view2131297539;

  private View view2131296454;

  private View view2131296737;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, with a message naming the field and the method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onClick'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    view2131297539 = view;
    // DebouncingOnClickListener drops a rapid second tap, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'ivAdvertising' and method 'onClick'");
    target.ivAdvertising = Utils.castView(view, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flLauncher = Utils.findRequiredViewAsType(source, R.id.fl_launcher, "field 'flLauncher'", FrameLayout.class);
    target.flGuide = Utils.findRequiredViewAsType(source, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_skip = null;
    target.vpGuide = null;
    target.btnStart = null;
    target.ivAdvertising = null;
    target.flLauncher = null;
    target.flGuide = null;

    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
  }
}
