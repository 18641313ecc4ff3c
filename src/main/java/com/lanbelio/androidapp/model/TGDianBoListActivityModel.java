/*
 * Requests one page of a class list for an exam and a banner id, with the page size and index
 * passed as strings. The parameters are serialised to JSON and posted through the TGAPIService
 * from TGRetrofitUtils. The call runs on a new thread, and an inline Observer delivers either the
 * parsed FreeClassListBean or a failure message on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.FreeClassListBean;
import com.lanbelio.androidapp.contract.TGDianBoListActivityContract;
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

public class TGDianBoListActivityModel implements TGDianBoListActivityContract.IDianBoListActivityModel{
    @Override
    public void getDianBoKeData(String examId, int appBannerId, String isShouYe, String pageSize, String pageIndex, final TGOnHttpCallBack<FreeClassListBean> callBack
    ) {
        // Subjectid is always "".
        TGHttpParameters params = new TGHttpParameters();
        params.add("ExamId", examId);
        params.add("Subjectid", "");
        params.add("AppBannerId", appBannerId);
        // IsShouYe, PageSize and PageIndex are forwarded as the strings received, so the caller
        // controls their format. For example, page "2" with size "10" goes out as exactly those
        // strings.
        params.add("IsShouYe", isShouYe);
        params.add("PageSize", pageSize);
        params.add("PageIndex", pageIndex);
        // The millisecond timestamp is read on each call, so repeated page requests carry
        // different values.
        params.add("TimeStamp", System.currentTimeMillis());
        String json = params.getJson(params);
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getDianBoKe("Android.Product.GetDianBoList", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<FreeClassListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP 500 and 404 yield the server-error text, while other HTTP statuses
                        // and unmatched exceptions yield the generic text plus the message. Only
                        // unmatched exceptions are also logged.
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
                    public void onNext(FreeClassListBean freeClassListBean) {
                        // onCompleted is empty, so this is the only place success is reported.
                        callBack.onSuccessful(freeClassListBean);

                    }
                });
    }
}
