/*
 * Presenter for the class-cache screen: it asks TGClassCacheModel for learning records and for the
 * free-play count, then turns each asynchronous reply into calls on the view or on TGConfig.
 * Progress is shown before the record request and hidden first in both of its callbacks. The
 * free-play request has no view output; its only effect is writing the returned count back into
 * TGConfig.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.FreePlayInfo;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LearnRecordSigle;
import com.lanbelio.androidapp.contract.TGClassCacheContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGClassCacheModel;
import com.lanbelio.androidapp.utils.TGConfig;

public class TGClassCachePresenter implements TGClassCacheContract.IClassCachePresenter{
    private TGClassCacheContract.IClassCacheView view;
    private TGClassCacheContract.IClassCacheModel model;

    public TGClassCachePresenter(TGClassCacheContract.IClassCacheView view) {
        this.view = view;
        model = new TGClassCacheModel();
    }

    @Override
    public void getLearnRecord(int pageType,int pageNumber,int pageSize) {
        view.showProgress();
        // pageType, pageNumber and pageSize go to the model unchanged; no paging values are
        // checked here.
        model.getLearnRecord(pageType, pageNumber, pageSize, new TGOnHttpCallBack<LearnRecordSigle>() {
            @Override
            public void onSuccessful(LearnRecordSigle result) {
                view.hideProgress();
                view.showLearnRecord(result);
            }

            @Override
            public void onFaild(String errorMsg) {
                // On failure the view gets three calls in this order: progress hidden, the
                // network-error state, then the raw error text.
                view.hideProgress();
                view.showNetErrror();
                view.showInfo(errorMsg);
            }
        });
    }

    @Override
    public void doGetFreePlayCount() {
        // The int that TGConfig.getFreePlayCount returns is sent as the table id, and on success
        // the stored count is overwritten with the server's value.
        int tableId = TGConfig.getFreePlayCount();
        model.getFreePlayCount(tableId, new TGOnHttpCallBack<HttpResponse<FreePlayInfo>>() {
            @Override
            public void onSuccessful(HttpResponse<FreePlayInfo> result) {
                // A null response or null data leaves the stored count as it was.
                if(result!=null && result.getData()!=null) {
                    TGConfig.saveFreePlayCount(result.getData().getFreePlayCount());
                }
            }

            // Failures are dropped, so the count saved earlier stays in use.
            @Override
            public void onFaild(String errorMsg) {

            }
        });

    }

}
