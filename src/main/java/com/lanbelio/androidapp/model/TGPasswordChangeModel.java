/*
 * Submits a password change for a mobile number. The new password, its confirmation and a
 * timestamp are packed into a JSON string and posted under the method name
 * Android.Users.UpdateUserPwd through the getJiaoYanMa endpoint, whose TGSMSCode response type is
 * reused here. An inline Subscriber prints and maps failures to messages for onFaild and passes
 * the response to onSuccessful, both on the main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGPasswordChangeContract;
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

public class TGPasswordChangeModel implements TGPasswordChangeContract.IPasswordChangeModel {
    @Override
    public void changePassword(String mobile, String NewPwd, String ConfirmPwd, final TGOnHttpCallBack<TGSMSCode> callBack) {
        // This method does not compare NewPwd with ConfirmPwd; both strings are sent exactly as
        // given.
        final TGHttpParameters parameters=new TGHttpParameters();
        parameters.add("Mobile",mobile);//手机号
        parameters.add("NewPwd",NewPwd);//新密码
        parameters.add("ConfirmPwd",ConfirmPwd);//确认新密码
        // Milliseconds since the epoch, added as a long, so each request carries a different
        // value.
        parameters.add("TimeStamp", System.currentTimeMillis());//时间戳
        String json=parameters.getJson(parameters);
        // A new Retrofit service is built per call. The endpoint is chosen by the method-name
        // string, and the same endpoint also serves registration in TGPasswordSettingModel.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getJiaoYanMa("Android.Users.UpdateUserPwd","1",json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TGSMSCode>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error's stack trace is printed before it is mapped, unlike the
                        // list model, which logs only its fallback case.
                        e.printStackTrace();
                        // Status 500 or 404 gives the server-error text. Any other HTTP code, an
                        // unrecognised exception, or a non-HTTP failure gives the unknown-error
                        // text plus the exception message. Connection and timeout failures get
                        // their own texts.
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
                        // The reply is forwarded as-is, so the caller must inspect the TGSMSCode
                        // to learn whether the change was accepted.
                        callBack.onSuccessful(tgsmsCode);
                    }
                });
    }
}
