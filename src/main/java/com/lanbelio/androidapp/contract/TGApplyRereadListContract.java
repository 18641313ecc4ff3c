/*
 * Roles for listing reread applications. The model takes a user table id, and its callback yields
 * the RereadListResult that showApplyRereadList receives.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.RereadListResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGApplyRereadListContract {
    public interface IApplyRereadListView {
        void showInfo(String message);

        void showProgress();

        void hideProgress();

        void showApplyRereadList(RereadListResult result);
    }

    public interface IApplyRereadListPresenter {
        void getRereadList(int id);
    }

    public interface IApplyRereadListModel {
        void getRereadList(int userTableId, TGOnHttpCallBack<RereadListResult> callBack);
    }
}
