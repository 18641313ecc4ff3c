/*
 * Loads one page of records for a lecture from LRCourseLectureRecordModel and shows it in the
 * view. Progress is shown before the call and hidden in both callbacks. The whole LRLectureBean
 * goes to showLectureData without inspecting any error fields.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.LRLectureBean;
import com.lanbelio.androidapp.contract.LRLectureRecordContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.LRCourseLectureRecordModel;

public class LRCourseLectureRecordPresenter implements LRLectureRecordContract.ILectureRecordPresenter {
    private LRLectureRecordContract.ILectureRecordView view;
    private LRLectureRecordContract.ILectureRecordModel model;

    public LRCourseLectureRecordPresenter(LRLectureRecordContract.ILectureRecordView view) {
        this.view = view;
        model = new LRCourseLectureRecordModel();
    }

    @Override
    public void getLectureRecord(String lectureId, int pageIndex) {
        view.showProgress();
        model.getLectureRecord(lectureId, pageIndex, new TGOnHttpCallBack<LRLectureBean>() {
            @Override
            public void onSuccessful(LRLectureBean o) {
                view.hideProgress();
                view.showLectureData(o);
            }

            @Override
            public void onFaild(String meg) {
                view.hideProgress();
                // Failures are shown through showInfo rather than a dedicated error method.
                view.showInfo(meg);
            }
        });
    }
}
