/*
 * Loads a page of the user's lecture learning records. It builds a keyed parameter set from the
 * stored user credentials and the app id, serializes it to JSON, and posts it with the remote
 * method name through a Retrofit service built for the API URL. The result reaches the callback on
 * the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.LRLectureBean;
import com.lanbelio.androidapp.contract.LRLectureRecordContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LRCourseLectureRecordModel implements LRLectureRecordContract.ILectureRecordModel {
    @Override
    public void getLectureRecord(String examId, int pageIndex, TGOnHttpCallBack<LRLectureBean> back) {
        // Page size is fixed at 20, so pageIndex steps through 20 records at a time. The exam id
        // is sent as the string it was given.
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserAuthKey", TGConfig.getUserAuthKey());
        params.add("AppId", TGConsts.APP_ID);
        params.add("UserTableId", TGConfig.getUserTableId());
        params.add("PageSize", 20);
        params.add("ExamId", examId);
        params.add("PageIndex", pageIndex);

        // All parameters travel as this one JSON string, not as separate request fields.
        String paramsJson = params.getJson(params);

        // A new Retrofit instance is made per call. The second argument is "2" here, while the
        // other calls in these models shown pass "1".
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getCourseLectureRecordData("NewApp.GetLearnRecord", "2", paramsJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(back));
    }
}
