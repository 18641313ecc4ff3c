package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.contract.TGXuanKeSecondaryContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGXuanKeSecondaryModel implements TGXuanKeSecondaryContract.IXuanKeSecondaryModel {
    /**
     * Same as the first-level list, also filtered by electiveId. The request runs on a new thread
     * and the result reaches back through TGSubscriber on the main thread.
     */
    @Override
    public void getElectiveListData(int pageIndex, int pageSize, int tagId, int electiveId, final TGOnHttpCallBack<ElectiveListResult> back) {
        TGRequest.getInstance().getTgApi().getElectivesecondList(pageIndex, pageSize, tagId, electiveId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }
}
