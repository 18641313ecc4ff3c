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
         * Each call has a model counterpart taking the same paperID, and every result reaches the
         * view through showReport.
         */
        void getStudyRecord(String paperID);
        void getMockReport(String paperID);
        void getReport(String paperID);
        void getSpecialReport(String paperID);
    }

    public interface ITestReportModel {
        /**
         * This model method is named getStudyRecordData, while the presenter's is getStudyRecord.
         */
        void getStudyRecordData(String paperID,TGOnHttpCallBack<TestReportBean> tgOnHttpCallBack);
        void getMockReport(String paperID,TGOnHttpCallBack<TestReportBean> tgOnHttpCallBack);
        void getReport(String paperID,TGOnHttpCallBack<TestReportBean> tgOnHttpCallBack);
        void getSpecialReport(String paperID,TGOnHttpCallBack<TestReportBean> tgOnHttpCallBack);
    }
}
