/*
 * Loads pages of a recorded class's list for the class id fixed at construction, using a
 * TGRecordClassDetailModel. An errCode of "100" sends the view to exitLogin with errMsg, and any
 * other result is shown as list data.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.contract.TGRecordClassDetailContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGRecordClassDetailModel;

public class TGRecordClassDetailPresenter implements TGRecordClassDetailContract.IRecordClassDetailPresenter {
    TGRecordClassDetailContract.IRecordClassDetailModel model;
    TGRecordClassDetailContract.IRecordClassDetailView view;
    String ClassID;
    public TGRecordClassDetailPresenter(TGRecordClassDetailContract.IRecordClassDetailView view, String currentClassID) {
        this.view = view;
        model = new TGRecordClassDetailModel();
        ClassID = currentClassID;
    }
    @Override
    public void getLuBoListData(String currentPage) {
        view.showProgress();
        // Each page call passes three values to the model in this order: the stored class id, the
        // fixed string "20", and the caller's page value. The indicator closes on both success and
        // failure.
        model.getLuBoListData(ClassID, "20", currentPage, new TGOnHttpCallBack<LuBoAndHuiFangListBean>() {
            @Override
            public void onSuccessful(LuBoAndHuiFangListBean t) {
                view.hideProgress();
                if (t.geterrCode() != null && t.geterrCode().equals("100")) {
                    view.exitLogin(t.geterrMsg());
                } else {
                    view.showLuBoListData(t);
                }

            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
            }
        });
    }
}
