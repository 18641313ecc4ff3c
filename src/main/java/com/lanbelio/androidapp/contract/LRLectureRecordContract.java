/*
 * Roles for paged lecture records. Presenter and model both take a string id and a page index, and
 * the model's callback yields the LRLectureBean that showLectureData receives.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.LRLectureBean;
import com.lanbelio.androidapp.http.LRCommonView;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class LRLectureRecordContract {
    public interface ILectureRecordView extends LRCommonView {
        void showLectureData(LRLectureBean data);
    }

    public interface ILectureRecordPresenter {
        void getLectureRecord(String lectureId, int pageIndex);
    }

    public interface ILectureRecordModel {
        void getLectureRecord(String examId, int pageIndex, TGOnHttpCallBack<LRLectureBean> back);
    }
}
