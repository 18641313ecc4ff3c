/*
 * Forwards an agreement request to the model and shows the result or the failure text in the view,
 * with progress shown for the length of the request.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.MyAgreementResult;
import com.lanbelio.androidapp.contract.TGMyAgreementContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMyAgreementModel;

/**
 * Loads the user's agreements. userId and type go to the model unchanged.
 */
public class TGMyAgreementPresenter implements TGMyAgreementContract.IMyAgreementPresenter {

    TGMyAgreementContract.IMyAgreementView view;
    TGMyAgreementContract.IMyAgreementModel model;

    public TGMyAgreementPresenter(TGMyAgreementContract.IMyAgreementView view) {
        this.view = view;
        this.model = new TGMyAgreementModel();
    }

    @Override
    public void getMyAgreement(int userId, int type) {
        view.showProgress();
        model.getMyAgreement(userId, type, new TGOnHttpCallBack<MyAgreementResult>() {
            @Override
            public void onSuccessful(MyAgreementResult myAgreementResult) {
                view.hideProgress();
                // The result is shown without any check of its message code, so the view must
                // judge the reply itself.
                view.showMyAgreement(myAgreementResult);
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
                // The error text from the HTTP callback goes straight to showInfo, so the user
                // sees the failure message instead of the view only losing its progress.
                view.showInfo(errMsg);
            }
        });
    }
}
