package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGPasswordChangeContract {
    public interface IPasswordChangeView {

        void showData(TGSMSCode data);

        void showInfo(String msg);

        void showProgress();

        void hideProgress();

    }

    public interface IPasswordChangePresenter {

        /**
         * No arguments, so the mobile, new password and its confirmation come from the implementation.
         * The result arrives as TGSMSCode.
         */
        void changePassword();
    }

    public interface IPasswordChangeModel {
        void changePassword(String mobile, String newPwd, String confirmPwd, TGOnHttpCallBack<TGSMSCode> callBack);
    }
}
