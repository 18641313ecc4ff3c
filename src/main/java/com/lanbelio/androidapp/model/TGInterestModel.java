/*
 * Fetches the LanMuData list for the side drawer and returns it, or a failure message, through the
 * callback. A service is built from a new TGRetrofitUtils for TGConsts.API_URL and called with
 * "Android.Product.GetKeChengLanMu" and "1". The request runs on a new thread and the result comes
 * back on the main thread. Errors are turned into user-facing text with the same 500/404,
 * connection and timeout branches as the other models.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.contract.TGInterestContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.DebugUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGInterestModel implements TGInterestContract.IInterestModel {
    @Override
    public void getDrawerLeftData(final TGOnHttpCallBack<LanMuData> callBack) {
        TGRetrofitUtils tgRetrofitUtils = TGRetrofitUtils.newInstence(TGConsts.API_URL);
        TGAPIService tgapiService = tgRetrofitUtils.create(TGAPIService.class);
        // Unlike the other requests that go through TGAPIService, this one sends no JSON parameter
        // string, only the method name and "1".
        tgapiService.getLanMu("Android.Product.GetKeChengLanMu", "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<LanMuData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error prints its stack trace first, and the fallback branch below
                        // also logs the message.
                        e.printStackTrace();
                        // A status of 500 or 404 gives the server-error text and other statuses
                        // give the generic text plus the exception message.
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
                            DebugUtil.e("TGMianActivityModel-----getDrawerLeftData", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LanMuData lanMuData) {
                        // The result is passed on first and then logged with toString(), so
                        // logging cannot hold back the callback.
                        callBack.onSuccessful(lanMuData);
                        DebugUtil.i("register", lanMuData.toString());
                    }
                });
    }
}
