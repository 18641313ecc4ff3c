/*
 * Requests an SMS verification code through TGFindPasswordModel for the phone number given at
 * construction, then tells the view whether the code was sent. Progress is shown before the
 * request and hidden in both callbacks.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGFindPasswordContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGFindPasswordModel;

/**
 * Presenter层实现类
 * 主要作用是:调用Model层获取数据,并根据获取到的数据是否成功分别调用View层状态方法.
 *
 */
public class TGFindPasswordPresenter implements TGFindPasswordContract.IFindPasswordPresenter {
    TGFindPasswordContract.IFindPasswordModel iRegisterModel = new TGFindPasswordModel();
    TGFindPasswordContract.IFindPasswordView iRegisterView;
    /**
     * Set once in the constructor, so each getYanZhengMa call requests a code for this same
     * number.
     */
    String phone;

    public TGFindPasswordPresenter(TGFindPasswordContract.IFindPasswordView iRegisterView, String phone) {
        this.iRegisterView = iRegisterView;
        this.phone = phone;
    }

    @Override
    public void getYanZhengMa() {
        iRegisterView.showProgress();
        iRegisterModel.getYanZhengMa(phone, new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode result) {
                iRegisterView.hideProgress();
                // Success means getResult is exactly "true". Any other text shows the server's
                // message through showInfo.
                if (result.getResult().equals("true")) {
                    iRegisterView.showData(result);
                }else{
                    iRegisterView.showInfo(result.getMessage());
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                // On transport failure nothing is shown besides hiding progress.
                iRegisterView.hideProgress();
            }
        });
    }
}
