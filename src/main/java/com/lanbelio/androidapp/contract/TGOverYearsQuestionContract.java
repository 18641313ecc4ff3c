/*
 * One request keyed by an int pageType runs through these interfaces, and its
 * OverYearsProvincesBean result fits showOverYearsQuestionData. showError takes no argument, so
 * the view receives no failure text.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.OverYearsProvincesBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

/**
 * 历年真题
 */
public class TGOverYearsQuestionContract {


    public interface IOverYearsQuestionView {
        void showOverYearsQuestionData(OverYearsProvincesBean bean);

        void showError();

        void showProgress();

        void hideProgress();
    }

    public interface IOverYearsQuestionPresenter {

        /**
         * The pageType goes to the model unchanged.
         */
        void getOverYearsQuestionData(int pageType);

    }


    public interface IOverYearsQuestionModel {

        void getOverYearsQuestionData(int pageType, TGOnHttpCallBack<OverYearsProvincesBean> callBack);
    }
}
