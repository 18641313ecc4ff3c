package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MockBean;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGMockExamsContract {


    public interface IMockExamsView {
        void showMockData(MockBean mockBean);
        void showErrorInfo();
        void showProgress();
        void hideProgress();
        void showExit(String str);
        void showSignUp(MockSingUpResult mockSingUpResult);
    }

    public interface IMockPresenter {
        /**
         * Only mockId here. The model also needs a userId, supplied by the implementation.
         */
        void getMockData(int mockId);
        /**
         * The model's toSingUp also needs userId, nickName and userAuthKey, which the
         * implementation supplies.
         */
        void toSingUp(int mockId);
    }


    public interface IMockModel {

        void getMockData(int mockId, int userId, TGOnHttpCallBack<MockBean> callBack);
        void toSingUp(int mockId,int userId,String nickName,String userAuthKey,TGOnHttpCallBack<MockSingUpResult> callBack);
    }
}
