/*
 * Sends a correction report for one question to the server, combining the user's stored phone,
 * table id and auth key from TGConfig with the question id, type, scope and description. The
 * parameters are packed into one JSON string and posted through the TGAPIService built by
 * TGRetrofitUtils. The request runs on a new thread, and results arrive on the Android main
 * thread. The anonymous subscriber turns a parsed TiKuResult into onSuccessful and any error into
 * onFaild with a user-facing message.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.TGCorrectContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGCorrectModel implements TGCorrectContract.IContrectModel {
    @Override
    public void senCorrectData(String sbjId, String sbjType, String userId, String remark, final TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters params = new TGHttpParameters();
        String UserName=TGConfig.getUserPhone();
        String userTableId=TGConfig.getUserTableId();
        String userAuthKey=TGConfig.getUserAuthKey();
        // TextUtils.isEmpty is true for null as well as for an empty string, so a user with no
        // stored id or key sends empty strings rather than null. Only these two values are
        // normalised this way.
        String UserID = TextUtils.isEmpty(userTableId) ? "" : userTableId;
        String UserAuthKey = TextUtils.isEmpty(userAuthKey) ? "" : userAuthKey;
        params.add("UserAuthKey",UserAuthKey);
        params.add("UserID",UserID );
        params.add("UserName", UserName);
        params.add("SbjId", sbjId);
        params.add("SbjType", sbjType);
        params.add("Scope", userId);
        params.add("Describe", remark);
        // getJson serialises every pair added above into the single JSON string that goes in as
        // the request's last argument.
        String json=params.getJson(params);
         TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getCorrectData("Android.SpecialExam.InsertCorrection", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TiKuResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed first, whichever branch below then handles
                        // the error.
                        e.printStackTrace();
                        // Only statuses 500 and 404 get the server-error text. Any other HTTP
                        // status, for example 403, falls to the generic text with the exception
                        // message appended.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if(code==500||code==404){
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
                    public void onNext(TiKuResult tiKuResult) {
                        callBack.onSuccessful(tiKuResult);
                    }
                });

    }
}
