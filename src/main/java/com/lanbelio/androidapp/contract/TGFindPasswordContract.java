/*
 * Routes a YanZhengMa request through view, presenter and model interfaces. The presenter method
 * takes no phone number, while the model needs one and answers with a TGSMSCode that fits
 * showData.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGFindPasswordContract {
    public interface IFindPasswordView {

        void showData(TGSMSCode data);

        void showInfo(String msg);

        void showProgress();

        void hideProgress();

    }

    public interface IFindPasswordPresenter {

        void getYanZhengMa();
    }

    public interface IFindPasswordModel {
        void getYanZhengMa(String phone, TGOnHttpCallBack<TGSMSCode> callBack);
    }

}
