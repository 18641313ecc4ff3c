package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.StudyRecordBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGQuestionsListActivityContract {
    public interface IQuestionsListView {
        void showProgress();

        void hideProgress();
        void showRecordRefreshList(StudyRecordBean data);
        void showInfo(String info);
        void exitLogin(String info);

    }

    public interface IQuestionListPresenter {
        /**
         * type, ClassID and userID pass to the model in the same order; the model adds only the
         * callback.
         */
        void getRecordRefreshData(int type,int ClassID,int userID);
    }

    public interface IQuestionsListModel {
        void getRecordRefreshData(int type,int ClassID,int userID,TGOnHttpCallBack<StudyRecordBean> tgOnHttpCallBack);

    }
}
