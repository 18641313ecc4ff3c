/*
 * Submits a question correction through TGCorrectModel and reports the outcome to the view. The
 * request carries content, description, mobile number and question id. Progress surrounds the
 * request, and the view then gets either showInfo or showError.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.TGCorrectContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGCorrectModel;

/**
 * Presenter层实现类
 * 主要作用是:调用Model层获取数据,并根据获取到的数据是否成功分别调用View层状态方法.
 *
 */
public class TGCorrectPresenter implements TGCorrectContract.IContrectPresenter {

    private TGCorrectContract.IContrectView iContrectView;
    private final TGCorrectContract.IContrectModel mTgCorrectModel;

    public TGCorrectPresenter(TGCorrectContract.IContrectView iContrectView) {
        this.iContrectView = iContrectView;
        mTgCorrectModel = new TGCorrectModel();

    }

    @Override
    public void senCorrectData(String content,  String description,String userMobileNum,String questionID) {
        iContrectView.showProgress();
       // All four strings are passed in the same order that the model's senCorrectData takes them.
       mTgCorrectModel.senCorrectData(content, description,userMobileNum,questionID,new TGOnHttpCallBack<TiKuResult>() {

           @Override
           public void onSuccessful(TiKuResult result) {
               iContrectView.hideProgress();
               String tempCode = result.getMsgCode();
               // Only msgCode "001" counts as success. Any other code, including null, reaches
               // showError, as does a transport failure below.
               if("001".equals(tempCode)){
                   iContrectView.showInfo();
               } else {
                   iContrectView.showError();
               }
           }

           @Override
           public void onFaild(String errorMsg) {
               iContrectView.hideProgress();
               iContrectView.showError();
           }
       });
    }

}
