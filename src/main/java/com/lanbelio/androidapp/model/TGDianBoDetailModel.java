/*
 * Fetches the detail record for one class, posts a teacher rating with feedback text, and fetches
 * an advertisement. The first two build a TGHttpParameters set, serialise it to JSON and post it
 * with a method name through TGRetrofitUtils. Each of them subscribes with an inline Observer that
 * maps errors to user-facing messages. The advertisement call goes through TGRequest and
 * TGSubscriber instead. Every request runs on a new thread and reports back on the Android main
 * thread, and the only shared input is the user name and nickname read from TGConfig.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.Advertisement;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.FreeClassDetailBean;
import com.lanbelio.androidapp.contract.TGDianBoDetailContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGDianBoDetailModel implements TGDianBoDetailContract.IDianBoDetailModel{
    @Override
    public void getDianBoDetailtData(String classId, String appType, String userID, final TGOnHttpCallBack<FreeClassDetailBean> callBack) {
        // The request carries only ClassId and the current time in milliseconds.
        TGHttpParameters params = new TGHttpParameters();
        params.add("ClassId", classId);
        params.add("TimeStamp", System.currentTimeMillis());
        String json = params.getJson(params);
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getDianBoDetailData("Android.Product.GetDianBoDetail", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<FreeClassDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Statuses 500 and 404 map to the server-error text. Every other status,
                        // such as 401, yields the generic text with the exception message
                        // appended.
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
                            // Only exceptions outside the HTTP, connect and timeout cases are
                            // logged through DebugUtil, and only after the callback has been told.
                            DebugUtil.e("HttpException",e.getMessage());
                        }

                    }

                    // The parsed bean is passed on as it is. onCompleted does nothing, so the
                    // callback hears nothing more after success.
                    @Override
                    public void onNext(FreeClassDetailBean freeClassDetailBean) {
                        callBack.onSuccessful(freeClassDetailBean);


                    }
                });
    }

    @Override
    public void sendFeedBack(String classId, int TeaEvaluate, String feedBackString, final TGOnHttpCallBack<BaseResult> callBack) {
        TGHttpParameters params = new TGHttpParameters();
        String UserName= TGConfig.getUserPhone();
        String NickName=TGConfig.getNickName();
        // TextUtils.isEmpty covers both null and an empty string, so a missing phone or nickname
        // is sent as an empty string, not null.
        String UserName_final=TextUtils.isEmpty(UserName)?"":UserName;
        String NickName_final=TextUtils.isEmpty(NickName)?"":NickName;
        params.add("UserName", UserName_final);
        params.add("NickName", NickName_final);
        // ClassType 2, ClassEvaluate 0 and isSystem 2 are fixed numbers, and ClassName and
        // TeacherName are always sent empty. Only the class id, the rating and the text vary from
        // call to call.
        params.add("ClassType", 2);
        params.add("ClassId", classId);
        params.add("ClassName", "");
        params.add("TeacherName", "");
        // TeaEvaluate is sent as the int received, with no range check in this method.
        params.add("TeaEvaluate", TeaEvaluate);
        params.add("ClassEvaluate", 0);
        params.add("FeedbackContent",feedBackString);
        params.add("isSystem", 2);
        String json = params.getJson(params);
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .sendFeedBackResult("Feedback.AppFeedback.InsertFeedback", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same mapping as the detail request. For example, a ConnectException from
                        // an unreachable host produces the network-off text, and a
                        // SocketTimeoutException produces the timeout text.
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
                            DebugUtil.e("HttpException",e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        callBack.onSuccessful(baseResult);


                    }
                });

    }

    /**
     * Takes no parameters, and the callback is wrapped in TGSubscriber rather than an inline
     * Observer.
     */
    @Override
    public void getAdvertisement(TGOnHttpCallBack<Advertisement> callBack) {
        TGRequest.getInstance().getTgApi()
                .getAdvertisement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(callBack));
    }
}
