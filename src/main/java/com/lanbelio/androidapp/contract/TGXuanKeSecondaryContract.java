/*
 * Requests the same ElectiveListResult page as the fragment contract but adds an electiveId after
 * tagId. The presenter and model share all four int parameters in one order, and the model adds
 * the callback last.
 */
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
        void getElectiveListData(int pageIndex, int pageSize, int tagId, int electiveId);
    }

    public interface IXuanKeSecondaryModel {
        void getElectiveListData(int pageIndex,int pageSize,int tagId,int electiveId,TGOnHttpCallBack<ElectiveListResult> tgOnHttpCallBack);
    }
}
