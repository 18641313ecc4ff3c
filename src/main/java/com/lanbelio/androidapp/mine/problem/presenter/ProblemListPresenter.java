/*
 * Feeds a paged problem list from one of two queries, chosen by the type field. When type equals
 * ProblemListFragment.TYPE_TEACHER_REPLY it uses the teacher-reply query; otherwise it lists the
 * user's own questions. Refresh resets pageIndex to 1 and load-more raises it, and both route to
 * the chosen request method, whose failure handler rolls the index back. The directory-filter
 * methods store ids that the teacher-reply query sends with every page, then restart from page 1.
 * setType should be called before the first refresh, because until then type holds the int default
 * 0 and the query is chosen against that.
 */
package com.lanbelio.androidapp.mine.problem.presenter;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.mine.problem.bean.ProblemRootInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemListContract;
import com.lanbelio.androidapp.mine.problem.model.ProblemListModel;
import com.lanbelio.androidapp.mine.problem.ProblemListFragment;
import com.lanbelio.androidapp.utils.ListUtils;

public class ProblemListPresenter implements ProblemListContract.IProblemListPresenter{

    private ProblemListContract.IProblemListView view;
    private ProblemListContract.IProblemListModel model;
    //网络请求参数
    private int pageIndex = 1;

    /**
     * Compared against ProblemListFragment.TYPE_TEACHER_REPLY on every refresh and load-more to
     * pick the query.
     */
    private int type;

    /**
     * Directory filters, sent only with the teacher-reply query. Each keeps its last value until a
     * filter method replaces it.
     */
    private int oneDirectoryId;
    private int twoDirectoryId;
    private int threeDirectoryId;

    public void setType(int type) {
        this.type = type;
    }

    public ProblemListPresenter(ProblemListContract.IProblemListView v) {
        this.view = v;
        this.model = new ProblemListModel();
    }

    @Override
    public void onRefreshData() {
        pageIndex = 1;
        if (ProblemListFragment.TYPE_TEACHER_REPLY == type) {
            requestTeacherData();
        } else {
            requestData();
        }
    }

    @Override
    public void onLoadMoreData() {
        pageIndex++;
        if (ProblemListFragment.TYPE_TEACHER_REPLY == type) {
            requestTeacherData();
        } else {
            requestData();
        }
    }

    @Override
    public void onFindOneLevelTeacherReplyData(int oneDirectoryId, int twoDirectoryId) {
        // Only the first two levels are set here. threeDirectoryId is left unchanged, so a
        // third-level filter chosen earlier still applies to this refresh.
        this.oneDirectoryId = oneDirectoryId;
        this.twoDirectoryId = twoDirectoryId;
        onRefreshData();
    }

    @Override
    public void onFindTwoLevelTeacherReplyData(int threeDirectoryId) {
        // Only the third level changes here. The first two keep whatever the last one-level call
        // stored.
        this.threeDirectoryId = threeDirectoryId;
        onRefreshData();
    }

    /**
     * 查询我的提问
     */
    private void requestData() {
        view.showProgress();
        model.onLoadProblemMyList(pageIndex, new TGOnHttpCallBack<HttpResponse<ProblemRootInfo>>() {
            @Override
            public void onSuccessful(HttpResponse<ProblemRootInfo> response) {
                view.hideProgress();
                if (null == response) {
                    return;
                }
                // Reply code "009" goes straight to the view as an error, along with whether it
                // concerns the first page.
                if ("009".equals(response.getErrCode())) {
                    view.onShowError(response.getErrCode(), pageIndex == 1 ? true : false);
                } else {
                    // An empty first page is reported to the view as error "-100". An empty later
                    // page falls through to the else branch, where hasMoreData is false and the
                    // empty list is passed on as an appended page.
                    if (ListUtils.isEmpty(response.getData().getList()) && pageIndex == 1) {
                        view.onShowError("-100", pageIndex == 1 ? true : false);
                    } else {
                        // The emptiness check runs first, so an empty list gives false. Otherwise
                        // 20 items give true and 5 give false.
                        boolean hasMoreData = !ListUtils.isEmpty(response.getData().getList()) && response.getData().getList().size() >= 20;
                        view.onShowProblemListData(response.getData().getList(), pageIndex == 1 ? true : false, hasMoreData);
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
                // Undoing the increment from onLoadMoreData makes a retry ask for the same page
                // again. On page 1 nothing changes.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * 查询教师回复
     */
    private void requestTeacherData() {
        view.showProgress();
        model.onLoadTeacherReplyList(oneDirectoryId, twoDirectoryId, threeDirectoryId, pageIndex, new TGOnHttpCallBack<HttpResponse<ProblemRootInfo>>() {
            @Override
            public void onSuccessful(HttpResponse<ProblemRootInfo> response) {
                view.hideProgress();
                if (null == response) {
                    return;
                }
                // The handling matches requestData, so both list types show errors, empty states
                // and paging the same way.
                if ("009".equals(response.getErrCode())) {
                    view.onShowError(response.getErrCode(), pageIndex == 1 ? true : false);
                } else {
                    if (ListUtils.isEmpty(response.getData().getList()) && pageIndex == 1) {
                        view.onShowError("-100", pageIndex == 1 ? true : false);
                    } else {
                        boolean hasMoreData = !ListUtils.isEmpty(response.getData().getList()) && response.getData().getList().size() >= 20;
                        view.onShowProblemListData(response.getData().getList(), pageIndex == 1 ? true : false, hasMoreData);
                    }
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }
}
