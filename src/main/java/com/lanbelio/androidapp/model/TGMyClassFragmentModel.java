/*
 * Wraps two network calls for the class-list fragment: a paged list of the user's classes and an
 * open-class appointment request. Both go through the shared TGRequest singleton's API and
 * subscribe on a new thread so the request runs off the caller's thread. Results and errors are
 * delivered on the Android main thread through a TGSubscriber that forwards them to the caller's
 * callback.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.MyClassResult;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.been.TGOpenRequest;
import com.lanbelio.androidapp.contract.TGMyClassFragmentContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMyClassFragmentModel implements TGMyClassFragmentContract.IMyClassFragmentModel {
    @Override
    public void getMyClassFragmentList(int userId, int pageIndex, TGOnHttpCallBack<MyClassResult> callBack) {
        // Only userId and pageIndex vary; page size is fixed at 20 and the last argument at 1, so
        // page 3 asks for items 41 to 60 if the server counts from page 1.
        TGRequest.getInstance()
                .getTgApi()
                .getMyClassList(userId,20,pageIndex,1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MyClassResult>(callBack));
    }

    @Override
    public void getOpenAppointment(String userTableId, int liveId, String opType, TGOnHttpCallBack<OpenAppointmentBean> callBack) {
        // The three arguments travel as one request body object rather than as separate API
        // parameters.
        TGOpenRequest request=new TGOpenRequest(userTableId,liveId,opType);
        TGRequest.getInstance()
                .getTgApi()
                .getOpenAppointment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<OpenAppointmentBean>(callBack));
    }
}
