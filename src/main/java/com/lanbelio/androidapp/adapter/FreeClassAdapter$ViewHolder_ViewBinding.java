/*
 * Fills the six row-view fields of a FreeClassAdapter.ViewHolder by looking each view up by id and
 * checking its type, and nulls the fields again on unbind.
 */
package com.lanbelio.androidapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class FreeClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreeClassAdapter.ViewHolder target;

  @UiThread
  public FreeClassAdapter$ViewHolder_ViewBinding(FreeClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into the error message.
    target.ondemandContainer = Utils.findRequiredViewAsType(source, R.id.ondemand_container, "field 'ondemandContainer'", LinearLayout.class);
    target.class_title = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'class_title'", TextView.class);
    target.class_image = Utils.findRequiredViewAsType(source, R.id.class_image, "field 'class_image'", ImageView.class);
    target.class_play = Utils.findRequiredViewAsType(source, R.id.class_play, "field 'class_play'", ImageView.class);
    target.class_play_count = Utils.findRequiredViewAsType(source, R.id.class_play_count, "field 'class_play_count'", TextView.class);
    target.tv_play_record = Utils.findRequiredViewAsType(source, R.id.tv_play_record, "field 'tv_play_record'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, so the field clearing still runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    FreeClassAdapter.ViewHolder target = this.target;
    // target is the one-shot guard: a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views.
    target.ondemandContainer = null;
    target.class_title = null;
    target.class_image = null;
    target.class_play = null;
    target.class_play_count = null;
    target.tv_play_record = null;
  }
}
