/*
 * Binds RedEnvelopesFragment's four views by id, wires the instructions text to its onClick, and
 * undoes all of this in unbind. The constructor looks up each required view and fails if the
 * layout lacks one. It also sets a DebouncingOnClickListener on tv_Instructions that forwards the
 * clicked view to target.onClick. tvInstructionsView keeps that view so unbind can detach the
 * listener after the fields are set to null. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class RedEnvelopesFragment_ViewBinding implements Unbinder {
  private RedEnvelopesFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View tvInstructionsView;

  @UiThread
  public RedEnvelopesFragment_ViewBinding(final RedEnvelopesFragment target, View source) {
    this.target = target;

    View view;
    target.red_recyclerview = Utils.findRequiredViewAsType(source, R.id.red_recyclerview, "field 'red_recyclerview'", XRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Instructions, "field 'tv_Instructions' and method 'onClick'");
    target.tv_Instructions = Utils.castView(view, R.id.tv_Instructions, "field 'tv_Instructions'", TextView.class);
    tvInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_suoming = Utils.findRequiredViewAsType(source, R.id.rl_suoming, "field 'rl_suoming'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.red_recyclerview = null;
    target.fl_content = null;
    target.tv_Instructions = null;
    target.rl_suoming = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, which it captured
    // through the final target parameter.
    tvInstructionsView.setOnClickListener(null);
    tvInstructionsView = null;
  }
}
