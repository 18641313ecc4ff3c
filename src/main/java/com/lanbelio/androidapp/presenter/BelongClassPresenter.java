/*
 * Asks BelongClassModel for the common exam directory of an exam and level, and drives the view
 * from the result. A progress indicator is shown before the call. Both callbacks hide it first,
 * then either hand the directory to the view or show the failure message.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.CommonExamDirectory;
import com.lanbelio.androidapp.contract.BelongClassContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.BelongClassModel;

public class BelongClassPresenter implements BelongClassContract.IBelongClassPresenter {
    private BelongClassContract.IBelongClassModel model;
    private BelongClassContract.IBelongClassView view;

    /**
     * Each presenter creates and owns its own model instance, so nothing is shared between
     * screens.
     */
    public BelongClassPresenter(BelongClassContract.IBelongClassView view) {
        this.view = view;
        model = new BelongClassModel();
    }

    @Override
    public void getCommonExamDirectory(int examId, int levelId) {
        view.showProgress();
        model.getCommonExamDirectory(examId, levelId, new TGOnHttpCallBack<CommonExamDirectory>() {
            @Override
            public void onSuccessful(CommonExamDirectory o) {
                view.hideProgress();
                view.showCommonExamDirectory(o);
            }

            @Override
            public void onFaild(String meg) {
                view.hideProgress();
                view.onError(meg);
            }
        });
    }
}
