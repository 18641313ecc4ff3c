/*
 * Presenter that verifies an SMS code for a user name through TGCheckSmsCodeModel. The constructor
 * stores the user name and the code in fields, and getCheckCode takes no arguments, so it always
 * sends whatever values those fields hold.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGCheckSmsCodeContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGCheckSmsCodeModel;

public class TGCheckSmsCodePresenter implements TGCheckSmsCodeContract.ICheckSmsCodePresenter {

    TGCheckSmsCodeContract.ICheckSmsCodeView iCheckSmsCodeView;
    TGCheckSmsCodeContract.ICheckSmsCodeModel iCheckSmsCodeModel;
    String userName;
    String smsCode;
    public TGCheckSmsCodePresenter(
            TGCheckSmsCodeContract.ICheckSmsCodeView checkSmsCodeView, String userName, String smsCode) {
        this.iCheckSmsCodeView = checkSmsCodeView;
        this.smsCode = smsCode;
        this.userName = userName;
        iCheckSmsCodeModel = new TGCheckSmsCodeModel();
    }

    @Override
    public void getCheckCode( ) {
        iCheckSmsCodeView.showProgress();
        iCheckSmsCodeModel.getCheckCode(userName, smsCode, new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode tgsmsCode) {
                iCheckSmsCodeView.hideProgress();
                // Success means the result string equals "true" exactly, so values such as "TRUE"
                // or "1" go to showInfo with the server's message.
                if (tgsmsCode.getResult().equals("true")) {
                    iCheckSmsCodeView.showData(tgsmsCode);
                }else {
                    iCheckSmsCodeView.showInfo(tgsmsCode.getMessage());
                }
            }

            @Override
            public void onFaild(String error) {
                // A transport failure only hides progress, and no message is shown.
                iCheckSmsCodeView.hideProgress();
            }
        });


    }
}
