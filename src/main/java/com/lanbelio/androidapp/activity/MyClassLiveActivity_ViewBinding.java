/*
 * Connects MyClassLiveActivity's annotated fields to views found under a root view and sends
 * clicks on btn_back and btn_default to the activity's onClick through debouncing listeners.
 * unbind clears the fields and detaches both listeners.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class MyClassLiveActivity_ViewBinding implements Unbinder {
  private MyClassLiveActivity target;

  private View btnDefaultView;
  private View btnBackView;

  @UiThread
  public MyClassLiveActivity_ViewBinding(MyClassLiveActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassLiveActivity_ViewBinding(final MyClassLiveActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming btnBack if the id is absent; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops clicks that arrive too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab_playlist_layout = Utils.findRequiredViewAsType(source, R.id.tab_playlist_layout, "field 'tab_playlist_layout'", TabLayout.class);
    target.vp_playlist = Utils.findRequiredViewAsType(source, R.id.vp_playlist, "field 'vp_playlist'", ViewPager.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    btnDefaultView = view;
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
    MyClassLiveActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tab_playlist_layout = null;
    target.vp_playlist = null;
    target.tvDefaultTitle = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;

    // The stored views are used here because the activity's own fields were nulled above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
  }
}
