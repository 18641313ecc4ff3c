/*
 * Loads one page of a package's class list for the stored user. getMyClassDetailData merges the
 * auth key and user id from TGConfig with the caller's package id, page size, page index and type,
 * then adds a timestamp and serializes them to JSON. It posts that through a per-call Retrofit
 * service, and the response or a translated error message reaches the callback on the main thread.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.contract.TGMyClassDetailContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMyClassDetailModel implements TGMyClassDetailContract.IMyClassDetailModel {

    @Override
    public void getMyClassDetailData(String packageId, String PageSize, String pageIndex, String type, final TGOnHttpCallBack<MyClassDetailBean> callBack) {

        TGHttpParameters params = new TGHttpParameters();
        String UserAuthKey = TGConfig.getUserAuthKey();
        String userId = TGConfig.getUserTableId();
        // Null or empty stored values become "", so a missing auth key or user id is sent as an
        // empty string rather than null.
        UserAuthKey = TextUtils.isEmpty(UserAuthKey) ? "" : UserAuthKey;
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        params.add("UserTableId", userId);
        params.add("UserAuthKey",UserAuthKey);
        // The paging values stay the strings the caller gave; nothing here parses or range-checks
        // them, so e.g. a PageIndex of "0" or "-1" goes out unchanged.
        params.add("PackageId",packageId);
        params.add("PageSize",PageSize);
        params.add("PageIndex",pageIndex);
        params.add("Type",type);
        params.add("TimeStamp", System.currentTimeMillis());
        String tGHttpParameters = params.getJson(params);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getMyClassDetail("Android.Product.GetPackageClass", "1", tGHttpParameters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<MyClassDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Unlike the other inline handlers, this one prints no stack trace. Only
                        // the fallback branch logs, under the HttpException tag, even though that
                        // branch handles non-HTTP errors.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if(code == 500 || code == 404){
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("发生未知错误"+e.getMessage());
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        }else{
                            callBack.onFaild("发生未知错误"+e.getMessage());
                            DebugUtil.e("HttpException", e.getMessage() );
                        }
                    }

                    @Override
                    public void onNext(MyClassDetailBean bans) {

                        callBack.onSuccessful(bans);
                    }
                });
    }
}
