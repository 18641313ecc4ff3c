/*
 * Requests error-problem data for a user by auth key, user id and isWrong flag through the
 * TGRequest API. The request runs on a new thread and is observed on the Android main thread
 * through a TGSubscriber built around the callback.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.contract.TGErrorProblemContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGErrorProblemModel implements TGErrorProblemContract.IMockModel {
    @Override
    public void getErrorProblemData( String userAuthKey, int userId,String isWrong, TGOnHttpCallBack<ThreeBean> callBack) {
        // userAuthKey, userId and isWrong are passed through unchanged.
        TGRequest.getInstance().getTgApi()
                .getErrorProblemData( userAuthKey, userId,isWrong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(callBack));
    }
}
