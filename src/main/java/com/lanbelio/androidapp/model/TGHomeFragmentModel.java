/*
 * Loads the home screen data: the banner list, banner data for a tag, and the live class for a
 * user. Each method calls the API object held by the TGRequest singleton and runs the request on a
 * new thread with results on the main thread. Each one hands the response to a TGSubscriber
 * wrapping the caller's callback. No JSON body is built here, and all result and error delivery is
 * left to TGSubscriber.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppBannerResult;
import com.lanbelio.androidapp.been.LiveNowResult;
import com.lanbelio.androidapp.contract.TGHomeFragmentContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGHomeFragmentModel implements TGHomeFragmentContract.IHomeFragmentModel {
    @Override
    public void getAppBanner(TGOnHttpCallBack<AppBannerResult> back) {
        TGRequest.getInstance().getTgApi().getAppBanner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<AppBannerResult>(back));
    }

    @Override
    public void getAppBannerData(String tag, TGOnHttpCallBack<AppBannerDataResult> back) {
        // The first two arguments are fixed at 3 and 0, so only the tag changes from call to call.
        TGRequest.getInstance().getTgApi().getAppBannerData(3, 0, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<AppBannerDataResult>(back));
    }

    @Override
    public void getLiveNowClass(int userId, TGOnHttpCallBack<LiveNowResult> back) {
        // The user id goes straight to the API with no check, so a zero or negative id is sent as
        // it is.
        TGRequest.getInstance().getTgApi().getLiveNowClass(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<LiveNowResult>(back));
    }
}
