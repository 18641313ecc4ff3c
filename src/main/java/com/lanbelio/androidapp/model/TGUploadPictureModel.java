/*
 * Uploads one picture for a user by calling PostUploadPicture with the user id, a fixed 0 and the
 * multipart file part, then hands the outcome to the callback through a TGSubscriber.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.UploadPictureDataResult;
import com.lanbelio.androidapp.contract.TGUploadPictureContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传图片业务逻辑
 */
public class TGUploadPictureModel implements TGUploadPictureContract.IUploadPictureModel {

    @Override
    public void getUploadPicture(int userId,MultipartBody.Part  file, final TGOnHttpCallBack<UploadPictureDataResult> callback) {
        // The request runs on a new thread and is observed on the main thread; TGSubscriber
        // decides how results and errors reach the callback.
        Observable<UploadPictureDataResult> observable = TGRequest.getInstance().getTgApi().PostUploadPicture(userId,0,file);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<UploadPictureDataResult>(callback));
    }
}
