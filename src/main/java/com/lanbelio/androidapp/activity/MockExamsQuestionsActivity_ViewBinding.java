/*
 * Binds the mock-exam question screen's views into fields of MockExamsQuestionsActivity, wires six
 * of them to the activity's one onClick handler, and releases both in unbind. The constructor
 * resolves each id under a root view and fails fast if a view is missing or has the wrong type.
 * Clickable views are also stored in private fields. unbind uses those copies to detach listeners
 * after it has nulled the activity's fields, so the two halves must stay in step: each view given
 * a listener here needs a matching copy and a matching removal there.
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

public class MockExamsQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and rejects a second call.
   */
  private MockExamsQuestionsActivity target;

  /**
   * Raw references to the six views that got click listeners; only unbind reads them.
   */
  private View boundBtnDatikaBack;
  private View boundBtnMockDesdatikaBack;
  private View boundTvMockTijiao;
  private View boundIvDatika;
  private View boundIvTuya;
  private View boundIvMore;

  @UiThread
  public MockExamsQuestionsActivity_ViewBinding(MockExamsQuestionsActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamsQuestionsActivity_ViewBinding(final MockExamsQuestionsActivity target,
      View source) {
    this.target = target;

    View view;
    // The field named mBtnBack is filled from btn_datika_back; the id passed to findRequiredView
    // and castView decides which view it gets, whatever the field is called.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    boundBtnDatikaBack = view;
    // Each anonymous listener captures the final target parameter, and it keeps that reference
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views share this handler, so the activity tells them apart from the id
        // of clicked.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mock_desdatika_back, "field 'btn_mock_desdatika_back' and method 'onClick'");
    target.btn_mock_desdatika_back = Utils.castView(view, R.id.btn_mock_desdatika_back, "field 'btn_mock_desdatika_back'", ImageView.class);
    boundBtnMockDesdatikaBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_mock_datika_title = Utils.findRequiredViewAsType(source, R.id.tv_mock_datika_title, "field 'tv_mock_datika_title'", TextView.class);
    target.tv_mock_total_time = Utils.findRequiredViewAsType(source, R.id.tv_mock_total_time, "field 'tv_mock_total_time'", TextView.class);
    target.tv_mock_datika_des = Utils.findRequiredViewAsType(source, R.id.tv_mock_datika_des, "field 'tv_mock_datika_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mock_tijiao, "field 'tv_mock_tijiao' and method 'onClick'");
    target.tv_mock_tijiao = Utils.castView(view, R.id.tv_mock_tijiao, "field 'tv_mock_tijiao'", TextView.class);
    boundTvMockTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mTvTitle is read from tv_datika_title.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    // mBottomLine is bound as a plain View, so findRequiredView is enough and no cast or type
    // check is done.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    // The ViewPager and the RecyclerView below are only bound as views here; no adapter or
    // listener is attached to them in this class.
    target.vp_mockQuestions_content = Utils.findRequiredViewAsType(source, R.id.vp_mockQuestions_content, "field 'vp_mockQuestions_content'", ViewPager.class);
    target.layoutDatika = Utils.findRequiredViewAsType(source, R.id.layout_datika, "field 'layoutDatika'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rlc_mock_datika = Utils.findRequiredViewAsType(source, R.id.rlc_mock_datika, "field 'rlc_mock_datika'", RecyclerView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.kaoshi_title = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshi_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_datika, "field 'iv_datika' and method 'onClick'");
    target.iv_datika = Utils.castView(view, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
    boundIvDatika = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tuya, "field 'iv_tuya' and method 'onClick'");
    target.iv_tuya = Utils.castView(view, R.id.iv_tuya, "field 'iv_tuya'", ImageView.class);
    boundIvTuya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    boundIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // If any earlier lookup throws, this and the remaining fields stay unset and no later listener
    // is attached.
    target.iv_question_mask = Utils.findRequiredViewAsType(source, R.id.iv_question_mask, "field 'iv_question_mask'", ImageView.class);
    target.ll_mokao_top = Utils.findRequiredViewAsType(source, R.id.ll_mokao_top, "field 'll_mokao_top'", RelativeLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockExamsQuestionsActivity target = this.target;
    // Throws rather than ignoring a repeat call, so binding code that unbinds twice fails visibly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the private copies still reach the views for
    // listener removal below.
    target.mBtnBack = null;
    target.btn_mock_desdatika_back = null;
    target.tv_mock_datika_title = null;
    target.tv_mock_total_time = null;
    target.tv_mock_datika_des = null;
    target.tv_mock_tijiao = null;
    target.mTvTitle = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.mBottomLine = null;
    target.vp_mockQuestions_content = null;
    target.layoutDatika = null;
    target.ll_content = null;
    target.rlc_mock_datika = null;
    target.tv_total_time = null;
    target.kaoshi_title = null;
    target.iv_datika = null;
    target.tv_special_titile = null;
    target.iv_tuya = null;
    target.iv_more = null;
    target.iv_question_mask = null;
    target.ll_mokao_top = null;
    target.fl_content = null;

    // Removing each listener drops its captured reference to the activity, so these views no
    // longer keep the activity reachable.
    boundBtnDatikaBack.setOnClickListener(null);
    boundBtnDatikaBack = null;
    boundBtnMockDesdatikaBack.setOnClickListener(null);
    boundBtnMockDesdatikaBack = null;
    boundTvMockTijiao.setOnClickListener(null);
    boundTvMockTijiao = null;
    boundIvDatika.setOnClickListener(null);
    boundIvDatika = null;
    boundIvTuya.setOnClickListener(null);
    boundIvTuya = null;
    boundIvMore.setOnClickListener(null);
    boundIvMore = null;
  }
}
