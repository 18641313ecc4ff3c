/*
 * Sends three kinds of request to the API: fetching the wrong exercises of a special, adding a
 * subject to the user's collection, and uploading answers to wrong exercises. Each method builds a
 * TGHttpParameters body with the user id and auth key read from TGConfig, turns it into a JSON
 * string, and calls the matching TGAPIService method with an action name and "1". The request runs
 * on a new thread and results come back on the Android main thread. There, onNext forwards the
 * body to the callback and onError turns the throwable into a message string. No state is kept
 * between calls.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGTiKuWrongExerciseContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONArray;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGWrongExerciseModel implements TGTiKuWrongExerciseContract.ITiKuWrongExerciseModel {
    /**
     * Requests the wrong exercises of one special at the given level. The callback receives a
     * TiKuKaoShiBean on success or a message string on failure, both on the main thread.
     */
    @Override
    public void getWrongExerciseData(String specialId, int specialLevel, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        // TextUtils.isEmpty is true for null as well as "", so a user who is not logged in yields
        // empty strings rather than null values in the body.
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        tgHttpParameters.add("SpecialID", specialId);
        tgHttpParameters.add("UserID", userTableId);
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        // Edition and ImageTiQuGeShiHua are fixed values sent with every fetch; only SpecialID and
        // SpecialLevel follow the arguments.
        tgHttpParameters.add("Edition", "1");
        tgHttpParameters.add("SpecialLevel", specialLevel);
        tgHttpParameters.add("ImageTiQuGeShiHua", 1);
        // getJson receives the parameter object itself and returns the string passed as the third
        // argument of the API call.
        String json = tgHttpParameters.getJson(tgHttpParameters);

        // A new Retrofit service is built on every call. subscribeOn puts the network work on a
        // new thread, and observeOn delivers onNext and onError on the main thread, so the
        // callback may update views directly.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getWrongExerciseData("Android.SpecialExam.GetSpecialWrongExercise", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TiKuKaoShiBean>() {
                    // Nothing happens on completion; the callback hears only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors map to messages in this order: HTTP 500 or 404 give a fixed
                        // server-error text. Any other HTTP code, e.g. 403 or 503, falls to the
                        // unknown-error text with the exception message appended. A refused
                        // connection and a socket timeout each have their own text, and anything
                        // else also gets the unknown-error text.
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
                        }
                    }

                    @Override
                    public void onNext(TiKuKaoShiBean tiKuKaoShiBean) {
                        // Each emitted response goes to onSuccessful whatever its message code;
                        // checking that code is up to the caller.
                        callBack.onSuccessful(tiKuKaoShiBean);
                    }
                });
    }

    /**
     * Adds the subject with the given id to the user's collection, using the same threading and
     * error mapping as the fetch above.
     */
    @Override
    public void addCollect(String id, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        tgHttpParameters.add("UserAuthKey", userAuthKey);
        tgHttpParameters.add("UserID", userTableId);
        // PaperID is always sent as -1; only the subject id varies.
        tgHttpParameters.add("PaperID", Integer.parseInt("-1"));
        // id must be a decimal integer string. "12" is sent as the number 12, while null or
        // non-numeric text throws NumberFormatException here, before any request, so callBack is
        // never called.
        tgHttpParameters.add("SbjId", Integer.parseInt(id));

        String json = tgHttpParameters.getJson(tgHttpParameters);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .addCollect("Android.SpecialExam.AddSpecialSubjectsCollection", "1", json)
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
                        }
                    }

                    @Override
                    public void onNext(TiKuResult o) {
                        callBack.onSuccessful(o);
                    }

                });

    }

    /**
     * Uploads the user's answers to wrong exercises in one request that carries a list of answer
     * objects.
     */
    @Override
    public void updateSpecialReportWrExc(List<UserAnswer.LstTExamSubjectsBean> lstTExamSubjects, TGOnHttpCallBack<TiKuResult> callBack) {
        JSONArray jsonArray = new JSONArray();
        // Each subject's four fields become one object through getKaoShiJson, appended in list
        // order. An empty list sends an empty array, and a null list throws NullPointerException
        // at this loop.
        for (UserAnswer.LstTExamSubjectsBean lstTExamSubject : lstTExamSubjects) {
            TGHttpParameters userAnsHttpParameters = new TGHttpParameters();
            userAnsHttpParameters.add("SbjId", lstTExamSubject.getSbjId());
            userAnsHttpParameters.add("ReplyAnswer", lstTExamSubject.getReplyAnswer());
            userAnsHttpParameters.add("DefineNO", lstTExamSubject.getDefineNO());
            userAnsHttpParameters.add("JudgeResult", lstTExamSubject.getJudgeResult());
            jsonArray.put(userAnsHttpParameters.getKaoShiJson(userAnsHttpParameters));
        }
        TGHttpParameters tgHttpParameters1 = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        if (TextUtils.isEmpty(userTableId)) userTableId = "";
        if (TextUtils.isEmpty(userAuthKey)) userAuthKey = "";
        tgHttpParameters1.add("UserAuthKey", userAuthKey);
        tgHttpParameters1.add("UserID", userTableId);
        // The array is nested as one value of the body, so the answers and the user credentials
        // travel in a single JSON string.
        tgHttpParameters1.add("LstTExamSubjects", jsonArray);
        String json = tgHttpParameters1.getJson(tgHttpParameters1);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .updateSpecialReportWrExc("Android.SpecialExam.UpdateSpecialReportWrExc", "1", json)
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
                        }
                    }

                    @Override
                    public void onNext(TiKuResult o) {
                        callBack.onSuccessful(o);
                    }

                });
    }
}
