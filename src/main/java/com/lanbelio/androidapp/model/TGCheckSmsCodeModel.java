/*
 * Builds a JSON parameter set from the user name, the entered code and the current time. It posts
 * that set with the method name "Android.Users.CheckCode" and version argument "1" through a newly
 * created Retrofit service for TGConsts.API_URL, and the TGSMSCode reply reaches the callback on
 * the main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGCheckSmsCodeContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Checks the SMS code sent to the phone; Result "true" means it matches.
 */
public class TGCheckSmsCodeModel implements TGCheckSmsCodeContract.ICheckSmsCodeModel {
    @Override
    public void getCheckCode(String userName, String smsCode, TGOnHttpCallBack<TGSMSCode> callBack) {
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserName", userName);
        params.add("XiaoYanMa", smsCode);
        params.add("TimeStamp", System.currentTimeMillis());
        String json = params.getJson(params);

        // A new Retrofit instance is built on each call instead of using the TGRequest singleton
        // that several other models use.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getJiaoYanMa("Android.Users.CheckCode", "1", json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<TGSMSCode>(callBack));
    }
}
