/*
 * Requests one page of records and reports the parsed StudyRecordBean, or a readable error
 * message, through the callback. The stored credentials, with missing ones blanked, are combined
 * with the paging arguments, the type and a timestamp, then encoded as JSON. The result is sent to
 * a single server method through a service from TGRetrofitUtils. The request runs on a new thread
 * and its outcome is delivered on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.StudyRecordBean;
import com.lanbelio.androidapp.contract.TGQuestionsListActivityContract;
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

public class TGQuestionsListActivityModel implements TGQuestionsListActivityContract.IQuestionsListModel {

    /**
     * recordCount, pageNum and type are forwarded as ints without any range check.
     */
    @Override
    public void getRecordRefreshData(int recordCount, int pageNum, int type, TGOnHttpCallBack<StudyRecordBean> callBack) {

        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();//获取登陆的本地的凭证
        // A null or empty stored key becomes an empty string before it is added.
        userAuthKey = TextUtils.isEmpty(userAuthKey) ? "" : userAuthKey;
        String userTableId = TGConfig.getUserTableId();//获取登陆的本地的ID 主住键
        userTableId = TextUtils.isEmpty(userTableId) ? "" : userTableId;
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        tgHttpParameters.add("UserID", userTableId);
        tgHttpParameters.add("RecordCount", recordCount);
        tgHttpParameters.add("PageNum", pageNum);
        // The timestamp is milliseconds since the epoch, read when the request is built.
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        tgHttpParameters.add("Type", type);
        String parameters = tgHttpParameters.getJson(tgHttpParameters);
        TGAPIService retrofitAPIService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);

        // The first argument selects the server method, and "1" is passed unchanged as the second.
        Observable<StudyRecordBean> recordRefresh = retrofitAPIService.getRecordRefresh("Android.SpecialExam.GetUserStudyRecordByPage", "1", parameters);
        recordRefresh.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<StudyRecordBean>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // HTTP 500 and 404 report a server error. Any other status code reports an unknown
                // error with its message appended.
                if (e instanceof HttpException) {
                    int code = ((HttpException) e).code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        // Unlike the question-list model, this branch appends e.getMessage()
                        // rather than the bare status code.
                        callBack.onFaild("发生未知错误" + e.getMessage());
                    }
                } else if (e instanceof ConnectException) {
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {
                    callBack.onFaild("网络连接超时!!");
                } else {
                    callBack.onFaild("发生未知错误" + e.getMessage());
                    // Only unclassified failures are also written to DebugUtil; no stack trace is
                    // printed in any branch.
                    DebugUtil.e("HttpException", e.getMessage());
                }
            }

            @Override
            public void onNext(StudyRecordBean studyRecordBean) {
                // The bean reaches the callback unchanged and on the main thread.
                callBack.onSuccessful(studyRecordBean);
            }


        });
    }
}
