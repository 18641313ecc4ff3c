/*
 * Loads the left-drawer column data through TGInterestModel and passes it to the view. On failure,
 * the model's error text goes to showInfo. No progress indicator is used.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.contract.TGInterestContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGInterestModel;

/**
 * Presenter层实现类
 * 主要作用是:调用Model层获取数据,并根据获取到的数据是否成功分别调用View层状态方法.
 *
 */
public class TGInterestPresenter implements TGInterestContract.IInterestPresenter {
    TGInterestContract.IInterestModel model = new TGInterestModel();
    TGInterestContract.IInterestView view;

    public TGInterestPresenter(TGInterestContract.IInterestView view) {
        this.view = view;
    }

    @Override
    public void getDrawerLeftData() {
        model.getDrawerLeftData(new TGOnHttpCallBack<LanMuData>() {
            @Override
            public void onSuccessful(LanMuData result) {
                // The result reaches the view unchecked, with no message-code test like the ones
                // in the other presenters here.
                view.showDrawerLeftData(result);
            }

            @Override
            public void onFaild(String errorMsg) {
                view.showInfo(errorMsg);
            }
        });
    }
}
