/*
 * Fetches past-years question data, passing pageType straight through to the shared TGRequest API.
 * The call runs on a new thread, and TGSubscriber returns the OverYearsProvincesBean or the error
 * to the callback on the main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.OverYearsProvincesBean;
import com.lanbelio.androidapp.contract.TGOverYearsQuestionContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGOverYearsQuestionsModel implements TGOverYearsQuestionContract.IOverYearsQuestionModel {
    @Override
    public void getOverYearsQuestionData(int pageType, TGOnHttpCallBack<OverYearsProvincesBean> callBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getOverYearsQuestionData(pageType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<OverYearsProvincesBean>(callBack));
    }
}
