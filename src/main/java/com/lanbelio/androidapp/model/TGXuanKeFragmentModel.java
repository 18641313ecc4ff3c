/*
 * Fetches one page of the elective list for a tag through the shared TGRequest API. TGSubscriber
 * hands the result to the callback; the request runs on a new thread and the result is observed on
 * the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.contract.TGXuanKeFragmentContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGXuanKeFragmentModel implements TGXuanKeFragmentContract.IXuanKeFragmentModel {
    @Override
    public void getElectiveListData(int pageIndex, int pageSize, int tagId, final TGOnHttpCallBack<ElectiveListResult> back) {
        TGRequest.getInstance().getTgApi().getElectiveList(pageIndex, pageSize, tagId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }
}
