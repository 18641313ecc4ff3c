package com.lanbelio.androidapp.contract;

import android.content.Context;

import com.lanbelio.androidapp.been.TGLogin;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGLoginContract {
    public interface ILoginView {

        void showData(TGLogin data);

        void showInfo(String msg);

        void showProgress();

        void hideProgress();


    }

    public interface ILoginPresenter {

        /**
         * No arguments, while the model needs a Context, account, password, deviceToken and mobileType.
         * The implementation gathers them itself.
         */
        void getLoginData();
    }


    public interface ILoginModel {
        void getLoginData(Context context,String account, String password, String deviceToken, int mobileType, TGOnHttpCallBack<TGLogin> callBack);
    }
}
