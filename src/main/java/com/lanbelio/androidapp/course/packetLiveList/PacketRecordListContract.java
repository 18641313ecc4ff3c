/*
 * Declares the model, presenter and view roles for the recorded-lesson list: the model takes
 * paging and filter values plus a callback for an LRCourse reply, the presenter takes the same
 * values without one, and the view receives the lesson rows through showData.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import com.lanbelio.androidapp.base.IBaseView;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class PacketRecordListContract {

    public interface IPacketRecordListModel {
        void getUserLiveClassLessonListByClassID(int pageIndex, int subjectId, int classId, int classType
                , TGOnHttpCallBack<HttpResponse<LRCourse>> back);
    }

    public interface IPacketRecordListPresenter {
        void getUserLiveClassLessonListByClassID(int pageIndex, int subjectId, int classId, int classType);
    }

    public interface ICPacketRecordListView extends IBaseView {
        void showData(List<LRCourse.LessonListBean> data);
    }
}
