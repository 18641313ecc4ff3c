/*
 * Roles for acknowledging an application result. applyIKnow takes one int id on both sides, and
 * the model's BaseResultNew is what showIKnow receives.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGApplyResultContract {
    public interface IApplyResultView {
        void showInfo(String message);

        void showProgress();

        void hideProgress();

        void showIKnow(BaseResultNew baseResult);
    }

    public interface IApplyResultPresenter {
        void applyIKnow(int resultId);
    }

    public interface IApplyResultModel {
        void applyIKnow(int reApplyReadId, TGOnHttpCallBack<BaseResultNew> callBack);
    }
}
