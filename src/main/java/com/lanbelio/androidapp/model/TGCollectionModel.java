/*
 * Fetches collection data for a type and exam id and passes the ThreeBean result to the caller
 * through a TGSubscriber built around the callback.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.contract.TGCollectionContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGCollectionModel implements TGCollectionContract.ICollectionModel {
    @Override
    public void getCollectionData(String type, int exampId, final TGOnHttpCallBack<ThreeBean> callBack) {
        // The request runs on a new thread, and TGSubscriber observes on the Android main thread,
        // so code reached from it may touch views.
        TGRequest.getInstance().getTgApi()
                .getCollectionData(type, exampId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(callBack));
    }
}
