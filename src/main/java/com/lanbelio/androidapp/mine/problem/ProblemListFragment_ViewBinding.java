/*
 * Connects the two @BindView fields of ProblemListFragment to views found under the given root and
 * clears them again in unbind. Each lookup fails at once if the id is missing or the view has
 * another type, and a second unbind throws because the target has already been cleared.
 */
package com.lanbelio.androidapp.mine.problem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanbelio.androidapp.R;

public class ProblemListFragment_ViewBinding implements Unbinder {
  private ProblemListFragment target;

  @UiThread
  public ProblemListFragment_ViewBinding(ProblemListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvProblem = Utils.findRequiredViewAsType(source, R.id.rv_problem_list, "field 'rvProblem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes the next unbind call hit the exception above.
    this.target = null;

    target.refreshLayout = null;
    target.rvProblem = null;
  }
}
