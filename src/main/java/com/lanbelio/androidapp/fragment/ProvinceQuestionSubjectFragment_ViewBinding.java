/*
 * Finds the three annotated views by id in the inflated layout and stores them in the fragment's
 * fields, then clears them again on unbind.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class ProvinceQuestionSubjectFragment_ViewBinding implements Unbinder {
  private ProvinceQuestionSubjectFragment target;

  /**
   * Each lookup fails if the id is missing or the view has another type, so the layout must
   * contain all three.
   */
  @UiThread
  public ProvinceQuestionSubjectFragment_ViewBinding(ProvinceQuestionSubjectFragment target,
      View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_question_set, "field 'rlv'", XRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  /**
   * Throws when called twice; after it runs the fragment's null checks on rlv and ll_progress take
   * effect.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProvinceQuestionSubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.fl_content = null;
    target.ll_progress = null;
  }
}
