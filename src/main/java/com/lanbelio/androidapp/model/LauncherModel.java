/*
 * Loads startup configuration in two ways. getConfig calls the shared API client with no
 * parameters. getAppConfig builds a JSON parameter string from the stored auth key and the app id
 * and calls a named remote method through a fresh Retrofit service. Both run on a new thread and
 * deliver to their callbacks on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.AppConfig;
import com.lanbelio.androidapp.been.TgConfigBean;
import com.lanbelio.androidapp.contract.LauncherContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LauncherModel implements LauncherContract.ILauncherModel {
    @Override
    public void getConfig(TGOnHttpCallBack<TgConfigBean> onHttpCallBack) {
        // Goes through the shared TGRequest client, so the request carries no locally built
        // parameters.
        TGRequest.getInstance()
                .getTgApi().getConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TgConfigBean>(onHttpCallBack));
    }

    @Override
    public void getAppConfig(TGOnHttpCallBack<AppConfig> back) {
        TGHttpParameters params = new TGHttpParameters();
        // The stored key is sent under both UserAuthKey and AuthKey.
        params.add("UserAuthKey", TGConfig.getUserAuthKey());
        params.add("AuthKey", TGConfig.getUserAuthKey());
        params.add("AppId", TGConsts.APP_ID);

        String paramsJson = params.getJson(params);

        // A new Retrofit instance is built for each call, with the app-config method name and "1"
        // passed alongside the JSON.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getAppPeiZhi("NewApp.GetAppPeiZhi", "1", paramsJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(back));
    }
}
