/*
 * Presenter that submits an AddAddressRequest through TGAddAddressModel and reports the outcome to
 * the view. Progress is shown before the request and hidden first in both callbacks.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.AddAddressRequest;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.contract.TGAddAddressContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGAddAddressModel;

public class TGAddAddressPresenter implements TGAddAddressContract.IAddAddressPresenter {

    private TGAddAddressContract.IAddAddressView view;
    private final TGAddAddressContract.IAddAddressModel mModel;

    public TGAddAddressPresenter(TGAddAddressContract.IAddAddressView view) {
        this.view = view;
        this.mModel = new TGAddAddressModel();
    }


    /**
     * @param request 添加地址实体Bean
     */
    @Override
    public void getAddAddressResult(AddAddressRequest request) {
        view.showProgress();
        mModel.getAddAddressResult(request, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult baseResult) {
                view.hideProgress();
                // Only msgCode "100" is singled out, and it sends the view to exitLogin with
                // msgContent. Every other code, null included, takes the success branch, which
                // calls showAddAddressResult with no arguments.
                if (baseResult.getMsgCode() != null && baseResult.getMsgCode().equals("100")) {
                    view.exitLogin(baseResult.getMsgContent());
                } else {
                    view.showAddAddressResult();
                }
            }

            @Override
            public void onFaild(String message) {
                // A transport failure hides progress and makes no other call on the view.
                view.hideProgress();
            }
        });
    }
}
