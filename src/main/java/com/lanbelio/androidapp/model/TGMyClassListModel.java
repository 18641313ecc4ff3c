/*
 * Fetches the current user's package list by reading the user id and auth key from TGConfig,
 * packing them with paging fields into a JSON string, and posting it to the API under a fixed
 * method name. Both methods send the same request. getMyClassLisstData fixes PackageId and
 * IsSettop at "0", while setTop takes both from the caller. An inline Subscriber maps each failure
 * type to a Chinese user message for onFaild and hands a successful bean to onSuccessful on the
 * main thread.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.MyClassListBean;
import com.lanbelio.androidapp.contract.TGMyClassListContract;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMyClassListModel implements TGMyClassListContract.IMyClassListModel {

    @Override
    public void getMyClassLisstData(String pageSize, String pageIndex, final TGOnHttpCallBack<MyClassListBean> callBack) {
        TGHttpParameters parameters=new TGHttpParameters();
        // Credentials come from stored config, not from the caller, so a user who has not logged
        // in still produces a request, just with blank values.
        String userTableId = TGConfig.getUserTableId();
        String userAuthKey = TGConfig.getUserAuthKey();
        // TextUtils.isEmpty is true for both null and "", so after these two checks neither value
        // is ever null when added.
        if (TextUtils.isEmpty(userAuthKey))
            userAuthKey = "";
        if (TextUtils.isEmpty(userTableId))
            userTableId = "";
        parameters.add("UserTableId",userTableId);//用户ID
        parameters.add("UserAuthKey",userAuthKey);//密钥
        parameters.add("PageSize",pageSize);//每页显示的条数
        parameters.add("PageIndex",pageIndex);//当前页
        // Fixed at "0" here; setTop is the variant that lets the caller choose these two values.
        parameters.add("PackageId","0");//套餐ID
        parameters.add("IsSettop","0");//是否置顶
        // The whole parameter set becomes one JSON string, which is the single payload argument of
        // the API call below.
        String json = parameters.getJson(parameters);
        // Each call builds a fresh Retrofit service from the base URL instead of reusing a shared
        // instance. The request runs on a new thread, and the callbacks below run on the main
        // thread.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getMyClassList("Android.Product.GetUserPackageListNew","1",json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<MyClassListBean>() {
                    // Nothing to do on completion, because the result was already passed on in
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP errors are split by status code. 500 and 404 give the generic
                        // server-error text, and any other code, such as 403, gives the
                        // unknown-error text with the exception message appended.
                        if (e instanceof HttpException) {
                            int code= ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("发生未知错误"+e.getMessage());
                            }
                        } else if (e instanceof ConnectException) {
                            // ConnectException means no connection could be made, so the user is
                            // told the network is off.
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            // Only this fallback branch also logs the message through DebugUtil.
                            // The other branches report to the callback only.
                            callBack.onFaild("发生未知错误"+e.getMessage());
                            DebugUtil.e("HttpException", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MyClassListBean myClassListBean) {
                        // The response bean is passed on unchanged, with no check of its contents.
                        callBack.onSuccessful(myClassListBean);
                    }
                });
    }

    /**
     * Sends the same GetUserPackageListNew request as getMyClassLisstData but with caller-chosen
     * PackageId and IsSettop. The reply is the same MyClassListBean type, given to the callback's
     * onSuccessful.
     */
    @Override
    public void setTop(String pageSize, String pageIndex,String packageId,String isSettop, final TGOnHttpCallBack<MyClassListBean> callBack) {

        TGHttpParameters parameters=new TGHttpParameters();
        String userTableId = TGConfig.getUserTableId();
        String userAuthKey = TGConfig.getUserAuthKey();
        if (TextUtils.isEmpty(userAuthKey))
            userAuthKey = "";
        if (TextUtils.isEmpty(userTableId))
            userTableId = "";
        parameters.add("UserTableId",userTableId);//用户ID
        parameters.add("UserAuthKey",userAuthKey);//密钥
        parameters.add("PageSize",pageSize);//每页显示的条数
        parameters.add("PageIndex",pageIndex);//当前页
        parameters.add("PackageId",packageId);//套餐ID
        parameters.add("IsSettop",isSettop);//是否置顶
        String json = parameters.getJson(parameters);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getMyClassList("Android.Product.GetUserPackageListNew","1",json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<MyClassListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error-to-message mapping as in getMyClassLisstData, including the
                        // DebugUtil log in the fallback branch only.
                        if (e instanceof HttpException) {
                            int code= ((HttpException) e).code();
                            if (code == 500 || code == 404) {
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
                            DebugUtil.e("HttpException", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MyClassListBean myClassListBean) {
                        callBack.onSuccessful(myClassListBean);
                    }
                });
    }
}
