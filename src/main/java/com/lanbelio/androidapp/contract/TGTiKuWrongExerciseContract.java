/*
 * Defines the wrong-answer exercise contract. The presenter loads questions by specialId and
 * specialLevel, submits marked answers with updateSpecialReportWrExc, and collects a subject by
 * sbjId. Each call has a model twin that adds a callback: TiKuKaoShiBean for loading and
 * TiKuResult for the rest.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGTiKuWrongExerciseContract {

    public interface ITiWrongExerciseView {
        void showProgress();

        void hideProgress();

        void showWrongExerciseData(TiKuKaoShiBean mob);

        void showCommitSuccess();

        void showExitLogin(String info);

        void showErrorMessage(String s);

        void showBlankView();

        void showAddCollect();
    }

    public interface ITiKuWrongExercisePresenter {
        void getWrongExerciseData(String specialId, int specialLevel);

        void updateSpecialReportWrExc(List<UserAnswer.LstTExamSubjectsBean> markAnswerList);

        /**
         * Unlike the exam-paper and report contracts, addCollect here takes no paperId, only the
         * subject id.
         */
        void addCollect(String sbjId);
    }

    public interface ITiKuWrongExerciseModel {
        void getWrongExerciseData(String specialId, int specialLevel, TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);

        void addCollect(String subjectId, TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);

        void updateSpecialReportWrExc(List<UserAnswer.LstTExamSubjectsBean> markAnswerList, TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);
    }
}
