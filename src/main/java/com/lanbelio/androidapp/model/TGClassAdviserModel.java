/*
 * Asks the server for the class adviser of a user id through the shared TGRequest API. The call
 * runs on the io scheduler, and TGSubscriber delivers the ClassAdviserResult to the callback on
 * the main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ClassAdviserResult;
import com.lanbelio.androidapp.contract.TGClassAdviserContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGClassAdviserModel implements TGClassAdviserContract.IClassAdviserModel {
    @Override
    public void getClassAdviser(int userId, TGOnHttpCallBack<ClassAdviserResult> callBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getClassAdviser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<ClassAdviserResult>(callBack));
    }
}
