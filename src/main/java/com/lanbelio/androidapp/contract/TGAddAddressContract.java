/*
 * Roles for saving an address. Presenter and model take the same AddAddressRequest type, and the
 * model's callback yields a BaseResult. showAddAddressResult takes no argument, so only success
 * reaches the view.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.AddAddressRequest;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGAddAddressContract {
    public interface IAddAddressView {
        void showProgress();

        void hideProgress();

        void exitLogin(String message);

        void showAddAddressResult();
    }

    public interface IAddAddressPresenter {
        void getAddAddressResult(AddAddressRequest request);
    }

    public interface IAddAddressModel {
        void getAddAddressResult(AddAddressRequest request, TGOnHttpCallBack<BaseResult> callBack);
    }
}
