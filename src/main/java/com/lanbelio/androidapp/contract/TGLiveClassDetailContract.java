/*
 * Two paged loads keyed by a class id and a type pass through these interfaces: living data
 * answered with LiveClassDetailBean, and HuiFang data answered with LuBoAndHuiFangListBean. Each
 * result type fits one view show method. Page index, class id and type all travel as strings.
 */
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
        void getLivingData(String pageIndex, String classId, String type);

        /**
         * The model's getHuiFangData also takes a page size string that this method lacks, so the
         * implementation chooses it.
         */
        void getHuiFangData(String pageIndex, String classId, String type);
    }

    public interface ILiveClassDetailModel {
        void getLivingData(String pageIndex, String classId, String type, TGOnHttpCallBack<LiveClassDetailBean> callBack);

        /**
         * The parameter order differs from the presenter's: classId comes first and pageIndex
         * third, so a call that forwards the presenter's arguments has to reorder them.
         */
        void getHuiFangData(String classId, String pageSize, String pageIndex, String type, TGOnHttpCallBack<LuBoAndHuiFangListBean> callBack);
    }
}
