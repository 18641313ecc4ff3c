/*
 * Fetches the class packages a user can choose for a subject, through one of two remote methods.
 * The two requests differ only in the remote method name and in whether AuthKey is also sent. Each
 * builds a JSON parameter string with the user's credentials, the subject, a millisecond timestamp
 * and the app id. It calls through a new Retrofit service on the IO scheduler, and the result
 * reaches the callback on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.LRChooseClass;
import com.lanbelio.androidapp.contract.LRPackageContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LRPackageModel implements LRPackageContract.ILRPackageModel {
    @Override
    public void getLRPackage(int subjectId, TGOnHttpCallBack<LRChooseClass> back) {
        // Only UserAuthKey is sent here, while the variant below also sends AuthKey.
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserAuthKey", TGConfig.getUserAuthKey());
        params.add("UserTableId", TGConfig.getUserTableId());
        params.add("SubjectId", subjectId);
        params.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.add("AppId", TGConsts.APP_ID);

        String paramsJson = params.getJson(params);

        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getPackage("NewApp.GetChooseClass", "1", paramsJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<>(back));
    }

    @Override
    public void getLRPackageShiChang(int subjectId, TGOnHttpCallBack<LRChooseClass> back) {
        TGHttpParameters param = new TGHttpParameters();
        param.add("UserAuthKey", TGConfig.getUserAuthKey());
        param.add("UserTableId", TGConfig.getUserTableId());
        param.add("SubjectId", subjectId);
        // The same stored key is repeated under AuthKey for this remote method.
        param.add("AuthKey", TGConfig.getUserAuthKey());
        param.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        param.add("AppId", TGConsts.APP_ID);

        String paramsJson = param.getJson(param);

        // Same pipeline as getLRPackage; only the method name and the extra key differ.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getPackageShiChang("NewApp.GetChooseClassShiChang", "1", paramsJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<>(back));
    }
}
