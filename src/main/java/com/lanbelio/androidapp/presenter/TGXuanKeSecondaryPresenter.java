/*
 * Loads one page of second-level elective entries, narrowed by tagId and electiveId, and passes
 * the result to the secondary view with progress shown during the request.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.contract.TGXuanKeSecondaryContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGXuanKeSecondaryModel;

/**
 * 选择二级目录界面  P
 *
 */

public class TGXuanKeSecondaryPresenter implements TGXuanKeSecondaryContract.IXuanKeSecondaryPresenter {
    TGXuanKeSecondaryContract.IXuanKeSecondaryModel model = new TGXuanKeSecondaryModel();
    TGXuanKeSecondaryContract.IXuanKeSecondaryView view;
    public TGXuanKeSecondaryPresenter(TGXuanKeSecondaryContract.IXuanKeSecondaryView view){
        this.view = view;
    }

    /**
     * 获取二级目录
     */
    @Override
    public void getElectiveListData(int pageIndex,int pageSize,int tagId,int electiveId) {
        view.showProgress();
        model.getElectiveListData(pageIndex, pageSize, tagId, electiveId, new TGOnHttpCallBack<ElectiveListResult>() {
            @Override
            public void onSuccessful(ElectiveListResult entity) {
                view.hideProgress();
                // The result is passed through without a msgCode check, so the view receives
                // server error codes as data.
                view.showElectiveListData(entity);
            }
            @Override
            public void onFaild(String message) {
                // A failure only hides progress; no message is shown.
                view.hideProgress();
            }
        });
    }
}
