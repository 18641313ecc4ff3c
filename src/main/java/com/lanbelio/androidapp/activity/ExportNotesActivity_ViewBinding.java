/*
 * Connects ExportNotesActivity's annotated fields and back-button handler to views in its layout.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * four required views by id and assigns them to the target's fields. The back button is kept in
 * view7f09019b so that unbind can detach its listener. unbind nulls every bound field and refuses
 * a second call.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class ExportNotesActivity_ViewBinding implements Unbinder {
  private ExportNotesActivity target;

  private View view7f09019b;

  @UiThread
  public ExportNotesActivity_ViewBinding(ExportNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportNotesActivity_ViewBinding(final ExportNotesActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_notes, "field 'rlv'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f09019b = view;
    // Clicks pass through a debouncing listener into target.onClick, which picks the action by
    // view id.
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
    ExportNotesActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rlv = null;
    target.fl_content = null;
    target.ll_progress = null;

    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
