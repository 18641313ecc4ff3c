/*
 * Roles for a reread application. They cover reading the state and offered classes, uploading an
 * exam-result picture, submitting, and acknowledging a result. Each presenter method has a model
 * twin that takes a callback, and each callback type matches one view method. Submit and
 * acknowledge both yield BaseResultNew but report through separate view methods, showApplyCSubmit
 * and showIKnow.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ApplyRereadSubmitRequest;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.OfferedClassResult;
import com.lanbelio.androidapp.been.RereadStateResult;
import com.lanbelio.androidapp.been.UploadPictureDataResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import okhttp3.MultipartBody;

public class TGApplyRereadContract {
    public interface IApplyRereadView {
        void showInfo(String info);

        void showProgress();

        void hideProgress();

        void showRereadState(RereadStateResult result);

        void showRereadClass(OfferedClassResult result);

        void showUploadResult(UploadPictureDataResult result);

        void showApplyCSubmit(BaseResultNew brn);

        void showIKnow(BaseResultNew brn);
    }

    public interface IApplyRereadPresenter {
        void getRereadState(int id);

        void getRereadClass(int id);

        /**
         * The multipart part arrives already built, so its form field name, headers and body are
         * fixed by the caller before this call.
         */
        void uploadExamResult(int id, MultipartBody.Part part);

        void applyCSubmit(ApplyRereadSubmitRequest request);

        void applyIKnow(int id);
    }

    public interface IApplyRereadModel {
        void getRereadState(int userId, TGOnHttpCallBack<RereadStateResult> callBack);

        void getRereadClass(int userId, TGOnHttpCallBack<OfferedClassResult> callBack);

        /**
         * The callback yields an UploadPictureDataResult, which showUploadResult receives.
         */
        void uploadExamResult(int userId, MultipartBody.Part part, TGOnHttpCallBack<UploadPictureDataResult> callBack);

        void applyCSubmit(ApplyRereadSubmitRequest request, TGOnHttpCallBack<BaseResultNew> callBack);

        void applyIKnow(int reApplyReadId, TGOnHttpCallBack<BaseResultNew> callBack);
    }
}
