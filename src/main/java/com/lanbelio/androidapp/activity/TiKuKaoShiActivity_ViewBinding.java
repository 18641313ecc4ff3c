/*
 * Binds views from the TiKuKaoShiActivity layout into that activity's fields and sends clicks on
 * five of them to its onClick(View). The two-argument constructor looks up each required view by
 * id under the source view and casts it to the field's type. For each clickable view it sets a
 * DebouncingOnClickListener and keeps the view in a field of its own. unbind undoes all of this:
 * it nulls every bound field, removes the five listeners and drops the target. It can run only
 * once.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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

public class TiKuKaoShiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here means the bindings are already
   * cleared.
   */
  private TiKuKaoShiActivity target;

  /**
   * Holds the back button view only so unbind can remove its listener. The other view fields below
   * do the same job for their own clickable views.
   */
  private View view2131296415;

  private View view2131296756;

  private View view2131296838;

  private View view2131296797;

  private View view2131297563;

  @UiThread
  public TiKuKaoShiActivity_ViewBinding(TiKuKaoShiActivity target) {
    // The root for every lookup is the window's decor view, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiKuKaoShiActivity_ViewBinding(final TiKuKaoShiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the layout and the field type must
    // agree.
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    view2131296415 = view;
    // All five clickable views call the same onClick(View), so the activity must tell them apart
    // by view id. Debouncing drops a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. Views bound this way get no
    // listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mVpTikukaoshiContent = Utils.findRequiredViewAsType(source, R.id.vp_tikukaoshi_content, "field 'mVpTikukaoshiContent'", ViewPager.class);
    target.layoutDatika = Utils.findRequiredViewAsType(source, R.id.layout_datika, "field 'layoutDatika'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rlc_datika = Utils.findRequiredViewAsType(source, R.id.rlc_datika, "field 'rlc_datika'", RecyclerView.class);
    target.tv_datika_des = Utils.findRequiredViewAsType(source, R.id.tv_datika_des, "field 'tv_datika_des'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.kaoshi_title = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshi_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_datika, "field 'iv_datika' and method 'onClick'");
    target.iv_datika = Utils.castView(view, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tuya, "field 'iv_tuya' and method 'onClick'");
    target.iv_tuya = Utils.castView(view, R.id.iv_tuya, "field 'iv_tuya'", ImageView.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
    target.iv_question_mask = Utils.findRequiredViewAsType(source, R.id.iv_question_mask, "field 'iv_question_mask'", ImageView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // tv_tijiao has a click handler but no field in the activity. This binding keeps the only
    // reference to it, which unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'onClick'");
    view2131297563 = view;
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
    // The target is copied to a local and then nulled, so a second unbind throws instead of
    // clearing the bindings twice.
    TiKuKaoShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields releases the activity's references to its views.
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.mBottomLine = null;
    target.mVpTikukaoshiContent = null;
    target.layoutDatika = null;
    target.ll_content = null;
    target.rlc_datika = null;
    target.tv_datika_des = null;
    target.tv_total_time = null;
    target.kaoshi_title = null;
    target.iv_datika = null;
    target.tv_special_titile = null;
    target.iv_tuya = null;
    target.iv_more = null;
    target.ll_top = null;
    target.iv_question_mask = null;
    target.fl_content = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped. Otherwise the view would keep the activity reachable.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
  }
}
