package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.MyAgreementResult;
import com.lanbelio.androidapp.contract.TGMyAgreementContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the user's agreements. The user id and type are ints supplied by the caller, and nothing
 * here reads TGConfig.
 */
public class TGMyAgreementModel implements TGMyAgreementContract.IMyAgreementModel {

    @Override
    public void getMyAgreement(int userId, int type, TGOnHttpCallBack<MyAgreementResult> back) {

        TGRequest.getInstance().getTgApi().getMyAgreement(userId,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }
}
