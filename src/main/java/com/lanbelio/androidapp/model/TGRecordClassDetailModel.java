/*
 * Requests one page of a list for a class ID and returns the parsed LuBoAndHuiFangListBean, or a
 * readable error message, through the callback. The stored credentials, the class and paging
 * values and a timestamp are encoded as JSON and sent to one server method via TGRetrofitUtils.
 * The request runs on a new thread and results arrive on the Android main thread. The subscriber
 * is a plain rx Observer, which subscribe accepts directly.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.contract.TGRecordClassDetailContract;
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
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGRecordClassDetailModel implements TGRecordClassDetailContract.IRecordClassDetailModel {
    @Override
    public void getLuBoListData(String classId, String pageSize, String pageIndex, final TGOnHttpCallBack<LuBoAndHuiFangListBean> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        userAuthKey = TextUtils.isEmpty(userAuthKey) ? "" : userAuthKey;
        // A null or empty stored value becomes an empty string before being added.
        userTableId = TextUtils.isEmpty(userTableId) ? "" : userTableId;
        // Here the user ID is sent under the key UserTableId, while other models in this package
        // send it as UserID.
        tgHttpParameters.add("UserTableId", userTableId);
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        tgHttpParameters.add("ClassID", classId);
        tgHttpParameters.add("PageSize", pageSize);
        tgHttpParameters.add("PageIndex", pageIndex);
        // The time in milliseconds is read when the request is built.
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        String parameters = tgHttpParameters.getJson(tgHttpParameters);
        TGAPIService retrofitAPIService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // The first argument selects the server method, and "1" is passed unchanged as the second.
        Observable<LuBoAndHuiFangListBean> lubolistdata = retrofitAPIService.getLuBoListData("Android.Product.GetLuBoClassListNew", "1", parameters);
        lubolistdata.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<LuBoAndHuiFangListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // HTTP 500 and 404 report a server error; other status codes report an unknown
                // error.
                if (e instanceof HttpException) {
                    int code = ((HttpException) e).code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        // For statuses other than 500 and 404, e.getMessage() is appended instead
                        // of the numeric code.
                        callBack.onFaild("发生未知错误" + e.getMessage());
                    }
                } else if (e instanceof ConnectException) {
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {
                    callBack.onFaild("网络连接超时!!");
                } else {
                    callBack.onFaild("发生未知错误" + e.getMessage());
                    // Only unclassified failures are also written to DebugUtil.
                    DebugUtil.e("HttpException", e.getMessage());
                }
            }

            @Override
            public void onNext(LuBoAndHuiFangListBean luBoListBean) {
                // The bean is passed on unchanged.
                callBack.onSuccessful(luBoListBean);
            }
        });
    }
}
