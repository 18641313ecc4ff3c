/*
 * Three independent loads pass through these interfaces: banners, banner data selected by a tag,
 * and LiveNow classes for a user. Each presenter call has a model counterpart with one extra
 * TGOnHttpCallBack parameter, and its result type matches the argument of exactly one view show
 * method. The view also exposes showInfo and the progress show and hide pair.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppBannerResult;
import com.lanbelio.androidapp.been.LiveNowResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGHomeFragmentContract {

    public interface IHomeFragmentView{

        void showAppBanner(AppBannerResult bannerResult);
        void showAppBannerData(AppBannerDataResult bannerResult);
        void showLiveNowClass(LiveNowResult liveNowResult);
        void showInfo(String msg);
        void showProgress();
        void hideProgress();
    }

    public interface IHomeFragmentPresenter{

        /**
         * Neither this method nor its model counterpart takes any request argument besides the
         * callback, so nothing from the caller shapes the banner request.
         */
        void getAppBanner();
        /**
         * The tag passes straight to the model's getAppBannerData.
         */
        void getAppBannerData(String tag);
        /**
         * Each call delivers its result through showLiveNowClass. The userId goes to the model
         * unchanged.
         */
        void getLiveNowClass(int userId);
    }


    public interface IHomeFragmentModel{

        void getAppBanner(TGOnHttpCallBack<AppBannerResult> callBack);
        void getAppBannerData(String tag,TGOnHttpCallBack<AppBannerDataResult> callBack);
        void getLiveNowClass(int userId,TGOnHttpCallBack<LiveNowResult> callBack);
    }
}
