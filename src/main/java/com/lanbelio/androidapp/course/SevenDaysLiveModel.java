/*
 * Fetches the user's live classes for one exam, filtered to seven days, by building JSON
 * parameters and issuing the Retrofit call as an Rx observable. The request runs on the IO
 * scheduler, its result is delivered on the Android main thread, and TGSubscriber relays it to the
 * supplied callback.
 */
package com.lanbelio.androidapp.course;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LiveBean;
import com.lanbelio.androidapp.contract.SevenDaysLiveContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SevenDaysLiveModel implements SevenDaysLiveContract.ISevenDaysLiveModel {
    @Override
    public void getUserLiveClassListFilterSevenDays(int examId, TGOnHttpCallBack<HttpResponse<List<LiveBean>>> onHttpCallBack) {
        // The auth key and user table id are read from TGConfig on every call, so the request
        // carries the values stored at the moment it is made.
        TGHttpParameters parameters = new TGHttpParameters();
        parameters.add("UserAuthKey", TGConfig.getUserAuthKey());
        parameters.add("UserTableId", TGConfig.getUserTableId());
        parameters.add("AppId", TGConsts.APP_ID);
        parameters.add("ExamId", examId);
        String param = parameters.getJson(parameters);

        // subscribeOn moves the network work onto the IO pool wherever it sits in the chain, while
        // observeOn makes the callback run on the main thread so the presenter can update views
        // directly.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getUserLiveClassListFilterSevenDays("NewApp.GetUserLiveClassListFilterSevenDays",
                        "3", param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(onHttpCallBack));
    }
}
