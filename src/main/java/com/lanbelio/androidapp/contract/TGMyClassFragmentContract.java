package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.adapter.MyClassMultiItem;
import com.lanbelio.androidapp.been.MyClassResult;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGMyClassFragmentContract {


    public interface IMyClassFragmentView {
        /**
         * The view gets ready-made MyClassMultiItem rows and a hasMore flag rather than the
         * MyClassResult, so the presenter converts the result and decides whether more pages
         * exist.
         */
        void showMyClassFragmentList(List<MyClassMultiItem> myClassMultiItems, boolean hasMore);

        void showOpenAppointmentData(OpenAppointmentBean openAppointmentBean);

        void showProgress();

        void hideProgress();

        void showInfo(String msg);
    }

    public interface IMyClassFragmentPresenter {
        /**
         * The type and page go to the model. isShowProgress has no model counterpart.
         */
        void getMyClassFragmentList(boolean isShowProgress, int type, int page);

        /**
         * Same signature as getOpenAppointment in TGOpenAppointmentContract.
         */
        void getOpenAppointment(String token, int yuyueStatus, String classId);
    }


    public interface IMyClassFragmentModel {

        void getMyClassFragmentList(int type, int page, TGOnHttpCallBack<MyClassResult> callBack);

        void getOpenAppointment(String token, int yuyueStatus, String classId, TGOnHttpCallBack<OpenAppointmentBean> callBack);
    }
}
