/*
 * Wraps five reread API calls in one pattern. Each gets the shared API from TGRequest, runs the
 * request on the io scheduler, switches to the main thread and lets a TGSubscriber pass the reply
 * to the caller's callback. The model keeps no state, so the calls are independent and their order
 * is left to the caller.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ApplyRereadSubmitRequest;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.OfferedClassResult;
import com.lanbelio.androidapp.been.RereadStateResult;
import com.lanbelio.androidapp.been.UploadPictureDataResult;
import com.lanbelio.androidapp.contract.TGApplyRereadContract;
import com.lanbelio.androidapp.http.TGApi;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import okhttp3.MultipartBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reread application: the current state, the classes that may be reread, the score image upload,
 * the submit and the "I know" on a result.
 */
public class TGApplyRereadModel implements TGApplyRereadContract.IApplyRereadModel {

    /**
     * The API is looked up on every call rather than stored, so each request uses whatever
     * TGRequest returns at that moment.
     */
    private TGApi api() {
        return TGRequest.getInstance().getTgApi();
    }

    @Override
    public void getRereadState(int userId, TGOnHttpCallBack<RereadStateResult> callBack) {
        api().getRereadState(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<RereadStateResult>(callBack));
    }

    @Override
    public void getRereadClass(int userId, TGOnHttpCallBack<OfferedClassResult> callBack) {
        // The fixed 3 is sent as the second argument on every call; callers cannot change it.
        api().getRereadClass(userId, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<OfferedClassResult>(callBack));
    }

    /**
     * opType 1 keeps the image apart from an avatar upload (opType 0).
     */
    @Override
    public void uploadExamResult(int userId, MultipartBody.Part part, TGOnHttpCallBack<UploadPictureDataResult> callBack) {
        api().PostUploadPicture(userId, 1, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<UploadPictureDataResult>(callBack));
    }

    @Override
    public void applyCSubmit(ApplyRereadSubmitRequest request, TGOnHttpCallBack<BaseResultNew> callBack) {
        // The submit request is sent exactly as the caller built it; this model adds nothing to
        // it.
        api().applyCSubmit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<BaseResultNew>(callBack));
    }

    @Override
    public void applyIKnow(int reApplyReadId, TGOnHttpCallBack<BaseResultNew> callBack) {
        // This is the same endpoint as TGApplyResultModel.applyIKnow, so both screens acknowledge
        // a result through one call.
        api().applyIKnow(reApplyReadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<BaseResultNew>(callBack));
    }
}
