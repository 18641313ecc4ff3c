/*
 * Loads pages of detail for the package fixed in the constructor, sending the user to log out when
 * the reply carries error code "100".
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.contract.TGMyClassDetailContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMyClassDetailModel;

/**
 * Detail of one package whose id is fixed at construction. The page and type vary per request.
 */
public class TGMyClassDetailPresenter implements TGMyClassDetailContract.IMyClassDetailPresenter {
    TGMyClassDetailContract.IMyClassDetailView view;
    TGMyClassDetailContract.IMyClassDetailModel model;
    String PackageId;

    public TGMyClassDetailPresenter(TGMyClassDetailContract.IMyClassDetailView view, String PackageId) {
        this.view = view;
        this.model = new TGMyClassDetailModel();
        this.PackageId = PackageId;
    }

    @Override
    public void getMyClassDetailData(String pageIndex, String type) {
        view.showProgress();
        // The fixed string "20" goes before the page index, and every argument is passed on as a
        // string.
        model.getMyClassDetailData(PackageId,"20", pageIndex, type, new TGOnHttpCallBack<MyClassDetailBean>() {

            @Override
            public void onSuccessful(MyClassDetailBean object) {
                view.hideProgress();
                // The null check keeps equals from throwing when there is no error code. Code
                // "100" passes the error message to exitLogin, and every other reply, including
                // one with a null code, is shown as detail.
                if (object.geterrCode()!=null&&object.geterrCode().equals("100")){
                    view.exitLogin(object.geterrMsg());
                }
                else {
                    view.showMyClassDetailData(object);
                }
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();

            }
        });
    }
}
