package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MyClassListBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGMyClassListContract {


    public interface IMyClassListView {
        void showMyClassLisstData(MyClassListBean myClassListBean);

        void showProgress();

        void hideProgress();

        void exitLogin(String msg);

        void showInfo(String info);
    }

    public interface IMyClassListPresenter {
        /**
         * The model also takes a userToken, which the implementation adds.
         */
        void getMyClassLisstData(String classId);
        void setTop(String classId, String action, String id);
    }


    public interface IMyClassListModel {
        void getMyClassLisstData(String userToken, String classId, TGOnHttpCallBack<MyClassListBean> callBack);
        /**
         * Reports back with MyClassListBean, the same type as the list fetch.
         */
        void setTop(String userToken, String classId, String action, String id, TGOnHttpCallBack<MyClassListBean> callBack);
    }
}
