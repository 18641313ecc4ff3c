/*
 * Binds the views of a HandoutCacheActivity to its fields and sends clicks on four of those views
 * to its onClick, then undoes all of it in unbind. The constructor looks up each required view
 * under the given root and casts it to the field's type. For each clickable view it also keeps the
 * view and attaches a listener that passes the clicked view to target.onClick. unbind may run only
 * once per binding: it nulls the activity's fields, removes the listeners and drops the kept
 * views, and a second call throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class HandoutCacheActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the bindings as already cleared.
   */
  private HandoutCacheActivity target;

  /**
   * These four view fields exist only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View view2131296404;

  private View view2131296412;

  private View view2131297319;

  private View view2131297354;

  @UiThread
  public HandoutCacheActivity_ViewBinding(HandoutCacheActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandoutCacheActivity_ViewBinding(final HandoutCacheActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised when the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296404 = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share one handler, so the activity's onClick must tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_compile, "field 'btnCompile' and method 'onClick'");
    target.btnCompile = Utils.castView(view, R.id.btn_compile, "field 'btnCompile'", TextView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound by type only get a field and no listener.
    target.tvStorageSpaceSize = Utils.findRequiredViewAsType(source, R.id.tv_storage_space_size, "field 'tvStorageSpaceSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemClear = Utils.findRequiredViewAsType(source, R.id.item_clear, "field 'itemClear'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
    target.layoutStorage = Utils.findRequiredViewAsType(source, R.id.layout_storage, "field 'layoutStorage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandoutCacheActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnCompile = null;
    target.tvStorageSpaceSize = null;
    target.tvAll = null;
    target.tvClear = null;
    target.itemClear = null;
    target.listview = null;
    target.ivDefault = null;
    target.tvDefaultTitle = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;
    target.layoutStorage = null;

    // Each anonymous listener captures target, so the listener must be removed or the view would
    // keep the activity reachable.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
  }
}
