/*
 * Binds TGHtmlActivity by looking up each id in the source view, storing the typed views in the
 * activity's fields, and attaching debounced listeners that call onBack and onFinish. unbind
 * undoes all of this once; a second call throws because target is already null.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.CustomWebView;

public class TGHtmlActivity_ViewBinding implements Unbinder {
  private TGHtmlActivity target;

  private View btnBackView;
  private View btnFinishView;

  @UiThread
  public TGHtmlActivity_ViewBinding(TGHtmlActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TGHtmlActivity_ViewBinding(final TGHtmlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CustomWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // btn_finish has no field, so only the view reference is kept, for clearing its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onFinish'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TGHtmlActivity target = this.target;
    // Clearing target first makes any later unbind fail fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.webView = null;
    target.progressBar = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
