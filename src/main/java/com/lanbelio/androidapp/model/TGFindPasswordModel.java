/*
 * Asks the API for a code tied to an account name through getJiaoYanMa with
 * "Android.Auth.GetAuthKey", and passes the parsed TGSMSCode or a failure message to the callback.
 * The body holds only UserName and a millisecond TimeStamp. The request runs on a new thread and
 * the callbacks run on the main thread. A Subscriber is used here, but it overrides the same three
 * methods as a plain Observer and onCompleted does nothing.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGFindPasswordContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.DebugUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGFindPasswordModel implements TGFindPasswordContract.IFindPasswordModel {
    @Override
    public void getYanZhengMa(String zhanghao, final TGOnHttpCallBack<TGSMSCode> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        // The account string is sent exactly as the caller passes it, with no check for empty or
        // null.
        tgHttpParameters.add("UserName", zhanghao);
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        String json = tgHttpParameters.getJson(tgHttpParameters);

        TGRetrofitUtils tgRetrofitUtils = TGRetrofitUtils.newInstence(TGConsts.API_URL);
        TGAPIService tgapiService = tgRetrofitUtils.create(TGAPIService.class);
        tgapiService.getJiaoYanMa("Android.Auth.GetAuthKey", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TGSMSCode>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed for every failure, before the failure is
                        // sorted into a message.
                        e.printStackTrace();
                        // A status of 500 or 404 maps to the server-error text and any other HTTP
                        // status to the generic text. A ConnectException and a
                        // SocketTimeoutException each get their own network message, and
                        // everything else gets the generic text with e.getMessage().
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
                        }
                    }

                    @Override
                    public void onNext(TGSMSCode tgsmsCode) {
                        // The callback gets the result before it is logged. toString() is then
                        // called on it, so a null result would throw after the callback has
                        // already returned.
                        callBack.onSuccessful(tgsmsCode);
                        DebugUtil.i("register", tgsmsCode.toString());
                    }
                });
    }
}
