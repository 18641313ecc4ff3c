/*
 * Roles for checking an SMS code. The presenter call takes no arguments, while the model needs the
 * user name and code and yields a TGSMSCode for showData.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGCheckSmsCodeContract {
    public interface ICheckSmsCodeView {
        void showProgress();

        void hideProgress();

        void showData(TGSMSCode yanZhengMaData);

        void showInfo(String msg);
    }

    public interface ICheckSmsCodePresenter {
        void getCheckCode();
    }

    public interface ICheckSmsCodeModel {
        void getCheckCode(String userName, String smsCode, TGOnHttpCallBack<TGSMSCode> callBack);
    }
}
