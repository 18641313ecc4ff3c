/*
 * One lookup keyed by an int userId and an int type runs through these interfaces. The model's
 * MyAgreementResult fits showMyAgreement, while showInfo and the progress pair give the view its
 * other signals.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MyAgreementResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

/**
 * 我的协议
 */
public class TGMyAgreementContract {


    public interface IMyAgreementView {
        void showMyAgreement(MyAgreementResult result);

        void showInfo(String msg);

        void showProgress();

        void hideProgress();
    }

    public interface IMyAgreementPresenter {

        /**
         * Both values pass unchanged to the model. Each response is one MyAgreementResult.
         */
        void getMyAgreement(int userId, int type);

    }


    public interface IMyAgreementModel {

        void getMyAgreement(int userId, int type, TGOnHttpCallBack<MyAgreementResult> callBack);
    }
}
