/*
 * Fetches paged lists for a class. Both methods build a JSON body that holds the signed-in user's
 * table id and auth key from TGConfig, plus the class, page, type and a millisecond timestamp.
 * Both send it to the method "Android.Product.GetZhiBolist" through a new TGAPIService.
 * getLivingData always asks for 20 items per page and parses the reply as a LiveClassDetailBean.
 * getHuiFangData takes the page size from the caller and parses the reply as a
 * LuBoAndHuiFangListBean. The requests run on a new thread, and each result or failure message
 * goes to the caller's callback on the main thread.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.LiveClassDetailBean;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.contract.TGLiveClassDetailContract;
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

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGLiveClassDetailModel implements TGLiveClassDetailContract.ILiveClassDetailModel {
    @Override
    public void getLivingData(String PageIndex, String ClassID, String Type, final TGOnHttpCallBack<LiveClassDetailBean> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        // The user's identity is read from TGConfig on each call, so a user who is not signed in
        // still gets a request, just without credentials.
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        // TextUtils.isEmpty is true for both null and "", so after these two checks each value is
        // a non-null string. A missing key or id is sent as "" rather than null.
        if (TextUtils.isEmpty(userAuthKey)) {
            userAuthKey = "";
        }
        if (TextUtils.isEmpty(userTableId)) {
            userTableId = "";
        }
        tgHttpParameters.add("UserTableId", userTableId);
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        tgHttpParameters.add("ClassID", ClassID);
        // The page size is fixed at 20, so the caller can only choose which page by passing
        // PageIndex. That value is sent exactly as given, with no range check.
        tgHttpParameters.add("PageSize", "20");
        tgHttpParameters.add("PageIndex", PageIndex);
        tgHttpParameters.add("Type", Type);
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        String json = tgHttpParameters.getJson(tgHttpParameters);

        TGRetrofitUtils tgRetrofitUtils = TGRetrofitUtils.newInstence(TGConsts.API_URL);
        TGAPIService tgapiService = tgRetrofitUtils.create(TGAPIService.class);
        // The service call is given the method name, "1" and the JSON string. The method name is
        // the same one that getHuiFangData uses, but the reply is parsed into a different type.
        tgapiService.getLivingData("Android.Product.GetZhiBolist", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<LiveClassDetailBean>() {

                    @Override
                    public void onError(Throwable e) {
                        // The error mapping is the same as in getHuiFangData: 500 or 404 gives the
                        // server-error text, other HTTP statuses and unknown errors give the
                        // generic text plus the message, and connection and timeout errors each
                        // get their own text.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("发生未知错误" + e.getMessage());
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误" + e.getMessage());
                            // Only the fallback branch writes to the debug log.
                            DebugUtil.e("HttpException", e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LiveClassDetailBean liveClassDetailBean) {
                        // onCompleted is empty, so the callback hears only through onSuccessful or
                        // onFaild.
                        callBack.onSuccessful(liveClassDetailBean);
                    }

                });
    }

    /**
     * Same request as getLivingData, except that PageSize comes from the caller as a string and
     * the reply is parsed as a LuBoAndHuiFangListBean.
     */
    @Override
    public void getHuiFangData(String ClassID, String PageSize, String PageIndex, String Type, final TGOnHttpCallBack<LuBoAndHuiFangListBean> callBack) {

        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        // A null or empty auth key or table id is replaced with "", as in getLivingData, so the
        // body always holds string values for both.
        if (TextUtils.isEmpty(userAuthKey)) {
            userAuthKey = "";
        }
        if (TextUtils.isEmpty(userTableId)) {
            userTableId = "";
        }
        tgHttpParameters.add("UserTableId", userTableId);
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        // PageSize and PageIndex are passed on as strings without any check, so a non-number such
        // as "abc" would reach the server unchanged.
        tgHttpParameters.add("PageSize", PageSize);
        tgHttpParameters.add("PageIndex", PageIndex);
        tgHttpParameters.add("ClassID", ClassID);
        tgHttpParameters.add("Type", Type);
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        String json = tgHttpParameters.getJson(tgHttpParameters);

        TGRetrofitUtils tgRetrofitUtils = TGRetrofitUtils.newInstence(TGConsts.API_URL);
        TGAPIService tgapiService = tgRetrofitUtils.create(TGAPIService.class);
        // The method name and "1" are the same as in getLivingData. Only the service method, and
        // so the parsed type, is different.
        tgapiService.getHuiFangData("Android.Product.GetZhiBolist", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<LuBoAndHuiFangListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A status of 500 or 404 gives the server-error text. A status such as 401
                        // gives the generic text with the exception message appended.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("发生未知错误" + e.getMessage());
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误" + e.getMessage());
                            DebugUtil.e("HttpException", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LuBoAndHuiFangListBean luBoAndHuiFangListBean) {
                        // The parsed list goes to the callback on the main thread without being
                        // checked or changed.
                        callBack.onSuccessful(luBoAndHuiFangListBean);
                    }
                });
    }


}
