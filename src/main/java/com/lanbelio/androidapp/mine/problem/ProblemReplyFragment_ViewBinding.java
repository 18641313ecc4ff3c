/*
 * Connects ProblemReplyFragment's course TextView and its click handler to a root view, and later
 * disconnects them. The constructor finds the required view and casts it into
 * target.txtSelectCourse. It then installs a debouncing listener that forwards taps to
 * onClickSelectCourse. unbind then clears the field and the listener, and it may run only once.
 */
package com.lanbelio.androidapp.mine.problem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class ProblemReplyFragment_ViewBinding implements Unbinder {
  private ProblemReplyFragment target;

  private View view7f080450;

  @UiThread
  public ProblemReplyFragment_ViewBinding(final ProblemReplyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_select_course, "field 'txtSelectCourse' and method 'onClickSelectCourse'");
    target.txtSelectCourse = Utils.castView(view, R.id.txt_select_course, "field 'txtSelectCourse'", TextView.class);
    view7f080450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectCourse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemReplyFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectCourse = null;

    view7f080450.setOnClickListener(null);
    view7f080450 = null;
  }
}
