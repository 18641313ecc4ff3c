/*
 * Binds PacketLiveListActivity's title text, tab layout and view pager to their layout views
 * through ButterKnife helpers, and sends back-button clicks to onBack. unbind reverses all of
 * this. Each binding can be unbound once; a second unbind throws.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

/**
 * Function: 班级直播列表
 */
public class PacketLiveListActivity_ViewBinding implements Unbinder {
  private PacketLiveListActivity target;

  private View view2131296404;

  @UiThread
  public PacketLiveListActivity_ViewBinding(PacketLiveListActivity target) {
    // With only the activity given, views are found from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketLiveListActivity_ViewBinding(final PacketLiveListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131296404 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so rapid taps call
    // onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketLiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The back button is kept in a field only so its listener, which holds the activity, can be
    // removed here.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
