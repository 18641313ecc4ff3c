/*
 * Defines the view, presenter and model for paged problem lists. The presenter's refresh and
 * load-more methods take no arguments, so the presenter must keep the current page and any
 * directory ids itself. The two find methods supply those ids, and the model's
 * onLoadTeacherReplyList takes all three at once.
 */
package com.lanbelio.androidapp.mine.problem.contract;

import com.lanbelio.androidapp.base.IBaseView;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.mine.problem.bean.ProblemListInfo;
import com.lanbelio.androidapp.mine.problem.bean.ProblemRootInfo;

import java.util.List;

public final class ProblemListContract {
    public interface IProblemListView extends IBaseView{
        void onShowProblemListData(List<ProblemListInfo> mListInfo,boolean isLoadMore,boolean isCacheData);
        /**
         * The isLoadMore flag lets the view tell a failed refresh from a failed next-page request.
         */
        void onShowError(String errorMsg,boolean isLoadMore);
    }

    public interface IProblemListPresenter{
        void onRefreshData();
        void onLoadMoreData();
        void onFindOneLevelTeacherReplyData(int oneDirectoryId,int twoDirectoryId);
        void onFindTwoLevelTeacherReplyData(int threeDirectoryId);
    }

    public interface IProblemListModel{
        void onLoadProblemMyList(int pageIndex, TGOnHttpCallBack<HttpResponse<ProblemRootInfo>> httpCallBack);
        void onLoadTeacherReplyList(int oneDirectoryId,int twoDirectoryId,int threeDirectoryId,int pageIndex, TGOnHttpCallBack<HttpResponse<ProblemRootInfo>> httpCallBack);
    }
}
