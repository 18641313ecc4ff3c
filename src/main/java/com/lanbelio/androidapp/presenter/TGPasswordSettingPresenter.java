/*
 * Submits a password setting using the user name, password, interest, channel and active id
 * captured at construction, showing progress until the model replies. The outcome is decided by
 * the reply's message text alone, not by a code.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGPasswordSettingContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGPasswordSettingModel;

public class TGPasswordSettingPresenter implements TGPasswordSettingContract.IPasswordSettingPresenter{


    TGPasswordSettingContract.IPasswordSettingView iPasswordSettingView;
    TGPasswordSettingContract.IPasswordSettingModel iPasswordSettingModel;
    /**
     * All five values are passed to the model in the constructor's order on each
     * getPasswordSetting call.
     */
    String userName,password,interest,umeng_channel,mActiveID;
    public TGPasswordSettingPresenter(TGPasswordSettingContract.IPasswordSettingView iPasswordSettingView,String userName, String password,String interest,String umeng_channel,String mActiveID) {

        this.iPasswordSettingView = iPasswordSettingView;
        this.userName = userName;
        this.password = password;
        this.interest = interest;
        this.umeng_channel = umeng_channel;
        this.mActiveID = mActiveID;
        iPasswordSettingModel=new TGPasswordSettingModel();

    }

    @Override
    public void getPasswordSetting() {

        iPasswordSettingView.showProgress();
        iPasswordSettingModel.getPasswordSetting(userName, password,interest,umeng_channel,mActiveID, new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode data) {
                iPasswordSettingView.hideProgress();
                // A non-empty message is treated as a problem and shown as info, and showData is
                // skipped. Only a reply with a null or empty message reaches showData.
                if(data.getMessage()!=null&&!TextUtils.isEmpty(data.getMessage())){
                    iPasswordSettingView.showInfo(data.getMessage());
                }else {

                    iPasswordSettingView.showData(data);
                }
            }

            @Override
            public void onFaild(String msg) {
                // A failure only hides progress and leaves msg unshown.
                iPasswordSettingView.hideProgress();
            }
        });
    }
}
