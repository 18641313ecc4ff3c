/*
 * Contract for a paged elective list. The presenter's pageIndex, pageSize and tagId appear in the
 * same order on the model method, which adds an ElectiveListResult callback, the type that
 * showElectiveListData takes.
 */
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
        void getElectiveListData(int pageIndex, int pageSize, int tagId );
    }

    public interface IXuanKeFragmentModel {
        void getElectiveListData(int pageIndex,int pageSize,int tagId,TGOnHttpCallBack<ElectiveListResult> tgOnHttpCallBack);
    }
}
