/*
 * Loads the course choices and saves the user's chosen course through LRGanXinQuCourseModel,
 * reporting each outcome to the view. Both methods show progress before calling the model. The
 * load checks its response the same way as the other course presenters: code "100" logs out, a
 * non-empty error message is shown, and otherwise the data is displayed. The save passes the
 * server's message straight to the view on success.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.EmptyBean;
import com.lanbelio.androidapp.been.LRGanXinQuCourse;
import com.lanbelio.androidapp.contract.LRGanXinQuCourseContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.LRGanXinQuCourseModel;

public class LRGanXinQuCoursePresenter implements LRGanXinQuCourseContract.IGanXinQuCoursePresenter {

    private LRGanXinQuCourseContract.IGanXinQuCourseView iGanXinQuCourseView;
    private LRGanXinQuCourseContract.IGanXinQuCourseModel iGanXinQuCourseModel;

    public LRGanXinQuCoursePresenter(LRGanXinQuCourseContract.IGanXinQuCourseView iGanXinQuCourseView) {
        this.iGanXinQuCourseView = iGanXinQuCourseView;
        iGanXinQuCourseModel = new LRGanXinQuCourseModel();
    }

    @Override
    public void getGanXinQuCourseData() {
        iGanXinQuCourseView.showProgress();
        iGanXinQuCourseModel.getGanXinQuCourseData(new TGOnHttpCallBack<LRGanXinQuCourse>() {
            @Override
            public void onSuccessful(LRGanXinQuCourse o) {
                iGanXinQuCourseView.hideProgress();
                // Code "100" is tested before the message, so a logout wins even when ErrMsg is
                // also present.
                if (o.getErrCode() != null && o.getErrCode().equals("100")) {
                    iGanXinQuCourseView.exitLogin(o.getErrMsg());
                } else if (o.getErrMsg() != null && !TextUtils.isEmpty(o.getErrMsg())) {
                    iGanXinQuCourseView.showInfo(o.getErrMsg());
                } else {
                    // With no error and null result data, nothing is shown beyond hiding the
                    // progress indicator.
                    if (o.getResultData() != null) {
                        iGanXinQuCourseView.showData(o);
                    }
                }
            }

            @Override
            public void onFaild(String meg) {
                iGanXinQuCourseView.hideProgress();
                iGanXinQuCourseView.showInfo(meg);
            }
        });
    }

    @Override
    public void saveGanXinQuCourse(String courseId) {
        iGanXinQuCourseView.showProgress();
        iGanXinQuCourseModel.saveGanXinQuCourse(courseId, new TGOnHttpCallBack<EmptyBean>() {
            @Override
            public void onSuccessful(EmptyBean emptyBean) {
                // The response's errMsg field is forwarded as the success text without checking
                // any error code.
                iGanXinQuCourseView.saveGanXinQuSuccess(emptyBean.errMsg);
            }

            @Override
            public void onFaild(String meg) {
                iGanXinQuCourseView.hideProgress();
                iGanXinQuCourseView.showInfo(meg);
            }
        });
    }
}
