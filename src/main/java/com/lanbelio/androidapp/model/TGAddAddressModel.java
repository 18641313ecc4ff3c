/*
 * Sends an address request through the shared API on the io scheduler and hands the BaseResult to
 * the callback on the main thread. The request object is passed as given, so whether this adds or
 * edits an address depends only on the fields the caller set.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.AddAddressRequest;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.contract.TGAddAddressContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Posts the address; a non-zero TableId in the request edits that address instead of adding one.
 */
public class TGAddAddressModel implements TGAddAddressContract.IAddAddressModel {
    @Override
    public void getAddAddressResult(AddAddressRequest request, TGOnHttpCallBack<BaseResult> callBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getAddAddress(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<BaseResult>(callBack));
    }
}
