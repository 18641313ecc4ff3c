/*
 * Declares the contract for uploading a picture. The presenter and model both take UserId and an
 * OkHttp MultipartBody.Part named img. The model also adds a callback whose
 * UploadPictureDataResult type is what showUploadPictureData accepts.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.UploadPictureDataResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import okhttp3.MultipartBody;

public class TGUploadPictureContract {
    public interface IUploadPictureView {
        void showProgress();

        void hideProgress();

        void showUploadPictureData(UploadPictureDataResult data);

        void showInfo(String info);
        void exitLogin(String info);

    }

    public interface IUploadPicturePresenter {
        void getUploadPicture(int UserId, MultipartBody.Part img);
    }

    public interface IUploadPictureModel {
        void getUploadPicture(int UserId, MultipartBody.Part img, TGOnHttpCallBack<UploadPictureDataResult> tgOnHttpCallBack);

    }
}
