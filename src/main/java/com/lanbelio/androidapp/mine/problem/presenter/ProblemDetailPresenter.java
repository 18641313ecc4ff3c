/*
 * Drives the problem detail screen: it loads the paged entries for a problem id, submits a new
 * entry and uploads files for the view to attach. pageIndex is the state shared between the
 * first-page load and the load-more path. The load resets it to 1, while load-more raises it
 * before the request and steps it back on failure. A successful submission starts a fresh
 * first-page load so the list shows the new entry. Every request reports back through the view's
 * progress and info calls.
 */
package com.lanbelio.androidapp.mine.problem.presenter;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.mine.problem.bean.ProblemRootInfo;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemDetailContract;
import com.lanbelio.androidapp.mine.problem.model.ProblemDetailModel;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class ProblemDetailPresenter implements ProblemDetailContract.IProblemDetailPresenter {

    private ProblemDetailContract.IProblemDetailView view;
    private ProblemDetailContract.IProblemDetailModel model;
    /**
     * The page most recently requested, starting at 1. The callbacks read it to tell the view
     * whether the delivered list replaces the shown one or extends it.
     */
    private int pageIndex = 1;

    public ProblemDetailPresenter(ProblemDetailContract.IProblemDetailView v) {
        this.view = v;
        this.model = new ProblemDetailModel();
    }

    @Override
    public void onLoadDetailProblem(final int id) {
        view.showProgress();
        // Resetting here means a reload after several load-more calls starts again from the first
        // page.
        pageIndex = 1;
        model.onLoadDetailProblem(id,pageIndex, new TGOnHttpCallBack<HttpResponse<ProblemRootInfo>>() {
            @Override
            public void onSuccessful(HttpResponse<ProblemRootInfo> response) {
                view.hideProgress();
                // A page of 20 or more entries is taken as a sign that another page may follow. A
                // page of 20 gives true; a page of 19 gives false and stops further load-more.
                boolean hasMoreData = response.getData().getList().size() >= 20;
                view.onShowProblemListData(response.getData().getList(), pageIndex == 1, hasMoreData);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);

            }
        });
    }

    @Override
    public void onLoadDetailProblemMore(final int id) {
        // The index is raised before the request so the callback sees the page that was asked for.
        // Starting from pageIndex 1, this requests page 2 and passes false for the first-page
        // flag.
        pageIndex++;
        model.onLoadDetailProblem(id,pageIndex, new TGOnHttpCallBack<HttpResponse<ProblemRootInfo>>() {
            @Override
            public void onSuccessful(HttpResponse<ProblemRootInfo> response) {
                view.hideProgress();
                boolean hasMoreData = response.getData().getList().size() >= 20;
                view.onShowProblemListData(response.getData().getList(), pageIndex == 1, hasMoreData);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
                // Rolling back keeps a retry from skipping a page: a failed request for page 3
                // leaves pageIndex at 2, so the next load-more asks for page 3 again. The guard
                // keeps the index from going below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    @Override
    public void onSubmitProblem(final int id, String desc, List<String> picCdnUrl, List<VoiceInfo> voiceInfoList) {
        view.showProgress();
        model.onSubmitProblem(id,desc, picCdnUrl, voiceInfoList, new TGOnHttpCallBack<HttpResponse<String>>() {
            @Override
            public void onSuccessful(HttpResponse<String> response) {
                view.hideProgress();
                if ("100".equals(response.getErrCode())){//请求成功，数据返回错误
                    view.showInfo(response.getErrMsg());
                }else{
                    // Any reply code other than "100" counts as accepted. The view is told first,
                    // and then onLoadDetailProblem reloads from page 1 and shows progress again.
                    view.onSubmitProblemResult();
                    //重新刷新数据
                    onLoadDetailProblem(id);
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo("提交失败");
            }
        });
    }

    @Override
    public void uploadFiles(final int uploadDirType, List<MultipartBody.Part> files) {
        view.showProgress();
        model.uploadFiles(uploadDirType, files, new TGOnHttpCallBack<HttpResponse<List<UploadFileInfo>>>() {
            @Override
            public void onSuccessful(HttpResponse<List<UploadFileInfo>> response) {
                view.hideProgress();
                // A list judged empty by ListUtils.isEmpty counts as a failure and is shown with
                // the server's message, even though the request completed. uploadDirType is passed
                // back so the view knows which upload the files belong to.
                if (!ListUtils.isEmpty(response.getData())) {
                    view.showUploadFiles(uploadDirType,response.getData());
                }else{
                    view.showInfo("图片上传失败,"+response.getErrMsg());
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo("图片上传失败");
            }
        });
    }
}
