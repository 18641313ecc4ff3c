/*
 * Connects ProblemFragment's annotated fields and its click handler to the views of an inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by id, cast to
 * the field's type. It routes clicks on the three clickable views to target.onClick through
 * debouncing listeners, and keeps those views so that unbind can detach their listeners.
 */
package com.lanbelio.androidapp.mine.problem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.mine.problem.view.AudioPlayView;
import com.lanbelio.androidapp.mine.problem.view.AudioRecordButton;
import com.lanbelio.androidapp.mine.problem.view.CustomGridView;

public class ProblemFragment_ViewBinding implements Unbinder {
    private ProblemFragment target;

    private View viewBelongClass;
    private View viewQuestionType;
    private View viewCommit;

    @UiThread
    public ProblemFragment_ViewBinding(final ProblemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // description string names the field in the error message.
        target.et_problem_desc = Utils.findRequiredViewAsType(source, R.id.et_problem_desc, "field 'et_problem_desc'", EditText.class);
        target.audioPlayView = Utils.findRequiredViewAsType(source, R.id.view_audio_play, "field 'audioPlayView'", AudioPlayView.class);
        target.grid_problem_imgs = Utils.findRequiredViewAsType(source, R.id.grid_problem_imgs, "field 'grid_problem_imgs'", CustomGridView.class);
        target.txt_select_course = Utils.findRequiredViewAsType(source, R.id.txt_select_course, "field 'txt_select_course'", TextView.class);
        target.txt_select_problem_type = Utils.findRequiredViewAsType(source, R.id.txt_select_problem_type, "field 'txt_select_problem_type'", TextView.class);
        target.rv_problem_voice = Utils.findRequiredViewAsType(source, R.id.rv_problem_voice, "field 'rv_problem_voice'", RecyclerView.class);
        target.audioRecordButton = Utils.findRequiredViewAsType(source, R.id.btn_problem_recording, "field 'audioRecordButton'", AudioRecordButton.class);
        viewBelongClass = Utils.findRequiredView(source, R.id.fl_belong_class, "method 'onClick'");
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a quick double tap on commit reaches onClick once.
        viewBelongClass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewQuestionType = Utils.findRequiredView(source, R.id.fl_question_type, "method 'onClick'");
        viewQuestionType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewCommit = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemFragment target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view is gone.
        target.et_problem_desc = null;
        target.audioPlayView = null;
        target.grid_problem_imgs = null;
        target.txt_select_course = null;
        target.txt_select_problem_type = null;
        target.rv_problem_voice = null;
        target.audioRecordButton = null;

        // Removing the listeners breaks the link from these views back to the fragment.
        viewBelongClass.setOnClickListener(null);
        viewBelongClass = null;
        viewQuestionType.setOnClickListener(null);
        viewQuestionType = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
