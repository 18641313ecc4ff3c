/*
 * Fetches answer explanations and collected subjects for the current user from a remote JSON API,
 * and adds a subject to the collection, using Retrofit with RxJava. All six methods follow one
 * path: read the stored auth key and user id from TGConfig, use "" when either is null or empty,
 * add these and the method's own fields to a new TGHttpParameters, turn it into a string with
 * getJson, build a new TGAPIService, and call it with an operation name, "1" and that string. The
 * request runs on a new thread and the result is observed on the Android main thread. A success
 * goes to callBack.onSuccessful, and any error becomes a user-facing message for callBack.onFaild.
 * The class has no fields, so calls share no state and may come in any order.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.TGTiKuReportContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the report model of TGTiKuReportContract; every request is built from scratch inside
 * its method.
 */
public class TGReportModel implements TGTiKuReportContract.IReportModel {

    /**
     * Requests explanations through the GetWrongSubjectsExplain operation and delivers a
     * TiKuJiXiBean; reportID is sent as given, with no check for null or empty.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getWrongSubjectsExplain(String reportID, final TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        final TGHttpParameters httpParameters= new TGHttpParameters();

        // Either value may come back null or empty; the two checks below make sure an empty
        // string, not null, is added to the parameters.
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();

        if (TextUtils.isEmpty(userTableId)) {
            userTableId = "";
        }

        if (TextUtils.isEmpty(userAuthKey)) {
            userAuthKey = "";
        }

        // Edition and ImageTiQuGeShiHua are added here as the string "1", not as ints.
        httpParameters.add("UserAuthKey",userAuthKey);
        httpParameters.add("UserID",userTableId);
        httpParameters.add("ReportID",reportID);
        httpParameters.add("Edition","1");
        httpParameters.add("ImageTiQuGeShiHua","1");
        // getJson is given the same instance it is called on, and the resulting string becomes the
        // third argument of the service call.
        String        s      = httpParameters.getJson(httpParameters);
        // A new Retrofit client and service proxy are built against TGConsts.API_URL on every
        // call, and nothing is cached in this class.
        TGAPIService  object = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // The first argument selects the server-side operation and the second is a fixed "1";
        // nothing is sent until subscribe is called at the end of this chain.
        object.getWrongSubjectsExplain("Android.SpecialExam.GetWrongSubjectsExplain","1",s).observeOn(AndroidSchedulers.mainThread())    //在主线程回调
                .subscribeOn(Schedulers.newThread())   //在子线程执行
                .subscribe(new Subscriber<TiKuJiXiBean>() {
                    // Completion needs no work because the result has already been handed over in
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is only logged; the branches below pick the one message
                        // the caller receives for this error.
                        e.printStackTrace();
                        if (e instanceof HttpException) {     //HTTP错误
                            int code = ((HttpException) e).code();
                            // 500 and 404, like any other HTTP status, are reported as a server error.
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            // A timeout while connecting or reading arrives as
                            // SocketTimeoutException and gets its own message.
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            // Every other error lands here, including a response that cannot be
                            // converted into TiKuJiXiBean, with its message appended; a null
                            // message appends the text "null".
                            callBack.onFaild("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuJiXiBean value) {
                        // The parsed body is passed to the caller unchecked, so any empty or
                        // failed result inside it is for the caller to detect.
                        callBack.onSuccessful(value);
                    }
                });
    }

    /**
     * Sends the same fields as getWrongSubjectsExplain; the only difference is the operation name,
     * GetAllSubjectsExplain, and the service method it is sent through.
     */
    @Override
    public void getAllWrongSubjectsExplain(String reportID, final TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        final TGHttpParameters httpParameters= new TGHttpParameters();

        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();

        if (TextUtils.isEmpty(userTableId)) {
            userTableId = "";
        }

        if (TextUtils.isEmpty(userAuthKey)) {
            userAuthKey = "";
        }

        httpParameters.add("UserAuthKey",userAuthKey);
        httpParameters.add("UserID",userTableId);
        httpParameters.add("ReportID",reportID);
        httpParameters.add("Edition","1");
        httpParameters.add("ImageTiQuGeShiHua","1");
        String        s      = httpParameters.getJson(httpParameters);
        TGAPIService  object = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // The Java service method is getAllWrongSubjectsExplain, but the operation string it sends
        // is GetAllSubjectsExplain.
        object.getAllWrongSubjectsExplain("Android.SpecialExam.GetAllSubjectsExplain","1",s).observeOn(AndroidSchedulers.mainThread())    //在主线程回调
                .subscribeOn(Schedulers.newThread())   //在子线程执行
                .subscribe(new Subscriber<TiKuJiXiBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error mapping is the same as in getWrongSubjectsExplain: HTTP status
                        // first, then connection failure, then timeout, then anything else.
                        e.printStackTrace();
                        if (e instanceof HttpException) {     //HTTP错误
                            int code = ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuJiXiBean value) {
                        // The result is the same TiKuJiXiBean type as in the wrong-answer request.
                        callBack.onSuccessful(value);
                    }
                });

    }

    /**
     * Fetches collected subjects for a specialID and specialLevel; unlike the report requests, it
     * sends no ReportID.
     */
    @Override
    public void getShouCang(String specialID, int specialLevel, final TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        final TGHttpParameters httpParameters = new TGHttpParameters();

        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();

        if (TextUtils.isEmpty(userTableId)) {
            userTableId = "";
        }

        if (TextUtils.isEmpty(userAuthKey)) {
            userAuthKey = "";
        }

        httpParameters.add("UserAuthKey",userAuthKey);
        httpParameters.add("Edition","1");
        httpParameters.add("UserID",userTableId);
        httpParameters.add("SpecialID",specialID);
        // specialLevel and the ImageTiQuGeShiHua value 1 are added as ints, whereas the first two
        // methods add that flag as the string "1".
        httpParameters.add("SpecialLevel",specialLevel);
        httpParameters.add("ImageTiQuGeShiHua",1);

        String        s      = httpParameters.getJson(httpParameters);
        TGAPIService  object = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // Calls the GetSpecialSubjectsCollection operation and parses the reply into the same
        // TiKuJiXiBean used for explanations.
        object.getShoucangData("Android.SpecialExam.GetSpecialSubjectsCollection","1",s).observeOn(AndroidSchedulers.mainThread())    //在主线程回调
                .subscribeOn(Schedulers.newThread())   //在子线程执行
                .subscribe(new Subscriber<TiKuJiXiBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {     //HTTP错误
                            int code = ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuJiXiBean value) {
                        // The collection data is delivered on the main thread, like every other
                        // success in this class.
                        callBack.onSuccessful(value);
                    }
                });
    }

    /**
     * Adds one subject of a paper to the user's collection and reports a TiKuResult; this request
     * carries no Edition or ImageTiQuGeShiHua field.
     */
    @Override
    public void addCollect(int paperID, String sbjbID, final TGOnHttpCallBack<TiKuResult> callBack) {
        final TGHttpParameters httpParameters = new TGHttpParameters();

        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();

        if (TextUtils.isEmpty(userTableId)) {
            userTableId = "";
        }

        if (TextUtils.isEmpty(userAuthKey)) {
            userAuthKey = "";
        }

        httpParameters.add("UserAuthKey",userAuthKey);
        httpParameters.add("UserID",userTableId);
        httpParameters.add("PaperID",paperID);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric sbjbID on the
        // calling thread before any request is made, so callBack is not called in that case.
        httpParameters.add("SbjId",Integer.parseInt(sbjbID));
        // The current time in milliseconds is sent as a long, so two otherwise identical add
        // requests produce different bodies.
        httpParameters.add("TimeStamp",System.currentTimeMillis());
        String        s      = httpParameters.getJson(httpParameters);
        TGAPIService  object = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // Uses the AddSpecialSubjectsCollection operation; its subscriber is typed for TiKuResult
        // instead of TiKuJiXiBean.
        object.addCollect("Android.SpecialExam.AddSpecialSubjectsCollection","1",s).observeOn(AndroidSchedulers.mainThread())    //在主线程回调
                .subscribeOn(Schedulers.newThread())   //在子线程执行
                .subscribe(new Subscriber<TiKuResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {     //HTTP错误
                            int code = ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuResult value) {
                        // Whatever the server's TiKuResult reports is passed on unchanged for the
                        // caller to interpret.
                        callBack.onSuccessful(value);
                    }
                });
    }

    /**
     * Uses the same fields as getWrongSubjectsExplain, except that the ImageTiQuGeShiHua flag is
     * the int 1, and sends them to GetSpecialWrongSubjectsExplain.
     */
    @Override
    public void GetSpecialWrongSubjectsExplain(String reportID, final TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        final TGHttpParameters httpParameters = new TGHttpParameters();

        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();

        if (TextUtils.isEmpty(userTableId)) {
            userTableId = "";
        }

        if (TextUtils.isEmpty(userAuthKey)) {
            userAuthKey = "";
        }

        httpParameters.add("UserAuthKey",userAuthKey);
        httpParameters.add("UserID",userTableId);
        httpParameters.add("ReportID",reportID);
        httpParameters.add("Edition","1");
        httpParameters.add("ImageTiQuGeShiHua",1);

        String        s      = httpParameters.getJson(httpParameters);
        TGAPIService  object = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // The GetSpecialWrongSubjectsExplain operation is sent through the service method of the
        // same name.
        object.GetSpecialWrongSubjectsExplain("Android.SpecialExam.GetSpecialWrongSubjectsExplain","1",s).observeOn(AndroidSchedulers.mainThread())    //在主线程回调
                .subscribeOn(Schedulers.newThread())   //在子线程执行
                .subscribe(new Subscriber<TiKuJiXiBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {     //HTTP错误
                            int code = ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuJiXiBean value) {
                        callBack.onSuccessful(value);
                    }
                });
    }

    /**
     * Identical to GetSpecialWrongSubjectsExplain apart from the GetSpecialAllSubjectsExplain
     * operation and the service method it goes through.
     */
    @Override
    public void GetSpecialAllSubjectsExplain(String reportID, final TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        final TGHttpParameters httpParameters = new TGHttpParameters();

        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();

        if (TextUtils.isEmpty(userTableId)) {
            userTableId = "";
        }

        if (TextUtils.isEmpty(userAuthKey)) {
            userAuthKey = "";
        }

        httpParameters.add("UserAuthKey",userAuthKey);
        httpParameters.add("UserID",userTableId);
        httpParameters.add("ReportID",reportID);
        httpParameters.add("Edition","1");
        httpParameters.add("ImageTiQuGeShiHua",1);

        String        s      = httpParameters.getJson(httpParameters);
        TGAPIService  object = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        object.GetSpecialAllSubjectsExplain("Android.SpecialExam.GetSpecialAllSubjectsExplain","1",s).observeOn(AndroidSchedulers.mainThread())    //在主线程回调
                .subscribeOn(Schedulers.newThread())   //在子线程执行
                .subscribe(new Subscriber<TiKuJiXiBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {     //HTTP错误
                            int code = ((HttpException) e).code();
                            if (code == 500 || code == 404) {
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuJiXiBean value) {
                        // The success path ends here; the callback receives either this value or
                        // one onFaild message from onError.
                        callBack.onSuccessful(value);
                    }
                });
    }
}
