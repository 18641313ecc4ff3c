package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppBannerResult;
import com.lanbelio.androidapp.been.LiveNowResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGHomeFragmentContract {

    public interface IHomeFragmentView{

        /**
         * The banner list and the banner contents arrive through separate methods, each fed by its
         * own model call.
         */
        void showAppBanner(AppBannerResult bannerResult);
        void showAppBannerData(AppBannerDataResult bannerResult);
        void showLiveNowClass(LiveNowResult liveNowResult);
        void showInfo(String msg);
        void showProgress();
        void hideProgress();
    }

    public interface IHomeFragmentPresenter{

        void getAppBanner();
        /**
         * The bannerId passes straight to the model's getAppBannerData.
         */
        void getAppBannerData(String bannerId);
        /**
         * Each call delivers one page through showLiveNowClass. The pageIndex goes to the model
         * unchanged.
         */
        void getLiveNowClass(int pageIndex);
    }


    public interface IHomeFragmentModel{

        void getAppBanner(TGOnHttpCallBack<AppBannerResult> callBack);
        void getAppBannerData(String bannerId,TGOnHttpCallBack<AppBannerDataResult> callBack);
        void getLiveNowClass(int pageIndex,TGOnHttpCallBack<LiveNowResult> callBack);
    }
}
