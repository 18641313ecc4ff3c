/*
 * Presenter that loads the reread application list for an id through TGApplyRereadListModel and
 * passes the RereadListResult to the view unchanged. Progress is shown before the request and
 * hidden in both callbacks, and a failure shows its message as info.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.RereadListResult;
import com.lanbelio.androidapp.contract.TGApplyRereadListContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGApplyRereadListModel;

public class TGApplyRereadListPresenter implements TGApplyRereadListContract.IApplyRereadListPresenter {
    /**
     * The fields are package-private, and the constructor creates the model, so each presenter
     * works with its own TGApplyRereadListModel.
     */
    TGApplyRereadListContract.IApplyRereadListView view;
    TGApplyRereadListContract.IApplyRereadListModel model;
    public TGApplyRereadListPresenter(TGApplyRereadListContract.IApplyRereadListView iApplyRereadListView){
        this.view=iApplyRereadListView;
        model=new TGApplyRereadListModel();
    }
    @Override
    public void getRereadList(int id) {
        view.showProgress();
        model.getRereadList(id, new TGOnHttpCallBack<RereadListResult>() {
            @Override
            public void onSuccessful(RereadListResult rereadListResult) {
                view.hideProgress();
                view.showApplyRereadList(rereadListResult);
            }

            @Override
            public void onFaild(String message) {
                view.hideProgress();
                view.showInfo(message);
            }
        });
    }
}
