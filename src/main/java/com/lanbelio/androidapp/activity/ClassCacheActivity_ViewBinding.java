/*
 * Binds the views of ClassCacheActivity's layout into the activity's fields, sends clicks on four
 * of them to its onClick, and undoes both on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one does the work against any root view. Each view is
 * looked up by id and cast to its field's type, so a missing id or a wrong widget type fails while
 * the binding is being built. The four clickable views are also kept in this class so unbind can
 * detach their listeners, and unbind works only once.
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

public class ClassCacheActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the bindings as cleared and makes a second
   * unbind throw.
   */
  private ClassCacheActivity target;

  /**
   * Only the clickable views are stored here, because unbind needs them to remove listeners. The
   * views that have no listener are not kept.
   */
  private View btnBackView;
  private View btnCompileView;
  private View tvAllView;
  private View tvClearView;

  @UiThread
  public ClassCacheActivity_ViewBinding(ClassCacheActivity target) {
    // With the decor view as the search root, every id below must be somewhere in the activity's
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassCacheActivity_ViewBinding(final ClassCacheActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent. The cast is a
    // separate step because the same view object also receives a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view without a listener is found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_compile, "field 'btnCompile' and method 'onClick'");
    target.btnCompile = Utils.castView(view, R.id.btn_compile, "field 'btnCompile'", TextView.class);
    btnCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStorageSpaceSize = Utils.findRequiredViewAsType(source, R.id.tv_storage_space_size, "field 'tvStorageSpaceSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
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
    ClassCacheActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields so that the next call
    // sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be released even while the activity
    // object is still alive.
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

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCompileView.setOnClickListener(null);
    btnCompileView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
