/*
 * Groups a view, presenter and model for fetching test reports by a reportId string. Model results
 * arrive as TestReportBean, while showReport takes the InfoBean list inside it, so the presenter
 * unwraps each response before display.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TestReportBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGTestReportContract {
    public interface ITestReportView {
        void showProgress();

        void hideProgress();

        void showReport(List<TestReportBean.InfoBean> data);
        void showInfo(String info);
        void exitLogin(String info);

    }

    public interface ITestReportPresenter {
        /**
         * Each call has a model counterpart taking the same reportId, and every result reaches the
         * view through showReport.
         */
        void getStudyRecord(String reportId);
        void getMockReport(String reportId);
        void getReport(String reportId);
        void getSpecialReport(String reportId);
    }

    public interface ITestReportModel {
        /**
         * The model calls this getStudyRecordData while the presenter calls it getStudyRecord. The
         * other three methods keep identical names on both sides.
         */
        void getStudyRecordData(String reportId,TGOnHttpCallBack<TestReportBean> tgOnHttpCallBack);
        void getMockReport(String reportId,TGOnHttpCallBack<TestReportBean> tgOnHttpCallBack);
        void getReport(String reportId,TGOnHttpCallBack<TestReportBean> tgOnHttpCallBack);
        void getSpecialReport(String reportId,TGOnHttpCallBack<TestReportBean> tgOnHttpCallBack);
    }
}
