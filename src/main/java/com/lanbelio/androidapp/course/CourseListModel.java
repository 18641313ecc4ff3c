/*
 * Makes the network calls for the course screen and hands the results to the presenter's
 * callbacks. The two list calls build the same JSON parameters (auth key, user table id, app id,
 * exam id) and send them with a method name through a Retrofit client for TGConsts.API_URL. The
 * booking call sends a TGOpenRequest through TGRequest's shared API instead. Each call runs on a
 * background scheduler and delivers to TGSubscriber on the Android main thread, so the callbacks
 * may touch views.
 */
package com.lanbelio.androidapp.course;

import com.lanbelio.androidapp.been.CoursePackageBean;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LiveBean;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.been.TGOpenRequest;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseListModel implements CourseListContract.ICourseListModel {

    @Override
    public void getUserPackageListByExamId(int examId, TGOnHttpCallBack<HttpResponse<List<CoursePackageBean>>> onHttpCallBack) {
        // Credentials are read from TGConfig at call time, so a login change takes effect on the
        // next request.
        TGHttpParameters httpParameters = new TGHttpParameters();
        httpParameters.add("UserAuthKey", TGConfig.getUserAuthKey());
        httpParameters.add("UserTableId", TGConfig.getUserTableId());
        httpParameters.add("AppId", TGConsts.APP_ID);
        httpParameters.add("ExamId", examId);
        String jsonParams = httpParameters.getJson(httpParameters);

        // subscribeOn(io) moves the request off the main thread even though it comes after
        // observeOn; its position in the chain does not change that.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getUserPackageListByExamId("NewApp.GetUserPackageListByExamId", "3", jsonParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<>(onHttpCallBack));
    }

    @Override
    public void getUserLiveClassListFilterSevenDays(int examId, TGOnHttpCallBack<HttpResponse<List<LiveBean>>> onHttpCallBack) {
        TGHttpParameters httpParameters = new TGHttpParameters();
        httpParameters.add("UserAuthKey", TGConfig.getUserAuthKey());
        httpParameters.add("UserTableId", TGConfig.getUserTableId());
        httpParameters.add("AppId", TGConsts.APP_ID);
        httpParameters.add("ExamId", examId);
        String jsonParams = httpParameters.getJson(httpParameters);

        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getUserLiveClassListFilterSevenDays("NewApp.GetUserLiveClassListFilterSevenDays", "3", jsonParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<>(onHttpCallBack));
    }

    @Override
    public void getOpenAppointment(String userTableId, int liveId, String type, TGOnHttpCallBack<OpenAppointmentBean> onHttpCallBack) {
        // This call uses a newThread scheduler rather than io, and takes the user id as a
        // parameter instead of reading TGConfig.
        TGOpenRequest request = new TGOpenRequest(userTableId, liveId, type);
        TGRequest.getInstance().getTgApi()
                .getOpenAppointment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(onHttpCallBack));
    }

}
