/*
 * Requests grade data for the given user id through the shared TGRequest API. The call runs on a
 * new thread, and TGSubscriber delivers the MyGradeBean or the error to the callback on the main
 * thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.MyGradeBean;
import com.lanbelio.androidapp.contract.TGMyGradeContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMyGradeModel implements TGMyGradeContract.IMyGradeModel {
    @Override
    public void getMyGradeData(String userId, TGOnHttpCallBack<MyGradeBean> callBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getMyGradeData(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MyGradeBean>(callBack));
    }
}
