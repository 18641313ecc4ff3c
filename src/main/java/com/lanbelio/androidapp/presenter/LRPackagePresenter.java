/*
 * Presenter that fetches a subject's package data through LRPackageModel and routes each
 * LRChooseClass response to one view call. Both requests check the response in the same order:
 * errCode "100" makes the view exit login, then a non-empty errMsg is shown as info, and only
 * after that is a non-null resultData handed to the view. getLRPackage wraps its request in
 * showProgress and hideProgress. getLRPackageShiChang shows no progress and sends its data to
 * showDataShiChang instead.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.LRChooseClass;
import com.lanbelio.androidapp.contract.LRPackageContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.LRPackageModel;

public class LRPackagePresenter implements LRPackageContract.ILRPackagePresenter {
    private LRPackageContract.ILRPackageView packageView;
    private LRPackageContract.ILRPackageModel packageModel;

    public LRPackagePresenter(LRPackageContract.ILRPackageView packageView) {
        this.packageView = packageView;
        packageModel = new LRPackageModel();
    }

    @Override
    public void getLRPackage(int subjectId) {
        packageView.showProgress();
        packageModel.getLRPackage(subjectId, new TGOnHttpCallBack<LRChooseClass>() {
            @Override
            public void onSuccessful(LRChooseClass lrcc) {
                packageView.hideProgress();
                // errCode "100" is tested first, so it wins even when errMsg is also set. For
                // example, errCode "100" with errMsg "x" calls exitLogin("x") and never showInfo.
                // If resultData is null and neither check fires, the view gets no call beyond
                // hideProgress.
                if (lrcc.getErrCode() != null && lrcc.getErrCode().equals("100")) {
                    packageView.exitLogin(lrcc.getErrMsg());
                } else if (lrcc.getErrMsg() != null && !TextUtils.isEmpty(lrcc.getErrMsg())) {
                    packageView.showInfo(lrcc.getErrMsg());
                } else if (lrcc.getResultData() != null) {
                    packageView.showData(lrcc);
                }
            }

            @Override
            public void onFaild(String s) {
                packageView.hideProgress();
                packageView.showInfo(s);
            }
        });
    }

    @Override
    public void getLRPackageShiChang(int subjectId) {
        packageModel.getLRPackageShiChang(subjectId, new TGOnHttpCallBack<LRChooseClass>() {
            @Override
            public void onSuccessful(LRChooseClass lrcc) {
                if (lrcc.getErrCode() != null && lrcc.getErrCode().equals("100")) {
                    packageView.exitLogin(lrcc.getErrMsg());
                } else if (lrcc.getErrMsg() != null && !TextUtils.isEmpty(lrcc.getErrMsg())) {
                    packageView.showInfo(lrcc.getErrMsg());
                } else if (lrcc.getResultData() != null) {
                    packageView.showDataShiChang(lrcc);
                }
            }

            @Override
            public void onFaild(String s) {
                packageView.showInfo(s);
            }
        });
    }
}
