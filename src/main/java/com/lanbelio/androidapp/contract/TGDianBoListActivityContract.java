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
        void getDianBoKeData(String userAuthKey, int pageNumber);
    }

    public interface IDianBoListActivityModel {
        void getDianBoKeData(String examId, int subjectId, String appBannerId, String isShouYe, String pageSize,
                             TGOnHttpCallBack<FreeClassListBean> callBack);
    }
}
