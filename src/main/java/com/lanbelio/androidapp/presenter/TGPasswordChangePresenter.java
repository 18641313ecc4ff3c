/*
 * Submits a password change for values fixed at construction. changePassword sends the stored user
 * name, new password and confirmation through the model and shows progress until a reply arrives.
 * Error code "0" passes the whole reply to showData; any other code shows the reply's message.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGPasswordChangeContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGPasswordChangeModel;

public class TGPasswordChangePresenter implements TGPasswordChangeContract.IPasswordChangePresenter{

    TGPasswordChangeContract.IPasswordChangeView iPasswordChangeView;
    TGPasswordChangeContract.IPasswordChangeModel iPasswordChangeModel;

    /**
     * These three are captured once by the constructor, so sending different values needs a new
     * presenter.
     */
    String userName;
    String newPassword;
    String affirmPassword;

    public TGPasswordChangePresenter(TGPasswordChangeContract.IPasswordChangeView iPasswordChangeView, String userName, String newPassword, String affirmPassword) {
        this.iPasswordChangeView = iPasswordChangeView;
        iPasswordChangeModel = new TGPasswordChangeModel();
        this.userName = userName;
        this.newPassword = newPassword;
        this.affirmPassword = affirmPassword;

    }

    @Override
    public void changePassword() {


        iPasswordChangeView.showProgress();
        iPasswordChangeModel.changePassword(userName, newPassword, affirmPassword, new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode data) {
                iPasswordChangeView.hideProgress();
                // A null code fails the first check and is handled like any code other than "0",
                // so its message is shown.
                if(data.geterrCode()!= null && TextUtils.equals("0",data.geterrCode())){
                    iPasswordChangeView.showData(data);
                }else {
                    iPasswordChangeView.showInfo(data.getMessage());
                }
            }

            @Override
            public void onFaild(String msg) {
                // A failure only hides progress; msg is not shown to the user.
                iPasswordChangeView.hideProgress();
            }
        });
    }
}
