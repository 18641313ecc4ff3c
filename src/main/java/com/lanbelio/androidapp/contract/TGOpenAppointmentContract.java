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
        /**
         * Same parameters as the model call apart from the callback.
         */
        void getOpenAppointment(String token, int yuyueStatus, String classId);
    }

    public interface IOpenAppointmentModel {
        void getOpenAppointment(String token, int yuyueStatus, String classId, TGOnHttpCallBack<OpenAppointmentBean> callBack);
    }
}
