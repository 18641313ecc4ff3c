/*
 * A paged list answered with MyClassListBean and a setTop call run through these interfaces, with
 * all arguments as strings. Both model calls take a page size that the presenter methods lack.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MyClassListBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGMyClassListContract {


    public interface IMyClassListView {
        void showMyClassLisstData(MyClassListBean myClassListBean);

        void showProgress();

        void hideProgress();

        void exitLogin(String msg);

        void showInfo(String info);
    }

    public interface IMyClassListPresenter {
        /**
         * The model also takes the page size, which the implementation adds.
         */
        void getMyClassLisstData(String pageIndex);
        void setTop(String pageIndex, String packageId, String isSettop);
    }


    public interface IMyClassListModel {
        void getMyClassLisstData(String pageSize, String pageIndex, TGOnHttpCallBack<MyClassListBean> callBack);
        /**
         * setTop also takes paging arguments and answers with MyClassListBean, so its response has
         * the same type that showMyClassLisstData accepts.
         */
        void setTop(String pageSize, String pageIndex, String packageId, String isSettop, TGOnHttpCallBack<MyClassListBean> callBack);
    }
}
