/*
 * Defines the view, presenter and model for one problem's detail screen: paged loading of its
 * entries, file upload, and submitting content for an existing problem id. The model's load method
 * needs an explicit page index, but the presenter's two load methods take only the problem id. The
 * presenter must therefore track the page itself between onLoadDetailProblem and
 * onLoadDetailProblemMore.
 */
package com.lanbelio.androidapp.mine.problem.contract;

import com.lanbelio.androidapp.base.IBaseView;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.mine.problem.bean.ProblemListInfo;
import com.lanbelio.androidapp.mine.problem.bean.ProblemRootInfo;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;

import java.util.List;

import okhttp3.MultipartBody;

public class ProblemDetailContract {
    public interface IProblemDetailView extends IBaseView{
        void onSubmitProblemResult();
        void showUploadFiles(int uploadDirType, List<UploadFileInfo> mFileInfoList);
        /**
         * Has the same signature as IProblemListView.onShowProblemListData, so detail pages arrive
         * as ProblemListInfo lists with the same two flags.
         */
        void onShowProblemListData(List<ProblemListInfo> mListInfo,boolean isLoadMore,boolean isCacheData);
    }

    public interface IProblemDetailPresenter{
        void uploadFiles(int uploadDirType, List<MultipartBody.Part> fileList);
        /**
         * Unlike IProblemPresenter.onSubmitProblem, this takes no type or directory ids. Only the
         * problem id, content, images and voices are passed.
         */
        void onSubmitProblem(int problemId,
                             String content,
                             List<String> imageList,
                             List<VoiceInfo> voiceList);
        void onLoadDetailProblem(int problemId);
        void onLoadDetailProblemMore(int problemId);
    }

    public interface IProblemDetailModel{
        void uploadFiles(int uploadDirType, List<MultipartBody.Part> fileList, TGOnHttpCallBack<HttpResponse<List<UploadFileInfo>>> httpCallBack);
        void onSubmitProblem(int problemId,
                             String content,
                             List<String> imageList,
                             List<VoiceInfo> voiceList,
                             TGOnHttpCallBack<HttpResponse<String>> httpCallBack);
        void onLoadDetailProblem(int problemId,int pageIndex,TGOnHttpCallBack<HttpResponse<ProblemRootInfo>> httpCallBack);
    }
}
