/*
 * Connects MyPagerFragment's annotated fields to views in its layout and routes taps on fifteen
 * views to its onViewClicked method. The constructor looks up each view in source by id and casts
 * it to the field's type. For each clickable view it keeps a reference in a field of its own and
 * installs a DebouncingOnClickListener. A view that is both a field and a click target is looked
 * up once and cast, so the field and the listener refer to the same object. unbind undoes
 * everything once: it nulls sixteen fragment fields and removes all fifteen listeners.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.CircleImageView;

public class MyPagerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private MyPagerFragment target;

  /**
   * Each of these fields holds one click target found in the constructor, so unbind can remove the
   * listener from the exact view it was set on.
   */
  private View view2131296718;

  private View view2131296715;

  private View view2131296695;

  private View view2131296992;

  private View view2131296995;

  private View view2131296717;

  private View view2131296450;

  private View view2131296706;

  private View view2131296703;

  private View view2131296719;

  private View view2131296725;

  private View view2131296722;

  private View view2131296724;

  private View view2131296714;

  private View view2131296694;

  /**
   * Runs on the UI thread. Every lookup is required, so a missing id or wrong view class throws
   * partway through and leaves the fields assigned so far in place.
   */
  @UiThread
  public MyPagerFragment_ViewBinding(final MyPagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the view is absent or of
    // another class.
    target.group = Utils.findRequiredViewAsType(source, R.id.iv_my_red_packet, "field 'group'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_my_red_packet, "field 'type'", TextView.class);
    target.myOrderForGoods = Utils.findRequiredViewAsType(source, R.id.iv_my_order_form, "field 'myOrderForGoods'", ImageView.class);
    target.myOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_my_order_from, "field 'myOrderFrom'", TextView.class);
    // One findRequiredView call serves both the itemDingdan field and the click listener. Its
    // description names both, so an error shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.item_my_order_form, "field 'itemDingdan' and method 'onViewClicked'");
    target.itemDingdan = Utils.castView(view, R.id.item_my_order_form, "field 'itemDingdan'", RelativeLayout.class);
    // Stored before the listener is attached so that unbind can later clear it from this same
    // view.
    view2131296718 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myCurriculum = Utils.findRequiredViewAsType(source, R.id.iv_my_class, "field 'myCurriculum'", ImageView.class);
    target.itemKecheng = Utils.findRequiredViewAsType(source, R.id.tv_my_class, "field 'itemKecheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_my_class, "field 'itemWodekecheng' and method 'onViewClicked'");
    target.itemWodekecheng = Utils.castView(view, R.id.item_my_class, "field 'itemWodekecheng'", RelativeLayout.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cache = Utils.findRequiredViewAsType(source, R.id.iv_cache_download, "field 'cache'", ImageView.class);
    target.itemJiangyiHuancun = Utils.findRequiredViewAsType(source, R.id.tv_cache_download, "field 'itemJiangyiHuancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_cache_download, "field 'itemHuancun' and method 'onViewClicked'");
    target.itemHuancun = Utils.castView(view, R.id.item_cache_download, "field 'itemHuancun'", RelativeLayout.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both header panels are fields as well as click targets, because onResume switches their
    // visibility and onViewClicked handles their taps.
    view = Utils.findRequiredView(source, R.id.my_personal_center, "field 'myPersonalCenter' and method 'onViewClicked'");
    target.myPersonalCenter = Utils.castView(view, R.id.my_personal_center, "field 'myPersonalCenter'", RelativeLayout.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_personal_center_two, "field 'myPersonalCenterTwo' and method 'onViewClicked'");
    target.myPersonalCenterTwo = Utils.castView(view, R.id.my_personal_center_two, "field 'myPersonalCenterTwo'", RelativeLayout.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are fields only, with no click handling; onResume fills the nickname, the avatar
    // and the VIP badge.
    target.myPersonalCenterNameTv = Utils.findRequiredViewAsType(source, R.id.my_personal_center_name_tv, "field 'myPersonalCenterNameTv'", TextView.class);
    target.myPersonalCenterNameIv = Utils.findRequiredViewAsType(source, R.id.my_personal_center_name_iv, "field 'myPersonalCenterNameIv'", CircleImageView.class);
    target.fragmentMyPaperVipIv = Utils.findRequiredViewAsType(source, R.id.fragment_my_paper_vip_iv, "field 'fragmentMyPaperVipIv'", ImageView.class);
    // From here on, each view is a click target only, with no matching field on the fragment, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.item_my_mock_exam, "method 'onViewClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback, "method 'onViewClicked'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_customer_service, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_red_packet, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_student_services, "method 'onViewClicked'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_recommend, "method 'onViewClicked'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_stage_test, "method 'onViewClicked'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_agreement, "method 'onViewClicked'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_apply_reread, "method 'onViewClicked'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // At most one call is allowed: the first call nulls target, so any later call throws.
    MyPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to these views. The fragment may outlive
    // its view because the same instance is reused.
    target.group = null;
    target.type = null;
    target.myOrderForGoods = null;
    target.myOrderFrom = null;
    target.itemDingdan = null;
    target.myCurriculum = null;
    target.itemKecheng = null;
    target.itemWodekecheng = null;
    target.cache = null;
    target.itemJiangyiHuancun = null;
    target.itemHuancun = null;
    target.myPersonalCenter = null;
    target.myPersonalCenterTwo = null;
    target.myPersonalCenterNameTv = null;
    target.myPersonalCenterNameIv = null;
    target.fragmentMyPaperVipIv = null;

    // Listeners are removed through the stored references rather than new lookups, so this works
    // even once the views are out of the layout. Each reference is then dropped.
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
