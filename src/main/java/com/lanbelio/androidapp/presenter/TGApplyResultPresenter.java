/*
 * Presenter that sends the acknowledgement for a result id through TGApplyResultModel, with no
 * progress indicator. The BaseResultNew goes unchanged to showIKnow, and a failure message goes to
 * showInfo.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.contract.TGApplyResultContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGApplyResultModel;

public class TGApplyResultPresenter implements TGApplyResultContract.IApplyResultPresenter {
    private TGApplyResultContract.IApplyResultView view;
    private TGApplyResultContract.IApplyResultModel model;

    public TGApplyResultPresenter(TGApplyResultContract.IApplyResultView resultView){
        this.view=resultView;
        model = new TGApplyResultModel();
    }
    @Override
    public void applyIKnow(int resultId) {
        model.applyIKnow(resultId, new TGOnHttpCallBack<BaseResultNew>() {
            @Override
            public void onSuccessful(BaseResultNew baseResultNew) {
                view.showIKnow(baseResultNew);
            }

            @Override
            public void onFaild(String message) {
                view.showInfo(message);
            }
        });
    }
}
