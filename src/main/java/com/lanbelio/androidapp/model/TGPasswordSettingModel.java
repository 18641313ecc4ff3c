/*
 * Registers an account. The mobile number as UserName, the password, likeClass, the channel, an
 * optional activity id and a timestamp are packed into a JSON string and posted under
 * Android.Auth.Register through the getJiaoYanMa endpoint. An inline Subscriber prints and maps
 * failures to messages for onFaild and passes the TGSMSCode reply to onSuccessful, both on the
 * main thread.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGPasswordSettingContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGPasswordSettingModel implements TGPasswordSettingContract.IPasswordSettingModel {
    @Override
    public void getPasswordSetting(String mobile, String password, String likeClass, String Channel, final String activityId, final TGOnHttpCallBack<TGSMSCode> callBack) {
        final TGHttpParameters parameters=new TGHttpParameters();
        parameters.add("UserName",mobile);//手机号
        parameters.add("Password",password);//密码
        // This field always carries the same fixed value; the method takes no code argument.
        parameters.add("XiaoYanMa","123456");//验证码
        parameters.add("LikeClass",likeClass);
        parameters.add("Channel",Channel);//渠道
        // ActivityId is added only when activityId has text, and then as an int. A non-numeric
        // value such as "abc" throws NumberFormatException here on the caller's thread, before any
        // request is sent.
        if(!TextUtils.isEmpty(activityId)&&activityId!=null){
            parameters.add("ActivityId",Integer.parseInt(activityId));//活动ID
        }
        // Milliseconds since the epoch as a long, added after the optional ActivityId.
        parameters.add("TimeStamp",System.currentTimeMillis());//时间戳
        String json=parameters.getJson(parameters);
        // A fresh Retrofit service is built for each call. The method-name string picks the server
        // operation on the shared getJiaoYanMa endpoint.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getJiaoYanMa("Android.Auth.Register","1",json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TGSMSCode>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same printing and mapping as in TGPasswordChangeModel: 500 or 404 gives
                        // the server-error text, connection and timeout failures get their own
                        // texts, and everything else gets the unknown-error text plus the message.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            int code= ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("发生未知错误"+e.getMessage());
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误"+e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TGSMSCode tgsmsCode) {
                        callBack.onSuccessful(tgsmsCode);
                    }
                });
    }
}
