/*
 * Posts a user's new nickname through the model without a progress indicator and routes the reply
 * to the view.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.PostNickNameBean;
import com.lanbelio.androidapp.contract.TGPostNickNameContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGPostNickNameModel;

public class TGPostNickNamePresenter implements TGPostNickNameContract.IPostNickNamePresenter {

    TGPostNickNameContract.IPostNickNameModel PostNickNameModel = new TGPostNickNameModel();

    TGPostNickNameContract.IPostNickNameView PostNickNameView;

    public TGPostNickNamePresenter(TGPostNickNameContract.IPostNickNameView postNickNameView) {
        this.PostNickNameView = postNickNameView;
    }


    @Override
    public void PostNickName(int UserId, String Name) {

        PostNickNameModel.PostNickName(UserId, Name, new TGOnHttpCallBack<PostNickNameBean>() {
            @Override
            public void onSuccessful(PostNickNameBean data) {

                // Only message code "100" goes to exitLogin with the server's error text. Every
                // other reply, including one with a null code, goes to showPostNickNameData.
                if (data.getMsgCode() != null && data.getMsgCode().equals("100")) {
                    PostNickNameView.exitLogin(data.getErrMsg());
                } else {
                    PostNickNameView.showPostNickNameData(data);
                }
            }

            @Override
            public void onFaild(String msg) {
                // On failure the transport message goes straight to showInfo.
                PostNickNameView.showInfo(msg);
            }
        });
    }
}
