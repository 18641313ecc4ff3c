/*
 * Loads paged problem lists in two ways: the user's own list, and a list filtered by three
 * directory ids. Both send the stored auth key, the user table id, the caller's page index and a
 * fixed page size of 20 as one JSON string to getProblemList. They differ only in the method-name
 * string and the directory ids. The response reaches the callback on the main thread through
 * TGSubscriber, while the request runs on the IO scheduler.
 */
package com.lanbelio.androidapp.mine.problem.model;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.mine.problem.bean.ProblemRootInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemListContract;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProblemListModel implements ProblemListContract.IProblemListModel{
    @Override
    public void onLoadProblemMyList(int pageIndex, TGOnHttpCallBack<HttpResponse<ProblemRootInfo>> httpCallBack) {
        TGHttpParameters httpParam = new TGHttpParameters();
        httpParam.add("UserAuthKey",TGConfig.getUserAuthKey());
        httpParam.add("UserTableId", TGConfig.getUserTableId());
        httpParam.add("PageIndex", pageIndex);
        httpParam.add("PageSize", 20);
        String params = httpParam.getJson(httpParam);

        // The current time in milliseconds goes as the last argument, as in the filtered call
        // below.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getProblemList("Users.GetDaYiList", "3", params, System.currentTimeMillis())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(httpCallBack));
    }

    /**
     * All three directory ids are always sent, whichever level the caller filtered on, and each
     * goes out as whatever int the caller passed, with no check.
     */
    @Override
    public void onLoadTeacherReplyList(int oneDirectoryId, int twoDirectoryId, int threeDirectoryId, int pageIndex, TGOnHttpCallBack<HttpResponse<ProblemRootInfo>> httpCallBack) {
        TGHttpParameters httpParam = new TGHttpParameters();
        httpParam.add("UserAuthKey",TGConfig.getUserAuthKey());
        httpParam.add("UserTableId", TGConfig.getUserTableId());
        httpParam.add("OneDirectoryId", oneDirectoryId);
        httpParam.add("TwoDirectoryId", twoDirectoryId);
        httpParam.add("ThreeDirectoryId", threeDirectoryId);
        httpParam.add("PageIndex", pageIndex);
        httpParam.add("PageSize", 20);
        String params = httpParam.getJson(httpParam);

        // Reuses getProblemList, so both lists parse into ProblemRootInfo; only the method-name
        // string differs from the call above.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getProblemList("Users.GetDaYiHuiFuList", "3", params, System.currentTimeMillis())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(httpCallBack));
    }
}
