/*
 * Roles for a data-report screen with three independent requests. They yield a TiKuSelfInfoBean, a
 * DataReportBean and a DataReportDes, and each result has its own view method. Nothing here orders
 * the three, so each view method must work whatever order the results arrive in.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.DataReportBean;
import com.lanbelio.androidapp.been.DataReportDes;
import com.lanbelio.androidapp.been.TiKuSelfInfoBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGDataReportContract {
    public interface IDataReportView {
        void showProgress();

        void hideProgress();

        void showQuestionsData(TiKuSelfInfoBean tiKuSelfInfoBean);

        void showInfo(DataReportBean dataReportBean);

        void exitLogin(String msg);

        void showInfoDes(DataReportDes dataReportDes);
    }

    public interface IDataReportPresenter {
        /**
         * Takes a string id, while the model's matching call names its string a user id; the
         * presenter decides what is passed.
         */
        void getQuestionsData(String mocklistid);

        void getInfo(int examID, int sort);

        /**
         * Three ints on each side, under different names, so how they line up is settled in the
         * presenter.
         */
        void getInfoDes(int projectid, int id, int mockListID);
    }

    public interface IDataReportModel {
        void getQuestionsData(String userId, TGOnHttpCallBack<TiKuSelfInfoBean> callBack);

        void getInfo(int specialId, int subjectId, TGOnHttpCallBack<DataReportBean> callBack);

        void getInfoDes(int examId, int subjectId, int midsx, TGOnHttpCallBack<DataReportDes> callBack);
    }
}
