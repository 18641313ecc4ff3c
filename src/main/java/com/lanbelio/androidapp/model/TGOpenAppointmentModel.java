/*
 * Sends an appointment operation for a live class. userTableId, liveId and opType are wrapped in a
 * TGOpenRequest body and posted through the shared TGRequest API on a new thread, and TGSubscriber
 * hands the OpenAppointmentBean or the error to the callback on the main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.been.TGOpenRequest;
import com.lanbelio.androidapp.contract.TGOpenAppointmentContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGOpenAppointmentModel implements TGOpenAppointmentContract.IOpenAppointmentModel {
    @Override
    public void getOpenAppointment(String userTableId, int liveId, String opType, TGOnHttpCallBack<OpenAppointmentBean> callBack) {
        // This builds the same request as TGMyClassFragmentModel.getOpenAppointment, for a screen
        // with its own contract.
        TGOpenRequest request=new TGOpenRequest(userTableId,liveId,opType);
        TGRequest.getInstance()
                .getTgApi()
                .getOpenAppointment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<OpenAppointmentBean>(callBack));
    }
}
