/*
 * Sets out the contract for a report's question explanations. The presenter fetches explanation
 * lists by reportId, or collected items by specialId and specialLevel, and adds a subject to the
 * collection. Model methods add typed callbacks: TiKuJiXiBean for lists and TiKuResult for
 * addCollect.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGTiKuReportContract {
    public interface IReportView {
        void showProgress();

        void hideProgress();

        void showjiexiList(List<TiKuJiXiBean.ListContainerBean> data);

        void showInfo(String info);

        void exitLogin(String info);

        /**
         * showAddCollect takes no data, so the TiKuResult from addCollect is never passed on to
         * the view.
         */
        void showAddCollect();

    }

    public interface IReportPresenter {
        /**
         * specialId is a String here but an int in the exam-paper contract's getSpecialData.
         * Callers that share ids between these screens must convert them.
         */
        void getShouCang(String specialId,int specialLevel);
        void addCollect(int paperId,String sbjId);
        /**
         * The four explanation calls take only reportId and return TiKuJiXiBean; the view receives
         * its ListContainerBean list.
         */
        void getWrongSubjectsExplain(String reportId);
        void getAllWrongSubjectsExplain(String reportId);
        void GetSpecialWrongSubjectsExplain(String reportId);
        void GetSpecialAllSubjectsExplain(String reportId);

    }

    public interface IReportModel {
        void addCollect(int paperId, String sbjId, TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);
        void getShouCang(String specialId,int specialLevel,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
        void getWrongSubjectsExplain(String reportId,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
        void getAllWrongSubjectsExplain(String reportId,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
        void GetSpecialWrongSubjectsExplain(String reportId,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
        void GetSpecialAllSubjectsExplain(String reportId,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
    }
}
