/*
 * Declares the view, presenter and model interfaces for a paged list screen whose data is a
 * FreeClassListBean, with progress, data and message callbacks on the view.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.FreeClassListBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGDianBoListActivityContract {
    public interface IDianBoListActivityView {
        void showProgress();

        void hideProgress();

        void showDianBoKeData(FreeClassListBean dianBoKeData);

        void showInfo(String s);
    }

    public interface IDianBoListActivityPresenter {
        void getDianBoKeData(String pageIndex, int appBannerId);
    }

    public interface IDianBoListActivityModel {
        /**
         * The model needs examId, isShouYe and pageSize besides the presenter's page index and
         * banner id, so a presenter implementation must supply those three itself.
         */
        void getDianBoKeData(String examId, int appBannerId, String isShouYe, String pageSize, String pageIndex,
                             TGOnHttpCallBack<FreeClassListBean> callBack);
    }
}
