/*
 * Requests a page of error-prone questions for a subject through the shared API client. The result
 * goes to the callback on the Android main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.contract.ErrorProneContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ErrorProneModel implements ErrorProneContract.IErrorProneModel {
    @Override
    public void getErrorProneDate(String subjectId, int page,
                                  TGOnHttpCallBack<TiKuKaoShiBean> onHttpCallBack) {
        // The third argument is always 1 here; callers pick only the subject and page. The request
        // runs on a new thread.
        TGRequest.getInstance()
                .getTgApi()
                .getErrorProneDate(subjectId, page, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TiKuKaoShiBean>(onHttpCallBack));
    }


}
