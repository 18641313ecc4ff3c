/*
 * Roles for reading and saving a chosen set of courses. Loading yields the LRGanXinQuCourse that
 * showData takes. Saving sends the ids as one string, named as JSON on the model side. Its
 * callback carries an EmptyBean, and success reaches the view as a message.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.EmptyBean;
import com.lanbelio.androidapp.been.LRGanXinQuCourse;
import com.lanbelio.androidapp.http.LRCommonView;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class LRGanXinQuCourseContract {
    public interface IGanXinQuCourseView extends LRCommonView {
        void showData(LRGanXinQuCourse candidateBean);

        void saveGanXinQuSuccess(String msg);
    }

    public interface IGanXinQuCoursePresenter {
        void getGanXinQuCourseData();

        void saveGanXinQuCourse(String courseId);
    }

    public interface IGanXinQuCourseModel {
        void getGanXinQuCourseData(TGOnHttpCallBack<LRGanXinQuCourse> back);

        void saveGanXinQuCourse(String courseIdJson, TGOnHttpCallBack<EmptyBean> back);
    }
}
