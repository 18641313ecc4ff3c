/*
 * Loads one page of elective-course list data for a tag and passes the result to the main-page
 * elective view, showing progress for the length of the request.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.contract.TGXuanKeFragmentContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGXuanKeFragmentModel;

/**
 * 主页 选课界面 P
 *
 */

public class TGXuanKeFragmentPresenter implements TGXuanKeFragmentContract.IXuanKeFragmentPresenter {
    TGXuanKeFragmentContract.IXuanKeFragmentModel model = new TGXuanKeFragmentModel();
    TGXuanKeFragmentContract.IXuanKeFragmentView view;
    public TGXuanKeFragmentPresenter(TGXuanKeFragmentContract.IXuanKeFragmentView view){this.view = view;}

    /**
     * 选课页面数据
     */
    @Override
    public void getElectiveListData(int pageIndex, int pageSize, int tagId) {
        view.showProgress();
        model.getElectiveListData(pageIndex, pageSize, tagId, new TGOnHttpCallBack<ElectiveListResult>() {
            @Override
            public void onSuccessful(ElectiveListResult entity) {
                view.hideProgress();
                // No msgCode check is made here, so whatever the server returns, error codes
                // included, reaches the view as data.
                view.showElectiveListData(entity);
            }
            @Override
            public void onFaild(String message) {
                // Progress is hidden before the failure text is shown, so the indicator ends with
                // the request either way.
                view.hideProgress();
                view.showInfo(message);
            }
        });
    }
}
