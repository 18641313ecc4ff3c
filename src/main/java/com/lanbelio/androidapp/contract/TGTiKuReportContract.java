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

        void showAddCollect();

    }

    public interface IReportPresenter {
        /**
         * memberId is a String and paperId an int here, while addCollect takes the reverse, so
         * mixing the two calls up fails to compile.
         */
        void getShouCang(String memberId,int paperId);
        void addCollect(int memberId,String paperId);
        /**
         * The four explanation calls take only paperId and return TiKuJiXiBean; the view receives
         * its ListContainerBean list.
         */
        void getWrongSubjectsExplain(String paperId);
        void getAllWrongSubjectsExplain(String paperId);
        void GetSpecialWrongSubjectsExplain(String paperId);
        void GetSpecialAllSubjectsExplain(String paperId);

    }

    public interface IReportModel {
        void addCollect(int memberId, String paperId, TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);
        void getShouCang(String memberId,int paperId,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
        void getWrongSubjectsExplain(String paperId,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
        void getAllWrongSubjectsExplain(String paperId,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
        void GetSpecialWrongSubjectsExplain(String paperId,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
        void GetSpecialAllSubjectsExplain(String paperId,TGOnHttpCallBack<TiKuJiXiBean> tgOnHttpCallBack);
    }
}
