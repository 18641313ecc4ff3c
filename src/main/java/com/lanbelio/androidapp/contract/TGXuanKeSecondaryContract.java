package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGXuanKeSecondaryContract {
    public interface IXuanKeSecondaryView {
        void showProgress();

        void hideProgress();

        void showElectiveListData(ElectiveListResult data);

        void showInfo(String info);
    }

    public interface IXuanKeSecondaryPresenter {
        /**
         * parentId comes first here but fourth in the model, after type, userid and page, so these
         * ints are not forwarded in order.
         */
        void getElectiveListData(int parentId, int userid, int page, int pagenum);
    }

    public interface IXuanKeSecondaryModel {
        void getElectiveListData(int type,int userid,int page,int parentId,TGOnHttpCallBack<ElectiveListResult> tgOnHttpCallBack);
    }
}
