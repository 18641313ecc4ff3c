/*
 * Reads a user's red-pack count and adds a red packet for a customer id, both through a
 * TGRecommendModel the presenter builds itself. Each call wraps the request in showProgress and
 * hideProgress. The raw result goes to the view without any code check, and a failure's error text
 * goes to showInfo.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.RecommendGiftResult;
import com.lanbelio.androidapp.contract.TGRecommendContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGRecommendModel;

public class TGRecommendPresenter implements TGRecommendContract.IRecommendPresenter {
    TGRecommendContract.IRecommendView view;
    TGRecommendContract.IRecommendModel model;

    public TGRecommendPresenter(TGRecommendContract.IRecommendView view) {
        this.view = view;
        model = new TGRecommendModel();
    }



    @Override
    public void getRedPackCount(int userId) {
        view.showProgress();
        // hideProgress comes first in each callback, so the indicator closes whatever the outcome.
        model.getRedPackCount(userId, new TGOnHttpCallBack<RecommendGiftResult>() {
            @Override
            public void onSuccessful(RecommendGiftResult t) {
                view.hideProgress();
                view.showRedPackCount(t);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });

    }

    @Override
    public void addRedPacket(int cusId) {
        view.showProgress();
        model.addRedPacket(cusId, new TGOnHttpCallBack<BaseResultNew>() {
            @Override
            public void onSuccessful(BaseResultNew t) {
                view.hideProgress();
                view.addRedPacket(t);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }
}
