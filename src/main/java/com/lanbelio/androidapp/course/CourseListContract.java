/*
 * Declares the view, presenter and model of one exam's course tab. Each presenter method has a
 * model method with the same inputs plus a TGOnHttpCallBack, and a view method that shows that
 * kind of result.
 */
package com.lanbelio.androidapp.course;

import com.lanbelio.androidapp.base.IBaseView;
import com.lanbelio.androidapp.been.CoursePackageBean;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LiveBean;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

/**
 * The course tab of one exam: its packages, the live lessons of the next seven days, and booking.
 */
public class CourseListContract {
    /**
     * Extends IBaseView, so an implementation also provides the shared base view methods.
     */
    public interface ICourseListView extends IBaseView {
        void showOpenAppointmentData(OpenAppointmentBean response);

        void showData(List<CoursePackageBean> data);

        void showSevenDaysData(List<LiveBean> liveBeanList);
    }

    public interface ICourseListPresenter {
        void getUserPackageListByExamId(int examId);

        void getUserLiveClassListFilterSevenDays(int examId);

        void getOpenAppointment(String userTableId, int liveId, String type);
    }

    public interface ICourseListModel {
        /**
         * Package and seven-day results arrive wrapped in HttpResponse, while the booking result
         * arrives as an OpenAppointmentBean directly.
         */
        void getUserPackageListByExamId(int examId, TGOnHttpCallBack<HttpResponse<List<CoursePackageBean>>> onHttpCallBack);

        void getUserLiveClassListFilterSevenDays(int examId, TGOnHttpCallBack<HttpResponse<List<LiveBean>>> onHttpCallBack);

        void getOpenAppointment(String userTableId, int liveId, String type, TGOnHttpCallBack<OpenAppointmentBean> onHttpCallBack);
    }
}
