/*
 * Butter Knife binding for MyAgreementActivity. It looks up the title, tab layout and pager into
 * the activity's fields, and sends btn_back clicks to target.onClick through a debouncing
 * listener. unbind sets those fields to null and removes the listener.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class MyAgreementActivity_ViewBinding implements Unbinder {
  private MyAgreementActivity target;

  /**
   * The back button is kept so unbind can remove its listener.
   */
  private View view2131296404;

  @UiThread
  public MyAgreementActivity_ViewBinding(MyAgreementActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgreementActivity_ViewBinding(final MyAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabPlaylistLayout = Utils.findRequiredViewAsType(source, R.id.tab_playlist_layout, "field 'tabPlaylistLayout'", TabLayout.class);
    target.vpPlaylist = Utils.findRequiredViewAsType(source, R.id.vp_playlist, "field 'vpPlaylist'", ViewPager.class);
    // Only the back button is wired here; the tabs get their behaviour from setupWithViewPager in
    // the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296404 = view;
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
    MyAgreementActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabPlaylistLayout = null;
    target.vpPlaylist = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
