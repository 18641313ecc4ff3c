/*
 * Loads statistics data for a user, plus a data report summary and its detail for an exam subject.
 * getQuestionsData builds a JSON parameter set and subscribes with its own error mapping. getInfo
 * and getInfoDes pass their ids straight to the TGRequest API and hand the callback to
 * TGSubscriber. All three run the request on a new thread and observe results on the Android main
 * thread, so callbacks may update the UI.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.DataReportBean;
import com.lanbelio.androidapp.been.DataReportDes;
import com.lanbelio.androidapp.been.TiKuSelfInfoBean;
import com.lanbelio.androidapp.contract.TGDataReportContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.DebugUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGDataReportModel implements TGDataReportContract.IDataReportModel{
    @Override
    public void getQuestionsData(String userId, final TGOnHttpCallBack<TiKuSelfInfoBean> callBack) {
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserID", userId);
        // AppType is the fixed string "2". The TimeStamp below is the current time in
        // milliseconds, read on each call, so every request carries a fresh value.
        params.add("AppType", "2");
        params.add("TimeStamp", System.currentTimeMillis());
        String json = params.getJson(params);
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getTiKuSelfInfo("Android.SpecialExam.GetExamStatisticInfo", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TiKuSelfInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are checked in this order. HTTP 500 or 404 gives the server-error
                        // text, and any other HTTP code gives the generic text plus the message. A
                        // refused connection and a timeout each get their own text, and anything
                        // else gets the generic text.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if(code==500||code==404){
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("发生未知错误"+e.getMessage());
                            }
                        }else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误"+e.getMessage());
                            // Only the unmatched-exception branch writes to DebugUtil, after the
                            // callback has been told. HTTP, connect and timeout failures reach the
                            // callback without a log.
                            DebugUtil.e("HttpException",e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(TiKuSelfInfoBean questionsResultInfoBean) {
                        callBack.onSuccessful(questionsResultInfoBean);

                    }
                });

    }

    /**
     * Unlike getQuestionsData, no JSON parameter set is built: the two ids go directly to the API
     * method, and the callback is handed to TGSubscriber instead of an inline subscriber.
     */
    @Override
    public void getInfo(int specialId, int subjectId, TGOnHttpCallBack<DataReportBean> callBack) {
        TGRequest.getInstance().getTgApi()
                .getInfo(specialId,subjectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(callBack));
    }

    /**
     * Same pattern as getInfo, with a third int, midsx, forwarded unchanged to getInfoDes.
     */
    @Override
    public void getInfoDes(int examId, int subjectId, int midsx, TGOnHttpCallBack<DataReportDes> callBack) {
        TGRequest.getInstance().getTgApi()
                .getInfoDes(examId,subjectId,midsx)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(callBack));
    }
}
