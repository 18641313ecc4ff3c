/*
 * Sends one booking request per call through the model, passing the user table id, live id and
 * operation type unchanged and returning the reply through a callback.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.contract.TGOpenAppointmentContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGOpenAppointmentModel;

/**
 * Presenter for the open-appointment list; it forwards each booking result straight to the view.
 */
public class TGOpenAppointmentPresenter implements TGOpenAppointmentContract.IOpenAppointmentPresenter{


         /**
          * The model is created along with the presenter, so each presenter instance owns its own
          * model.
          */
         TGOpenAppointmentContract.IOpenAppointmentModel OpenAppointmentModel= new TGOpenAppointmentModel();

       TGOpenAppointmentContract.IOpenAppointmentView OpenAppointmentView;

     public TGOpenAppointmentPresenter(TGOpenAppointmentContract.IOpenAppointmentView openAppointmentView)
     {
         this.OpenAppointmentView=openAppointmentView;
     }

    @Override
    public void getOpenAppointment(String userTableId, final int liveId, String opType) {

                   // No progress indicator is shown and no message code is checked here. Every
                   // successful reply reaches the view whatever its content.
                   OpenAppointmentModel.getOpenAppointment(userTableId, liveId, opType, new TGOnHttpCallBack<OpenAppointmentBean>() {
                       @Override
                       public void onSuccessful(OpenAppointmentBean data) {

                           OpenAppointmentView.showOpenAppointmentData(data);
                       }

                       @Override
                       public void onFaild(String msg) {
                       }
                   });

    }
}
