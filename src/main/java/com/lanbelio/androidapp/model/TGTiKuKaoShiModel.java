/*
 * Fetches exam-paper, special-section and collection data for the caller and submits answer
 * reports. Each call becomes one JSON request against TGConsts.API_URL, and the outcome comes back
 * through a TGOnHttpCallBack. Every method takes the same path: read the stored auth key and user
 * id from TGConfig, pack fields into a TGHttpParameters, serialize them with getJson, and pass a
 * remote method name such as "Android.SpecialExam.GetExamPaperSubjects" plus "1" and that JSON to
 * a TGAPIService call. It then subscribes to the returned Observable. Work is subscribed off the
 * main thread and observed on the Android main thread, so callbacks may touch views.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGTiKuKaoShiContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONArray;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declares no fields, so one instance can run several requests at once; each method's callback is
 * the only link back to its caller.
 */
public class TGTiKuKaoShiModel implements TGTiKuKaoShiContract.ITiKuKaoShiModel {

    /**
     * 获取题库数据
     *
     * @param paperId
     * @param callBack
     */
    @Override
    public void getTiKuKaoShiData(final int paperId, final TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        // TextUtils.isEmpty is true for both null and "", so a null key or id from TGConfig is
        // sent as "" instead of being left out or sent as null.
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        tgHttpParameters.add("UserID", userTableId);
        // appId, SbjTypeExtend and ImageTiQuGeShiHua are fixed at 3, 1 and 1 here; only PaperID
        // comes from the caller.
        tgHttpParameters.add("appId", 3);
        tgHttpParameters.add("SbjTypeExtend", 1);
        tgHttpParameters.add("PaperID", paperId);
        tgHttpParameters.add("ImageTiQuGeShiHua", 1);
        // getJson turns the collected pairs into the single string that travels with the method
        // name and "1".
        String json = tgHttpParameters.getJson(tgHttpParameters);
        // A TGAPIService is obtained from TGRetrofitUtils.newInstence on every call rather than
        // held in a field.
        TGAPIService tapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TiKuKaoShiBean> observable = tapiService.getTiKuKaoShiData("Android.SpecialExam.GetExamPaperSubjects", "1", json);
        // Subscription runs on an io scheduler thread while onNext and onError are delivered on
        // the main thread; the other methods in this class subscribe on Schedulers.newThread()
        // instead.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<TiKuKaoShiBean>() {
            // Left empty because the result is handed over in onNext, so completion needs no extra
            // signal to the callback.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Status 500 or 404 leads to onFaild, and so does any other HTTP status.
                if (e instanceof HttpException) {             //   HTTP错误
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("服务器出错");
                    }
                } else if (e instanceof ConnectException) {   // 连接错误
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {  //  连接超时
                    callBack.onFaild("网络连接超时!!");
                } else {    //  未知错误
                    callBack.onFaild("发生未知错误" + e.getMessage());
                }
            }

