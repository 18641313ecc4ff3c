/*
 * Searches question-bank papers by text, one page at a time. Page size, page index, user id and
 * text are passed in that order to the API, and the reply reaches the callback on the main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.contract.SearchActivityContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchModel implements SearchActivityContract.ISearchModel {
    @Override
    public void getSearchDate(int pageSize, int pageIndex, int userId, String text,
                              TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGRequest.getInstance()
                .getTgApi()
                .getSearchDate(pageSize, pageIndex, userId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<TiKuKaoShiBean>(callBack));
    }
}
