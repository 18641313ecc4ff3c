/*
 * Presenter for the live-class screen. It forwards four independent requests to the TGLiveModel
 * built in the constructor and hands successful results straight to the view. None of these
 * methods shows a progress indicator before calling the model. No callback checks an error code
 * before passing a result on. On failure, sendFeedBack hides the view's progress and the other
 * callbacks do nothing.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.LeyuProbeConfig;
import com.lanbelio.androidapp.been.MultipleRequest;
import com.lanbelio.androidapp.been.MultipleResult;
import com.lanbelio.androidapp.contract.TGLiveContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGLiveModel;

public class TGLivePresenter implements TGLiveContract.ILivePresenter {

    TGLiveContract.ILiveView view;
    TGLiveContract.ILiveModel model;

    public TGLivePresenter(TGLiveContract.ILiveView view) {
        this.view = view;
        model = new TGLiveModel();
    }

    @Override
    public void getLeyuProbeConfig() {
        model.getLeyuProbeConfig(new TGOnHttpCallBack<LeyuProbeConfig>() {
            @Override
            public void onSuccessful(LeyuProbeConfig result) {
                // The probe config reaches the view exactly as received, with no null or code
                // check.
                view.showLeyuProbeConfig(result);
            }

            @Override
            public void onFaild(String error) {

            }
        });
    }

    @Override
    public void sendFeedBack(String classId, int teaEvaluate, int classEvaluate, String content) {
        // The two ratings are ints and pass through unchanged with the class id and the free-text
        // content. The BaseResult goes to showFeedBackResult whatever its contents.
        model.sendFeedBack(classId, teaEvaluate, classEvaluate, content, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.showFeedBackResult(result);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void sendUserPhone(MultipleRequest request) {
        model.sendUserPhone(request, new TGOnHttpCallBack<BaseResultNew>() {
            @Override
            public void onSuccessful(BaseResultNew result) {

            }

            @Override
            public void onFaild(String error) {

            }
        });
    }

    @Override
    public void getLiveMultiple() {
        // The result goes to showLiveMultiple unchecked, and a failure leaves the view untouched.
        model.getgetLiveMultiple(new TGOnHttpCallBack<MultipleResult>() {
            @Override
            public void onSuccessful(MultipleResult result) {
                view.showLiveMultiple(result);
            }

            @Override
            public void onFaild(String error) {

            }
        });

    }

}
