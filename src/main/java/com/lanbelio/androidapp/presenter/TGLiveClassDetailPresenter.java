/*
 * Presenter for a class detail screen. Each request shows the view's progress indicator, asks the
 * TGLiveClassDetailModel created in the constructor for data, and sends the callback back to the
 * view. On success both requests hide progress and then branch on the result's error code: "100"
 * goes to exitLogin with the result's message, and anything else, including a null code, is shown
 * as data. A failure only hides progress, and its error string is dropped.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.LiveClassDetailBean;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.contract.TGLiveClassDetailContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGLiveClassDetailModel;

public class TGLiveClassDetailPresenter implements TGLiveClassDetailContract.ILiveClassDetailPresenter {

    TGLiveClassDetailContract.ILiveClassDetailView view;
    TGLiveClassDetailContract.ILiveClassDetailModel model;

    public TGLiveClassDetailPresenter(TGLiveClassDetailContract.ILiveClassDetailView view){
        this.view = view;
        model = new TGLiveClassDetailModel();
    }
    @Override
    public void getLivingData(String pageIndex, String classId, String type) {
        view.showProgress();
        model.getLivingData(pageIndex, classId, type, new TGOnHttpCallBack<LiveClassDetailBean>() {
            @Override
            public void onSuccessful(LiveClassDetailBean result) {
                view.hideProgress();
                // The null check comes first, so a response without a code falls through to
                // showLivingData instead of throwing.
                if (result.geterrCode() != null && result.geterrCode().equals("100")) {
                    view.exitLogin(result.geterrMsg());
                } else {
                    view.showLivingData(result);
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void getHuiFangData(String pageIndex, String classId, String type) {
        view.showProgress();
        // The model takes classId first, then a fixed "20", then pageIndex, so the argument order
        // differs from getLivingData's.
        model.getHuiFangData(classId, "20", pageIndex, type, new TGOnHttpCallBack<LuBoAndHuiFangListBean>() {
            @Override
            public void onSuccessful(LuBoAndHuiFangListBean result) {
                view.hideProgress();
                if (result.geterrCode() != null && result.geterrCode().equals("100")) {
                    view.exitLogin(result.geterrMsg());
                } else {
                    view.showHuiFangData(result);

                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
            }
        });
    }
}
