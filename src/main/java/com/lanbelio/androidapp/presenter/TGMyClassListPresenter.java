/*
 * Loads pages of the user's live class list and pins or unpins packages. Both actions put their
 * reply through the same view method and send the user to log out when the error code is "100".
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.MyClassListBean;
import com.lanbelio.androidapp.contract.TGMyClassListContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMyClassListModel;

public class TGMyClassListPresenter implements TGMyClassListContract.IMyClassListPresenter {
    TGMyClassListContract.IMyClassListView view;
    TGMyClassListContract.IMyClassListModel model;

    public TGMyClassListPresenter(TGMyClassListContract.IMyClassListView view) {
        this.view = view;
        this.model = new TGMyClassListModel();
    }

    //获取我的直播列表信息
    @Override
    public void getMyClassLisstData(String pageIndex) {
        view.showProgress();
        // The fixed string "20" goes before the page index, the same as in setTop.
        model.getMyClassLisstData("20", pageIndex, new TGOnHttpCallBack<MyClassListBean>() {
            @Override
            public void onSuccessful(MyClassListBean object) {
                view.hideProgress();
                // The null check keeps equals from throwing. Any reply other than "100", including
                // one with a null code, is shown as list data.
                if (object.geterrCode() != null && object.geterrCode().equals("100")) {
                    view.exitLogin(object.geterrMsg());

                } else {
                    view.showMyClassLisstData(object);
                }
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();

            }
        });
    }

    //置顶
    @Override
    public void setTop(String pageIndex, String packageId, String isSettop) {
        // Pinning reloads the given page, so its reply replaces the shown list just like a normal
        // load.
        view.showProgress();
        // The pin response is shown through the same view method as a load, with the same "100"
        // check. packageId and isSettop pass through unchanged. A failure only hides progress.
        model.setTop("20",  pageIndex,packageId,isSettop,new TGOnHttpCallBack<MyClassListBean>() {
            @Override
            public void onSuccessful(MyClassListBean object) {
                view.hideProgress();
                if (object.geterrCode()!=null&&object.geterrCode().equals("100")){
                    view.exitLogin(object.geterrMsg());

                }
                else {
                    view.showMyClassLisstData(object);

                }
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();

            }
        });
    }
}
