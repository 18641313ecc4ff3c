/*
 * Handles a mock exam's question flow: loading the questions, adding a question to the user's
 * collection, and submitting the finished answers. Loading and submitting use the shared TGRequest
 * API with TGSubscriber. addMockCollection instead builds JSON parameters from TGConfig and its
 * own arguments, posts them through a per-call Retrofit service and maps failures to messages
 * itself. Every response arrives on the main thread.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.TestMessage;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.TGMockQuestionsContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMockQuestionsModel implements TGMockQuestionsContract.IMockQuestionsModel {
    @Override
    public void getMockQuestionsData(int userId, int mockId,String userAuthKey , TGOnHttpCallBack<TiKuKaoShiBean> back) {

        // mockId and userAuthKey are forwarded unchanged; nothing here checks them.
        TGRequest.getInstance().getTgApi().getMockQuestionsData(userId,mockId,userAuthKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }

    @Override
    public void addMockCollection(String paperId, String subjectId, final TGOnHttpCallBack<TiKuResult> onHttpCallBack) {
        String packageId = paperId;
        String sbjId = subjectId;

        TGHttpParameters params = new TGHttpParameters();
        String UserAuthKey = TGConfig.getUserAuthKey();
        String userId = TGConfig.getUserTableId();
        // TextUtils.isEmpty treats null and "" alike, so a missing auth key or user id is sent as
        // an empty string rather than null.
        UserAuthKey = TextUtils.isEmpty(UserAuthKey) ? "" : UserAuthKey;
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        params.add("UserAuthKey",UserAuthKey);
        params.add("UserID", userId);
        // parseInt runs before any request: a null or non-numeric paperId or subjectId, e.g.
        // "12a", throws NumberFormatException to the caller and nothing is sent, while "12" is
        // sent as the number 12.
        params.add("PaperID", Integer.parseInt(packageId));
        params.add("SbjId", Integer.parseInt(sbjId));
        String tGHttpParameters = params.getJson(params);

        // This method handles its own errors: 500 and 404 give the server-error text, and other
        // HTTP codes and unrecognised errors give the unknown-error text plus the exception
        // message.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .addCollect("Android.SpecialExam.AddSpecialSubjectsCollection", "1", tGHttpParameters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TiKuResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if(code == 500 || code == 404){
                                onHttpCallBack.onFaild("服务器出错");
                            }else{
                                onHttpCallBack.onFaild("发生未知错误"+e.getMessage());
                            }
                        } else if (e instanceof ConnectException) {
                            onHttpCallBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            onHttpCallBack.onFaild("网络连接超时!!");
                        }else{
                            onHttpCallBack.onFaild("发生未知错误"+e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuResult tiKuResult) {
                        onHttpCallBack.onSuccessful(tiKuResult);
                    }
                });
    }

    @Override
    public void sendMockQuestionResult(TestMessage message, TGOnHttpCallBack<BaseResult> tgOnHttpCallBack) {

        // The TestMessage is handed to the API unchanged, with no identity fields added from
        // TGConfig.
        TGRequest.getInstance().getTgApi().sendMockQuestionResult(message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(tgOnHttpCallBack));
    }
}
