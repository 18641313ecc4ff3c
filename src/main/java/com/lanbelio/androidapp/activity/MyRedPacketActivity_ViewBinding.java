/*
 * Finds the title, back button, pager and tab layout of a MyRedPacketActivity by id and stores
 * them in its fields. The back button is also kept in view2131296404 so that unbind can detach its
 * click listener. Clicks pass the tapped view to onClick(View), which switches on its id. unbind
 * nulls each field and throws if the bindings were already cleared.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class MyRedPacketActivity_ViewBinding implements Unbinder {
  private MyRedPacketActivity target;

  private View view2131296404;

  @UiThread
  public MyRedPacketActivity_ViewBinding(MyRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedPacketActivity_ViewBinding(final MyRedPacketActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_datika_back' and method 'onClick'");
    // castView checks that the found view is an ImageView and names btn_datika_back in the failure
    // message. If the back button's type in the layout changes, binding fails here.
    target.btn_datika_back = Utils.castView(view, R.id.btn_back, "field 'btn_datika_back'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp_red_envelopes = Utils.findRequiredViewAsType(source, R.id.vp_red_envelopes, "field 'vp_red_envelopes'", ViewPager.class);
    target.tab_red_envelopes = Utils.findRequiredViewAsType(source, R.id.tab_red_envelopes, "field 'tab_red_envelopes'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btn_datika_back = null;
    target.vp_red_envelopes = null;
    target.tab_red_envelopes = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
