/*
 * Asks the model whether the current user is a teacher and turns the reply into view state. A
 * progress indicator is shown for the length of the request. The reply decides whether the teacher
 * tab and the XueYuan item are shown. A null reply or a failed request hides the teacher tab, so
 * the tab only appears after a reply whose data reports the user as a teacher.
 */
package com.lanbelio.androidapp.mine.problem.presenter;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.mine.problem.bean.ProblemConfigInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemConfigContract;
import com.lanbelio.androidapp.mine.problem.model.ProblemConfigModel;

public class ProblemConfigPresenter implements ProblemConfigContract.IProblemConfigPresenter {

    private ProblemConfigContract.IProblemConfigView view;

    private ProblemConfigContract.IProblemConfigModel model;

    /**
     * The presenter builds its own ProblemConfigModel, so only the view is supplied from outside.
     */
    public ProblemConfigPresenter(ProblemConfigContract.IProblemConfigView v) {
        this.view = v;
        this.model = new ProblemConfigModel();
    }


    @Override
    public void loadUserIsTeacher() {
        view.showProgress();
        model.loadUserIsTeacher(new TGOnHttpCallBack<HttpResponse<ProblemConfigInfo>>() {
            @Override
            public void onSuccessful(HttpResponse<ProblemConfigInfo> response) {
                view.hideProgress();
                // A null reply counts as "not a teacher". showXueYuan is not called in this
                // branch, so that item keeps whatever state the view already had.
                if (null == response) {
                    view.showTeacherTab(false);
                } else {
                    boolean isTeacher = response.getData().isTeacher();
                    view.showTeacherTab(isTeacher);
                    boolean isXueYuan = response.getData().isXueYuan();
                    view.showXueYuan(isXueYuan);
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showTeacherTab(false);
                view.showInfo(error);
            }
        });
    }
}
