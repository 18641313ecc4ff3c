/*
 * Declares view, presenter and model roles for loading a CommonExamDirectory. The model's callback
 * yields that type and showCommonExamDirectory accepts it, alongside progress and error hooks.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.CommonExamDirectory;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class BelongClassContract {
    public interface IBelongClassView {
        void showProgress();

        void hideProgress();

        void onError(String error);

        void showCommonExamDirectory(CommonExamDirectory commonExamDirectory);
    }

    public interface IBelongClassPresenter {
        void getCommonExamDirectory(int examId, int levelId);
    }

    public interface IBelongClassModel {
        void getCommonExamDirectory(int subjectId, int tableId, TGOnHttpCallBack<CommonExamDirectory> onHttpCallBack);
    }
}
