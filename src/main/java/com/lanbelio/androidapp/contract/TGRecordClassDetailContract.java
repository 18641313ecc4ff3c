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
         * Takes only pageIndex; the model also needs classId and pageSize, all as strings, so the
         * presenter supplies those two.
         */
        void getLuBoListData(String pageIndex);
    }

    public interface IRecordClassDetailModel {
        void getLuBoListData(String classId,String pageSize, String pageIndex,
                             TGOnHttpCallBack<LuBoAndHuiFangListBean> tgOnHttpCallBack);
    }
}
