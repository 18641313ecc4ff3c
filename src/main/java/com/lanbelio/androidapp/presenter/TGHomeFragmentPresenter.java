/*
 * Feeds the home fragment with three independent requests to TGHomeFragmentModel: the banner list,
 * the data behind a banner tag, and live-now class info for a user id. None of them shows
 * progress. Banner replies go to the view unchecked, while the live-class reply is shown only for
 * msgCode "001". Failures of the two banner requests are ignored, and a live-class failure is only
 * logged through DebugUtil.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppBannerResult;
import com.lanbelio.androidapp.been.LiveNowResult;
import com.lanbelio.androidapp.contract.TGHomeFragmentContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGHomeFragmentModel;
import com.lanbelio.androidapp.utils.DebugUtil;

public class TGHomeFragmentPresenter implements TGHomeFragmentContract.IHomeFragmentPresenter {
    /**
     * Created with the presenter, before the constructor body sets the view.
     */
    TGHomeFragmentContract.IHomeFragmentModel homeFragmentModel = new TGHomeFragmentModel();
    TGHomeFragmentContract.IHomeFragmentView homeFragmentView;


    public TGHomeFragmentPresenter(TGHomeFragmentContract.IHomeFragmentView homeFragmentView) {
        this.homeFragmentView = homeFragmentView;
    }

    @Override
    public void getAppBanner() {
        homeFragmentModel.getAppBanner(new TGOnHttpCallBack<AppBannerResult>(){
            @Override
            public void onSuccessful(AppBannerResult result) {
                // The banner result reaches the view whatever its content, and a failure below
                // leaves the view uncalled.
                homeFragmentView.showAppBanner(result);
            }
            @Override
            public void onFaild(String errorMsg) {
            }
        });
    }

    @Override
    public void getAppBannerData(String tag) {
        // The tag passes unchanged to the model, and the result reaches the view whatever its
        // content.
        homeFragmentModel.getAppBannerData(tag, new TGOnHttpCallBack<AppBannerDataResult>(){
            @Override
            public void onSuccessful(AppBannerDataResult result) {
                homeFragmentView.showAppBannerData(result);
            }
            @Override
            public void onFaild(String errorMsg) {
            }
        });
    }

    @Override
    public void getLiveNowClass(int userId) {
        homeFragmentModel.getLiveNowClass(userId,new TGOnHttpCallBack<LiveNowResult>(){
            @Override
            public void onSuccessful(LiveNowResult result) {
                // Any code other than "001" is dropped and the view is not called.
                if(result.getMsgCode().equals("001")) {
                    homeFragmentView.showLiveNowClass(result);
                }
            }
            @Override
            public void onFaild(String errorMsg) {
                // Only a debug log records the failure; the view is not told.
                DebugUtil.d("TGHomeFragmentPresenter", "获取直播状态信息错误");
            }
        });
    }
}
