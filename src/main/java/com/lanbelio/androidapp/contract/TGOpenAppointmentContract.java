/*
 * One request taking a String userTableId, an int liveId and a String opType runs through these
 * interfaces. The presenter and model take these in the same order, and the OpenAppointmentBean
 * result fits showOpenAppointmentData.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGOpenAppointmentContract {
    public interface IOpenAppointmentView {
        void showProgress();

        void hideProgress();

        void showInfo(String msg);

        void showOpenAppointmentData(OpenAppointmentBean openAppointmentBean);
    }

    public interface IOpenAppointmentPresenter {
        void getOpenAppointment(String userTableId, int liveId, String opType);
    }

    public interface IOpenAppointmentModel {
        void getOpenAppointment(String userTableId, int liveId, String opType, TGOnHttpCallBack<OpenAppointmentBean> callBack);
    }
}
