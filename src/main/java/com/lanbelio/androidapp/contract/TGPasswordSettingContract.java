/*
 * Groups the view, presenter and model interfaces for a password-setting request. The presenter's
 * call takes no arguments, so it must gather the phone number, password, likeClass, channel and
 * activityId for the model. The model's callback delivers the same TGSMSCode type that showData
 * accepts.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGPasswordSettingContract {
    public interface IPasswordSettingView {
        void showProgress();

        void hideProgress();

        void showData(TGSMSCode msg);

        void showInfo(String info);
    }

    public interface IPasswordSettingPresenter {
        void getPasswordSetting();
    }

    public interface IPasswordSettingModel {
        void getPasswordSetting(String phoneNum, String password,String likeClass, String channel,String activityId,
                                TGOnHttpCallBack<TGSMSCode> tgOnHttpCallBack);
    }
}
