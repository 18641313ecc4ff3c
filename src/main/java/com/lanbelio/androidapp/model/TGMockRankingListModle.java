package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.MockRankingListResult;
import com.lanbelio.androidapp.contract.TGMockRankingListContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMockRankingListModle implements TGMockRankingListContract.IMockRankingListModle {
    @Override
    public void getMockRankingList(int paperId,int pageIndex, TGOnHttpCallBack<MockRankingListResult> back) {

        // Fetches page pageIndex of 20 entries. Integer.valueOf throws
        // NumberFormatException here, before any request, when the stored user table id is empty
        // or not numeric.
        TGRequest.getInstance().getTgApi().getMockRankingList(paperId,Integer.valueOf(TGConfig.getUserTableId()),pageIndex,20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }
}
