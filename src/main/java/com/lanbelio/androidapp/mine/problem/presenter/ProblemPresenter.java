/*
 * Runs the problem submission screen: it uploads attached files and submits a problem with its
 * type, three directory ids, description, picture URLs and voice items. Each action shows
 * progress, calls the model, and hides progress before reporting a result or a message. Failures
 * and empty upload replies go through the view's onError. A "100" reply code on submission goes
 * through showInfo with the server's message. The presenter holds no state between calls beyond
 * its view and model.
 */
package com.lanbelio.androidapp.mine.problem.presenter;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemContract;
import com.lanbelio.androidapp.mine.problem.model.ProblemModel;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class ProblemPresenter implements ProblemContract.IProblemPresenter {

    private ProblemContract.IProblemView view;
    private ProblemContract.IProblemModel model;

    public ProblemPresenter(ProblemContract.IProblemView v) {
        this.view = v;
        this.model = new ProblemModel();
    }

    @Override
    public void onSubmitProblem(int problemId, int problemTypeId, int oneDirectoryId, int twoDirectoryId, int threeDirectoryId, String desc, List<String> picCdnUrl, List<VoiceInfo> voiceInfoList) {

        view.showProgress();
        model.onSubmitProblem(problemId, problemTypeId, oneDirectoryId, twoDirectoryId, threeDirectoryId, desc, picCdnUrl, voiceInfoList, new TGOnHttpCallBack<HttpResponse<String>>() {
            @Override
            public void onSuccessful(HttpResponse<String> response) {
                view.hideProgress();
                if ("100".equals(response.getErrCode())) {//请求成功，数据返回错误
                    view.showInfo(response.getErrMsg());
                } else {
                    // Any reply code other than "100" is treated as a successful submission, and
                    // nothing is reloaded afterwards.
                    view.onSubmitProblemResult();
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError("提交失败");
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
                // An empty upload list counts as a failure and is shown with the server's message
                // after a fixed prefix. Otherwise the uploaded file info is handed back with
                // uploadDirType, so the view can tell which upload the reply answers.
                if (!ListUtils.isEmpty(response.getData())) {
                    view.showUploadFiles(uploadDirType, response.getData());
                } else {
                    view.onError("图片上传失败,"+response.getErrMsg());
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError("图片上传失败");
            }
        });
    }
}
