/*
 * Lays out the recommendation contract, with the presenter declared first. addRedPacket and
 * getRedPackCount each take a userId, and their model counterparts add a callback. The results
 * reach the view as BaseResultNew and RecommendGiftResult.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.RecommendGiftResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGRecommendContract {
    public interface IRecommendPresenter {
        void addRedPacket(int userId);
        void getRedPackCount(int userId);
    }

    public interface IRecommendView {
        void showProgress();

        void hideProgress();

        /**
         * This view method shares its name with the presenter and model calls, but it receives the
         * response rather than a user id.
         */
        void addRedPacket(BaseResultNew data);
        void showRedPackCount(RecommendGiftResult data);

        void showInfo(String info);
    }

    public interface IRecommendModel {
        void addRedPacket(int userId, TGOnHttpCallBack<BaseResultNew> tgOnHttpCallBack);
        void getRedPackCount(int userId, TGOnHttpCallBack<RecommendGiftResult> tgOnHttpCallBack);
    }
}
