/*
 * Looks up the views of a MyGradeActivity layout by id, assigns them to the activity's fields, and
 * sends taps on the back and share buttons to the activity's OnClick. The two-argument constructor
 * does every lookup from the given root view, and the one-argument form passes the window's decor
 * view as that root. The two clickable views are also kept in fields so that unbind can detach
 * their listeners. unbind can run only once, because a second call throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.CircleProgressView;
import com.lanbelio.androidapp.customView.HistogramView;

public class MyGradeActivity_ViewBinding implements Unbinder {
  private MyGradeActivity target;

  /**
   * Back button, kept so unbind can remove its click listener.
   */
  private View view2131296404;

  /**
   * Share button, kept for the same reason.
   */
  private View view2131296825;

  @UiThread
  public MyGradeActivity_ViewBinding(MyGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGradeActivity_ViewBinding(final MyGradeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the source has no view with that id and names the field in
    // the message. A layout that lacks any of these ids therefore fails here rather than with a
    // null field later.
    target.common_titile = Utils.findRequiredViewAsType(source, R.id.common_titile, "field 'common_titile'", RelativeLayout.class);
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'OnClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view2131296404 = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled.
    // Both buttons go to the single OnClick, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'OnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cir_pro = Utils.findRequiredViewAsType(source, R.id.cir_pro, "field 'cir_pro'", CircleProgressView.class);
    target.tv_TotalVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_TotalVideoCount, "field 'tv_TotalVideoCount'", TextView.class);
    target.tv_WatchVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_WatchVideoLength, "field 'tv_WatchVideoLength'", TextView.class);
    target.tv_TodayPercent = Utils.findRequiredViewAsType(source, R.id.tv_TodayPercent, "field 'tv_TodayPercent'", TextView.class);
    target.chat_bar = Utils.findRequiredViewAsType(source, R.id.chat_bar, "field 'chat_bar'", HistogramView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGradeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_titile = null;
    target.bottom_line = null;
    target.btn_back = null;
    target.iv_share = null;
    target.tv_title = null;
    target.cir_pro = null;
    target.tv_TotalVideoCount = null;
    target.tv_WatchVideoLength = null;
    target.tv_TodayPercent = null;
    target.chat_bar = null;
    target.tv_des = null;
    target.fl_content = null;
    target.ll_content = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the target
    // activity.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
