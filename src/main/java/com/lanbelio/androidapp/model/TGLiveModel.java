/*
 * Makes four requests for the live screen: a probe configuration, a class feedback entry, a user
 * phone submission and a multiple-data fetch. The first two build JSON with TGHttpParameters and
 * send it through a TGAPIService made from a new TGRetrofitUtils. They turn errors into message
 * strings themselves. The last two call the API held by the TGRequest singleton and leave result
 * and error delivery to TGSubscriber. All four run the request on a new thread and deliver results
 * on the main thread.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.LeyuProbeConfig;
import com.lanbelio.androidapp.been.MultipleRequest;
import com.lanbelio.androidapp.been.MultipleResult;
import com.lanbelio.androidapp.contract.TGLiveContract;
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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGLiveModel implements TGLiveContract.ILiveModel {

    @Override
    public void getLeyuProbeConfig(final TGOnHttpCallBack<LeyuProbeConfig> callBack) {
        TGHttpParameters parameters = new TGHttpParameters();
        // isSystem is sent as the integer 2, together with a millisecond timestamp, and the caller
        // supplies no other parameters.
        parameters.add("isSystem", 2);
        parameters.add("TimeStamp", System.currentTimeMillis());
        String json = parameters.getJson(parameters);

        TGRetrofitUtils tgRetrofitUtils = TGRetrofitUtils.newInstence(TGConsts.API_URL);
        TGAPIService tgapiService = tgRetrofitUtils.create(TGAPIService.class);
        // This call uses "AppCommons.CommonConfig.getConfigCommons", with the same "1" argument as
        // the other JSON-based requests.
        tgapiService.getLeyuProbeConfig("AppCommons.CommonConfig.getConfigCommons", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<LeyuProbeConfig>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A status of 500 or 404 gives the server-error text and other statuses
                        // give the generic text with the message. Connection and timeout errors
                        // each get their own text, and anything else also gets logged.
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
                            DebugUtil.e("HttpException", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LeyuProbeConfig leyuProbeConfig) {
                        // The parsed LeyuProbeConfig is passed on unchanged.
                        callBack.onSuccessful(leyuProbeConfig);

                    }
                });
    }

    /**
     * Sends a feedback entry for a class. It holds the user's phone and nickname from TGConfig,
     * the class id, two integer ratings and free text, and reports a BaseResult or a failure
     * message through the callback.
     */
    @Override
    public void sendFeedBack(String classId, int teaEvaluate, int classEvaluate, String content,
                             final TGOnHttpCallBack<BaseResult> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String username = TGConfig.getUserPhone();
        String nickname = TGConfig.getNickName();
        // A null or empty phone or nickname is sent as "", so the body always holds string values
        // for UserName and NickName.
        if (TextUtils.isEmpty(username)) {
            username = "";
        }
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }
        tgHttpParameters.add("UserName", username);
        tgHttpParameters.add("NickName", nickname);
        // ClassType is fixed at 1, and ClassName and TeacherName are always sent as empty strings.
        // Only classId, the two ratings and the content come from the caller, and the ratings are
        // sent with no range check.
        tgHttpParameters.add("ClassType", 1);
        tgHttpParameters.add("ClassId", classId);
        tgHttpParameters.add("ClassName", "");
        tgHttpParameters.add("TeacherName", "");
        tgHttpParameters.add("TeaEvaluate", teaEvaluate);
        tgHttpParameters.add("ClassEvaluate", classEvaluate);
        tgHttpParameters.add("FeedbackContent", content);
        // This body has isSystem set to 2 but, unlike getLeyuProbeConfig, it has no TimeStamp.
        tgHttpParameters.add("isSystem", 2);
        String json = tgHttpParameters.getJson(tgHttpParameters);

        TGRetrofitUtils tgRetrofitUtils = TGRetrofitUtils.newInstence(TGConsts.API_URL);
        TGAPIService tgapiService = tgRetrofitUtils.create(TGAPIService.class);
        // The JSON goes to "Feedback.AppFeedback.InsertFeedback" through sendFeedBackResult, which
        // runs on a new thread and delivers to an Observer on the main thread.
        tgapiService.sendFeedBackResult("Feedback.AppFeedback.InsertFeedback", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onError(Throwable e) {
                        // This uses the same mapping as getLeyuProbeConfig. A 404 gives the
                        // server-error text, and a connection refused gives the network-off text.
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
                            DebugUtil.e("HttpException", e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // onCompleted does nothing, so the caller learns the outcome only from
                        // this call or from onFaild.
                        callBack.onSuccessful(baseResult);
                    }
                });
    }

    @Override
    public void sendUserPhone(MultipleRequest multipleRequest, TGOnHttpCallBack<BaseResultNew> back) {
        // The MultipleRequest is passed to the API as given, with no JSON built here, and
        // TGSubscriber passes the result or error to back.
        TGRequest.getInstance().getTgApi().sendUserPhone(multipleRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResultNew>(back));
    }

    @Override
    public void getgetLiveMultiple(TGOnHttpCallBack<MultipleResult> back) {
        // No arguments are sent. The MultipleResult, or a failure, reaches back through
        // TGSubscriber on the main thread.
        TGRequest.getInstance().getTgApi().getLiveMultiple()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MultipleResult>(back));
    }


}
