/*
 * Drives a mock-exam page screen by asking the model for the page data and for a sign-up, showing
 * a progress indicator around each request and routing the reply to the view. Progress is hidden
 * whether the request succeeds or fails. Sign-up reads the stored user id, nickname and auth key
 * from TGConfig and sends them with the mock id to the model.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.MockPageResult;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.contract.TGMyMockPageContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMyMockPageModle;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

public class TGMyMockPagePresenter implements TGMyMockPageContract.IMyMockPagePresenter {


    private TGMyMockPageContract.IMyMockPageView view;
    private TGMyMockPageContract.IMyMockPageModle modle;

    public TGMyMockPagePresenter(TGMyMockPageContract.IMyMockPageView view) {
        this.view = view;
        this.modle = new TGMyMockPageModle();
    }

    @Override
    public void getMockPage() {
        view.showProgress();
        modle.getMockPage(new TGOnHttpCallBack<MockPageResult>() {
            @Override
            public void onSuccessful(MockPageResult data) {
                view.showMockPage(data);
                view.hideProgress();
            }

            @Override
            public void onFaild(String msg) {
                view.hideProgress();
            }
        });

    }

    @Override
    public void toSignUp(int mocKId,final int postion) {
        view.showProgress();
        // The stored id is parsed only when it is non-empty; otherwise the request goes out with
        // userId 0. For example, a stored "42" sends 42.
        int userId;
        String userTableId = TGConfig.getUserTableId();
        if(userTableId != null &&!TextUtils.isEmpty(userTableId)){
            userId = Integer.parseInt(userTableId);
        }else {
            userId = 0;
        }
        String nickName = TGConfig.getNickName();
        String userAuthKey = TGConfig.getUserAuthKey();
        modle.toSignUp(mocKId,userId,nickName, userAuthKey, new TGOnHttpCallBack<MockSingUpResult>() {
            @Override
            public void onSuccessful(MockSingUpResult data) {
                view.hideProgress();
                // Message code "001" means the sign-up went through. The final postion captured by
                // the callback is handed back so the view knows which row it concerns.
                if(data.getMsgCode() != null &&data.getMsgCode().equals("001")){
                    view.showSignUp(data,postion);
                    DebugUtil.d("报名","报名接口成功"+data.toString());
                }else if(data.getMsgCode() != null &&data.getMsgCode().equals("100")){
                    view.showExit(data.getErrMsg());
                }else {
                    DebugUtil.d("报名","报名接口失败"+data.getErrMsg());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.hideProgress();
                DebugUtil.d("报名","报名接口失败"+msg);
            }
        });


    }
}
