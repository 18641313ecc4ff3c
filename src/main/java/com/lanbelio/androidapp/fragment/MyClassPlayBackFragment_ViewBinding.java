/*
 * Binds MyClassPlayBackFragment's list, default-layout text views and default button to views
 * looked up by id, and routes button clicks to the fragment's onClick. The constructor fills the
 * fragment's fields. unbind clears them and detaches the click listener, and it can run only once.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class MyClassPlayBackFragment_ViewBinding implements Unbinder {
  private MyClassPlayBackFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View btnDefaultView;

  @UiThread
  public MyClassPlayBackFragment_ViewBinding(final MyClassPlayBackFragment target, View source) {
    this.target = target;

    View view;
    target.live_recyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'live_recyclerview'", XRecyclerView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    btnDefaultView = view;
    // The debouncing listener filters out repeated clicks in quick succession before it calls the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassPlayBackFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_recyclerview = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;
    target.tvDefaultTitle = null;

    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
  }
}
