package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.MockBean;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.contract.TGMockExamsContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Mock exam model for signing up to a paper and loading it. Both calls go through TGRequest and
 * report on the main thread.
 */
public class TGMockModel implements TGMockExamsContract.IMockModel {

    @Override
    public void toSingUp(int userId,int paperId,String userName,String userPhone, TGOnHttpCallBack<MockSingUpResult> back) {

        TGRequest.getInstance().getTgApi().toSingUp(userId,paperId,userName,userPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));
    }

    @Override
    public void getMockData(int examType,int paperId,TGOnHttpCallBack<MockBean> back) {

        // The API takes paperId first and examType second, the reverse of this method's parameter
        // order.
        TGRequest.getInstance().getTgApi().getMockData(paperId,examType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(back));

    }

}
