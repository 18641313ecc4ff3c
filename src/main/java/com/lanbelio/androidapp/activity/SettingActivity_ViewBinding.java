/*
 * Wires SettingActivity to its layout. It finds each view by id in the given root and stores the
 * views that have fields into the activity. Ten clickable views get a listener that forwards to
 * the activity's onClick. Those ten views are also kept in this object's own fields, including two
 * rows with no field in the activity, so unbind can detach their listeners. unbind clears every
 * activity field and every listener, and may be called only once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.lanbelio.androidapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * References to each clickable view, used only to remove the listeners in unbind.
   */
  private View viewBtnBack;
  private View viewItemClearCache;
  private View viewItemAbout;
  private View viewItem4gPlay;
  private View viewItem4gDownload;
  private View viewItemDownloadLocation;
  private View viewBtnLogout;
  private View viewItemCheckUpgrade;
  private View viewLlLogout;
  private View viewItemVideoDefinition;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not of the expected type. The message strings name the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread runs. It then passes the clicked view to onClick, which switches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_clear_cache, "field 'itemClearCache' and method 'onClick'");
    target.itemClearCache = Utils.castView(view, R.id.item_clear_cache, "field 'itemClearCache'", LinearLayout.class);
    viewItemClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about, "field 'itemAbout' and method 'onClick'");
    target.itemAbout = Utils.castView(view, R.id.item_about, "field 'itemAbout'", LinearLayout.class);
    viewItemAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4g_play, "field 'item4gPlay' and method 'onClick'");
    target.item4gPlay = Utils.castView(view, R.id.item_4g_play, "field 'item4gPlay'", LinearLayout.class);
    viewItem4gPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4g_download, "field 'item4gDownload' and method 'onClick'");
    target.item4gDownload = Utils.castView(view, R.id.item_4g_download, "field 'item4gDownload'", LinearLayout.class);
    viewItem4gDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_download_location, "field 'itemDownloadLocation' and method 'onClick'");
    target.itemDownloadLocation = Utils.castView(view, R.id.item_download_location, "field 'itemDownloadLocation'", LinearLayout.class);
    viewItemDownloadLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.switchButtonPlay = Utils.findRequiredViewAsType(source, R.id.switch_button_play, "field 'switchButtonPlay'", SwitchButton.class);
    target.switchButtonDownload = Utils.findRequiredViewAsType(source, R.id.switch_button_download, "field 'switchButtonDownload'", SwitchButton.class);
    target.ivNeedUpgrade = Utils.findRequiredViewAsType(source, R.id.iv_need_upgrade, "field 'ivNeedUpgrade'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check_upgrade, "field 'itemCheckUpgrade' and method 'onClick'");
    target.itemCheckUpgrade = Utils.castView(view, R.id.item_check_upgrade, "field 'itemCheckUpgrade'", LinearLayout.class);
    viewItemCheckUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchButtonAutoPlay = Utils.findRequiredViewAsType(source, R.id.switch_button_auto_play, "field 'switchButtonAutoPlay'", SwitchButton.class);
    // This row has only a click method and no field in the activity, so it is held only here.
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'onClick'");
    viewLlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the logout row above, this row is click-only and has no activity field.
    view = Utils.findRequiredView(source, R.id.item_video_definition, "method 'onClick'");
    viewItemVideoDefinition = view;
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
    SettingActivity target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released even if this object stays
    // reachable.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvCacheSize = null;
    target.itemClearCache = null;
    target.itemAbout = null;
    target.item4gPlay = null;
    target.item4gDownload = null;
    target.itemDownloadLocation = null;
    target.btnLogout = null;
    target.switchButtonPlay = null;
    target.switchButtonDownload = null;
    target.ivNeedUpgrade = null;
    target.tvVersion = null;
    target.itemCheckUpgrade = null;
    target.switchButtonAutoPlay = null;

    // Listeners are removed from each kept view, so clicks after unbind no longer reach the
    // activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewItemClearCache.setOnClickListener(null);
    viewItemClearCache = null;
    viewItemAbout.setOnClickListener(null);
    viewItemAbout = null;
    viewItem4gPlay.setOnClickListener(null);
    viewItem4gPlay = null;
    viewItem4gDownload.setOnClickListener(null);
    viewItem4gDownload = null;
    viewItemDownloadLocation.setOnClickListener(null);
    viewItemDownloadLocation = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewItemCheckUpgrade.setOnClickListener(null);
    viewItemCheckUpgrade = null;
    viewLlLogout.setOnClickListener(null);
    viewLlLogout = null;
    viewItemVideoDefinition.setOnClickListener(null);
    viewItemVideoDefinition = null;
  }
}
