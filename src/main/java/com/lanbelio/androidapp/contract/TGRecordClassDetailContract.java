package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGRecordClassDetailContract {
    public interface IRecordClassDetailView {
        void showProgress();

        void hideProgress();

        void showLuBoListData(LuBoAndHuiFangListBean data);

        void showInfo(String info);

        void exitLogin(String info);

    }

    public interface IRecordClassDetailPresenter {
        /**
         * Takes only UserId; the model also needs ClassId and RecordStatus, all as strings, so the
         * presenter supplies those two.
         */
        void getLuBoListData(String UserId);
    }

    public interface IRecordClassDetailModel {
        void getLuBoListData(String UserId,String ClassId, String RecordStatus,
                             TGOnHttpCallBack<LuBoAndHuiFangListBean> tgOnHttpCallBack);
    }
}
