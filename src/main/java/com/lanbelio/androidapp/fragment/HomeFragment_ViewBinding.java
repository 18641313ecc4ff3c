/*
 * Looks up each required child view of a HomeFragment's inflated layout by resource id, casts it
 * to the expected widget type and stores it in the matching fragment field. Six of those views
 * also get a click listener that forwards to the fragment's single onClick method. The constructor
 * must run on the UI thread with the already inflated root view. unbind reverses all of this by
 * nulling every field and removing the listeners, and it can succeed only once.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.HomePageScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, so a null here also means the bindings are already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Holds the open-class layout so that unbind can remove its click listener; the five fields
   * below do the same for the other clickable views, matched by the assignments in the
   * constructor.
   */
  private View view2131297826;

  private View view2131297824;

  private View view2131297825;

  private View view2131297831;

  private View view2131296368;

  private View view2131297583;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and its listener setup.
    View view;
    // findRequiredViewAsType throws, naming the field in the message, if the id is missing from
    // the layout or the view has another type, so a layout mismatch fails here at bind time and
    // not later as a null field.
    target.freeClassRecycler = Utils.findRequiredViewAsType(source, R.id.free_class_recycler, "field 'freeClassRecycler'", RecyclerView.class);
    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollView, "field 'homeScrollView'", HomePageScrollView.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    // For views that also need a click handler, lookup and cast are split so that the raw View can
    // be kept for the listener; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.layout_open_class, "field 'layoutOpenClass' and method 'onClick'");
    target.layoutOpenClass = Utils.castView(view, R.id.layout_open_class, "field 'layoutOpenClass'", RelativeLayout.class);
    view2131297826 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled; all six listeners call the same target.onClick, which has to tell the sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_learning_progress, "field 'layoutLearningProgress' and method 'onClick'");
    target.layoutLearningProgress = Utils.castView(view, R.id.layout_learning_progress, "field 'layoutLearningProgress'", RelativeLayout.class);
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_receive_material, "field 'layoutReceiveMaterial' and method 'onClick'");
    target.layoutReceiveMaterial = Utils.castView(view, R.id.layout_receive_material, "field 'layoutReceiveMaterial'", RelativeLayout.class);
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_live, "field 'flLive' and method 'onClick'");
    target.flLive = Utils.castView(view, R.id.fl_live, "field 'flLive'", FrameLayout.class);
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_job_search, "field 'layout_job_search' and method 'onClick'");
    target.layout_job_search = Utils.castView(view, R.id.layout_job_search, "field 'layout_job_search'", RelativeLayout.class);
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.iv_teacher_head = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'iv_teacher_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view hierarchy be collected while the
    // fragment object itself lives on.
    target.freeClassRecycler = null;
    target.homeScrollView = null;
    target.mHomeBanner = null;
    target.layoutOpenClass = null;
    target.layoutLearningProgress = null;
    target.layoutReceiveMaterial = null;
    target.tvTeacherName = null;
    target.tvLiveName = null;
    target.tvLiveState = null;
    target.flLive = null;
    target.btnDefault = null;
    target.tvDefaultMsg = null;
    target.tvDefaultTitle = null;
    target.tvTitle = null;
    target.layout_job_search = null;
    target.iv_gif = null;
    target.iv_teacher_head = null;

    // Each anonymous listener captures the fragment, so clearing the listeners breaks the link
    // from the views back to the fragment.
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
  }
}
