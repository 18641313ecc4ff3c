/*
 * Declares the contract for posting a nickname. The presenter and model methods share the UserId
 * and NickName parameters, and the model adds only a callback typed to PostNickNameBean, the type
 * that showPostNickNameData takes.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.PostNickNameBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGPostNickNameContract {

    public interface IPostNickNameView {
        void showProgress();
        void hideProgress();
        void showPostNickNameData(PostNickNameBean data);
        /**
         * exitLogin and showInfo both take a message string, which lets the view handle a logout
         * case apart from ordinary notices.
         */
        void exitLogin(String info);
        void showInfo(String info);

    }

    public interface IPostNickNamePresenter {
        void PostNickName(int UserId,String NickName);
    }

    public interface IPostNickNameModel {
        void PostNickName(int UserId,String NickName,TGOnHttpCallBack<PostNickNameBean> tgOnHttpCallBack);

    }
}
