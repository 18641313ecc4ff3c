/*
 * Fetches the common exam directory for a subject and table through the shared API client and
 * hands the result to the caller's callback.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.CommonExamDirectory;
import com.lanbelio.androidapp.contract.BelongClassContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BelongClassModel implements BelongClassContract.IBelongClassModel {
    @Override
    public void getCommonExamDirectory(int subjectId, int tableId,
                                       TGOnHttpCallBack<CommonExamDirectory> onHttpCallBack) {
        // The request runs on a new thread and results are observed on the Android main thread.
        // The order of subscribeOn and observeOn does not change that. TGSubscriber adapts the
        // stream to the callback.
        TGRequest.getInstance()
                .getTgApi()
                .getCommonExamDirectory(subjectId, tableId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<CommonExamDirectory>(onHttpCallBack));
    }
}
