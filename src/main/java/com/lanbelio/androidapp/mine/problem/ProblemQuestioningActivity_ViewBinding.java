/*
 * Connects the five @BindView fields of ProblemQuestioningActivity to views found under a root
 * view, and sends clicks on the commit text to the activity's onClick. Each lookup fails at once
 * if the id is missing or the view has another type. unbind nulls every field, detaches the click
 * listener and clears the target, so a second call throws.
 */
package com.lanbelio.androidapp.mine.problem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.mine.problem.view.AudioPlayView;
import com.lanbelio.androidapp.mine.problem.view.AudioRecordButton;
import com.lanbelio.androidapp.mine.problem.view.CustomGridView;

public class ProblemQuestioningActivity_ViewBinding implements Unbinder {
  private ProblemQuestioningActivity target;

  /**
   * Keeps the commit view so unbind can remove its click listener.
   */
  private View view2131297590;

  @UiThread
  public ProblemQuestioningActivity_ViewBinding(ProblemQuestioningActivity target) {
    // For an activity the root is the window's decor view, which holds the content set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemQuestioningActivity_ViewBinding(final ProblemQuestioningActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_problem_desc = Utils.findRequiredViewAsType(source, R.id.et_problem_desc, "field 'et_problem_desc'", EditText.class);
    target.audioPlayView = Utils.findRequiredViewAsType(source, R.id.view_audio_play, "field 'audioPlayView'", AudioPlayView.class);
    target.grid_problem_imgs = Utils.findRequiredViewAsType(source, R.id.grid_problem_imgs, "field 'grid_problem_imgs'", CustomGridView.class);
    target.rv_problem_voice = Utils.findRequiredViewAsType(source, R.id.rv_problem_voice, "field 'rv_problem_voice'", RecyclerView.class);
    target.audioRecordButton = Utils.findRequiredViewAsType(source, R.id.btn_problem_recording, "field 'audioRecordButton'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
    view2131297590 = view;
    // DebouncingOnClickListener drops a click that comes straight after another, so a fast double
    // tap on commit starts one submit, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemQuestioningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_problem_desc = null;
    target.audioPlayView = null;
    target.grid_problem_imgs = null;
    target.rv_problem_voice = null;
    target.audioRecordButton = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
  }
}
