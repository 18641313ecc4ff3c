/*
 * Fetches a mock exam report for a paper and the stored user through the shared API, delivering
 * results on the main thread through TGSubscriber.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.MockReportResult;
import com.lanbelio.androidapp.contract.TGMockReportContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMockReportModle implements TGMockReportContract.IMockReportModle {
    @Override
    public void getReport(int paperId, TGOnHttpCallBack<MockReportResult> back) {

        // Integer.valueOf throws before any request if the stored user id is empty or not numeric;
        // the third argument is fixed at 1.
        TGRequest.getInstance().getTgApi().getMockReport(paperId,Integer.valueOf(TGConfig.getUserTableId()),1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }
}
