/*
 * Presenter that runs a paged question search through SearchModel and passes the type, page
 * number, page size and search key on unchanged. Progress is shown before the request and hidden
 * first in both callbacks. Each outcome is also written to the debug log under the simple name of
 * SearchActivity.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.activity.SearchActivity;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.contract.SearchActivityContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.SearchModel;
import com.lanbelio.androidapp.utils.DebugUtil;

public class SearchPresenter implements SearchActivityContract.ISearchPresenter {


    /**
     * The log tag uses SearchActivity's simple name, so these entries appear under the activity's
     * tag and not the presenter's.
     */
    private static final String TAG = SearchActivity.class.getSimpleName();
    private SearchActivityContract.ISearchView view;
    private SearchActivityContract.ISearchModel mModel;

    public SearchPresenter(SearchActivityContract.ISearchView view) {
        this.view = view;
        mModel = new SearchModel();
    }

    @Override
    public void getSearchDate(int type, int currentPage, int numberPage, String key) {
        view.showProgress();
        // Parameters reach the model in the order they arrive, and this method does no checking of
        // the key or the page values.
        mModel.getSearchDate(type, currentPage, numberPage, key, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean bean) {
                view.hideProgress();
                // Only msgCode "001" reaches the view. Other codes are logged only, and the view
                // gets no message. Transport failures go to showErrorMessage.
                if (bean.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, "搜索试题成功");
                    view.showSearchData(bean);
                }else {

                    DebugUtil.d(TAG, "搜索试题失败");
                }
            }

            @Override
            public void onFaild(String message) {
                view.hideProgress();
                DebugUtil.d(TAG, "搜索试题失败");
                view.showErrorMessage(message);
            }
        });

    }
}
