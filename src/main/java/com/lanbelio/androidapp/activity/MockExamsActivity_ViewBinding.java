/*
 * Binds the mock-exam screen's views into fields of MockExamsActivity, routes clicks on six of
 * them to the activity's single onClick method, and undoes both in unbind. The constructor looks
 * up each required view by resource id under a root view and casts it to the field's type. For
 * each clickable view it also keeps the raw view in a private field. unbind must run once, after
 * binding: it clears the activity's fields, then uses those private copies to detach the
 * listeners, because the activity's own fields are already gone by then.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class MockExamsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which sets it to null so a
   * second unbind can be detected.
   */
  private MockExamsActivity target;

  /**
   * Private copies of the six clickable views. unbind uses them to remove listeners after the
   * activity's own fields have been cleared.
   */
  private View boundBtnBack;
  private View boundTvMockSingUp;
  private View boundTvMockReport;
  private View boundTvPurchase;
  private View boundIvFloat;
  private View boundTvShare;

  @UiThread
  public MockExamsActivity_ViewBinding(MockExamsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamsActivity_ViewBinding(final MockExamsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    boundBtnBack = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a re-enable posted
    // to the main thread runs, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view here calls the same onClick with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onClick(clicked);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step; they get
    // no listener and no private copy.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mock_sing_up, "field 'tv_mock_sing_up' and method 'onClick'");
    target.tv_mock_sing_up = Utils.castView(view, R.id.tv_mock_sing_up, "field 'tv_mock_sing_up'", TextView.class);
    boundTvMockSingUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mock_report, "field 'tv_mock_report' and method 'onClick'");
    target.tv_mock_report = Utils.castView(view, R.id.tv_mock_report, "field 'tv_mock_report'", TextView.class);
    boundTvMockReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tv_purchase' and method 'onClick'");
    target.tv_purchase = Utils.castView(view, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
    boundTvPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_float, "field 'iv_float' and method 'onClick'");
    target.iv_float = Utils.castView(view, R.id.iv_float, "field 'iv_float'", ImageView.class);
    boundIvFloat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.tv_model_test_title = Utils.findRequiredViewAsType(source, R.id.tv_model_test_title, "field 'tv_model_test_title'", TextView.class);
    target.tv_joincount = Utils.findRequiredViewAsType(source, R.id.tv_joincount, "field 'tv_joincount'", TextView.class);
    target.tv_model_test_time = Utils.findRequiredViewAsType(source, R.id.tv_model_test_time, "field 'tv_model_test_time'", TextView.class);
    target.tv_shoud_know = Utils.findRequiredViewAsType(source, R.id.tv_shoud_know, "field 'tv_shoud_know'", TextView.class);
    target.iv_model_test_bottom = Utils.findRequiredViewAsType(source, R.id.iv_model_test_bottom, "field 'iv_model_test_bottom'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_purchase_des = Utils.findRequiredViewAsType(source, R.id.tv_purchase_des, "field 'tv_purchase_des'", TextView.class);
    // If any earlier lookup throws, this and the remaining fields stay unset and no later listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    boundTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MockExamsActivity target = this.target;
    // A repeat unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.tv_mock_sing_up = null;
    target.tv_mock_report = null;
    target.tv_purchase = null;
    target.iv_float = null;
    target.fl_content = null;
    target.tv_model_test_title = null;
    target.tv_joincount = null;
    target.tv_model_test_time = null;
    target.tv_shoud_know = null;
    target.iv_model_test_bottom = null;
    target.ll_content = null;
    target.tv_purchase_des = null;
    target.tv_share = null;

    // Listeners are removed through the private copies because the target's fields were nulled
    // above; this drops each anonymous listener's captured reference to the activity.
    boundBtnBack.setOnClickListener(null);
    boundBtnBack = null;
    boundTvMockSingUp.setOnClickListener(null);
    boundTvMockSingUp = null;
    boundTvMockReport.setOnClickListener(null);
    boundTvMockReport = null;
    boundTvPurchase.setOnClickListener(null);
    boundTvPurchase = null;
    boundIvFloat.setOnClickListener(null);
    boundIvFloat = null;
    boundTvShare.setOnClickListener(null);
    boundTvShare = null;
  }
}
