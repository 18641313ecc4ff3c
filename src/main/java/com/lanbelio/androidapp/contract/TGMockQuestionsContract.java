package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.TestMessage;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGMockQuestionsContract {


    public interface IMockQuestionsView {
        void showMockQuestionsData(TiKuKaoShiBean mockQuestionsData);
        void showMockQuestionResult(String action);
        void showProgress();
        void hideProgress();
        void showAddCollect();
        void showExit(String str);
        void showError();
    }

    public interface IMockQuestionsPresenter {
        /**
         * The model also takes a userId and a userAuthKey, which the implementation supplies.
         */
        void getMockQuestionsData(int mockId);
        /**
         * Takes loose fields plus the answer list, while the model takes a single TestMessage, so
         * the presenter must build that object. The totalUseTime is a long.
         */
        void sendMockQuestionResult(int mockId,String startTime,String endTime,String createTime,long totalUseTime,List<UserAnswer.LstTExamSubjectsBean> beanList);
        void addMockCollection(String paperId,String sbjId);
        void cancleCollection();
    }


    public interface IMockQuestionsModel {

        void getMockQuestionsData(int userId,int mockId,String userAuthKey, TGOnHttpCallBack<TiKuKaoShiBean> callBack);
        void sendMockQuestionResult(TestMessage testMessage, TGOnHttpCallBack<BaseResult> callBack);
        void addMockCollection(String paperId,String sbjId, TGOnHttpCallBack<TiKuResult> callBack);
    }
}
