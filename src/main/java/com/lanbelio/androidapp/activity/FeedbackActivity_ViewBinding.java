/*
 * Binds the feedback screen's views into FeedbackActivity's fields and click listeners, and undoes
 * that on unbind. The second constructor looks up each view in source by id, casts it to the
 * field's type and stores it on target. The five views that get listeners are also kept here,
 * because unbind needs them after target's fields are nulled. unbind may run only once: it clears
 * target first, so a second call throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

/**
 * Fills FeedbackActivity's bound fields, sends the three type buttons to target.choose and the
 * back and submit buttons to target.onClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  private FeedbackActivity target;

  private View btnKechengJianyiView;

  private View btnGongnengJianyiView;

  private View btnKadunBengkuiView;

  private View btnSubmitView;

  private View btnBackView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from source makes the lookup throw with the quoted description, and
    // a view of another type fails the cast the same way, so layout ids and field types must
    // match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivKecheng = Utils.findRequiredViewAsType(source, R.id.iv_kecheng, "field 'ivKecheng'", ImageView.class);
    target.tvKecheng = Utils.findRequiredViewAsType(source, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    // A view with a click method is looked up once, cast into its field, and also kept in a
    // private field for unbind.
    view = Utils.findRequiredView(source, R.id.btn_kecheng_jianyi, "field 'btnKechengJianyi' and method 'choose'");
    target.btnKechengJianyi = Utils.castView(view, R.id.btn_kecheng_jianyi, "field 'btnKechengJianyi'", LinearLayout.class);
    btnKechengJianyiView = view;
    // choose receives the clicked view, which is the only thing that tells the three type buttons
    // apart here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    target.ivGongneng = Utils.findRequiredViewAsType(source, R.id.iv_gongneng, "field 'ivGongneng'", ImageView.class);
    target.tvGongneng = Utils.findRequiredViewAsType(source, R.id.tv_gongneng, "field 'tvGongneng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gongneng_jianyi, "field 'btnGongnengJianyi' and method 'choose'");
    target.btnGongnengJianyi = Utils.castView(view, R.id.btn_gongneng_jianyi, "field 'btnGongnengJianyi'", LinearLayout.class);
    btnGongnengJianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    target.ivKadun = Utils.findRequiredViewAsType(source, R.id.iv_kadun, "field 'ivKadun'", ImageView.class);
    target.tvKadun = Utils.findRequiredViewAsType(source, R.id.tv_kadun, "field 'tvKadun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kadun_bengkui, "field 'btnKadunBengkui' and method 'choose'");
    target.btnKadunBengkui = Utils.castView(view, R.id.btn_kadun_bengkui, "field 'btnKadunBengkui'", LinearLayout.class);
    btnKadunBengkuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    target.etYijian = Utils.findRequiredViewAsType(source, R.id.et_yijian, "field 'etYijian'", EditText.class);
    // Submit and back share onClick, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvZishu is a plain field with no listener, so unbind only nulls it.
    target.tvZishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tvZishu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call to unbind ends here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity no longer holds the views, and any later use of
    // them in FeedbackActivity sees null.
    target.tvTitle = null;
    target.ivKecheng = null;
    target.tvKecheng = null;
    target.btnKechengJianyi = null;
    target.ivGongneng = null;
    target.tvGongneng = null;
    target.btnGongnengJianyi = null;
    target.ivKadun = null;
    target.tvKadun = null;
    target.btnKadunBengkui = null;
    target.etYijian = null;
    target.btnSubmit = null;
    target.btnBack = null;
    target.tvZishu = null;

    // Listeners are removed from the kept views, since each one holds target and would otherwise
    // still call into it on a click.
    btnKechengJianyiView.setOnClickListener(null);
    btnKechengJianyiView = null;
    btnGongnengJianyiView.setOnClickListener(null);
    btnGongnengJianyiView = null;
    btnKadunBengkuiView.setOnClickListener(null);
    btnKadunBengkuiView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
