/*
 * Attaches CourseFragment's course_recyclerview and fl_content fields to the matching views in the
 * source view, and nulls both on unbind. Each lookup throws if its id is missing or the view has
 * the wrong type.
 */
package com.lanbelio.androidapp.fragment.electivecourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.course_recyclerview = Utils.findRequiredViewAsType(source, R.id.course_recyclerview, "field 'course_recyclerview'", XRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // target is cleared on the first unbind, so a repeat call throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_recyclerview = null;
    target.fl_content = null;
  }
}
