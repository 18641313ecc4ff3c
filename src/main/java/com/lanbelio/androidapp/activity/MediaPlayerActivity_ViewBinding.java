/*
 * Binds playerContainer by looking up R.id.player_container as a FrameLayout, under the activity's
 * decor view or under a given root view. unbind sets that field to null and drops the target;
 * calling unbind a second time throws IllegalStateException.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class MediaPlayerActivity_ViewBinding implements Unbinder {
  private MediaPlayerActivity target;

  @UiThread
  public MediaPlayerActivity_ViewBinding(MediaPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPlayerActivity_ViewBinding(MediaPlayerActivity target, View source) {
    this.target = target;

    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'playerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayerActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerContainer = null;
  }
}
