/*
 * Fetches a user's reread applications by user table id through the shared API. It subscribes on
 * the io scheduler and delivers the RereadListResult to the callback on the main thread via
 * TGSubscriber.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.RereadListResult;
import com.lanbelio.androidapp.contract.TGApplyRereadListContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGApplyRereadListModel implements TGApplyRereadListContract.IApplyRereadListModel {
    @Override
    public void getRereadList(int userTableId, TGOnHttpCallBack<RereadListResult> callBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getRereadList(userTableId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<RereadListResult>(callBack));
    }
}
