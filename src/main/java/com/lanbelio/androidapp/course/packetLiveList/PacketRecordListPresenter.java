/*
 * Links the lesson-list view to the model. It shows progress, asks the model for a page and routes
 * the result to one of three view callbacks. The view is kept for the presenter's whole life, and
 * the model is created in the constructor.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class PacketRecordListPresenter implements PacketRecordListContract.IPacketRecordListPresenter {


    private PacketRecordListContract.ICPacketRecordListView view;
    private PacketRecordListContract.IPacketRecordListModel model;

    public PacketRecordListPresenter(PacketRecordListContract.ICPacketRecordListView view) {
        this.view = view;
        this.model = new PacketRecordListModel();
    }

    @Override
    public void getUserLiveClassLessonListByClassID(int pageIndex, int subjectId, int classId, int classType) {
        view.showProgress();
        model.getUserLiveClassLessonListByClassID(pageIndex, subjectId, classId, classType, new TGOnHttpCallBack<HttpResponse<LRCourse>>() {
            @Override
            public void onSuccessful(HttpResponse<LRCourse> lRCourseHttpResponse) {
                view.hideProgress();
                // An error code of "100" goes to exitLogin. Otherwise a null or empty message
                // counts as success and the lesson list is shown; any other message goes to
                // showInfo, where the fragment also steps back its page.
                if (lRCourseHttpResponse.getErrCode() != null && lRCourseHttpResponse.getErrCode().equals("100")) {
                    view.exitLogin(lRCourseHttpResponse.getErrMsg());
                } else if (lRCourseHttpResponse.getErrMsg() == null || TextUtils.isEmpty(lRCourseHttpResponse.getErrMsg())) {
                    view.showData(lRCourseHttpResponse.getData().getLessonList());
                } else {
                    view.showInfo(lRCourseHttpResponse.getErrMsg());
                }
            }

            @Override
            public void onFaild(String msg) {
                // Progress is hidden on both success and failure before the view is given the
                // result.
                view.hideProgress();
                view.showInfo(msg);
            }
        });
    }
}
