/*
 * Loads the daily error-prone questions for the logged-in user and routes the response to the view
 * by its message code. The user id from TGConfig is converted to an int before the model call.
 * Every response hides the progress indicator first, then shows data, a no-VIP dialog, a forced
 * logout or an error message.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.contract.ErrorProneContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.ErrorProneModel;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

public class ErrorPronePresenter implements ErrorProneContract.IErrorPronePresenter {
    private ErrorProneContract.IErrorProneView view;
    private ErrorProneContract.IErrorProneModel mModel;
    private static final String TAG = "ErrorPronePresenter";

    public ErrorPronePresenter(ErrorProneContract.IErrorProneView view) {
        this.view = view;
        mModel = new ErrorProneModel();
    }

    @Override
    public void getErrorProneDate() {
        view.showProgress();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userTableId = TGConfig.getUserTableId();
        // A missing or empty stored id becomes 0. Any other value must parse as an integer: "15"
        // gives 15, while non-numeric text throws NumberFormatException before the model is
        // called.
        int userId;
        if (userTableId == null || TextUtils.isEmpty(userTableId)) {
            userId = 0;
        } else {
            userId = Integer.parseInt(userTableId);
        }

        mModel.getErrorProneDate(userAuthKey, userId, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean o) {
                view.hideProgress();
                //001	成功
                //100	账号被踢
                //009	不是VIP用户（无权）
                if (o.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, "获取每日易错题目成功");
                    view.showdata(o);
                } else if (o.getMsgCode().equals("009")) {
                    DebugUtil.d(TAG, "获取每日易错题目用户不是VIP用户");
                    view.showNoVipDialog();
                } else if (o.getMsgCode().equals("100")) {
                    DebugUtil.d(TAG, "获取每日易错题目被踢");
                    view.exitLogin(o.getMsgContent());
                } else {
                    DebugUtil.d(TAG, "获取每日易错题目失败");
                    view.showErrorMessage(o.getMsgContent());
                }
            }

            @Override
            public void onFaild(String meg) {
                // Transport failures carry the message already built by the model and reach the
                // same showErrorMessage as server-side errors.
                DebugUtil.d(TAG, "获取每日易错题目失败：" + meg);
                view.hideProgress();
                view.showErrorMessage(meg);
            }
        });
    }
}
