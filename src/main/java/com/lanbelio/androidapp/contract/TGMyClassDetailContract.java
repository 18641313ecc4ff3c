/*
 * One paged load answered with MyClassDetailBean runs through these interfaces, and every argument
 * is passed as a String. Alongside showMyClassDetailData, the view offers exitLogin and showInfo,
 * each taking a message string, plus progress show and hide.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGMyClassDetailContract {
    public interface IMyClassDetailView {
        void showMyClassDetailData(MyClassDetailBean myClassDetailBean);

        void showProgress();

        void hideProgress();

        void exitLogin(String msg);

        void showInfo(String msg);
    }

    public interface IMyClassDetailPresenter {
        /**
         * The model also takes the package id and the page size, which the implementation adds.
         */
        void getMyClassDetailData(String pageIndex, String type);
    }

    public interface IMyClassDetailModel {
        void getMyClassDetailData(String packageId, String pageSize, String pageIndex, String type, TGOnHttpCallBack<MyClassDetailBean> callBack);
    }
}
