/*
 * Hosts a problem list in teacher-reply mode and shows the chosen course name in a tappable text
 * field. initViews places a ProblemListFragment of type TYPE_TEACHER_REPLY into R.id.container.
 * Tapping the course text opens BelongClassFirstActivity, and each ProblemBelongClassTwoEvent that
 * arrives writes its directory name into that text.
 */
package com.lanbelio.androidapp.mine.problem;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.BelongClassFirstActivity;
import com.lanbelio.androidapp.fragment.BaseFragment;
import com.lanbelio.androidapp.mine.problem.event.ProblemBelongClassTwoEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemReplyFragment extends BaseFragment {

    public static ProblemReplyFragment newInstance() {
        return new ProblemReplyFragment();
    }

    @BindView(R.id.txt_select_course)
    TextView txtSelectCourse;

    @Override
    public void initViews() {
        // The child fragment manager ties the nested list to this fragment's lifecycle; replace
        // rather than add keeps at most one list in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.container, ProblemListFragment.newInstance(ProblemListFragment.TYPE_TEACHER_REPLY)).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProblemBelongClassTwoEvent event) {
        String directoryName = event.getDirectoryName();
        // ThreadMode.MAIN delivers the event on the UI thread, so the TextView can be updated
        // directly.
        txtSelectCourse.setText(directoryName);
    }

    @OnClick(R.id.txt_select_course)
    void onClickSelectCourse() {
        startActivity(new Intent(getContext(), BelongClassFirstActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_problem_reply;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
