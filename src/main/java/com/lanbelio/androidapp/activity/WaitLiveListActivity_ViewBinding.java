/*
 * Binds the back button, title and XRecyclerView of a WaitLiveListActivity into its fields and
 * sends back-button clicks to its no-argument onClick. unbind nulls those fields, removes the
 * listener and drops the target. A second call to unbind throws IllegalStateException.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class WaitLiveListActivity_ViewBinding implements Unbinder {
  private WaitLiveListActivity target;

  private View view2131296404;

  @UiThread
  public WaitLiveListActivity_ViewBinding(WaitLiveListActivity target) {
    // The decor view covers the whole window, so the ids are found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitLiveListActivity_ViewBinding(final WaitLiveListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296404 = view;
    // The activity's onClick takes no argument, so the clicked view is not passed on. Debouncing
    // drops a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitLiveListActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.recyclerview = null;

    // The listener captures target, so removing it stops the button from keeping the activity
    // reachable.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
