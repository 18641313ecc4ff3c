/*
 * Loads one page of the on-demand course list for the current exam and hands the result to the
 * view. It uses TGDianBoListActivityModel and the exam id stored in TGConfig. Progress is shown
 * before the request and hidden in both callbacks.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.FreeClassListBean;
import com.lanbelio.androidapp.contract.TGDianBoListActivityContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGDianBoListActivityModel;
import com.lanbelio.androidapp.utils.TGConfig;

/**
 * Presenter层实现类
 * 主要作用是:调用Model层获取数据,并根据获取到的数据是否成功分别调用View层状态方法.
 *
 */
public class TGDianBoListActivityPresenter implements TGDianBoListActivityContract.IDianBoListActivityPresenter {
    /**
     * Created at field initialisation, so the model exists before the constructor body runs.
     */
    TGDianBoListActivityContract.IDianBoListActivityModel model = new TGDianBoListActivityModel();
    TGDianBoListActivityContract.IDianBoListActivityView homeFragmentView;

    public TGDianBoListActivityPresenter(TGDianBoListActivityContract.IDianBoListActivityView homeFragmentView) {
        this.homeFragmentView = homeFragmentView;
    }

    @Override
    public void getDianBoKeData(String pageIndex, int appBannerId) {
        homeFragmentView.showProgress();
        // The exam id is read fresh on each call. "0" and "20" are fixed arguments; only pageIndex
        // and appBannerId vary with the caller.
        model.getDianBoKeData(TGConfig.getExamID(), appBannerId, "0", "20",pageIndex,new TGOnHttpCallBack<FreeClassListBean>(){
            @Override
            public void onSuccessful(FreeClassListBean result) {
                homeFragmentView.hideProgress();
                homeFragmentView.showDianBoKeData(result);
            }
            @Override
            public void onFaild(String errorMsg) {
                // Errors hide progress, and no message reaches the view.
                homeFragmentView.hideProgress();
            }
        });
    }
}
