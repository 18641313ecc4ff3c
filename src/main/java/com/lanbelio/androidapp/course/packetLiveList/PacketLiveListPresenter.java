/*
 * Connects the list view to its model: it creates its own model, forwards the view's requests, and
 * turns each reply into one view callback. For the lesson list it shows progress first and hides
 * it on both success and failure. It then sends the reply to exitLogin, showInfo or showData.
 * Booking replies go straight to showOpenAppointmentData.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class PacketLiveListPresenter implements PacketLiveListContract.IPacketLiveListPresenter {

    private PacketLiveListContract.IPacketLiveListModel model;
    private PacketLiveListContract.ICPacketLiveListView view;

    public PacketLiveListPresenter(PacketLiveListContract.ICPacketLiveListView view) {
        this.view = view;
        model = new PacketLiveListModel();
    }

    @Override
    public void getUserLiveClassLessonListByClassID(int pageIndex, int subjectId, int classId, int classType) {
        // Progress is hidden again in both callbacks below, so every request that finishes closes
        // the indicator.
        view.showProgress();
        model.getUserLiveClassLessonListByClassID(pageIndex, subjectId, classId, classType
                , new TGOnHttpCallBack<HttpResponse<List<LiveClassInfo>>>() {
                    @Override
                    public void onSuccessful(HttpResponse<List<LiveClassInfo>> response) {
                        view.hideProgress();
                        // The checks run in order: error code "100" means the login is no longer
                        // valid; otherwise any non-empty message is shown as information and the
                        // data is ignored; only a reply with no message reaches showData.
                        if (response.getErrCode() != null && response.getErrCode().equals("100")) {
                            view.exitLogin(response.getErrMsg());
                        } else if (response.getErrMsg() != null && !TextUtils.isEmpty(response.getErrMsg())) {
                            view.showInfo(response.getErrMsg());
                        } else {
                            view.showData(response.getData());
                        }
                    }

                    @Override
                    public void onFaild(String info) {
                        view.hideProgress();
                        // A transport failure goes to showInfo as well, which also rolls back the
                        // fragment's page number.
                        view.showInfo(info);
                    }
                });
    }

    @Override
    public void getOpenAppointment(String userTableId, int liveId, String status) {
        // The booking request shows no progress, and a failed booking reaches the view by no path.
        model.getOpenAppointment(userTableId, liveId, status, new TGOnHttpCallBack<OpenAppointmentBean>() {
            @Override
            public void onSuccessful(OpenAppointmentBean data) {
                view.showOpenAppointmentData(data);
            }

            @Override
            public void onFaild(String msg) {

            }
        });
    }
}
