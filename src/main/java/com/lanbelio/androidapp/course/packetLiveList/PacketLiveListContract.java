/*
 * Groups the interfaces for the class live-list screen. The presenter methods take a page index,
 * subject, class and class-type ids, or an appointment query. The model methods take the same
 * values plus a callback. The view receives either the lesson list or the appointment details.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import com.lanbelio.androidapp.base.IBaseView;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class PacketLiveListContract {

    public interface ICPacketLiveListView extends IBaseView {

        void showData(List<LiveClassInfo> list);

        /**
         * 展示预约信息
         * @param appointmentBean
         */
        void showOpenAppointmentData(OpenAppointmentBean appointmentBean);
    }

    public interface IPacketLiveListModel {

        /**
         * Paged lookup: pageIndex selects the page; the model fixes the page size at 20.
         */
        void getUserLiveClassLessonListByClassID(int pageIndex, int subjectId, int classId, int classType, TGOnHttpCallBack<HttpResponse<List<LiveClassInfo>>> callback);

        /**
         * This callback receives an OpenAppointmentBean directly, not wrapped in HttpResponse as
         * the lesson list is.
         */
        void getOpenAppointment(String userTableId, int liveId, String status, TGOnHttpCallBack<OpenAppointmentBean> callback);
    }

    public interface IPacketLiveListPresenter {

        void getUserLiveClassLessonListByClassID(int pageIndex, int subjectId, int classId, int classType);

        void getOpenAppointment(String userTableId, int liveId, String status);
    }

}
