/*
 * Declares the view, presenter and model roles for the course package screen. The presenter asks
 * the model for a package's classes of one show type, and the view receives them already turned
 * into adapter rows.
 */
package com.lanbelio.androidapp.course.packet;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanbelio.androidapp.base.IBaseView;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class CoursePackageContract {
    public interface ICourseRecordingView extends IBaseView {
        void showClassByPackageIdData(List<MultiItemEntity> data);
    }

    public interface ICourseRecordingPresenter {
        void getClassByPackageId(int packageId, int classShowType);
    }

    public interface ICourseRecordingModel {
        /**
         * The model returns plain CourseClassInfo records, which are turned into MultiItemEntity
         * rows before they reach showClassByPackageIdData.
         */
        void getClassByPackageId(int packageId, int classShowType, TGOnHttpCallBack<HttpResponse<List<CourseClassInfo>>> onHttpCallBack);
    }

}
