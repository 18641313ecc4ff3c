/*
 * Ties an exam-paper screen to its presenter and model. The presenter loads questions by paperId,
 * by special id and level, or with no argument; it also submits finished answers as a report,
 * collects a subject and deletes a special paper. Each of the nine model methods mirrors a
 * presenter method and adds a typed callback: loads return TiKuKaoShiBean for showList, and
 * submissions return TiKuResult, which showRecordInfo accepts. closePage, showBlankView and
 * exitLogin let the presenter control the screen beyond displaying data.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGTiKuKaoShiContract {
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
         * specialId comes before specialLevel here and in getSpecialData; both are int, so swapping
         * them still compiles.
         */
        void getContinueSpecialData(int specialId,int specialLevel);
        void getSpecialData(int specialId,int specialLevel);
        /**
         * The ordinary report also takes the user id; the special report does not, but takes
         * specialLevel and specialId.
         */
        void AddExamPaperReport(String reportId, int paperId, String userId, String totalUseTime, int saveStatus, List<UserAnswer.LstTExamSubjectsBean> markAnswerList);
        void AddSpecialExamPaperReport(String reportId, int paperId,  String totalUseTime,  int saveStatus, List<UserAnswer.LstTExamSubjectsBean> markAnswerList, int specialLevel, int specialId);
        /**
         * addCollect and delSpecialPaper also report through TiKuResult, so their callbacks share
         * a type with the report submissions. Only collecting has its own view hook,
         * showAddCollect.
         */
        void addCollect(int paperId, String subjectId);
        void delSpecialPaper(int paperId);
    }

    public interface ITiKuKaoShiModel {
        void getTiKuKaoShiData(int paperId,TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        void getBrushProblem(TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        /**
         * The continue variants take the same arguments as getTiKuKaoShiData and getSpecialData,
         * so only the method called separates the two kinds of load.
         */
        void getContinueData(int paperId,TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        void getContinueSpecialData(int specialId,int specialLevel,TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        void getSpecialData(int specialId,int specialLevel,TGOnHttpCallBack<TiKuKaoShiBean> tgOnHttpCallBack);
        void AddExamPaperReport(String reportId, int paperId, String userId, String totalUseTime, int saveStatus, List<UserAnswer.LstTExamSubjectsBean> markAnswerList, TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);
        /**
         * Here the callback comes after specialLevel and specialId, so the model's argument order
         * matches the presenter's with the callback appended last.
         */
        void AddSpecialExamPaperReport(String reportId, int paperId,  String totalUseTime,  int saveStatus, List<UserAnswer.LstTExamSubjectsBean> markAnswerList, int specialLevel, int specialId, TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);
        void addCollect(int paperId, String subjectId,TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);
        void delSpecialPaper(int paperId,TGOnHttpCallBack<TiKuResult> tgOnHttpCallBack);

    }
}
