/*
 * One request keyed by a String userId runs through these interfaces. The model's MyGradeBean
 * result fits showMyGradeData, and the view's only other outlets are exitLogin with a message and
 * the progress pair.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MyGradeBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGMyGradeContract {
    public interface IMyGradeView {
        void showMyGradeData(MyGradeBean myGradeBean);
        void showProgress();
        void hideProgress();
        void exitLogin(String msg);
    }

    public interface IMyGradePresenter {
        /**
         * The userId passes unchanged to the model's getMyGradeData.
         */
        void getMyMyGradeData(String userId);
    }

    public interface IMyGradeModel {
        void getMyGradeData(String userId, TGOnHttpCallBack<MyGradeBean> callBack);
    }
}
