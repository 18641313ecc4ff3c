/*
 * Presenter that loads the problem type classification through ProblemTypeModel and shows progress
 * while the request runs. On success the whole ProblemTypeBean goes to showProblemClassify without
 * any result-code check. On failure the message goes to onError.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.ProblemTypeBean;
import com.lanbelio.androidapp.contract.ProblemTypeContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.ProblemTypeModel;

public class ProblemTypePresenter implements ProblemTypeContract.IProblemTypePresenter{
    private ProblemTypeContract.IProblemTypeModel model;
    private ProblemTypeContract.IProblemTypeView view;

    public ProblemTypePresenter(ProblemTypeContract.IProblemTypeView view) {

        this.view = view;
        model = new ProblemTypeModel();
    }

    @Override
    public void getProblemType() {
        view.showProgress();
        model.getProblemType(new TGOnHttpCallBack<ProblemTypeBean>() {
            @Override
            public void onSuccessful(ProblemTypeBean problemTypeBean) {
                // Progress is hidden first on both paths, before the view gets the result, so the
                // indicator closes whichever callback fires.
                view.hideProgress();
                view.showProblemClassify(problemTypeBean);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError(error);
            }
        });
    }
}
