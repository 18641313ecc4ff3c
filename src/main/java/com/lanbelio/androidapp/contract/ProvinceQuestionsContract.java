/*
 * Roles for a paged question list and for handing in a paper. The list request yields a
 * QuestionListBean for showQuestionsList. jiaojuan takes a string id and yields a TiKuResult for
 * showJiaoJuan.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.QuestionListBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class ProvinceQuestionsContract {
    public interface IProvinceQuestionsView {
        void showProgress();

        void hideProgress();

        void showQuestionsList(QuestionListBean listBean);

        void showInfo(String info);

        void exitLogin(String info);

        void showJiaoJuan(TiKuResult tiKuResult);
    }

    public interface IProvinceQuestionsPresenter {
        /**
         * The presenter's values differ from the model's, which wants a paper type, page size,
         * page index and province sort order, so that conversion happens in the presenter.
         */
        void getQuestionsListData(String provinceId, String subjectId, int totalCount, int pageCount, int questionNo);

        void getSubjectsListData(int userId);

        void jiaojuan(String subjectIds);
    }

    public interface IProvinceQuestionsModel {
        void getQuestionsListData(String SubjectID, String paperType, int pageSize, int pageIndex, int ProvinceSort, TGOnHttpCallBack<QuestionListBean> callBack);

        void getSubjectsListData(int chapterId);

        /**
         * Takes a paper id string; the result goes to the view through showJiaoJuan.
         */
        void jiaojuan(String PaperID, TGOnHttpCallBack<TiKuResult> callBack);
    }
}
