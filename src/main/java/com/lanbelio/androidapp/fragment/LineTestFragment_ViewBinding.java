/*
 * Connects LineTestFragment's view fields to views found by id inside a given root view and routes
 * search-icon clicks to the fragment's onClick. unbind reverses this by setting those fields to
 * null and removing the click listener.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.lanbelio.androidapp.R;

public class LineTestFragment_ViewBinding implements Unbinder {
  private LineTestFragment target;

  private View tvSearchView;

  @UiThread
  public LineTestFragment_ViewBinding(final LineTestFragment target, View source) {
    this.target = target;

    target.mRlvXingce = Utils.findRequiredViewAsType(source, R.id.rlv_xingce, "field 'mRlvXingce'", RecyclerView.class);
    target.content_xingce = Utils.findRequiredViewAsType(source, R.id.content_xingce, "field 'content_xingce'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tiku_banner = Utils.findRequiredViewAsType(source, R.id.tiku_banner, "field 'tiku_banner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    tvSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.rvExamConfig = Utils.findRequiredViewAsType(source, R.id.rv_exam_config, "field 'rvExamConfig'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineTestFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvXingce = null;
    target.content_xingce = null;
    target.tv_title = null;
    target.tiku_banner = null;
    target.tv_search = null;
    target.fl_content = null;
    target.rvExamConfig = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
