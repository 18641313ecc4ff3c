/*
 * Requests a course list for a subject, class, order type and type from LRCourseModel and chooses
 * the view action from the wrapped response. Progress is shown before the call and hidden first in
 * both callbacks. A successful response is checked for a logout code, then for an error message,
 * and only then is its result data shown.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.LRBaseHttpObjectBean;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.contract.LRCourseContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.LRCourseModel;

public class LRCoursePresenter implements LRCourseContract.ICoursePresenter {
    private LRCourseContract.ICourseView mICourseView;
    private LRCourseContract.ICourseModel mICourseModel;

    public LRCoursePresenter(LRCourseContract.ICourseView ICourseView) {
        mICourseView = ICourseView;
        mICourseModel = new LRCourseModel();
    }

    @Override
    public void getCourse(int SubjectID, int ClassID, int OrderTypeNum, int Type) {
        mICourseView.showProgress();
        mICourseModel.getCourse(SubjectID, ClassID, OrderTypeNum, Type, new TGOnHttpCallBack<LRBaseHttpObjectBean<LRCourse>>() {
            @Override
            public void onSuccessful(LRBaseHttpObjectBean<LRCourse> lrCourseLRBaseHttpObjectBean) {
                mICourseView.hideProgress();
                // The order of checks matters. ErrCode "100" forces a logout even when ErrMsg is
                // also set. Otherwise any non-empty ErrMsg, e.g. "no data", is shown as info and
                // the data is skipped. Only a response with a null or empty ErrMsg reaches
                // showData.
                if (lrCourseLRBaseHttpObjectBean.getErrCode() != null && lrCourseLRBaseHttpObjectBean.getErrCode().equals("100")) {
                    mICourseView.exitLogin(lrCourseLRBaseHttpObjectBean.getErrMsg());
                } else if (lrCourseLRBaseHttpObjectBean.getErrMsg() != null && !TextUtils.isEmpty(lrCourseLRBaseHttpObjectBean.getErrMsg())) {
                    mICourseView.showInfo(lrCourseLRBaseHttpObjectBean.getErrMsg());
                } else {
                    mICourseView.showData(lrCourseLRBaseHttpObjectBean.getResultData());
                }
            }

            @Override
            public void onFaild(String meg) {
                mICourseView.hideProgress();
                mICourseView.showInfo(meg);
            }
        });

    }
}
