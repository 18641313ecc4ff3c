/*
 * Fetches the problem classification list through the shared TGRequest API. The call runs on the
 * RxJava io scheduler, and its result is delivered on the Android main thread, where TGSubscriber
 * hands it to the given callback.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ProblemTypeBean;
import com.lanbelio.androidapp.contract.ProblemTypeContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProblemTypeModel implements ProblemTypeContract.IProblemTypeModel {
    @Override
    public void getProblemType(TGOnHttpCallBack<ProblemTypeBean> onHttpCallBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getProblemClassify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<ProblemTypeBean>(onHttpCallBack));
    }
}
