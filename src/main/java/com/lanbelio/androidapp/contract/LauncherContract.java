/*
 * Roles for the launch screen's configuration calls. getConfig yields the TgConfigBean that
 * showConfig receives. getAppConfig yields an AppConfig, while the view offers only showConfig
 * plus progress and error hooks.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.AppConfig;
import com.lanbelio.androidapp.been.TgConfigBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class LauncherContract {
    public interface ILauncherView {

        void showConfig(TgConfigBean bean);

        void showProgress();

        void hideProgress();

        void onError(String error);
    }

    public interface ILauncherPresenter {

        void getConfig();

        void getAppConfig();
    }

    public interface ILauncherModel {

        void getConfig(TGOnHttpCallBack<TgConfigBean> onHttpCallBack);

        void getAppConfig(TGOnHttpCallBack<AppConfig> back);
    }
}
