package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGTiKuKaoShiContract {
    /**
     * showErrorMessage, showBlankView and closePage are distinct outcomes; the presenter chooses
     * which one the view shows.
     */
    public interface ITiKuKaoShiView {
        void showProgress();

        void hideProgress();
        void showErrorMessage(String s);
        void showList(TiKuKaoShiBean data);
        void showRecordInfo(TiKuResult data);
        void closePage();
        void showAddCollect();
        void exitLogin(String info);
        void showBlankView();
    }

    public interface ITiKuKaoShiPresenter {
        void getTiKuKaoShiData(int paperId);
        void getBrushProblem();
        void getContinueData(int paperId);
        /**
         * userId comes before paperId here and in getSpecialData; both are int, so swapping them
         * still compiles.
         */
        void getContinueSpecialData(int userId,int paperId);
        void getSpecialData(int userId,int paperId);
        /**
         * The ordinary report takes both start and end times; the special report takes only a
         * start time, plus IntegralCount and CompletedCount.
         */
        void AddExamPaperReport(String memberId, int paperId, String startTime, String endTime, int doQuestionCount, List<UserAnswer.LstTExamSubjectsBean> markAnswerList);
        void AddSpecialExamPaperReport(String memberId, int paperId,  String startTime,  int doQuestionCount, List<UserAnswer.LstTExamSubjectsBean> markAnswerList, int IntegralCount, int CompletedCount);
        /**
         * memberId is an int here, while both report calls take it as a String.
         */
        void addCollect(int memberId, String subjectId);
        void delSpecialPaper(int paperId);
    }

    public interface ITiKuKaoShiModel {
        /**
         * Every loading call returns TiKuKaoShiBean, so showList can render the result of any of
         * them.
         */
        void getTiKuKaoShiData(int paperId,TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        void getBrushProblem(TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        void getContinueData(int paperId,TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        void getContinueSpecialData(int userId,int paperId,TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        void getSpecialData(int userId,int paperId,TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        void AddExamPaperReport(String memberId, int paperId, String startTime, String endTime, int doQuestionCount, List<UserAnswer.LstTExamSubjectsBean> markAnswerList, TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);
        void AddSpecialExamPaperReport(String memberId, int paperId,  String startTime,  int doQuestionCount, List<UserAnswer.LstTExamSubjectsBean> markAnswerList, int IntegralCount, int CompletedCount, TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);
        void addCollect(int memberId, String subjectId,TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);
        void delSpecialPaper(int memberId,TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);

    }
}
