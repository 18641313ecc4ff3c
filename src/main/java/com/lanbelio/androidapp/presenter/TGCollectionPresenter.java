/*
 * Loads the user's collection list. It reads the saved user id and auth key from TGConfig, sends
 * them through TGCollectionModel, and routes the reply by its message code to one of three view
 * outcomes. Progress is shown before the request and hidden first in either callback.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.contract.TGCollectionContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGCollectionModel;
import com.lanbelio.androidapp.utils.TGConfig;

/**
 * Presenter层实现类
 * 主要作用是:调用Model层获取数据,并根据获取到的数据是否成功分别调用View层状态方法.
 *
 */
public class TGCollectionPresenter implements TGCollectionContract.ICollectionPresenter {

    private TGCollectionContract.ICollectionView view;
    private final TGCollectionContract.ICollectionModel mModel;

    public TGCollectionPresenter(TGCollectionContract.ICollectionView iSplashView) {
        this.view = iSplashView;
        mModel = new TGCollectionModel();

    }

    @Override
    public void getCollectionData() {
        view.showProgress();
        String tempUserTableId = TGConfig.getUserTableId();
        // Defaults to 0 when no id is stored. The stored text must be decimal digits, since
        // Integer.parseInt throws otherwise.
        int UserTableId = 0;
        if(tempUserTableId!=null&& !TextUtils.isEmpty(tempUserTableId)){
            UserTableId = Integer.parseInt(tempUserTableId);
        }

        String value = TGConfig.getUserAuthKey();
        // A null or empty key becomes "", so the model is never handed null.
        String UserAuthKey = TextUtils.isEmpty(value)?"":value;

        mModel.getCollectionData(UserAuthKey, UserTableId, new TGOnHttpCallBack<ThreeBean>() {
            @Override
            public void onSuccessful(ThreeBean result) {
                view.hideProgress();
                // Only "001" shows the data. "100" passes the server's error message to showExit.
                // Any other code, including null, falls through to showErrorInfo.
                if("001".equals(result.getMsgCode())) {
                    view.showCollectionData(result);
                } else  if("100".equals(result.getMsgCode())) {
                    view.showExit(result.getErrMsg());
                } else {
                    view.showErrorInfo();
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                // Transport failures give the same generic error view as an unknown code; errorMsg
                // is not shown.
                view.hideProgress();
                view.showErrorInfo();
            }
        });
    }
}
