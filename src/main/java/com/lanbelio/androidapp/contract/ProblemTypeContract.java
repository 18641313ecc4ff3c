/*
 * Roles for loading question categories. Neither side takes parameters apart from the model's
 * callback, which yields the ProblemTypeBean passed to showProblemClassify.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ProblemTypeBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class ProblemTypeContract {
    public interface IProblemTypeView {
        void showProgress();

        void hideProgress();

        void onError(String errorMsg);

        void showProblemClassify(ProblemTypeBean dataResult);
    }

    public interface IProblemTypePresenter {
        void getProblemType();
    }

    public interface IProblemTypeModel {
        void getProblemType(TGOnHttpCallBack<ProblemTypeBean> onHttpCallBack);
    }
}
