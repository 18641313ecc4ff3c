/*
 * Four separate requests share these view, presenter and model interfaces: the multiple data, a
 * feedback with two int values and a text, the LeyuProbeConfig, and a phone submission wrapped in
 * a MultipleRequest. Each model method takes the presenter's arguments plus a trailing callback,
 * and the callback's type matches the corresponding view show method.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.LeyuProbeConfig;
import com.lanbelio.androidapp.been.MultipleRequest;
import com.lanbelio.androidapp.been.MultipleResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGLiveContract {
    public interface ILiveView {
        void showLiveMultiple(MultipleResult multipleResult);
        void showFeedBackResult(BaseResult baseResult);
        void showLeyuProbeConfig(LeyuProbeConfig config);
        void showUserPhoneResult(BaseResultNew baseResult);

        void showProgress();

        void hideProgress();
        void showInfo(String msg);
    }
    public interface ILivePresenter {
        void getLiveMultiple();
        void sendFeedBack(String classId, int teaEvaluate, int classEvaluate, String content);

        void getLeyuProbeConfig();

        void sendUserPhone(MultipleRequest request);

    }
    public interface ILiveModel {

        void getgetLiveMultiple(TGOnHttpCallBack<MultipleResult> multipleResult);
        void sendFeedBack(String classId, int teaEvaluate, int classEvaluate, String content, TGOnHttpCallBack<BaseResult> callBack);
        void getLeyuProbeConfig(TGOnHttpCallBack<LeyuProbeConfig> callBack);
        /**
         * This answer is typed BaseResultNew, not the BaseResult used by sendFeedBack, and
         * showUserPhoneResult takes that same type.
         */
        void sendUserPhone(MultipleRequest request,TGOnHttpCallBack<BaseResultNew> callBack);
    }
}
