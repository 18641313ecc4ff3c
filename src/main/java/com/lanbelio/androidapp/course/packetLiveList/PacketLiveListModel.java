/*
 * Builds and sends the two network calls behind the live list: one fetches a page of lessons for
 * the given subject, class and class type, and the other sends a booking status for a live item.
 * Both run on a background scheduler, deliver results on the Android main thread, and pass them
 * through TGSubscriber to the caller's callback, which is how the presenter receives them.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import com.lanbelio.androidapp.been.HttpResponse;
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

public class PacketLiveListModel implements PacketLiveListContract.IPacketLiveListModel {

    @Override
    public void getUserLiveClassLessonListByClassID(int pageIndex, int subjectId, int classId, int classType
            , TGOnHttpCallBack<HttpResponse<List<LiveClassInfo>>> back) {
        TGHttpParameters tgHttpParameters = new TGHttpParameters();
        // The user's auth key and table id come from TGConfig at call time, so each request
        // carries the current login.
        tgHttpParameters.add("UserAuthKey", TGConfig.getUserAuthKey());
        tgHttpParameters.add("UserTableId", TGConfig.getUserTableId());
        tgHttpParameters.add("AppId", TGConsts.APP_ID);
        // Page size 20 matches the fragment's load-more threshold; changing one without the other
        // breaks end-of-list detection.
        tgHttpParameters.add("PageSize", 20);
        tgHttpParameters.add("PageIndex", pageIndex);
        tgHttpParameters.add("ClassType", classType);
        tgHttpParameters.add("SubjectId", subjectId);
        tgHttpParameters.add("ClassId", classId);
        // All parameters are serialized to a single JSON string, which is sent with the method
        // name and a "1" argument.
        String json = tgHttpParameters.getJson(tgHttpParameters);
        // A new Retrofit service is created for the API base URL on every list request.
        TGAPIService apiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        apiService.getUserLiveClassListByClassID("NewApp.GetUserLiveClassListByClassID", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(back));
    }

    @Override
    public void getOpenAppointment(String userTableId, int liveId, String status, TGOnHttpCallBack<OpenAppointmentBean> onHttpCallBack) {
        TGOpenRequest request = new TGOpenRequest(userTableId, liveId, status);
        // The booking call goes through the shared TGRequest instance and runs on a new thread
        // rather than the io scheduler.
        TGRequest.getInstance().getTgApi().getOpenAppointment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(onHttpCallBack));
    }
}
