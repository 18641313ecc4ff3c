/*
 * Connects FreeClassDetailActivity to its layout. The constructor finds each required view by id
 * in source, stores the typed ones in target's fields, and attaches a debouncing listener to five
 * clickable views that forwards to target.onClick. Those five views are also held here, because
 * three of them have no field on target and unbind must still detach their listeners. unbind
 * clears target, nulls seven fields and removes all five listeners, and it can run only once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.media.view.VideoPlayView;

/**
 * Fills FreeClassDetailActivity's bound fields and sends clicks on five views to target.onClick.
 * The video download, feedback and refer buttons have no field and are looked up only for the click.
 */
public class FreeClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to refuse a second call.
   */
  private FreeClassDetailActivity target;

  private View ivPlayView;

  private View btnHandoutsDownloadView;

  private View btnVideoDownloadView;

  private View btnFeedbackView;

  private View btnReferView;

  @UiThread
  public FreeClassDetailActivity_ViewBinding(FreeClassDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClassDetailActivity_ViewBinding(final FreeClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if source lacks the id, and the cast fails the
    // same way if the view has another type.
    target.videoItemView = Utils.findRequiredViewAsType(source, R.id.view_m3u8_player, "field 'videoItemView'", VideoPlayView.class);
    target.listViewVedio = Utils.findRequiredViewAsType(source, R.id.list_view_vedio, "field 'listViewVedio'", ListView.class);
    // ivPlay is both a field and a click source, so it is cast into the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // The debouncing listener drops clicks that arrive right after one another, so onClick sees
    // one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_handouts_download, "field 'btn_handouts_download' and method 'onClick'");
    target.btn_handouts_download = Utils.castView(view, R.id.btn_handouts_download, "field 'btn_handouts_download'", TextView.class);
    btnHandoutsDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This button has no field, and the description names only the method; the view is kept here
    // solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_video_download, "method 'onClick'");
    btnVideoDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refer, "method 'onClick'");
    btnReferView = view;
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
    FreeClassDetailActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoItemView = null;
    target.listViewVedio = null;
    target.ivPlay = null;
    target.layoutButton = null;
    target.btn_handouts_download = null;
    target.tvTeachers = null;
    target.tvName = null;

    // Removing the listeners breaks the link from each view back to target; the three buttons
    // without fields are reachable only through these private fields.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    btnHandoutsDownloadView.setOnClickListener(null);
    btnHandoutsDownloadView = null;
    btnVideoDownloadView.setOnClickListener(null);
    btnVideoDownloadView = null;
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
    btnReferView.setOnClickListener(null);
    btnReferView = null;
  }
}
