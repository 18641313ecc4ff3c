/*
 * Loads one page of class lessons for a subject, class type and list type. Fixed flags and the
 * user's credentials are packed into a JSON parameter string, and the remote lesson-list method is
 * called through a fresh Retrofit service. The request is subscribed on the IO scheduler, and the
 * result arrives on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.LRBaseHttpObjectBean;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.contract.LRCourseContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LRCourseModel implements LRCourseContract.ICourseModel {
    @Override
    public void getCourse(int subjectId, int classType, int type, int pageIndex,
                          TGOnHttpCallBack<LRBaseHttpObjectBean<LRCourse>> back) {
        // The stored auth key is sent twice, under UserAuthKey and AuthKey. ClassId and the three
        // flag fields are constants.
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserAuthKey", TGConfig.getUserAuthKey());
        params.add("AuthKey", TGConfig.getUserAuthKey());
        params.add("UserTableId", TGConfig.getUserTableId());
        params.add("ClassType", classType);
        params.add("ClassId", 0);
        params.add("SubjectId", subjectId);
        params.add("NoNextLevel", 1);
        // Page index and page size are added as strings, while the other numeric fields are added
        // as ints.
        params.add("PageIndex", "" + pageIndex);//当前页数
        params.add("PageSize", "20");
        params.add("AppId", TGConsts.APP_ID);
        params.add("IsYiXueKeCheng", 0);
        params.add("IsPaiXu", 0);
        params.add("Type", type);

        String paramsJson = params.getJson(params);

        // The network call runs on Schedulers.io() rather than a new thread; delivery is on the
        // main thread.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getCourse("NewApp.GetClassLessonListNewOne", "1", paramsJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<>(back));
    }
}
