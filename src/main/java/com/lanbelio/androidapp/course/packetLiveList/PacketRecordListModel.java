/*
 * Builds the request for one page of a class's lesson list, sends it through Retrofit and passes
 * the response to the caller's callback. The parameters carry the user's auth key and table ID
 * from TGConfig, the app ID, a fixed page size, and the page, class type, subject and class
 * values, all serialized to one JSON string.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PacketRecordListModel implements PacketRecordListContract.IPacketRecordListModel {

    @Override
    public void getUserLiveClassLessonListByClassID(int pageIndex, int subjectId, int classId, int classType, TGOnHttpCallBack<HttpResponse<LRCourse>> callBack) {
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserAuthKey", TGConfig.getUserAuthKey());
        params.add("UserTableId", TGConfig.getUserTableId());
        params.add("AppId", TGConsts.APP_ID);
        // A page size of 20 matches the fragment's rule that a page of 20 items means more may
        // follow.
        params.add("PageSize", 20);
        params.add("PageIndex", pageIndex);
        params.add("ClassType", classType);
        params.add("SubjectId", subjectId);
        params.add("ClassId", classId);

        String jsonObject = params.getJson(params);
        // The call is subscribed on the IO scheduler and observed on the Android main thread, so
        // the callback, and the view methods it reaches, run on the main thread.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getUserLiveClassLessonListByClassID("NewApp.GetUserLiveClassLessonListByClassID", "1", jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(callBack));
    }
}
