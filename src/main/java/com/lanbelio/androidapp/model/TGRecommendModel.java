/*
 * Two requests take a user ID, call the shared API from TGRequest.getInstance(), and hand the
 * server's reply to the callback through TGSubscriber. Both subscribe on a new thread and deliver
 * on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.RecommendGiftResult;
import com.lanbelio.androidapp.contract.TGRecommendContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGRecommendModel implements TGRecommendContract.IRecommendModel{
    @Override
    public void getRedPackCount(int userId, final TGOnHttpCallBack<RecommendGiftResult> back) {
        // The int userId is forwarded unchanged as the only argument.
        Observable<RecommendGiftResult> redPackCount = TGRequest.getInstance().getTgApi().getRedPackCount(userId);
        redPackCount.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<RecommendGiftResult>(back));
    }

    @Override
    public void addRedPacket(int userId, final TGOnHttpCallBack<BaseResultNew> back) {
        // As in getRedPackCount, only the user ID is sent, with no auth key, but the callback
        // receives a BaseResultNew.
        Observable<BaseResultNew> baseResultObservable = TGRequest.getInstance().getTgApi().addRedPacket(userId);
        baseResultObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResultNew>(back));
    }
}
