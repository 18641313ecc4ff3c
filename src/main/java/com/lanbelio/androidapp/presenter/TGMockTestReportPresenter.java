/*
 * Loads the test report for a paper id fixed in the constructor. Message code "001" shows the
 * report, while any other code and any network failure both lead to showErro, so the view handles
 * a single error path.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.MockTestReportResult;
import com.lanbelio.androidapp.contract.TGMockTestReportContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMockTestReportModle;
import com.lanbelio.androidapp.utils.DebugUtil;

public class TGMockTestReportPresenter implements TGMockTestReportContract.IMockTestReportPresenter {
    public static final String TAG = TGMockTestReportPresenter.class.getSimpleName();
    private TGMockTestReportContract.IMockTestReportView view;
    private TGMockTestReportContract.IMockTestReportModle modle;
    private int PaperId;

    public TGMockTestReportPresenter(TGMockTestReportContract.IMockTestReportView view, int PaperId) {
        this.view = view;
        this.modle = new TGMockTestReportModle();
        this.PaperId = PaperId;
    }

    @Override
    public void getReport() {
        view.showProgress();
        modle.getReport(PaperId, new TGOnHttpCallBack<MockTestReportResult>() {
            @Override
            public void onSuccessful(MockTestReportResult object) {
                view.hideProgress();
                // getMsgCode() is called directly, so the reply must carry a code. Any code other
                // than "001" is logged with the reply's error message and then treated like a
                // network failure.
                if (object.getMsgCode().equals("001")) {
                    view.showReport(object);
                    DebugUtil.d(TAG, "获取模考行测报告成功");
                } else {
                    DebugUtil.d(TAG, "获取模考行测报告失败" + object.getErrMsg());
                    view.showErro();
                }
            }

            @Override
            public void onFaild(String errMsg) {
                // Here the failure is logged before progress is hidden, the reverse of the success
                // path. Either way the view receives hideProgress before showErro.
                DebugUtil.d(TAG, "获取模考行测报告失败" + errMsg);
                view.hideProgress();
                view.showErro();
            }
        });
    }
}
