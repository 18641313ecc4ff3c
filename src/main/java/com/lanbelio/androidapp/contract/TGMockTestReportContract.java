/*
 * A single report request keyed by an int paperId runs through these interfaces, and its
 * MockTestReportResult fits showReport. showErro takes no argument, so the view receives no error
 * text.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MockTestReportResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

/**
 * 模考批阅报告
 */
public class TGMockTestReportContract {


    public interface IMockTestReportView {
        void showReport(MockTestReportResult mock);
        void showErro();
        void showProgress();
        void hideProgress();
    }

    public interface IMockTestReportPresenter {

        /**
         * No arguments, so the paperId the model needs comes from the implementation.
         */
        void getReport();

    }


    public interface IMockTestReportModle {

        void getReport(int paperId,TGOnHttpCallBack<MockTestReportResult> callBack);
    }
}
