package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.LiveClassDetailBean;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGLiveClassDetailContract {
    public interface ILiveClassDetailView {
        void showLivingData(LiveClassDetailBean liveClassDetailBean);

        void showHuiFangData(LuBoAndHuiFangListBean huiFangListBean);

        void showProgress();

        void hideProgress();

        void exitLogin(String openId);

        void showInfo(String msg);
    }

    public interface ILiveClassDetailPresenter {
        /**
         * Unlike most presenters here, this one takes the token from the caller.
         */
        void getLivingData(String token, String id, String classId);

        /**
         * The model's getHuiFangData also takes a type string that this method lacks, so the
         * implementation chooses it.
         */
        void getHuiFangData(String token, String id, String classId);
    }

    public interface ILiveClassDetailModel {
        void getLivingData(String token, String id, String classId, TGOnHttpCallBack<LiveClassDetailBean> callBack);

        void getHuiFangData(String token, String id, String classId, String type, TGOnHttpCallBack<LuBoAndHuiFangListBean> callBack);
    }
}
