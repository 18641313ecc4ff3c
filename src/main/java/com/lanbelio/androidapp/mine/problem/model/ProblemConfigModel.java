/*
 * Fetches the current user's ProblemConfigInfo. It packs the stored auth key and user table id
 * into one JSON string, calls getIsShowTeacher with the method name "Users.GetDaYiHuiFu", and
 * passes the response to the caller's callback through TGSubscriber.
 */
package com.lanbelio.androidapp.mine.problem.model;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.mine.problem.bean.ProblemConfigInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemConfigContract;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProblemConfigModel implements ProblemConfigContract.IProblemConfigModel{
    @Override
    public void loadUserIsTeacher(TGOnHttpCallBack<HttpResponse<ProblemConfigInfo>> httpCallBack) {
        TGHttpParameters httpParam = new TGHttpParameters();
        httpParam.add("UserAuthKey", TGConfig.getUserAuthKey());
        httpParam.add("UserTableId", TGConfig.getUserTableId());
        // getJson turns the collected pairs into the single params string that every TGAPIService
        // call here takes.
        String params = httpParam.getJson(httpParam);

        // subscribeOn(Schedulers.io()) runs the request on the IO scheduler, and
        // observeOn(mainThread) delivers the result on the Android main thread, so the callback
        // may touch views. The current time in milliseconds goes as the last argument.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getIsShowTeacher("Users.GetDaYiHuiFu", "3", params, System.currentTimeMillis())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(httpCallBack));
    }
}
