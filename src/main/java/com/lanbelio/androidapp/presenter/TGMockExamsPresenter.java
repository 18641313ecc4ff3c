/*
 * Backs a mock-exam screen. getMockData loads the exam's home data and toSingUp signs the current
 * user up for a mock, both through the TGMockModel created in the constructor. Both read the user
 * id from TGConfig as a string and convert it to an int, falling back to 0 when it is null or
 * empty. The callbacks branch on the result's msgCode: "001" hands the result to the view, "100"
 * during sign-up goes to showExit, and other codes and transport failures call showErrorInfo.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.MockBean;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.contract.TGMockExamsContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMockModel;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

public class TGMockExamsPresenter implements TGMockExamsContract.IMockPresenter {

    public static final String TAG = TGMockExamsPresenter.class.getSimpleName();
    private TGMockExamsContract.IMockExamsView mIMockExamsView;
    private TGMockExamsContract.IMockModel mModel;

    public TGMockExamsPresenter(TGMockExamsContract.IMockExamsView IMockExamsView) {
        this.mIMockExamsView = IMockExamsView;
        mModel = new TGMockModel();
    }

    @Override
    public void toSingUp(int mockId) {
        String userTableId = TGConfig.getUserTableId();
        // Example: a stored id "42" becomes 42, while an empty string leaves myUid at 0, and 0 is
        // still sent to the model.
        int myUid=0;
        if(userTableId!=null&&!TextUtils.isEmpty(userTableId)){
              myUid = Integer.parseInt(userTableId);
        }
        // The auth key and nickname are read from TGConfig at call time, so they reflect whatever
        // is stored when sign-up is requested.
        String userAuthKey = TGConfig.getUserAuthKey();
        String nickName;
        nickName = TGConfig.getNickName();
        mModel.toSingUp(mockId, myUid, nickName, userAuthKey, new TGOnHttpCallBack<MockSingUpResult>() {
            @Override
            public void onSuccessful(MockSingUpResult result) {
                if (result.getMsgCode() != null && result.getMsgCode().equals("001")) {
                    mIMockExamsView.showSignUp(result);
                    DebugUtil.d(TAG, "报名接口成功" + result.toString());
                } else if (result.getMsgCode() != null && result.getMsgCode().equals("100")) {
                        mIMockExamsView.showExit(result.getErrMsg());
                } else {
                    mIMockExamsView.showErrorInfo();
                }
            }

            @Override
            public void onFaild(String error) {
                 mIMockExamsView.hideProgress();
                 mIMockExamsView.showErrorInfo();
            }
        });
    }

    /**
     * 模考首页数据
     * @param mockId
     */
    @Override
    public void getMockData(int mockId) {
        // Progress is shown before the id is parsed, and it is hidden in both callbacks.
        mIMockExamsView.showProgress();
        String userTableId = TGConfig.getUserTableId();
        int myUid = 0;
        if(userTableId!=null&&!TextUtils.isEmpty(userTableId)){
            myUid = Integer.parseInt(userTableId);
        }

        mModel.getMockData(mockId, myUid, new TGOnHttpCallBack<MockBean>() {
            @Override
            public void onSuccessful(MockBean result) {
                mIMockExamsView.hideProgress();
                // Unlike sign-up, a "100" code gets no special handling here and is reported
                // through showErrorInfo.
                if (result.getMsgCode() != null && result.getMsgCode().equals("001")) {
                    mIMockExamsView.showMockData(result);
                    DebugUtil.d(TAG, "模考首页数据成功" + result.toString());
                } else {
                    mIMockExamsView.showErrorInfo();
                }
            }

            @Override
            public void onFaild(String error) {
                mIMockExamsView.hideProgress();
                mIMockExamsView.showErrorInfo();
            }
        });
    }
}
