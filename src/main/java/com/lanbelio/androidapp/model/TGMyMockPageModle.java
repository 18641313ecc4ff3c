/*
 * Loads the mock exam page for the stored user and signs a user up for a mock exam. Both calls use
 * the shared TGRequest API, run the request on a new thread, and deliver results on the main
 * thread through TGSubscriber.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.MockPageResult;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.contract.TGMyMockPageContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMyMockPageModle implements TGMyMockPageContract.IMyMockPageModle {
    @Override
    public void getMockPage(TGOnHttpCallBack<MockPageResult> callBack) {
        int userTableId;
        // The stored id is a string. If it is null or not a number, parseInt throws
        // NumberFormatException, which is passed directly to a new TGSubscriber's onError on the
        // calling thread, and no request is made.
        try {
            userTableId = Integer.parseInt(TGConfig.getUserTableId());
        } catch (NumberFormatException e) {
            new TGSubscriber<MockPageResult>(callBack).onError(e);
            return;
        }
        TGRequest.getInstance()
                .getTgApi()
                .getMockPage(userTableId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MockPageResult>(callBack));
    }

    @Override
    public void toSignUp(int mockId, int userId, String nickName, String userAuthKey, TGOnHttpCallBack<MockSingUpResult> callBack) {
        // All four sign-up arguments are passed to the API unchanged, with no validation here.
        TGRequest.getInstance()
                .getTgApi()
                .toSingUp(mockId,userId,nickName,userAuthKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MockSingUpResult>(callBack));
    }
}
