/*
 * Runs the main screen's startup requests through a TGMianActivityModel held in a field and passes
 * the results to the view. The Edition string given to the constructor is sent with the version
 * and activity requests. getVersions records in TGConfig whether an upgrade is needed, and
 * doGetFreePlayCount writes the free-play count back to TGConfig. Some callbacks therefore change
 * shared settings as well as the screen. No method here shows progress, and every failure callback
 * is empty.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.ActivitiesResult;
import com.lanbelio.androidapp.been.FreePlayInfo;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.been.VersionBeen;
import com.lanbelio.androidapp.contract.TGMianActivityContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMianActivityModel;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

public class TGMianActivityPresenter implements TGMianActivityContract.IMianActivityPresenter {
    TGMianActivityContract.IMianActivityModel model = new TGMianActivityModel();
    TGMianActivityContract.IMianActivityView view;

    String Edition;

    public TGMianActivityPresenter(TGMianActivityContract.IMianActivityView view, String Edition) {
        this.view = view;
        this.Edition = Edition;
    }

    @Override
    public void getDrawerLeftData() {
        model.getDrawerLeftData(new TGOnHttpCallBack<LanMuData>() {
            @Override
            public void onSuccessful(LanMuData result) {
                view.showDrawerLeftData(result);
            }

            @Override
            public void onFaild(String error) {

            }
        });
    }

    @Override
    public void getVersions() {
        model.getVersions(Edition, new TGOnHttpCallBack<VersionBeen>() {
            @Override
            public void onSuccessful(VersionBeen result) {
                // TextUtils.equals treats a null result string as unequal to "true". A missing
                // value therefore clears the upgrade flag without calling showVersions.
                if (TextUtils.equals(result.getResult(), "true")) {
                    view.showVersions(result);
                    // The flag is set on both branches, so each successful check overwrites
                    // whatever an earlier check stored.
                    TGConfig.setNeedUpgrade(true);
                } else {
                    TGConfig.setNeedUpgrade(false);
                }
            }

            @Override
            public void onFaild(String error) {

            }
        });
    }

    @Override
    public void getActivities() {
        model.getActivities(Edition, new TGOnHttpCallBack<ActivitiesResult>() {
            @Override
            public void onSuccessful(ActivitiesResult result) {
                view.showActivities(result);
            }

            @Override
            public void onFaild(String error) {

            }
        });
    }

    @Override
    public void addActiveCount(int activityId, int userId) {
        model.addActiveCount(activityId, userId, new TGOnHttpCallBack<ActivitiesResult>() {
            @Override
            public void onSuccessful(ActivitiesResult result) {
                // On success this request only writes a debug log entry and does not touch the
                // view.
                DebugUtil.d("TGMainActivity", "添加活动统计成功了");

            }

            @Override
            public void onFaild(String error) {

            }
        });
    }

    /**
     * 获取可试听次数
     */
    @Override
    public void doGetFreePlayCount() {
        // The locally saved count is sent with the request, and the server's reply replaces it.
        // For example, a saved 3 is sent, a reply of 2 is stored as 2, and the next call sends 2.
        int saveFreePlayCount = TGConfig.getFreePlayCount();
        model.getFreePlayCount(saveFreePlayCount, new TGOnHttpCallBack<HttpResponse<FreePlayInfo>>() {
            @Override
            public void onSuccessful(HttpResponse<FreePlayInfo> result) {
                // A null response or missing data returns early and leaves the saved count
                // unchanged.
                if (result == null || result.getData() == null) {
                    return;
                }
                TGConfig.saveFreePlayCount(result.getData().getFreePlayCount());
            }

            @Override
            public void onFaild(String error) {

            }
        });
    }
}
