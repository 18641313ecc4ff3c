/*
 * Links the seven-day live list screen to its model. It shows progress, asks SevenDaysLiveModel
 * for the exam's live classes, and on reply hides progress and passes the list to the view.
 */
package com.lanbelio.androidapp.course;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LiveBean;
import com.lanbelio.androidapp.contract.SevenDaysLiveContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class SevenDaysLivePresenter implements SevenDaysLiveContract.ISevenDaysLivePresenter {
    private SevenDaysLiveContract.ISevenDaysLiveView view;
    private SevenDaysLiveContract.ISevenDaysLiveModel model;

    public SevenDaysLivePresenter(SevenDaysLiveContract.ISevenDaysLiveView view) {
        this.view = view;
        // The model is created here rather than passed in, so every presenter uses the
        // network-backed SevenDaysLiveModel.
        this.model = new SevenDaysLiveModel();
    }

    @Override
    public void getUserLiveClassListFilterSevenDays(int examId) {
        view.showProgress();
        model.getUserLiveClassListFilterSevenDays(examId, new
                TGOnHttpCallBack<HttpResponse<List<LiveBean>>>() {

            @Override
            public void onSuccessful(HttpResponse<List<LiveBean>> response) {
                view.hideProgress();
                view.showSevenDaysData(response.getData());
            }

            // A failure only hides the progress indicator; the error message is not shown and the
            // view keeps its current data.
            @Override
            public void onFaild(String erroMsg) {
                view.hideProgress();
            }
        });
    }
}
