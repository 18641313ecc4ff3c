/*
 * Loads the user's receiving addresses and the province and city data, and deletes an address or
 * changes the default one. Each request goes through a TGReceivingAddressModel built in the
 * constructor, and each result goes to the view. Only the address-list load shows progress, and
 * only that load checks for msgCode "100", which sends the view to exitLogin. Delete and
 * default-change both report through showResult, so the view cannot tell them apart by callback.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.AddressBean;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.ReceiverAddressBean;
import com.lanbelio.androidapp.contract.TGReceivingAddressActivityContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGReceivingAddressModel;

import java.util.List;

public class TGReceivingAddressPresenter implements TGReceivingAddressActivityContract.IReceivingAddressPresenter {
    private TGReceivingAddressActivityContract.IReceivingAddressView view;
    private TGReceivingAddressActivityContract.IReceivingAddressModel receivingAddressModel;
    private List<ReceiverAddressBean.InfoBean> mInfo;

    public TGReceivingAddressPresenter(TGReceivingAddressActivityContract.IReceivingAddressView view) {
        this.view = view;
        receivingAddressModel = new TGReceivingAddressModel();
    }


    @Override
    public void getReceivingAddressData(int userId, String userAuthKey) {
        view.showProgress();
        receivingAddressModel.getReceivingAddressData(userId, userAuthKey, new TGOnHttpCallBack<ReceiverAddressBean>() {
            @Override
            public void onSuccessful(ReceiverAddressBean mData) {
                view.hideProgress();
                // Any code other than "100", null included, is treated as a list result, and the
                // bean's info goes to showReceivingAddress as it stands.
                if (mData.getMsgCode() != null && mData.getMsgCode().equals("100")) {
                    view.exitLogin(mData.getErrMsg());
                } else {
                    List<ReceiverAddressBean.InfoBean> info = mData.getInfo();
                    view.showReceivingAddress(info);
                }

            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
            }
        });
    }


    @Override
    public void getCityData() {
        receivingAddressModel.getCityData(new TGOnHttpCallBack<AddressBean>() {
            @Override
            public void onSuccessful(AddressBean addressBean) {
                // Only a non-null bean whose msgCode is "001" reaches showProvinceAndCity.
                if (addressBean != null && addressBean.getMsgCode().equals("001")) {
                    view.showProvinceAndCity(addressBean);
                }
            }

            @Override
            public void onFaild(String error) {

            }
        });
    }

    @Override
    public void deleteAddress(int mAddressId) {
        // The address id is sent as given, and the view learns the outcome only through
        // showResult.
        receivingAddressModel.deleteAddress(mAddressId, new TGOnHttpCallBack<BaseResult>() {


            @Override
            public void onSuccessful(BaseResult t) {
                view.showResult(t);
            }

            @Override
            public void onFaild(String error) {

            }

        });
    }

    public void changeDefaultAddress(int addressId, int status) {
        receivingAddressModel.changeDefaultAddress(addressId, status, new TGOnHttpCallBack<BaseResult>() {

            @Override
            public void onSuccessful(BaseResult t) {
                view.showResult(t);
            }

            @Override
            public void onFaild(String error) {

            }

        });
    }
}
