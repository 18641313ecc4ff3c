/*
 * Starts five independent server requests and hands each result to the caller through a
 * TGSubscriber that wraps the caller's TGOnHttpCallBack. Success and error handling therefore live
 * in TGSubscriber rather than here. Three requests use the shared API from
 * TGRequest.getInstance(). The two configuration requests create a service from TGRetrofitUtils
 * with API_URL and name their server method explicitly. Every request subscribes on a new thread
 * and observes on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppConfig;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.been.TiKuMoKuaiPeiZhiBean;
import com.lanbelio.androidapp.contract.TGQuestionsFragmentContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGQuestionsFragmnetModel implements TGQuestionsFragmentContract.IQuestionsFragmentModel {
    @Override
    public void getSpecialItemData(int UserId, final TGOnHttpCallBack<ThreeBean> back) {
        // UserId is passed straight to the API as an int, with no stored credentials added.
        Observable<ThreeBean> specialData = TGRequest.getInstance().getTgApi().getSpecialData(UserId);
        specialData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ThreeBean>(back));
    }

    @Override
    public void getAdvertisingData(final TGOnHttpCallBack<AppBannerDataResult> back) {
        // The arguments 3, 0 and "tiku" are fixed here. getPopUpData sends the same 3 and 0
        // without the third argument.
        Observable<AppBannerDataResult> appBannerData = TGRequest.getInstance().getTgApi().getAppBannerData(3, 0, "tiku");
        appBannerData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<AppBannerDataResult>(back));

    }

    @Override
    public void getPopUpData(final TGOnHttpCallBack<AppBannerDataResult> back) {
        TGRequest.getInstance().getTgApi().getPopUpData(3, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<AppBannerDataResult>(back));
    }
    /**
     * 获取配置接口
     * */
    @Override
    public void getAppConfig(final TGOnHttpCallBack<AppConfig> back) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        // The stored auth key is added under both UserAuthKey and AuthKey. Here it is added as
        // returned by TGConfig, without the empty-string substitution used in other models of this
        // package.
        tgHttpParameters.add("UserAuthKey", TGConfig.getUserAuthKey());
        tgHttpParameters.add("AuthKey", TGConfig.getUserAuthKey());
        // AppId comes from TGConsts.APP_ID; no user ID or timestamp is sent.
        tgHttpParameters.add("AppId", TGConsts.APP_ID);
        String tgHttpParametersJson = tgHttpParameters.getJson(tgHttpParameters);
        TGAPIService tgapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<AppConfig> appPeiZhi = tgapiService.getAppPeiZhi("NewApp.GetAppPeiZhi", "1",tgHttpParametersJson);
        appPeiZhi.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<AppConfig>(back));
    }

    @Override
    public void getTiKuMoKuaiPeiZhi(final TGOnHttpCallBack<HttpResponse<List<TiKuMoKuaiPeiZhiBean>>> back) {
        TGAPIService tgapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // No JSON parameters are built for this call; the current time in milliseconds is passed
        // directly as the third argument.
        Observable<HttpResponse<List<TiKuMoKuaiPeiZhiBean>>> tiKuMoKuaiPeiZhi = tgapiService.getTiKuMoKuaiPeiZhi("NewApp.GetTiKuMoKuaiPeiZhi", "1", System.currentTimeMillis());
        tiKuMoKuaiPeiZhi
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<HttpResponse<List<TiKuMoKuaiPeiZhiBean>>>(back));
    }
}
