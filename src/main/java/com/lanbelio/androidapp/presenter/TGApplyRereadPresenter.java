/*
 * Presenter for the reread application flow that forwards five requests to one TGApplyRereadModel:
 * reread state, offered classes, the upload of an exam result part, submission of the application,
 * and acknowledgement. Each result goes unchanged to its matching view method with no result-code
 * check, and each failure shows its message through showInfo. Four of the calls wrap the request
 * in showProgress and hideProgress, and applyIKnow runs without a progress indicator.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.ApplyRereadSubmitRequest;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.OfferedClassResult;
import com.lanbelio.androidapp.been.RereadStateResult;
import com.lanbelio.androidapp.been.UploadPictureDataResult;
import com.lanbelio.androidapp.contract.TGApplyRereadContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGApplyRereadModel;

import okhttp3.MultipartBody;

public class TGApplyRereadPresenter implements TGApplyRereadContract.IApplyRereadPresenter {
    private TGApplyRereadContract.IApplyRereadView view;
    private TGApplyRereadContract.IApplyRereadModel model;

    public TGApplyRereadPresenter(TGApplyRereadContract.IApplyRereadView rereadView){
        this.view=rereadView;
        model= new TGApplyRereadModel();
    }

    @Override
    public void getRereadState(int id) {
        view.showProgress();
        model.getRereadState(id, new TGOnHttpCallBack<RereadStateResult>() {
            @Override
            public void onSuccessful(RereadStateResult r) {
                view.hideProgress();
                view.showRereadState(r);
            }

            @Override
            public void onFaild(String message) {
                view.hideProgress();
                view.showInfo(message);
            }
        });
    }

    @Override
    public void getRereadClass(int id) {
        view.showProgress();
        model.getRereadClass(id, new TGOnHttpCallBack<OfferedClassResult>() {
            @Override
            public void onSuccessful(OfferedClassResult offeredClassResult) {
                view.hideProgress();
                view.showRereadClass(offeredClassResult);
            }

            @Override
            public void onFaild(String message) {
                view.hideProgress();
                view.showInfo(message);
            }
        });
    }

    @Override
    public void uploadExamResult(int id, MultipartBody.Part part) {
        view.showProgress();
        model.uploadExamResult(id, part, new TGOnHttpCallBack<UploadPictureDataResult>() {
            @Override
            public void onSuccessful(UploadPictureDataResult uploadPictureDataResult) {
                view.hideProgress();
                view.showUploadResult(uploadPictureDataResult);
            }

            @Override
            public void onFaild(String message) {
                view.hideProgress();
                view.showInfo(message);
            }
        });
    }

    @Override
    public void applyCSubmit(ApplyRereadSubmitRequest request) {
        view.showProgress();
        model.applyCSubmit(request, new TGOnHttpCallBack<BaseResultNew>() {
            @Override
            public void onSuccessful(BaseResultNew baseResultNew) {
                view.hideProgress();
                view.showApplyCSubmit(baseResultNew);
            }

            @Override
            public void onFaild(String message) {
                view.hideProgress();
                view.showInfo(message);
            }
        });
    }

    @Override
    public void applyIKnow(int id) {
        model.applyIKnow(id, new TGOnHttpCallBack<BaseResultNew>() {
            @Override
            public void onSuccessful(BaseResultNew baseResultNew) {
                view.showIKnow(baseResultNew);
            }

            @Override
            public void onFaild(String message) {
                view.showInfo(message);
            }
        });
    }
}
