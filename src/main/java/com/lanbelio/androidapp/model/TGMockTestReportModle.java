/*
 * Fetches a mock test report for a paper and the stored user. When the stored id can't be parsed,
 * the failure goes down the callback path instead of being thrown.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.MockTestReportResult;
import com.lanbelio.androidapp.contract.TGMockTestReportContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMockTestReportModle implements TGMockTestReportContract.IMockTestReportModle {
    @Override
    public void getReport(int paperId, TGOnHttpCallBack<MockTestReportResult> back) {
        int userTableId;
        try {
            // A null, empty or non-numeric id, e.g. "", fails here. The NumberFormatException is
            // handed to a fresh TGSubscriber wrapping back, and the return stops any request from
            // being sent.
            userTableId = Integer.parseInt(TGConfig.getUserTableId());
        } catch (NumberFormatException e) {
            new TGSubscriber(back).onError(e);
            return;
        }
        TGRequest.getInstance().getTgApi().getMockTestReport(paperId, userTableId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }
}
