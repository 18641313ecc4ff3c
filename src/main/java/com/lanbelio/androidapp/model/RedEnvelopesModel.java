/*
 * Loads one page of red envelopes for a user and type. The four arguments go straight to the
 * shared API call, which runs on the io scheduler and reports on the main thread through
 * TGSubscriber to the callback.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.RedEnvelopesBean;
import com.lanbelio.androidapp.contract.RedEnvelopesContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedEnvelopesModel implements RedEnvelopesContract.IRedEnvelopesModel {
    @Override
    public void getRedEnvelopesList(int type, int userId, int pageIndex, int pageSize,
                                    TGOnHttpCallBack<RedEnvelopesBean> callBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getRedEnvelopesList(type, userId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<RedEnvelopesBean>(callBack));
    }
}
