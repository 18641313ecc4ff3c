/*
 * Requests a verification code for the phone number given at construction and reports the outcome
 * to the view.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGRegisterContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGRegisterModel;

public class TGRegisterPresenter implements TGRegisterContract.IRegisterPresenter {
    TGRegisterContract.IRegisterModel iRegisterModel;
    TGRegisterContract.IRegisterView iRegisterView;
    String phone;

    /**
     * The phone is captured once, so every getYanZhengMa call targets the same number.
     */
    public TGRegisterPresenter(TGRegisterContract.IRegisterView iRegisterView,String phone) {
        this.iRegisterModel = new TGRegisterModel();
        this.iRegisterView = iRegisterView;
        this.phone = phone;
    }


    @Override
    public void getYanZhengMa() {
        iRegisterView.showProgress();
       iRegisterModel.getYanZhengMa(phone, new TGOnHttpCallBack<TGSMSCode>() {
           @Override
           public void onSuccessful(TGSMSCode t) {
               iRegisterView.hideProgress();
               // The result is compared as the text "true", and anything else shows the bean's
               // message. A failed request only closes the progress indicator.
               if (t.getResult().equals("true")){
                   iRegisterView.showData(t);
               } else {
                   iRegisterView.showInfo(t.getMessage());
               }

           }

           @Override
           public void onFaild(String error) {
               iRegisterView.hideProgress();
           }
       });
    }
}
