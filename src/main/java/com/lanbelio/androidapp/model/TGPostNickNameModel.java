/*
 * Updates a user's nickname. loginId and nickName are wrapped in a PostNickNameRequest body and
 * posted through the shared TGRequest API on a new thread, and TGSubscriber delivers the
 * PostNickNameBean or the error to the callback on the main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.PostNickNameBean;
import com.lanbelio.androidapp.been.PostNickNameRequest;
import com.lanbelio.androidapp.contract.TGPostNickNameContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGPostNickNameModel implements TGPostNickNameContract.IPostNickNameModel {
    @Override
    public void PostNickName(int loginId, String nickName, TGOnHttpCallBack<PostNickNameBean> callBack) {
        // Both values go into one request body, with no checks on an empty or null nickname here.
        PostNickNameRequest request = new PostNickNameRequest(loginId, nickName);
        TGRequest.getInstance()
                .getTgApi()
                .PostNickName(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<PostNickNameBean>(callBack));
    }
}
