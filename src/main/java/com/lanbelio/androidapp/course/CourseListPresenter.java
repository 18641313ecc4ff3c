/*
 * Sits between the course fragment and CourseListModel: each method forwards a request to the
 * model and turns the callback into view calls. The package list checks first for an error code of
 * "100", which ends the login, then for any error message, and only otherwise shows the data. The
 * seven-day list passes its data through without those checks. The booking call reports only
 * successful results to the view.
 */
package com.lanbelio.androidapp.course;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.CoursePackageBean;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LiveBean;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class CourseListPresenter implements CourseListContract.ICourseListPresenter {

    private CourseListContract.ICourseListView view;
    private CourseListContract.ICourseListModel model;

    /**
     * The model is created here, so each presenter has its own CourseListModel.
     */
    public CourseListPresenter(CourseListContract.ICourseListView view) {
        this.view = view;
        this.model = new CourseListModel();
    }

    @Override
    public void getUserPackageListByExamId(int examId) {
        view.showProgress();
        model.getUserPackageListByExamId(examId, new TGOnHttpCallBack<HttpResponse<List<CoursePackageBean>>>() {
            @Override
            public void onSuccessful(HttpResponse<List<CoursePackageBean>> baseResponse) {
                view.hideProgress();

                // Order matters: an errCode of "100" triggers exitLogin even when an error message
                // is also set. A message alone goes to showInfo, and the data is then not shown.
                if (baseResponse.getErrCode() != null && baseResponse.getErrCode().equals("100")) {
                    view.exitLogin(baseResponse.getErrMsg());
                } else if (baseResponse.getErrMsg() != null && !TextUtils.isEmpty(baseResponse.getErrMsg())) {
                    view.showInfo(baseResponse.getErrMsg());
                } else {
                    view.showData(baseResponse.getData());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.hideProgress();
                view.showInfo(msg);
            }
        });
    }

    @Override
    public void getUserLiveClassListFilterSevenDays(int examId) {
        view.showProgress();
        model.getUserLiveClassListFilterSevenDays(examId, new TGOnHttpCallBack<HttpResponse<List<LiveBean>>>() {
            @Override
            public void onSuccessful(HttpResponse<List<LiveBean>> baseResponse) {
                view.hideProgress();
                // The data goes straight to showSevenDaysData, even when null; that method puts a
                // blank row in place of an empty list.
                view.showSevenDaysData(baseResponse.getData());
            }

            @Override
            public void onFaild(String msg) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void getOpenAppointment(String userTableId, int liveId, String type) {
        model.getOpenAppointment(userTableId, liveId, type, new TGOnHttpCallBack<OpenAppointmentBean>() {
            @Override
            public void onSuccessful(OpenAppointmentBean openAppointmentBean) {
                view.showOpenAppointmentData(openAppointmentBean);
            }

            @Override
            public void onFaild(String msg) {

            }
        });
    }

}
