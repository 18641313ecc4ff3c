/*
 * Connects SearchActivity's annotated fields to views in its layout and sends clicks on the back
 * and search views to its onClick. The constructor looks up every view by id and fails if one is
 * missing or has the wrong type. It keeps the two clickable views so unbind can later remove their
 * listeners. unbind clears the fields and those listeners, and a second call throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SearchActivity target;

  private View view2131297182;

  private View view2131297517;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is cast, stored and given a debouncing listener, so a quick double tap
    // reaches onClick once.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'search_back' and method 'onClick'");
    target.search_back = Utils.castView(view, R.id.search_back, "field 'search_back'", ImageView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are only assigned; none of them needs a click listener.
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.search_xrecyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.rl_default = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rl_default'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_back = null;
    target.tv_search = null;
    target.fl_search = null;
    target.recyclerview = null;
    target.rl_default = null;
    target.et_search = null;

    // Detaching the listeners stops the views from keeping references to the activity.
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
  }
}
