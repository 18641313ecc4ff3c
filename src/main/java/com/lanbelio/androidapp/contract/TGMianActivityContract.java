/*
 * Several independent requests pass through these interfaces: LanMuData, activities, versions, an
 * activity count increment and a free play count. The model's getActivities and getVersions take
 * an edition or version string, and getFreePlayCount takes a platform int. The matching presenter
 * methods take no arguments, so whatever implements them must supply those values itself.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ActivitiesResult;
import com.lanbelio.androidapp.been.FreePlayInfo;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.been.PkTagBean;
import com.lanbelio.androidapp.been.VersionBeen;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGMianActivityContract {


    public interface IMianActivityView {

        void showDrawerLeftData(LanMuData data);

        void showActivities(ActivitiesResult result);

        void showVersions(VersionBeen version);

        void showInfo(String msg);

    }

    public interface IMianActivityPresenter {

        void getDrawerLeftData();

        void getActivities();

        void addActiveCount(int activityId, int userId);

        void getVersions();

        void doGetFreePlayCount();

    }


    public interface IMianActivityModel {

        void getDrawerLeftData(TGOnHttpCallBack<LanMuData> callBack);

        void getActivities(String edition, TGOnHttpCallBack<ActivitiesResult> callBack);

        void addActiveCount(int activityId, int userId, TGOnHttpCallBack<ActivitiesResult> callBack);

        void getVersions(String version, TGOnHttpCallBack<VersionBeen> callBack);

        /**
         * Unlike the other results here, this one arrives wrapped in HttpResponse<FreePlayInfo>,
         * so the FreePlayInfo has to be taken out of the wrapper before use.
         */
        void getFreePlayCount(int platform, TGOnHttpCallBack<HttpResponse<FreePlayInfo>> callBack);

        void getpkTg(TGOnHttpCallBack<PkTagBean> callBack);
    }
}
