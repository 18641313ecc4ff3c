/*
 * Roles for an exam's subject sets. The model's callback yields a whole ExamSubSetBean, but
 * showExamSubSetData takes only its list of ExamSubSetItem entries, so that list is pulled out
 * before display. showInfo and exitLogin each take a message.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ExamSubSetBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class ProvinceQuestionSubjectContract {
    public interface IProvinceQuestionSubjectView {
        void showProgress();

        void hideProgress();

        void showExamSubSetData(List<ExamSubSetBean.ExamSubSetItem> list);

        void showInfo(String info);

        void exitLogin(String error_msg);
    }

    public interface IProvinceQuestionSubjectPresenter {
        void getExamSubSetData(int examId, String paperType);
    }

    public interface IProvinceQuestionSubjectModel {
        void getExamSubSetData(int examId, String paperType, TGOnHttpCallBack<ExamSubSetBean> callBack);
    }
}
