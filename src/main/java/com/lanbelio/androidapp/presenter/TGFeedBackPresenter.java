/*
 * Sends user feedback through TGFeedBackModel. The phone number is fixed at construction. The type
 * id and content are fields the caller sets before calling sendYiJian, which sends whatever values
 * they hold at that moment.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.contract.TGFeedBackContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGFeedBackModel;

/**
 * Presenter层实现类
 * 主要作用是:调用Model层获取数据,并根据获取到的数据是否成功分别调用View层状态方法.
 *
 */
public class TGFeedBackPresenter implements TGFeedBackContract.IFeedBackPresenter {

    TGFeedBackContract.IFeedBackView view;
    TGFeedBackContract.IFeedBackModel model;
    String UserTel;
    String TypeID;
    String Content;
    public TGFeedBackPresenter(TGFeedBackContract.IFeedBackView view,String userTel) {
        this.view = view;
        model = new TGFeedBackModel();
        this.UserTel=userTel;
        // Until the setters are called, the type is "1" and the content is the four-letter text
        // "null", not a null reference.
        this.TypeID="1";
        this.Content="null";
    }
    public void setTypeID(String ids){
        this.TypeID=ids;
    }
    public void setContent(String content){
        this.Content=content;
    }
    @Override
    public void sendYiJian() {
        view.showProgress();

        model.sendYiJian(UserTel, TypeID, Content, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                // The view receives the raw BaseResult and decides on success itself.
                view.hideProgress();

                view.showData(result);
            }

            @Override
            public void onFaild(String errorMsg) {
                // Failure only hides progress; the view is not told anything else.
                view.hideProgress();

            }
        });
    }
}
