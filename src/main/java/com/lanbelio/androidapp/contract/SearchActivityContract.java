/*
 * Roles for a keyword search. The presenter takes type, page, page size and key, and the model
 * takes page size, page index, user id and text. The result is a TiKuKaoShiBean for
 * showSearchData.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class SearchActivityContract {
    public interface ISearchView {
        void showProgress();

        void hideProgress();

        void showSearchData(TiKuKaoShiBean data);

        void showErrorMessage(String msg);
    }

    public interface ISearchPresenter {
        void getSearchDate(int type, int currentPage, int numberPage, String key);
    }

    public interface ISearchModel {
        void getSearchDate(int pageSize, int pageIndex, int userId, String text, TGOnHttpCallBack<TiKuKaoShiBean> callBack);
    }
}
