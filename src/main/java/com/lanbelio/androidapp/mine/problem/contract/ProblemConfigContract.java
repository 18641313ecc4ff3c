/*
 * Groups the view, presenter and model interfaces for the flag request. The presenter's
 * loadUserIsTeacher takes no arguments, while the model's version returns a ProblemConfigInfo
 * response through a callback. The view receives the two flags already turned into booleans.
 */
package com.lanbelio.androidapp.mine.problem.contract;

import com.lanbelio.androidapp.base.IBaseView;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.mine.problem.bean.ProblemConfigInfo;

public class ProblemConfigContract {
    public interface IProblemConfigView extends IBaseView{
        void showTeacherTab(boolean isTeacher);
        void showXueYuan(boolean isXueYuan);
    }

    public interface IProblemConfigPresenter{
        void loadUserIsTeacher();
    }

    public interface IProblemConfigModel{
        void loadUserIsTeacher(TGOnHttpCallBack<HttpResponse<ProblemConfigInfo>> callBack);
    }
}
