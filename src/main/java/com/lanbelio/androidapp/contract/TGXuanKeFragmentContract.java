package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGXuanKeFragmentContract {
    public interface IXuanKeFragmentView {
        void showProgress();

        void hideProgress();

        void showElectiveListData(ElectiveListResult data);

        void showInfo(String info);
    }

    public interface IXuanKeFragmentPresenter {
        /**
         * These parameters differ from the model's (type, userid, ParentId), so the presenter maps
         * them rather than forwarding them in order.
         */
        void getElectiveListData(int userid, int page, int pagenum );
    }

    public interface IXuanKeFragmentModel {
        void getElectiveListData(int type,int userid,int ParentId,TGOnHttpCallBack<ElectiveListResult> tgOnHttpCallBack);
    }
}
