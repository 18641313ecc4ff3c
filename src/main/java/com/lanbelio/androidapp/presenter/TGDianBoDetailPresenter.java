/*
 * Backs a course-detail screen. The class id, user id and auth key are fixed at construction and
 * reused by each detail request. Feedback and advertisement requests pass through with their own
 * arguments. Detail replies go to exitLogin when errCode is "100" and to the data view otherwise.
 * Only the detail request shows progress.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.Advertisement;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.FreeClassDetailBean;
import com.lanbelio.androidapp.contract.TGDianBoDetailContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGDianBoDetailModel;

/**
 * Presenter层实现类
 * 主要作用是:调用Model层获取数据,并根据获取到的数据是否成功分别调用View层状态方法.
 *
 */
public class TGDianBoDetailPresenter implements TGDianBoDetailContract.IDianBoDetailPresenter {

    TGDianBoDetailContract.IDianBoDetailView  view;
    TGDianBoDetailContract.IDianBoDetailModel model;
    /**
     * Set in the constructor; no method here changes them, so every detail request sends the same
     * three values.
     */
    String ClassID,UserTableId,UserAuthKey;

    public TGDianBoDetailPresenter(TGDianBoDetailContract.IDianBoDetailView view,String classId,String userTableId,String userAuthKey) {
        this.view = view;
        model = new TGDianBoDetailModel();
        this.ClassID=classId;
        this.UserTableId=userTableId;
        this.UserAuthKey=userAuthKey;
    }

    @Override
    public void getDianBoDetailtData() {
        view.showProgress();
        model.getDianBoDetailtData(ClassID, UserTableId, UserAuthKey, new TGOnHttpCallBack<FreeClassDetailBean>() {
            @Override
            public void onSuccessful(FreeClassDetailBean result) {
                view.hideProgress();
                // A null errCode counts as the normal case and shows the data; only "100" triggers
                // exitLogin with errMsg.
                if (result.geterrCode()!=null && result.geterrCode().equals("100")) {
                    view.exitLogin(result.geterrMsg());
                } else {
                    view.showDianBoDetailtData(result);
                }
            }
            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void sendFeedBack(String UserTel, int TypeID, String Content) {
        // The BaseResult goes to the view unexamined, so showFeedBackResult decides what success
        // means. TypeID is an int here, whereas TGFeedBackPresenter sends its type id as a string.
        model.sendFeedBack(UserTel, TypeID, Content, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.showFeedBackResult(result);

            }

            @Override
            public void onFaild(String errorMsg) {
                // Failure only hides progress; this method does not show it itself.
                view.hideProgress();

            }
        });
    }

    /**获取广告图
     *
     */
    @Override
    public void getAdvertisement() {
        // The advertisement reply is passed through unchecked. A failure is ignored, so the view
        // is not called.
        model.getAdvertisement(new TGOnHttpCallBack<Advertisement>() {
            @Override
            public void onSuccessful(Advertisement result) {
                view.showAdvertisement(result);
            }

            @Override
            public void onFaild(String errorMsg) {

            }
        });

    }

}
