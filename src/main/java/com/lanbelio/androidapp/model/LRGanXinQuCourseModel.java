/*
 * Reads the list of interest courses and saves the user's chosen ones. Each call packs its fields
 * into a JSON parameter string and calls a named remote method through a new Retrofit service for
 * the API URL. Results reach the callback on the Android main thread. The read sends only a
 * timestamp and the app id, with no user credentials. The save sends the user's auth key, table id
 * and the selection.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.EmptyBean;
import com.lanbelio.androidapp.been.LRGanXinQuCourse;
import com.lanbelio.androidapp.contract.LRGanXinQuCourseContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LRGanXinQuCourseModel implements LRGanXinQuCourseContract.IGanXinQuCourseModel {
    @Override
    public void getGanXinQuCourseData(TGOnHttpCallBack<LRGanXinQuCourse> back) {
        TGHttpParameters params = new TGHttpParameters();
        // The current time in milliseconds, sent as a string.
        params.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.add("AppId", TGConsts.APP_ID);

        String paramsJson = params.getJson(params);

        // Runs on a new thread, while the save below uses the IO scheduler.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getGanXInQuClass("NewApp.GetLikeClassList", "1", paramsJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(back));
    }

    @Override
    public void saveGanXinQuCourse(String courseIdJson, TGOnHttpCallBack<EmptyBean> back) {
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserAuthKey", TGConfig.getUserAuthKey());
        params.add("UserTableId", TGConfig.getUserTableId());
        // The selection arrives already serialized as JSON text and is stored as a string value
        // inside the outer JSON parameters.
        params.add("Class", courseIdJson);
        params.add("AppId", TGConsts.APP_ID);

        String paramsJson = params.getJson(params);

        // The reply type is EmptyBean, so the callback learns only whether the save succeeded.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .saveGanXInQuClass("NewApp.SetUserLikeClass", "1", paramsJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<>(back));
    }
}
