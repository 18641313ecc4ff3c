/*
 * Roles for a detail page with three requests: class details as FreeClassDetailBean, a feedback
 * post yielding BaseResult, and an Advertisement. Each model callback's type matches one view show
 * method. showInfo and exitLogin both take a message string.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.Advertisement;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.FreeClassDetailBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGDianBoDetailContract {
    public interface IDianBoDetailView {
        void showProgress();

        void hideProgress();

        void showInfo(String error);

        void exitLogin(String error);

        void showAdvertisement(Advertisement advertisement);

        void showDianBoDetailtData(FreeClassDetailBean dianBoDetailBean);

        void showFeedBackResult(BaseResult result);
    }

    public interface IDianBoDetailPresenter {
        /**
         * Takes no arguments, so the class id, app type and user id that the model needs must come
         * from the presenter's own state.
         */
        void getDianBoDetailtData();

        /**
         * Takes a phone number, type id and content, while the model's matching call takes a class
         * id, an evaluation int and the feedback text.
         */
        void sendFeedBack(String UserTel, int TypeID, String Content);

        void getAdvertisement();
    }

    public interface IDianBoDetailModel {
        void getDianBoDetailtData(String classId, String appType, String userID, TGOnHttpCallBack<FreeClassDetailBean> callBack);

        void sendFeedBack(String classId, int TeaEvaluate, String feedBackString, TGOnHttpCallBack<BaseResult> callBack);

        void getAdvertisement(TGOnHttpCallBack<Advertisement> callBack);
    }
}
