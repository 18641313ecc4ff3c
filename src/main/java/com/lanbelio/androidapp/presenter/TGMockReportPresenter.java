/*
 * Loads the report for a paper id fixed in the constructor and passes the result to the view
 * whatever its message code.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.MockReportResult;
import com.lanbelio.androidapp.contract.TGMockReportContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMockReportModle;

public class TGMockReportPresenter implements TGMockReportContract.IMockReportPresenter {
    private TGMockReportContract.IMockReportView view;
    private TGMockReportContract.IMockReportModle modle;
    private int PaperId;

    public TGMockReportPresenter(TGMockReportContract.IMockReportView view, int PaperId) {
        this.view = view;
        this.modle = new TGMockReportModle();
        this.PaperId = PaperId;
    }

    @Override
    public void getReport() {
        view.showProgress();
        // Progress is hidden before the report is shown. On failure the error message is dropped,
        // and the view only sees progress end.
        modle.getReport(PaperId, new TGOnHttpCallBack<MockReportResult>() {
            @Override
            public void onSuccessful(MockReportResult object) {
                view.hideProgress();
                view.showReport(object);
            }
            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
            }
        });
    }
}
