/*
 * Presenter for the launcher screen that requests two configurations from LauncherModel. getConfig
 * shows progress and passes the TgConfigBean straight to the view. getAppConfig runs without
 * progress and stores the AppConfig through TgConfigUtils.setConfig instead of handing it to the
 * view. A failure of either request reaches the view through onError.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.AppConfig;
import com.lanbelio.androidapp.been.TgConfigBean;
import com.lanbelio.androidapp.been.TgConfigUtils;
import com.lanbelio.androidapp.contract.LauncherContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.LauncherModel;

public class LauncherPresenter implements LauncherContract.ILauncherPresenter{


    private LauncherContract.ILauncherView view;
    private LauncherContract.ILauncherModel model;

    public LauncherPresenter(LauncherContract.ILauncherView view) {
        this.view = view;
        model = new LauncherModel();
    }

    @Override
    public void getConfig() {
        view.showProgress();
        model.getConfig(new TGOnHttpCallBack<TgConfigBean>() {

            @Override
            public void onSuccessful(TgConfigBean tgConfigBean) {
                view.hideProgress();
                view.showConfig(tgConfigBean);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError(error);
            }
        });

    }



    @Override
    public void getAppConfig() {
        model.getAppConfig(new TGOnHttpCallBack<AppConfig>() {
            @Override
            public void onSuccessful(AppConfig appConfig) {
                // The result is stored in TgConfigUtils rather than passed to the view, so the
                // view gets no call when this request succeeds.
                TgConfigUtils.setConfig(appConfig);
            }

            @Override
            public void onFaild(String error) {
                view.onError(error);
            }
        });
    }
}
