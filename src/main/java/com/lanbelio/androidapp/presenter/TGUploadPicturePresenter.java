/*
 * Uploads a profile picture for a user id through TGUploadPictureModel and reports the outcome to
 * the view given at construction. No progress indicator is shown.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.UploadPictureDataResult;
import com.lanbelio.androidapp.contract.TGUploadPictureContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGUploadPictureModel;

import okhttp3.MultipartBody;

/**
 * 头像上传
 *
 */

public class TGUploadPicturePresenter implements TGUploadPictureContract.IUploadPicturePresenter {
    TGUploadPictureContract.IUploadPictureModel UploadPictureModel = new TGUploadPictureModel();
    TGUploadPictureContract.IUploadPictureView UploadPictureView;
    public TGUploadPicturePresenter(TGUploadPictureContract.IUploadPictureView UploadPictureView){
        this.UploadPictureView = UploadPictureView;
    }

    /**
     * 头像上传
     */
    @Override
    public void getUploadPicture(int UserId, MultipartBody.Part part) {
        UploadPictureModel.getUploadPicture(UserId, part, new TGOnHttpCallBack<UploadPictureDataResult>() {
            @Override
            public void onSuccessful(UploadPictureDataResult entity) {
                // The null check guards the comparison. Code "100" sends the user to exit login
                // with errMsg; any other or missing code passes the whole result to the view.
                if (entity.getMsgCode() != null && entity.getMsgCode().equals("100")) {
                    UploadPictureView.exitLogin(entity.getErrMsg());
                } else {
                    UploadPictureView.showUploadPictureData(entity);
                }
            }

            @Override
            public void onFaild(String message) {
                // Transport failure messages go straight to the view as info text.
                UploadPictureView.showInfo(message);
            }
        });
    }
}
