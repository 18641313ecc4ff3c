package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGErrorProblemContract {
    public interface IMockModel {
        void getErrorProblemData(String token, int operation, String subjectId, TGOnHttpCallBack<ThreeBean> callBack);
    }

    public interface IErrorProblemPresenter {
        /**
         * Takes no arguments, while the model needs a token, an operation int and a subject id.
         * The implementation must supply all three itself.
         */
        void getErrorProblemData();
    }

    public interface IErrorProblemView {
        void showErrorProblemData(ThreeBean data);
        void showErrorInfo();
        void showProgress();
        void hideProgress();
        void showExit(String msg);
    }
}
