/*
 * Connects FreeClassListActivity's annotated fields to views found under a root view, and routes
 * clicks on the back, retry, screen and mask views to the activity's onClick. Each required view
 * is looked up by id and cast to the field's type. The four clickable views are kept so unbind can
 * detach their listeners, and unbind also nulls every bound field on the activity.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class FreeClassListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FreeClassListActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View btnBackView;
  private View btnDefaultView;
  private View btnScreenView;
  private View maskView;

  @UiThread
  public FreeClassListActivity_ViewBinding(FreeClassListActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClassListActivity_ViewBinding(final FreeClassListActivity target, 
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method " +
        "'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", 
        ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", 
        TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field " +
        "'ivDefault'", ImageView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, 
        "field 'tvDefaultTitle'", TextView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, 
        "field 'tvDefaultMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method " +
        "'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", 
        Button.class);
    btnDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field " +
        "'gridView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_screen, "field 'btnScreen' and method " +
        "'onClick'");
    target.btnScreen = Utils.castView(view, R.id.btn_screen, "field 'btnScreen'", 
        TextView.class);
    btnScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_maskView, "field 'viewMaskView' and " +
        "method 'onClick'");
    // Kept as a plain View, so no cast is needed.
    target.viewMaskView = view;
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvMune = Utils.findRequiredViewAsType(source, R.id.lv_mune, "field 'lvMune'", 
        ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClassListActivity target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.ivDefault = null;
    target.tvDefaultTitle = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;
    target.gridView = null;
    target.btnScreen = null;
    target.viewMaskView = null;
    target.lvMune = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so views
    // that outlive it don't hold it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
    btnScreenView.setOnClickListener(null);
    btnScreenView = null;
    maskView.setOnClickListener(null);
    maskView = null;
  }
}
