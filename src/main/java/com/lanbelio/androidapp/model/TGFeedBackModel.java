/*
 * Sends a suggestion made up of a phone number, a type id and some content to the API, and reports
 * the outcome to a TGOnHttpCallBack. sendYiJian collects the fields in a TGHttpParameters and
 * turns them into a JSON string. It then builds a TGAPIService from a new TGRetrofitUtils for
 * TGConsts.API_URL and subscribes to the request. The request runs on a new thread and its result
 * comes back on the Android main thread. A failure becomes a readable message string before it
 * reaches the callback, so callers only deal with onSuccessful and onFaild.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.contract.TGFeedBackContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.DebugUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGFeedBackModel implements TGFeedBackContract.IFeedBackModel {
    @Override
    public void sendYiJian(String UserTel, String TypeID, String Content, final TGOnHttpCallBack<BaseResult> callBack) {

        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        tgHttpParameters.add("UserTel", UserTel);
        tgHttpParameters.add("TypeID", TypeID);
        tgHttpParameters.add("Content", Content);
        // The millisecond timestamp is taken when the body is built, so two calls with the same
        // inputs still send different bodies.
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        // getJson is given the instance it is called on, and the string it returns is the third
        // argument of the service call.
        String json = tgHttpParameters.getJson(tgHttpParameters);
        TGRetrofitUtils tgRetrofitUtils = TGRetrofitUtils.newInstence(TGConsts.API_URL);
        TGAPIService tgapiService = tgRetrofitUtils.create(TGAPIService.class);
        // subscribeOn puts the request on a new thread wherever it sits in the chain, and
        // observeOn delivers onNext and onError on the main thread, so the callback may update the
        // UI.
        tgapiService.getBaseRequset("Android.Product.SubmitCosumerSuggestion", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An HTTP 500 or 404 gives the fixed server-error message. Any other
                        // status, such as 503, falls to the generic message with e.getMessage()
                        // appended.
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
                            // The fallback branch is the only one here that also logs the
                            // exception message.
                            DebugUtil.e("HttpException", e.getMessage());
                        }
                    }


                    @Override
                    public void onNext(BaseResult baseResult) {
                        callBack.onSuccessful(baseResult);
                    }
                });
    }
}
