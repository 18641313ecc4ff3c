/*
 * Sends a mobile number to the server's SMS method and reports the parsed TGSMSCode, or a readable
 * error message, through the callback. No stored credentials are attached: only the number, a
 * fixed Type and a timestamp go into the JSON parameters. The request runs on a new thread and its
 * outcome is delivered on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGRegisterContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGRegisterModel implements TGRegisterContract.IRegisterModel {

    @Override
    public void getYanZhengMa(String mobile, final TGOnHttpCallBack<TGSMSCode> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        tgHttpParameters.add("Mobile", mobile);
        // Type is fixed at 6 for this request and sent as an int.
        tgHttpParameters.add("Type", 6);
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        // getJson turns the three pairs into the single string passed to the API.
        String parameters = tgHttpParameters.getJson(tgHttpParameters);
        TGAPIService retrofitAPIService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TGSMSCode> jiaoYanMa = retrofitAPIService.getJiaoYanMa("Android.Users.SendSMS", "1", parameters);
        jiaoYanMa.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TGSMSCode>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is printed to the log before it is mapped to a message.
                        e.printStackTrace();
                        // HTTP 500 and 404 report a server error; any other status reports an
                        // unknown error.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                // For statuses other than 500 and 404, e.getMessage() is appended
                                // instead of the numeric code.
                                callBack.onFaild("发生未知错误" + e.getMessage());
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            // A null message appears as the text null after concatenation.
                            callBack.onFaild("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TGSMSCode tgsmsCode) {
                        // The parsed code object is passed on unchanged, on the main thread.
                        callBack.onSuccessful(tgsmsCode);
                    }
                });

    }
}
