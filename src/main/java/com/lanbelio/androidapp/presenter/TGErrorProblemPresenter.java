/*
 * Loads the user's wrong-answer questions. It reads the saved user id and auth key from TGConfig,
 * calls TGErrorProblemModel with a fixed "yes" argument, and routes the reply by message code. The
 * steps and code handling match TGCollectionPresenter, with progress shown first and hidden in
 * both callbacks.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.contract.TGErrorProblemContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGErrorProblemModel;
import com.lanbelio.androidapp.utils.TGConfig;

/**
 * Presenter层实现类
 * 主要作用是:调用Model层获取数据,并根据获取到的数据是否成功分别调用View层状态方法.
 *
 */
public class TGErrorProblemPresenter implements TGErrorProblemContract.IErrorProblemPresenter {

    private TGErrorProblemContract.IErrorProblemView view;
    private final TGErrorProblemContract.IMockModel mModel;

    public TGErrorProblemPresenter(TGErrorProblemContract.IErrorProblemView iErrorProblemView) {
        this.view = iErrorProblemView;
        mModel = new TGErrorProblemModel();

    }

    @Override
    public void getErrorProblemData() {
        view.showProgress();
        String tempUserTableId = TGConfig.getUserTableId();
        // 0 is sent when no id is stored. The stored text must parse as a decimal int, or
        // Integer.parseInt throws before any request is made.
        int UserTableId = 0;
        if(tempUserTableId!=null&& !TextUtils.isEmpty(tempUserTableId)){
            UserTableId = Integer.parseInt(tempUserTableId);
        }

        String value = TGConfig.getUserAuthKey();
        // A null or empty key becomes "", never null.
        String UserAuthKey = TextUtils.isEmpty(value)?"":value;

        // The third argument is the fixed string "yes" on every call.
        mModel.getErrorProblemData(UserAuthKey, UserTableId,"yes", new TGOnHttpCallBack<ThreeBean>() {
            @Override
            public void onSuccessful(ThreeBean result) {
                view.hideProgress();
                // Only "001" shows the data, and "100" passes errMsg to showExit. Any other or
                // null code shows the generic error.
                if("001".equals(result.getMsgCode())) {
                    view.showErrorProblemData(result);
                } else  if("100".equals(result.getMsgCode())) {
                    view.showExit(result.getErrMsg());
                } else {
                    view.showErrorInfo();
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                // Transport failures show the same generic error, without errorMsg.
                view.hideProgress();
                view.showErrorInfo();
            }
        });
    }
}
