/*
 * Roles for a course list. The model's callback wraps the LRCourse in LRBaseHttpObjectBean, but
 * showData takes the bare LRCourse, so it is unwrapped before display. Progress and error hooks
 * come from LRCommonView.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.LRBaseHttpObjectBean;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.http.LRCommonView;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class LRCourseContract {
    public interface ICourseView extends LRCommonView {
        void showData(LRCourse course);
    }

    public interface ICoursePresenter {
        void getCourse(int SubjectID, int ClassID, int OrderTypeNum, int Type);
    }

    public interface ICourseModel {
        void getCourse(int subjectId, int classType, int type, int pageIndex,
                       TGOnHttpCallBack<LRBaseHttpObjectBean<LRCourse>> back);
    }
}
