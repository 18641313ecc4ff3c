/*
 * Defines the view, presenter and model for uploading files and submitting a problem. The
 * presenter methods return nothing, and each model method takes the same inputs plus a
 * TGOnHttpCallBack. The view's only entry points for results are showUploadFiles, onError and
 * onSubmitProblemResult.
 */
package com.lanbelio.androidapp.mine.problem.contract;

import com.lanbelio.androidapp.base.IBaseView;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;

import java.util.List;

import okhttp3.MultipartBody;

public class ProblemContract {
    public interface IProblemView extends IBaseView{
        /**
         * uploadDirType is handed back alongside the uploaded file list, which lets the view match
         * a result to the request that produced it.
         */
        void showUploadFiles(int uploadDirType, List<UploadFileInfo> mFileInfoList);
        void onError(String s);
        void onSubmitProblemResult();
    }

    public interface IProblemPresenter{
        void uploadFiles(int uploadDirType, List<MultipartBody.Part> fileList);
        /**
         * Images arrive as plain strings and voice recordings as VoiceInfo objects. The model
         * turns each VoiceInfo into a JSON object itself.
         */
        void onSubmitProblem(
                int problemId,
                int problemTypeId,
                int oneDirectoryId,
                int twoDirectoryId,
                int threeDirectoryId,
                String content,
                List<String> imageList,
                List<VoiceInfo> voiceList);
    }

    public interface IProblemModel{
        void uploadFiles(int uploadDirType, List<MultipartBody.Part> fileList, TGOnHttpCallBack<HttpResponse<List<UploadFileInfo>>> httpCallBack);
        void onSubmitProblem(
                int problemId,
                int problemTypeId,
                int oneDirectoryId,
                int twoDirectoryId,
                int threeDirectoryId,
                String content,
                List<String> imageList,
                List<VoiceInfo> voiceList,
                TGOnHttpCallBack<HttpResponse<String>> httpCallBack);
    }
}
