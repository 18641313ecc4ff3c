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
         * recordCount, pageNum and type pass to the model in the same order; the model adds only
         * the callback.
         */
        void getRecordRefreshData(int recordCount,int pageNum,int type);
    }

    public interface IQuestionsListModel {
        void getRecordRefreshData(int recordCount,int pageNum,int type,TGOnHttpCallBack<StudyRecordBean> tgOnHttpCallBack);

    }
}
