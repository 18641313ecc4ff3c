/*
 * Fetches the open-class list for a user id through the shared TGRequest API. The request runs on
 * a new thread, and TGSubscriber delivers the OpenClassResult or the error to the callback on the
 * main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.OpenClassResult;
import com.lanbelio.androidapp.contract.TGOpenClassContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGOpenClassModel implements TGOpenClassContract.IOpenClassModel {
    @Override
    public void getOpenClassList(int userId, TGOnHttpCallBack<OpenClassResult> callBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getOpenClassList(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<OpenClassResult>(callBack));
    }
}
