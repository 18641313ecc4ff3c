/*
 * Sends the reread-result id through the shared TGRequest API and hands the reply, or a transport
 * error turned into a message, to the caller's callback through TGSubscriber.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.contract.TGApplyResultContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Marks a reread result as read.
 */
public class TGApplyResultModel implements TGApplyResultContract.IApplyResultModel {
    /**
     * Reply codes inside BaseResultNew are not checked here; the caller must read them.
     */
    @Override
    public void applyIKnow(int reApplyReadId, TGOnHttpCallBack<BaseResultNew> callBack) {
        // The call runs on an io thread and the callback runs on the main thread.
        TGRequest.getInstance()
                .getTgApi()
                .applyIKnow(reApplyReadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<BaseResultNew>(callBack));
    }
}