            @Override
            public void onNext(TiKuKaoShiBean tiKuKaoShiBean) {
                // Passes the parsed bean to the caller as is, without checking its contents.
                callBack.onSuccessful(tiKuKaoShiBean);
            }
        });
    }

    /**
     * 继续考试
     *
     * @param paperId
     * @param callBack
     */
    @Override
    public void getContinueData(int paperId, final TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        tgHttpParameters.add("UserID", userTableId);
        tgHttpParameters.add("PaperID", paperId);
        tgHttpParameters.add("appId", 3);
        tgHttpParameters.add("SbjTypeExtend", 1);
        // TimeStamp is the device clock in milliseconds at call time, so two calls for the same
        // paper send different bodies unless made within the same millisecond.
        tgHttpParameters.add("TimeStamp", System.currentTimeMillis());
        tgHttpParameters.add("ImageTiQuGeShiHua", 1);
        String json = tgHttpParameters.getJson(tgHttpParameters);
        TGAPIService apiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TiKuKaoShiBean> observable = apiService.getContinueList("Android.SpecialExam.ContinueExamPaperSubjects", "1", json);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<TiKuKaoShiBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {             //   HTTP错误
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("服务器出错");
                    }
                } else if (e instanceof ConnectException) {   // 连接错误
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {  //  连接超时
                    callBack.onFaild("网络连接超时!!");
                } else {    //  未知错误
                    callBack.onFaild("发生未知错误" + e.getMessage());
                    DebugUtil.e("HttpException", e.getMessage());
                }
            }

            @Override
            public void onNext(TiKuKaoShiBean tiKuKaoShiBean) {
                callBack.onSuccessful(tiKuKaoShiBean);
            }
        });
    }


    /**
     * 我要交卷/暂时保存
     *
     * @param reportId
     * @param paperId
     * @param userId
     * @param timeUse        总用时
     * @param saveStatus
     * @param userAnswer
     * @param callBack
     */
    @Override
    public void AddExamPaperReport(String reportId, int paperId, String userId, String timeUse, int saveStatus, List<UserAnswer.LstTExamSubjectsBean> userAnswer, final TGOnHttpCallBack<TiKuResult> callBack) {
        // Each answer becomes one object with SbjId, ReplyAnswer, DefineNO and UseTime, built by
        // getKaoShiJson and appended in list order. An empty list sends an empty array, and a null
        // list throws NullPointerException in the loop before any request exists.
        JSONArray jsonArray = new JSONArray();
        for (UserAnswer.LstTExamSubjectsBean examSubjectsBean : userAnswer) {
            TGHttpParameters tgHttpParameters = new TGHttpParameters();
            tgHttpParameters.add("SbjId", examSubjectsBean.getSbjId());
            tgHttpParameters.add("ReplyAnswer", examSubjectsBean.getReplyAnswer());
            tgHttpParameters.add("DefineNO", examSubjectsBean.getDefineNO());
            tgHttpParameters.add("UseTime", examSubjectsBean.getTimeUse());
            jsonArray.put(tgHttpParameters.getKaoShiJson(tgHttpParameters));
        }


        // UserID here is the caller's userId argument, not the id stored in TGConfig, and unlike
        // the other requests no UserID default is applied.
        TGHttpParameters parameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        parameters.add("UserAuthKey", userAuthKey);
        // reportId must not be null, or equals throws. The literal text "null" is sent as "", so
        // "null" becomes "" while "1024" stays "1024".
        parameters.add("ReportID", reportId.equals("null") ? "" : reportId);
        parameters.add("PaperID", paperId);
        parameters.add("UserID", userId);
        // TotalUseTime and SaveStatus are forwarded exactly as the caller gives them.
        parameters.add("TotalUseTime", timeUse);
        parameters.add("SaveStatus", saveStatus);
        // The whole answer array is added as one value, so getJson must serialize it nested inside
        // the outer JSON.
        parameters.add("LstTExamSubjects", jsonArray);
        String json = parameters.getJson(parameters);
        TGAPIService tapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TiKuResult> observable = tapiService.addExamPaperReport("Android.SpecialExam.AddExamPaperReport", "1", json);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<TiKuResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (e instanceof HttpException) {             //   HTTP错误
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("服务器出错");
                    }
                } else if (e instanceof ConnectException) {   // 连接错误
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {  //  连接超时
                    callBack.onFaild("网络连接超时!!");
                } else {    //  未知错误
                    callBack.onFaild("发生未知错误" + e.getMessage());
                }
            }

            @Override
            public void onNext(TiKuResult tiKuResult) {
                // The TiKuResult is passed on unread; whether the save was accepted is left to the
                // caller.
                callBack.onSuccessful(tiKuResult);
            }
        });
    }


    /**
     * 获取专项数据
     *
     * @param specialId
     * @param callBack
     */
    @Override
    public void getSpecialData(final int specialId, final int specialLevel, final TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters parameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        parameters.add("UserAuthKey", userAuthKey);
        parameters.add("UserID", userTableId);
        parameters.add("SpecialLevel", specialLevel);
        parameters.add("SpecialID", specialId);
        parameters.add("ImageTiQuGeShiHua", 1);
        String json = parameters.getJson(parameters);
        TGAPIService tapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // Goes through the getSpecialGroupData service call, while getBrushProblem reaches the
        // same server method name through a different call.
        Observable<TiKuKaoShiBean> observable = tapiService.getSpecialGroupData("Android.SpecialExam.GetSpecialRandomSubjects", "1", json);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<TiKuKaoShiBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {             //   HTTP错误
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("服务器出错");
                    }
                } else if (e instanceof ConnectException) {   // 连接错误
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {  //  连接超时
                    callBack.onFaild("网络连接超时!!");
                } else {    //  未知错误
                    callBack.onFaild("发生未知错误" + e.getMessage());
                    DebugUtil.e("HttpException", e.getMessage());
                }
            }

            @Override
            public void onNext(TiKuKaoShiBean tiKuKaoShiBean) {
                callBack.onSuccessful(tiKuKaoShiBean);
            }

        });
    }

    @Override
    public void getBrushProblem(final TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters parameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        parameters.add("UserAuthKey", userAuthKey);
        parameters.add("UserID", userTableId);
        parameters.add("IsGetAll", 1);
        parameters.add("ImageTiQuGeShiHua", 1);

        String json = parameters.getJson(parameters);
        TGAPIService tapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TiKuKaoShiBean> observable = tapiService.getBrushProblem("Android.SpecialExam.GetSpecialRandomSubjects", "1", json);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<TiKuKaoShiBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (e instanceof HttpException) {             //   HTTP错误
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("服务器出错");
                    }
                } else if (e instanceof ConnectException) {   // 连接错误
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {  //  连接超时
                    callBack.onFaild("网络连接超时!!");
                } else {    //  未知错误
                    callBack.onFaild("发生未知错误" + e.getMessage());
                }

            }

            @Override
            public void onNext(TiKuKaoShiBean tiKuKaoShiBean) {
                callBack.onSuccessful(tiKuKaoShiBean);
            }
        });

    }

    /**
     * 继续考试
     *
     * @param specialId
     * @param specialLevel
     * @param callBack
     */
    @Override
    public void getContinueSpecialData(int specialId, int specialLevel, final TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters parameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        parameters.add("UserAuthKey", userAuthKey);
        parameters.add("UserID", userTableId);
        parameters.add("SpecialID", specialId);
        parameters.add("SpecialLevel", specialLevel);
        parameters.add("ImageTiQuGeShiHua", 1);
        String json = parameters.getJson(parameters);
        TGAPIService tapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TiKuKaoShiBean> observable = tapiService.getContinueSpecialData("Android.SpecialExam.ContinueSpecialExamPaperSubjects", "1", json);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<TiKuKaoShiBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {             //   HTTP错误
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("服务器出错");
                    }
                } else if (e instanceof ConnectException) {   // 连接错误
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {  //  连接超时
                    callBack.onFaild("网络连接超时!!");
                } else {    //  未知错误
                    callBack.onFaild("发生未知错误" + e.getMessage());
                    DebugUtil.e("HttpException", e.getMessage());
                }
            }

            @Override
            public void onNext(TiKuKaoShiBean tiKuKaoShiBean) {
                callBack.onSuccessful(tiKuKaoShiBean);

            }
        });

    }

    /**
     * 我要交卷/暂时保存
     *
     * @param reportId
     * @param paperId
     * @param totalUseTime
     * @param saveStatus
     * @param userAnswer
     * @param specialLevel
     * @param specialId
     * @param callBack
     */
    @Override
    public void AddSpecialExamPaperReport(String reportId, int paperId, String totalUseTime, int saveStatus, List<UserAnswer.LstTExamSubjectsBean> userAnswer, int specialLevel, int specialId, final TGOnHttpCallBack<TiKuResult> callBack) {
        JSONArray jsonArray = new JSONArray();
        for (UserAnswer.LstTExamSubjectsBean examSubjectsBean : userAnswer) {
            TGHttpParameters tgHttpParameters = new TGHttpParameters();
            tgHttpParameters.add("SbjId", examSubjectsBean.getSbjId());
            tgHttpParameters.add("ReplyAnswer", examSubjectsBean.getReplyAnswer());
            tgHttpParameters.add("DefineNO", examSubjectsBean.getDefineNO());
            tgHttpParameters.add("UseTime", examSubjectsBean.getTimeUse());
            jsonArray.put(tgHttpParameters.getKaoShiJson(tgHttpParameters));
        }
        // Differs from AddExamPaperReport in taking UserID from TGConfig rather than from an
        // argument, and in adding SpecialLevel and SpecialID alongside PaperID.
        TGHttpParameters parameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        parameters.add("UserAuthKey", userAuthKey);
        parameters.add("UserID", userTableId);
        // As in AddExamPaperReport, the text "null" becomes "", and a null reportId throws before
        // the request is built.
        parameters.add("ReportID", reportId.equals("null") ? "" : reportId);
        parameters.add("PaperID", paperId);
        parameters.add("TotalUseTime", totalUseTime);
        // saveStatus is passed through unchanged.
        parameters.add("SaveStatus", saveStatus);
        parameters.add("SpecialLevel", specialLevel);
        parameters.add("SpecialID", specialId);
        parameters.add("LstTExamSubjects", jsonArray);
        parameters.toString();
        String json = parameters.getJson(parameters);
        TGAPIService tapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TiKuResult> observable = tapiService.AddSpecialExamPaperReport("Android.SpecialExam.AddSpecialExamPaperReport", "1", json);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<TiKuResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (e instanceof HttpException) {             //   HTTP错误
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("服务器出错");
                    }
                } else if (e instanceof ConnectException) {   // 连接错误
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {  //  连接超时
                    callBack.onFaild("网络连接超时!!");
                } else {    //  未知错误
                    callBack.onFaild("发生未知错误" + e.getMessage());
                }
            }

            @Override
            public void onNext(TiKuResult tiKuResult) {
                callBack.onSuccessful(tiKuResult);
            }
        });

    }

    /**
     * 清除历史记录
     *
     * @param paperId
     * @param callBack
     */
    @Override
    public void delSpecialPaper(int paperId, final TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters parameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        parameters.add("UserAuthKey", userAuthKey);
        parameters.add("UserID", userTableId);
        parameters.add("PaperID", paperId);
        String json = parameters.getJson(parameters);
        TGAPIService tapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TiKuResult> observable = tapiService.delSpecialPaper("Android.SpecialExam.DelSpecialPaper", "1", json);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<TiKuResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {             //   HTTP错误
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("服务器出错");
                    }
                } else if (e instanceof ConnectException) {   // 连接错误
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {  //  连接超时
                    callBack.onFaild("网络连接超时!!");
                } else {    //  未知错误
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

    /**
     * 收藏题库里面的题目
     *
     * @param paperId
     * @param subjectId
     * @param callBack
     */
    @Override
    public void addCollect(int paperId, String subjectId, final TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters parameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        parameters.add("UserAuthKey", userAuthKey);
        parameters.add("UserID", userTableId);
        parameters.add("PaperID", paperId);
        // subjectId must hold a decimal integer: "42" is sent as the number 42, while null or "4a"
        // makes Integer.parseInt throw NumberFormatException on the caller's thread before any
        // request starts.
        parameters.add("SbjId", Integer.parseInt(subjectId));
        String json = parameters.getJson(parameters);
        TGAPIService tapiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        Observable<TiKuResult> observable = tapiService.addCollect("Android.SpecialExam.AddSpecialSubjectsCollection", "1", json);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<TiKuResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (e instanceof HttpException) {             //   HTTP错误
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    if (code == 500 || code == 404) {
                        callBack.onFaild("服务器出错");
                    } else {
                        callBack.onFaild("服务器出错");
                    }
                } else if (e instanceof ConnectException) {   // 连接错误
                    callBack.onFaild("网络断开,请打开网络!");
                } else if (e instanceof SocketTimeoutException) {  //  连接超时
                    callBack.onFaild("网络连接超时!!");
                } else {    //  未知错误
                    callBack.onFaild("发生未知错误" + e.getMessage());
                }

            }

            @Override
            public void onNext(TiKuResult tiKuResult) {
                callBack.onSuccessful(tiKuResult);
            }
        });
    }

}
