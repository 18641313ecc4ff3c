/*
 * Loads a MockPageResult with no arguments and signs up for a mock by id. showErroMsg takes no
 * text, while showExit carries an error message string.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MockPageResult;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

/**
 * 模考赛中心
 */
public class TGMyMockPageContract {


    public interface IMyMockPageView {
        void showMockPage(MockPageResult result);

        /**
         * The model's toSignUp has no position parameter, so the position given to the presenter's
         * toSignUp must be kept on that side to be handed back here with the result.
         */
        void showSignUp(MockSingUpResult result, int pos);

        void showErroMsg();

        void showProgress();

        void hideProgress();

        void showExit(String errorMsg);
    }

    public interface IMyMockPagePresenter {

        void getMockPage();

        /**
         * The model also needs userId, nickName and userAuthKey, supplied by the implementation.
         */
        void toSignUp(int mockId, int position);

    }


    public interface IMyMockPageModle {

        void getMockPage(TGOnHttpCallBack<MockPageResult> callBack);

        void toSignUp(int mockId, int userId, String nickName, String userAuthKey, TGOnHttpCallBack<MockSingUpResult> callBack);
    }
}
