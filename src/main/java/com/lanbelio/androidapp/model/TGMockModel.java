/*
 * Sends the two mock-exam requests, sign-up and loading one mock's data, through the shared
 * TGRequest API. Each subscribes on a new thread and delivers its result on the main thread
 * through a TGSubscriber wrapping the caller's callback.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.MockBean;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.contract.TGMockExamsContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMockModel implements TGMockExamsContract.IMockModel {

    @Override
    public void toSingUp(int mockId,int userId,String nickName,String userAuthKey, TGOnHttpCallBack<MockSingUpResult> back) {

        // All four arguments, including the nickname and auth key, go straight through, with no
        // checks or defaults.
        TGRequest.getInstance().getTgApi().toSingUp(mockId,userId,nickName,userAuthKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }

    @Override
    public void getMockData(int mockId,int userId,TGOnHttpCallBack<MockBean> back) {

        // The API takes userId first and mockId second, the reverse of this method's parameter
        // order.
        TGRequest.getInstance().getTgApi().getMockData(userId,mockId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));

    }

}
