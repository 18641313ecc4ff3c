/*
 * Loads the current user's order list and cancels a single order, both identified by the table id
 * and auth key stored in TGConfig. Each method reads those values anew, replaces null or empty
 * ones with an empty string, adds a millisecond timestamp, serialises the set to JSON and posts it
 * with a method name through the TGAPIService from TGRetrofitUtils. The request runs on a new
 * thread. An inline Subscriber hands the parsed result or a mapped error message to the callback
 * on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.DingDanInfo;
import com.lanbelio.androidapp.contract.TGDingDanContract;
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

public class TGDingDanModel implements TGDingDanContract.IDingDanModel{

    @Override
    public void getDingDanListData(final TGOnHttpCallBack<DingDanInfo> callBack) {
        TGHttpParameters params = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        // Reading TGConfig on every call means a login or logout between calls is picked up. A
        // null value becomes an empty string because TextUtils.isEmpty checks for both.
        String UserAuthKey = TextUtils.isEmpty(userAuthKey)?"":userAuthKey;
        String UserTableId = TextUtils.isEmpty(userTableId)?"":userTableId;
        params.add("UserTableId", UserTableId);
        params.add("UserAuthKey", UserAuthKey);
        params.add("TimeStamp", System.currentTimeMillis());
        String json = params.getJson(params);
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getDingDanlist("Android.Users.GetTGUserOrderList", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<DingDanInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Mapping example: a 404 gives the server-error text, a 502 gives the
                        // generic text plus the exception message, and a timeout gives the timeout
                        // text.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if(code==500||code==404){
                                callBack.onFaild("服务器出错");
                            }else{
                                callBack.onFaild("发生未知错误"+e.getMessage());
                            }
                        }else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误"+e.getMessage());
                            // Logging happens only in this fallback branch, after the callback has
                            // already been told.
                            DebugUtil.e("HttpException",e.getMessage());
                        }

                    }

                    // The whole order list arrives as one DingDanInfo and is passed on unchanged,
                    // with no filtering in this method.
                    @Override
                    public void onNext(DingDanInfo dingDanInfo) {
                        callBack.onSuccessful(dingDanInfo);

                    }
                });
    }

    @Override
    public void cancelOrder(String orderId, final TGOnHttpCallBack<BaseResult> callBack) {
        TGHttpParameters params = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        String UserAuthKey = TextUtils.isEmpty(userAuthKey)?"":userAuthKey;
        String UserTableId = TextUtils.isEmpty(userTableId)?"":userTableId;
        params.add("UserTableId", UserTableId);
        params.add("UserAuthKey", UserAuthKey);
        // No check is made on orderId in this method, so the server's BaseResult carries the
        // outcome.
        params.add("OrderId", orderId);
        params.add("TimeStamp", System.currentTimeMillis());
        String json = params.getJson(params);
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getBaseRequset("Android.Users.CancelOrder", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This error handling repeats the order-list mapping branch for branch, so
                        // changing a message means editing both methods.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if(code==500||code==404){
                                callBack.onFaild("服务器出错");
                            }else{
                                callBack.onFaild("发生未知错误"+e.getMessage());
                            }
                        }else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误"+e.getMessage());
                            DebugUtil.e("HttpException",e.getMessage());
                        }

                    }

                    // Any reply the server sends with a successful HTTP status arrives here, so
                    // the caller must inspect the BaseResult. onFaild is reached only through
                    // onError.
                    @Override
                    public void onNext(BaseResult dingDanInfo) {
                        callBack.onSuccessful(dingDanInfo);

                    }
                });
    }


}
