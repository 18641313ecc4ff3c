package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.tabview.SlidingTabLayout;

/**
 * Binds the tab strip and the view pager of an LRCourseLectureRecordActivity to its fields. A
 * click on the back image calls the activity's onViewClicked. The back image has no field in the
 * activity; its view is kept here only so unbind can detach the listener. unbind nulls both
 * fields, removes that listener and throws if it is called again.
 */
public class LRCourseLectureRecordActivity_ViewBinding implements Unbinder {
  private LRCourseLectureRecordActivity target;

  private View view2131296753;

  @UiThread
  public LRCourseLectureRecordActivity_ViewBinding(LRCourseLectureRecordActivity target) {
    // Looks up ids across the whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LRCourseLectureRecordActivity_ViewBinding(final LRCourseLectureRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.courseLectureRecodeTab = Utils.findRequiredViewAsType(source, R.id.course_lecture_recode_tab, "field 'courseLectureRecodeTab'", SlidingTabLayout.class);
    target.courseLectureRecodeTabViewpager = Utils.findRequiredViewAsType(source, R.id.course_lecture_recode_tab_viewpager, "field 'courseLectureRecodeTabViewpager'", ViewPager.class);
    // This view is required only for its click method, so it is looked up but never assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_course_lecture_recode_back, "method 'onViewClicked'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LRCourseLectureRecordActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, showLectureData returns early because its tab check fails.
    target.courseLectureRecodeTab = null;
    target.courseLectureRecodeTabViewpager = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
