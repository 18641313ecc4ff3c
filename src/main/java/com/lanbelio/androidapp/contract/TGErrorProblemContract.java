package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGErrorProblemContract {
    public interface IMockModel {
        void getErrorProblemData(String userAuthKey, int userId, String isWrong, TGOnHttpCallBack<ThreeBean> callBack);
    }

    public interface IErrorProblemPresenter {
        /**
         * Takes no arguments, while the model needs an auth key, a user id and an IsWrong flag.
         * The implementation must supply all three itself.
         */
        void getErrorProblemData();
    }

    public interface IErrorProblemView {
        void showErrorProblemData(ThreeBean data);
        void showErrorInfo();
        void showProgress();
        void hideProgress();
        void showExit(String msg);
    }
}
