/*
 * Logs a user in. The constructor stores the context, credentials, device token and mobile type,
 * and getLoginData sends all of them through a TGLoginModel in one request. Progress is shown
 * before the call and hidden on both success and failure.
 */
package com.lanbelio.androidapp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lanbelio.androidapp.been.TGLogin;
import com.lanbelio.androidapp.contract.TGLoginContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGLoginModel;

public class TGLoginPresenter implements TGLoginContract.ILoginPresenter {

    TGLoginContract.ILoginView iLoginView;
    TGLoginContract.ILoginModel iLoginModel;

    private String userName;
    private String passWord;
    private String deviceToken;
    private Context context;
    private int mobiletype;

    /**
     * getLoginData takes no parameters and reads these captured values instead.
     */
    public TGLoginPresenter(Context context, TGLoginContract.ILoginView iLoginView,
                            String userName, String passWord, String deviceToken, int mobiletype) {
        this.iLoginView = iLoginView;
        this.userName = userName;
        this.passWord = passWord;
        this.deviceToken = deviceToken;
        iLoginModel = new TGLoginModel();
        this.context = context;
        this.mobiletype = mobiletype;
    }

    @Override
    public void getLoginData() {
        iLoginView.showProgress();
        iLoginModel.getLoginData(context, userName, passWord, deviceToken, mobiletype, new TGOnHttpCallBack<TGLogin>() {
            @Override
            public void onSuccessful(TGLogin result) {
                iLoginView.hideProgress();
                // Any non-empty errMsg counts as a failed login and is shown as info text. A null
                // or empty message means the TGLogin result goes to showData.
                if (result.geterrMsg() != null && !TextUtils.isEmpty(result.geterrMsg())) {
                    iLoginView.showInfo(result.geterrMsg());
                } else {
                    iLoginView.showData(result);
                }
            }

            @Override
            public void onFaild(String error) {
                iLoginView.hideProgress();
            }

        });
    }
}
