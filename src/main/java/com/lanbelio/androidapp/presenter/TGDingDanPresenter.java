/*
 * Handles the order-list screen. It fetches orders and cancels an order by its ID through
 * TGDingDanModel, passing results to the view. The list request shows progress and routes errCode
 * "100" to exitLogin. The cancel request has no progress and hands back the raw BaseResult.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.DingDanInfo;
import com.lanbelio.androidapp.contract.TGDingDanContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGDingDanModel;

/**
 * Presenter层实现类
 * 主要作用是:调用Model层获取数据,并根据获取到的数据是否成功分别调用View层状态方法.
 *
 */
public class TGDingDanPresenter implements TGDingDanContract.IDingDanPresenter {
    TGDingDanContract.IDingDanView view;
    TGDingDanContract.IDingDanModel model;


    public TGDingDanPresenter(TGDingDanContract.IDingDanView view) {
        this.view = view;
        model = new TGDingDanModel();
    }

    @Override
    public void getDingDanListeData() {
        view.showProgress();

        model.getDingDanListData(new TGOnHttpCallBack<DingDanInfo>() {
            @Override
            public void onSuccessful(DingDanInfo result) {
                view.hideProgress();
                // A null errCode is treated as normal, so only "100" diverts to exitLogin.
                if (result.geterrCode()!=null && result.geterrCode().equals("100")) {
                    view.exitLogin(result.geterrMsg());
                } else {
                    view.showDingDanList(result);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void cancelOrder(String ID) {
        // The view decides from the BaseResult whether cancelling worked; the presenter does not
        // inspect it.
        model.cancelOrder(ID, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.showCancelOrder(result);
            }

            // Failure is dropped, so the view gets no callback at all.
            @Override
            public void onFaild(String errorMsg) {

            }
        });
    }
}
