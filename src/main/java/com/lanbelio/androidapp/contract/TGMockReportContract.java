package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MockReportResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

/**
 * 模考独立批阅报告
 */
public class TGMockReportContract {


    public interface IMockReportView {
        void showReport(MockReportResult resulte);
        void showErro(String msg);
        void showProgress();
        void hideProgress();
    }

    public interface IMockReportPresenter {

        /**
         * No arguments, so the paperId the model needs comes from the implementation.
         */
        void getReport();

    }


    public interface IMockReportModle {

        void getReport(int paperId,TGOnHttpCallBack<MockReportResult> callBack);
    }
}
