/*
 * Fetches the questions screen's remote data through a TGQuestionsFragmnetModel it creates itself
 * and passes each result to the view given to the constructor. The special-item request is the
 * only one that shows and hides the progress indicator and checks a message code. The banner,
 * pop-up, config and module-setting requests hand their results straight to the view. getAppConfig
 * also stores the received config in TgConfigUtils before showing it.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppConfig;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.TgConfigUtils;
import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.been.TiKuMoKuaiPeiZhiBean;
import com.lanbelio.androidapp.contract.TGQuestionsFragmentContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGQuestionsFragmnetModel;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.List;

public class TGQuestiosFragmentPresenter implements TGQuestionsFragmentContract.IQuestionsFragmentPresenter {
    TGQuestionsFragmentContract.IQuestionsFragmentModel questionsFragmentModel;
    TGQuestionsFragmentContract.IQuestionsFragmnetView questionsFragmentView;

    public TGQuestiosFragmentPresenter(TGQuestionsFragmentContract.IQuestionsFragmnetView questionsFragmentView) {
        // The model is built here rather than passed in, so each presenter has its own model
        // instance.
        this.questionsFragmentModel = new TGQuestionsFragmnetModel();
        this.questionsFragmentView = questionsFragmentView;
    }

    @Override
    public void getSpecialItemData() {
        questionsFragmentView.showProgress();
        // The stored user table id is a string. A null or empty value becomes user 0, so the
        // request still goes out, with 0 in place of an id.
        String userTableId = TGConfig.getUserTableId();
        int user;
        if (userTableId != null && !TextUtils.isEmpty(userTableId)) {
            user = Integer.parseInt(userTableId);
        } else {
            user = 0;
        }
        questionsFragmentModel.getSpecialItemData(user, new TGOnHttpCallBack<ThreeBean>() {
            @Override
            public void onSuccessful(ThreeBean t) {
                // Progress is hidden before the code check, so the indicator closes on both
                // branches. Only msgCode "001" shows the data; any other code, null included,
                // shows errMsg instead.
                questionsFragmentView.hideProgress();
                if (t.getMsgCode() != null && t.getMsgCode().equals("001")) {
                    questionsFragmentView.showSpecialItemData(t);
                } else {
                    questionsFragmentView.showInfo(t.getErrMsg());
                }

            }

            @Override
            public void onFaild(String error) {
                questionsFragmentView.hideProgress();
                questionsFragmentView.showInfo(error);
            }

        });
    }

    @Override
    public void getAdvertisingData() {
        // Banner data goes to the view unchecked and without a progress indicator.
        questionsFragmentModel.getAdvertisingData(new TGOnHttpCallBack<AppBannerDataResult>() {
            @Override
            public void onSuccessful(AppBannerDataResult t) {
                questionsFragmentView.showAdvertisingData(t);

            }

            @Override
            public void onFaild(String error) {

            }

        });
    }

    @Override
    public void getPopUpData() {
        questionsFragmentModel.getPopUpData(new TGOnHttpCallBack<AppBannerDataResult>() {
            @Override
            public void onSuccessful(AppBannerDataResult t) {
                // Pop-up data takes the same path as the banners but reaches showPopUpData
                // instead.
                questionsFragmentView.showPopUpData(t);

            }

            @Override
            public void onFaild(String error) {

            }

        });

    }

    @Override
    public void getAppConfig() {
        questionsFragmentModel.getAppConfig(new TGOnHttpCallBack<AppConfig>() {
            @Override
            public void onSuccessful(AppConfig t) {
                // The config is saved in TgConfigUtils first, so it is stored before the view's
                // showAppConfig runs.
                TgConfigUtils.setConfig(t);
                questionsFragmentView.showAppConfig(t);
            }

            @Override
            public void onFaild(String error) {

            }

        });
    }

    @Override
    public void getTiKuMoKuaiPeiZhi() {
        questionsFragmentModel.getTiKuMoKuaiPeiZhi(new TGOnHttpCallBack<HttpResponse<List<TiKuMoKuaiPeiZhiBean>>>() {
            @Override
            public void onSuccessful(HttpResponse<List<TiKuMoKuaiPeiZhiBean>> t) {
                // A null response is dropped. Otherwise only its data list reaches the view, not
                // the HttpResponse wrapper.
                if (t != null) {
                    questionsFragmentView.showTiKuMoKuaiPeiZhi(t.getData());
                }
            }

            @Override
            public void onFaild(String error) {

            }
        });
    }
}
