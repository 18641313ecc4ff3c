package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGFeedBackContract {

    public interface IFeedBackView {

        void showData(BaseResult result);

        void showInfo(String msg);

        void showProgress();

        void hideProgress();
    }

    public interface IFeedBackPresenter {

        /**
         * Called without arguments, so the user tel, type id and content the model needs come from
         * the implementation, not the caller.
         */
        void sendYiJian();
    }

    public interface IFeedBackModel {
        void sendYiJian(String userTel, String typeId, String content, TGOnHttpCallBack<BaseResult> callBack);
    }
}
