/*
 * Covers two requests: a paged class list for a user, and an appointment operation keyed by a user
 * table id, a live id and an op type. The model answers the list with a MyClassResult, but the
 * view takes a list of MyClassMultiItem and a hasMore flag. That result therefore has to be turned
 * into adapter items and a more-pages decision.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.adapter.MyClassMultiItem;
import com.lanbelio.androidapp.been.MyClassResult;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGMyClassFragmentContract {


    public interface IMyClassFragmentView {
        void showMyClassFragmentList(List<MyClassMultiItem> myClassMultiItems, boolean hasMore);

        void showOpenAppointmentData(OpenAppointmentBean openAppointmentBean);

        void showProgress();

        void hideProgress();

        void showInfo(String msg);
    }

    public interface IMyClassFragmentPresenter {
        /**
         * The user id and page index go to the model. isShowProgress has no model counterpart.
         */
        void getMyClassFragmentList(boolean isShowProgress, int userId, int pageIndex);

        void getOpenAppointment(String userTableId, int liveId, String opType);
    }


    public interface IMyClassFragmentModel {

        void getMyClassFragmentList(int userId, int pageIndex, TGOnHttpCallBack<MyClassResult> callBack);

        void getOpenAppointment(String userTableId, int liveId, String opType, TGOnHttpCallBack<OpenAppointmentBean> callBack);
    }
}
