/*
 * Presenter that fetches one page of red-envelope records of a given type for the logged-in user
 * through RedEnvelopesModel. The user id is read from TGConfig on each call and converted to an
 * int before the request. The type parameter is final so that both callbacks can put it in their
 * log lines.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.RedEnvelopesBean;
import com.lanbelio.androidapp.contract.RedEnvelopesContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.RedEnvelopesModel;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.List;

public class RedEnvelopesPresenter implements RedEnvelopesContract.IRedEnvelopesPresenter {

    private static final String TAG = "RedEnvelopesPresenter";
    private final RedEnvelopesContract.IRedEnvelopesModel mModel;
    private RedEnvelopesContract.IRedEnvelopesView view;
    public RedEnvelopesPresenter(RedEnvelopesContract.IRedEnvelopesView view) {
        this.view = view;
        mModel = new RedEnvelopesModel();
    }

    @Override
    public void getRedEnvelopesList(final int type, int currentPage, int pageNumber) {
        view.showProgress();
        String userId = TGConfig.getUserTableId();
        // A null or empty stored user id leaves id at 0, and the request is still sent with id 0.
        // A non-empty id is parsed as a decimal integer, so "42" becomes 42.
        int id = 0;
        if (userId != null && !TextUtils.isEmpty(userId)) {
            id = Integer.parseInt(userId);
        }
        mModel.getRedEnvelopesList(type, id, currentPage, pageNumber, new TGOnHttpCallBack<RedEnvelopesBean>() {
            @Override
            public void onSuccessful(RedEnvelopesBean bean) {
                view.hideProgress();
                // Only msgCode "001" counts as success. The info list and totalCount go to the
                // view together; any other code shows errMsg.
                if (bean.getMsgCode().equals("001")) {
                    int total = bean.getTotalCount();
                    DebugUtil.e(TAG, "获取红包列表" + type + "成功");
                    List<RedEnvelopesBean.InfoBean> info = bean.getInfo();
                    view.showdata(info,total);
                } else {
                    DebugUtil.e(TAG, "获取红包列表" + type + "失败：" + bean.getErrMsg());
                    view.showInfo(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                // hideProgress runs first, so the indicator closes even though this failure is
                // only logged.
                view.hideProgress();
                DebugUtil.e(TAG, "获取红包列表" + type + "失败：" + message.toString());
            }
        });
    }

}
