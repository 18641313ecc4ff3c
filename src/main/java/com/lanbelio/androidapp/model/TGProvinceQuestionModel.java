/*
 * Builds a JSON parameter string from the stored login credentials and the call's arguments, and
 * sends it to one of two server methods. Both requests get their service from TGRetrofitUtils with
 * API_URL. They subscribe on a new thread and observe on the Android main thread, so the callback
 * runs on the UI thread. Both map a failure to one readable message by checking, in order, the
 * HTTP status, a lost connection, a timeout, and then anything else. Nothing is kept between
 * calls, so every call reads the credentials again and builds its parameters from scratch.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.QuestionListBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.ProvinceQuestionsContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGProvinceQuestionModel implements ProvinceQuestionsContract.IProvinceQuestionsModel {
    @Override
    public void getQuestionsListData(String SubjectID, String paperType, int pageSize, int pageIndex, final int ProvinceSort, final TGOnHttpCallBack<QuestionListBean> callBack) {

        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();//获取登陆的本地的凭证
        // TextUtils.isEmpty treats null and "" alike, so a missing stored key is replaced by an
        // empty string before it is added.
        userAuthKey = TextUtils.isEmpty(userAuthKey) ? "" : userAuthKey;
        String userTableId = TGConfig.getUserTableId();//获取登陆的本地的ID 主住键
        userTableId = TextUtils.isEmpty(userTableId) ? "" : userTableId;
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        tgHttpParameters.add("UserID", userTableId);
        tgHttpParameters.add("SubjectID", SubjectID);
        tgHttpParameters.add("PaperType", paperType);
        tgHttpParameters.add("PageIndex", pageIndex);
        tgHttpParameters.add("PageSize", pageSize);
        tgHttpParameters.add("ProvinceSort", ProvinceSort);
        // The time in milliseconds is taken when the request is built, so two requests with the
        // same arguments still carry different parameters.
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        // getJson turns the collected pairs into one string, which becomes the third argument of
        // the API call.
        String parameters = tgHttpParameters.getJson(tgHttpParameters);
        TGAPIService retrofitAPIService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // The first argument selects the server method, and "1" is passed unchanged as the second;
        // every other field travels inside the JSON string.
        Observable<QuestionListBean> questionListData = retrofitAPIService.getQuestionLists("Android.SpecialExam.GetExamPaper", "1", parameters);
        // observeOn is written before subscribeOn, but subscribeOn still moves the network work
        // onto a new thread while results are delivered on the main thread.
        questionListData.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<QuestionListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before mapping, so every failure reaches the log even
                // when the user only sees a generic message.
                e.printStackTrace();
                // HTTP 500 and 404 report a server error. Any other status code reports an unknown
                // error with the code appended.
                if (e instanceof HttpException) {
                    int code = ((HttpException) e).code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        // For example, a 403 response yields the unknown-error text followed by
                        // 403.
                        callBack.onFaild("发生未知错误" + code);
                    }
                } else if (e instanceof ConnectException) {
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {
                    callBack.onFaild("网络连接超时!!");
                } else {
                    // String concatenation turns a null message into the text null, so the
                    // callback always gets a non-null string.
                    callBack.onFaild("发生未知错误" + e.getMessage());
                }
            }

            @Override
            public void onNext(QuestionListBean questionListBean) {
                // The parsed bean is passed on unchanged; its content is not checked here.
                callBack.onSuccessful(questionListBean);
            }
        });
    }

    @Override
    public void getSubjectsListData(int chapterId) {

    }

    /**
     * Sends only PaperID and the stored credentials. Unlike the list request, no TimeStamp is
     * added.
     */
    @Override
    public void jiaojuan(String PaperID, final TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();//获取登陆的本地的凭证
        userAuthKey = TextUtils.isEmpty(userAuthKey) ? "" : userAuthKey;
        String userTableId = TGConfig.getUserTableId();//获取登陆的本地的ID 主住键
        userTableId = TextUtils.isEmpty(userTableId) ? "" : userTableId;
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        tgHttpParameters.add("PaperID", PaperID);
        tgHttpParameters.add("UserID", userTableId);
        String parameters = tgHttpParameters.getJson(tgHttpParameters);
        TGAPIService retrofitAPIService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TiKuResult> jiaojuan = retrofitAPIService.jiaojuan("Android.SpecialExam.SubmitExamPaperExercise", "1", parameters);
        jiaojuan.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<TiKuResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are mapped as in the list request, except that no stack trace is
                // printed and the fallback case also writes the message to DebugUtil.
                if (e instanceof HttpException) {
                    int code = ((HttpException) e).code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("发生未知错误" + code);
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
            public void onNext(TiKuResult tiKuResult) {
              callBack.onSuccessful(tiKuResult);
            }
        });
    }
}
