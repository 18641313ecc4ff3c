/*
 * Defines the registration contract for the getYanZhengMa request. The presenter's call takes no
 * phone number, so it has to obtain one for the model, whose TGSMSCode result matches the
 * parameter of showData.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGRegisterContract {
    public interface IRegisterView {
        void showProgress();

        void hideProgress();

        void showData(TGSMSCode data);

        void showInfo(String info);
    }

    public interface IRegisterPresenter {
        void getYanZhengMa();

    }

    public interface IRegisterModel {
        void getYanZhengMa(String phoneNum,TGOnHttpCallBack<TGSMSCode> tgOnHttpCallBack);
    }
}
