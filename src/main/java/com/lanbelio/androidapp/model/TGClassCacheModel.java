/*
 * Serves the class-cache screen with two independent requests. The learn record of one lesson goes
 * through the shared TGRequest API with an extra version value appended. The free play count is
 * posted as JSON through a freshly built Retrofit service. Both subscribe on the io scheduler and
 * report on the main thread through TGSubscriber.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.FreePlayInfo;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LearnRecordSigle;
import com.lanbelio.androidapp.contract.TGClassCacheContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.SystemUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGClassCacheModel implements TGClassCacheContract.IClassCacheModel {
    /**
     * The learn record of a cached lesson: whether it expired and where playback stopped.
     */
    @Override
    public void getLearnRecord(int userId, int lessonId, int classId, TGOnHttpCallBack<LearnRecordSigle> callBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getLearningRecoord(userId, lessonId, classId, SystemUtils.getVerCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<LearnRecordSigle>(callBack));
    }

    @Override
    public void getFreePlayCount(int freePlayCount, TGOnHttpCallBack<HttpResponse<FreePlayInfo>> callBack) {
        // The auth key and table id are read from TGConfig at call time; only the count comes from
        // the caller.
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserAuthKey", TGConfig.getUserAuthKey());
        params.add("UserTableId", TGConfig.getUserTableId());
        params.add("FreePlayCount", freePlayCount);
        String json = params.getJson(params);

        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getFreePlayCount("Users.GetFreePlayCount", "3", json, System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<HttpResponse<FreePlayInfo>>(callBack));
    }
}
