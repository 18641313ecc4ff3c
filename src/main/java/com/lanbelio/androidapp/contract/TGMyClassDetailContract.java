package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGMyClassDetailContract {
    public interface IMyClassDetailView {
        void showMyClassDetailData(MyClassDetailBean myClassDetailBean);

        void showProgress();

        void hideProgress();

        void exitLogin(String msg);

        void showInfo(String msg);
    }

    public interface IMyClassDetailPresenter {
        /**
         * The model also needs a userId and a userToken besides these two, so the implementation
         * adds them.
         */
        void getMyClassDetailData(String token, String classId);
    }

    public interface IMyClassDetailModel {
        void getMyClassDetailData(String token, String userId, String userToken, String classId, TGOnHttpCallBack<MyClassDetailBean> callBack);
    }
}
