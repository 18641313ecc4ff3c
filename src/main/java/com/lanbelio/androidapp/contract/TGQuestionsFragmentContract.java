/*
 * Defines the contract behind a question-bank screen. Each of the five presenter requests takes no
 * arguments and matches a model method that reports through a typed TGOnHttpCallBack. The view has
 * one show method per result type, plus progress and info hooks.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppConfig;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.been.TiKuMoKuaiPeiZhiBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGQuestionsFragmentContract {
    public interface IQuestionsFragmnetView {
        void showProgress();

        void hideProgress();

        /**
         * Advertising and pop-up data share the AppBannerDataResult type. Both model calls deliver
         * the same shape, so only the method called tells the two apart.
         */
        void showAdvertisingData(AppBannerDataResult data);
        void showPopUpData(AppBannerDataResult data);


        void showInfo(String info);
        void showSpecialItemData(ThreeBean data);
        void showTiKuMoKuaiPeiZhi(List<TiKuMoKuaiPeiZhiBean> data);
        void showAppConfig(AppConfig data);

    }

    public interface IQuestionsFragmentPresenter {
        void getAdvertisingData();
        void getPopUpData();


        /**
         * Takes no user id, but the model's getSpecialItemData needs one, so the presenter must
         * supply it.
         */
        void getSpecialItemData();
        void getTiKuMoKuaiPeiZhi();
        void getAppConfig();
    }

    public interface IQuestionsFragmentModel {
        void getAdvertisingData(TGOnHttpCallBack<AppBannerDataResult> tgOnHttpCallBack);
        void getPopUpData(TGOnHttpCallBack<AppBannerDataResult> tgOnHttpCallBack);
        void getAppConfig(TGOnHttpCallBack<AppConfig> tgOnHttpCallBack);


        void getSpecialItemData(int userId,TGOnHttpCallBack<ThreeBean> tgOnHttpCallBack);
        /**
         * Unlike the other callbacks here, this one carries the list wrapped in HttpResponse,
         * while showTiKuMoKuaiPeiZhi takes the bare List. The presenter therefore has to unwrap it
         * before handing it to the view.
         */
        void getTiKuMoKuaiPeiZhi(TGOnHttpCallBack<HttpResponse<List<TiKuMoKuaiPeiZhiBean>>> tgOnHttpCallBack);

    }
}
