/*
 * Four thin request methods forward their arguments to the shared API from
 * TGRequest.getInstance(). Each connects the returned Observable to the caller's callback through
 * TGSubscriber. Every request subscribes on a new thread and observes on the Android main thread,
 * so the callback runs on the UI thread. No parameters are encoded here and no state is kept
 * between calls.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.AddressBean;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.ReceiverAddressBean;
import com.lanbelio.androidapp.contract.TGReceivingAddressActivityContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGReceivingAddressModel implements TGReceivingAddressActivityContract.IReceivingAddressModel {
    @Override
    public void getReceivingAddressData(int userId, String userAuthKey, final TGOnHttpCallBack<ReceiverAddressBean> back) {
        // The caller supplies userAuthKey directly. Unlike the models that read TGConfig, nothing
        // here replaces a null or empty key.
        Observable<ReceiverAddressBean> receivingAddressData = TGRequest.getInstance().getTgApi().getReceivingAddressData(userId, userAuthKey);
        receivingAddressData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ReceiverAddressBean>(back));
    }

    @Override
    public void changeDefaultAddress(int addressId, int status, final TGOnHttpCallBack<BaseResult> back) {
        // Only the address ID and status are sent. No auth key goes with this change.
        Observable<BaseResult> baseResultObservable = TGRequest.getInstance().getTgApi().changeDefaultAddress(addressId, status);
        // status is forwarded as given, with no check on its value.
        baseResultObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(back));
    }

    @Override
    public void deleteAddress(int addressID, final TGOnHttpCallBack<BaseResult> back) {
        // The request is identified by the address ID alone.
        Observable<BaseResult> baseResultObservable = TGRequest.getInstance().getTgApi().deleteAddress(addressID);
        baseResultObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(back));
    }

    @Override
    public void getCityData(final TGOnHttpCallBack<AddressBean> back) {
        // Takes no arguments, and the whole reply reaches the callback as one AddressBean.
        Observable<AddressBean> cityData = TGRequest.getInstance().getTgApi().getCityData();
        cityData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<AddressBean>(back));
    }


}
