/*
 * Gathers the main screen's network calls: drawer column data, the app version check, the activity
 * list and click counting, a PK tag lookup and the free-play count. Two styles are mixed.
 * getDrawerLeftData, getVersions and getFreePlayCount build a Retrofit service from
 * TGConsts.API_URL on each call, while the other three use the shared TGRequest API.
 * getDrawerLeftData and getVersions map errors to messages inline, while the other four wrap the
 * caller's callback in a TGSubscriber. Each request is subscribed on a background scheduler and
 * observed on the Android main thread, so callbacks run there.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ActivitiesResult;
import com.lanbelio.androidapp.been.FreePlayInfo;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.been.PkTagBean;
import com.lanbelio.androidapp.been.VersionBeen;
import com.lanbelio.androidapp.contract.TGMianActivityContract;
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

public class TGMianActivityModel implements TGMianActivityContract.IMianActivityModel {
    @Override
    public void getDrawerLeftData(final TGOnHttpCallBack<LanMuData> callBack) {
        // Only the method name and "1" are sent; no user, edition or timestamp values go with this
        // call.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getLanMu("Android.Product.GetKeChengLanMu", "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<LanMuData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        // Both branches send the same server-error text, so every HTTP status
                        // looks alike to the callback; only the fallback branch appends the
                        // exception message and logs it.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if(code == 500 || code == 404){
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        }else{
                            callBack.onFaild("发生未知错误"+e.getMessage());
                            DebugUtil.e("TGMianActivityModel-----getDrawerLeftData", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LanMuData lanMuData) {
                        callBack.onSuccessful(lanMuData);
                        DebugUtil.i("register", lanMuData.toString());
                    }
                });
    }

    @Override
    public void getVersions(String edtion, final TGOnHttpCallBack<VersionBeen> callBack) {

        TGHttpParameters params = new TGHttpParameters();
        params.add("Edition",edtion);
        // TimeStamp is the current epoch time in milliseconds, added next to the edition string
        // before the parameters are serialized to JSON.
        params.add("TimeStamp", System.currentTimeMillis());
        String tGHttpParameters = params.getJson(params);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getVersion("Android.Users.AppEdition","1",tGHttpParameters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<VersionBeen>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if(code == 500 || code == 404){
                                callBack.onFaild("服务器出错");
                            } else {
                                callBack.onFaild("服务器出错");
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        }else{
                            callBack.onFaild("发生未知错误"+e.getMessage());
                            DebugUtil.e("TGMianActivityModel-----getExamSubjectListData", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(VersionBeen versionBeen) {

                        callBack.onSuccessful(versionBeen);
                    }
                });
    }

    //获取活动信息
    @Override
    public void getActivities(String edition, TGOnHttpCallBack<ActivitiesResult> back) {

        // Only the edition string is sent, through the shared TGRequest API; the response and any
        // error go to a TGSubscriber wrapping back.
        TGRequest.getInstance().getTgApi().getActivities(edition)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));

    }

    //活动点击+1操作
    @Override
    public void addActiveCount(int activityId, int userId, TGOnHttpCallBack<ActivitiesResult> back) {

        // The activityId and userId are passed to the API exactly as the caller gives them.
        TGRequest.getInstance().getTgApi().addActiveCount(activityId,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }

    @Override
    public void getpkTg(TGOnHttpCallBack<PkTagBean> back) {

        // Takes no parameters, so the call carries no user or edition values.
        TGRequest.getInstance().getTgApi().getpkTg()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }

    @Override
    public void getFreePlayCount(int freePlayCount,TGOnHttpCallBack<HttpResponse<FreePlayInfo>> back) {

        // The auth key and user id come from TGConfig rather than from the caller, and unlike
        // addMockCollection and getMyClassDetailData, null or empty values are not replaced before
        // serialization.
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserAuthKey",TGConfig.getUserAuthKey());
        params.add("UserTableId",TGConfig.getUserTableId());
        params.add("FreePlayCount",freePlayCount);
        String tGHttpParameters = params.getJson(params);
        // The second argument here is "3" where the other calls pass "1", and the timestamp goes
        // as a separate service argument instead of inside the JSON. The work runs on
        // Schedulers.io() rather than on a new thread.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getFreePlayCount("Users.GetFreePlayCount","3",tGHttpParameters, System.currentTimeMillis())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(back));
    }
}
