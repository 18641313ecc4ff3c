/*
 * Builds the JSON request for the classes of one course package and sends it through a Retrofit
 * service. The network call runs on the RxJava io scheduler, and the result comes back on the
 * Android main thread to the caller's callback through TGSubscriber. Each request carries the
 * user's auth key and table id from TGConfig, the package id and show type, a millisecond
 * timestamp and the app id.
 */
package com.lanbelio.androidapp.course.packet;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePackageModel implements CoursePackageContract.ICourseRecordingModel {

    @Override
    public void getClassByPackageId(int packageId, int classShowType, TGOnHttpCallBack<HttpResponse<List<CourseClassInfo>>> httpCallBack) {

        TGHttpParameters httpParameters = new TGHttpParameters();
        httpParameters.add("UserAuthKey", TGConfig.getUserAuthKey());
        httpParameters.add("UserTableId", TGConfig.getUserTableId());
        httpParameters.add("PackageId", packageId);
        httpParameters.add("ClassShowType", classShowType);
        // Current time in milliseconds, sent as a string rather than as a number.
        httpParameters.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        httpParameters.add("AppId", TGConsts.APP_ID);
        String strData = httpParameters.getJson(httpParameters);

        TGAPIService tgApiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // The literal operation name and the fixed "3" go with the JSON body. subscribeOn keeps
        // the request off the main thread, and observeOn brings the callback back to it so the
        // callback can touch views.
        tgApiService.getClassByPackageId("NewApp.GetClassByPackageId", "3", strData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber(httpCallBack));
    }
}
