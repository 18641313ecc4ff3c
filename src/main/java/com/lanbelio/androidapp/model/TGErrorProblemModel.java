package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.contract.TGErrorProblemContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model that loads error problem data through TGRequest's shared API; results come back on the
 * main thread.
 */
public class TGErrorProblemModel implements TGErrorProblemContract.IMockModel {
    @Override
    public void getErrorProblemData( String type, int exampId,String orderIndex, TGOnHttpCallBack<ThreeBean> callBack) {
        // type, exampId and orderIndex are passed through unchanged.
        TGRequest.getInstance().getTgApi()
                .getErrorProblemData( type, exampId,orderIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(callBack));
    }
}
