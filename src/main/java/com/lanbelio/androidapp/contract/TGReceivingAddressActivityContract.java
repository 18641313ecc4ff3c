/*
 * Specifies the receiving-address contract. The presenter loads the user's addresses, deletes one
 * by id and loads province and city data, each through a model method with the same leading
 * arguments plus a typed callback. The view shows the address list, a BaseResult outcome, or an
 * AddressBean of regions.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.AddressBean;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.ReceiverAddressBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGReceivingAddressActivityContract {
    public interface IReceivingAddressView {
        void showProgress();

        void hideProgress();

        /**
         * The view takes the InfoBean list inside ReceiverAddressBean, while the model hands back
         * the whole ReceiverAddressBean, so the list has to be pulled out in between.
         */
        void showReceivingAddress(List<ReceiverAddressBean.InfoBean> data);

        void showResult(BaseResult data);

        void exitLogin(String info);

        void showProvinceAndCity(AddressBean addressBean);

    }

    public interface IReceivingAddressPresenter {
        /**
         * userID and userAuthKey are passed on every call rather than held by the presenter.
         */
        void getReceivingAddressData(int userID, String userAuthKey);
        void deleteAddress(int id);
        void getCityData();

    }

    public interface IReceivingAddressModel {
        void getReceivingAddressData(int userID, String userAuthKey,TGOnHttpCallBack<ReceiverAddressBean> tgOnHttpCallBack);
        void deleteAddress(int id, TGOnHttpCallBack<BaseResult> tgOnHttpCallBack);
        /**
         * changeDefaultAddress has no presenter counterpart, so nothing declared in this contract
         * calls it from the view side.
         */
        void changeDefaultAddress(int addressId, int status, TGOnHttpCallBack<BaseResult> tgOnHttpCallBack);
        void getCityData(TGOnHttpCallBack<AddressBean> tgOnHttpCallBack);
    }
}
