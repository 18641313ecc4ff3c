/*
 * Loads the grade data for a user id given as a string and shows it in the view, unless the
 * reply's message code is "100", in which case the user is sent to log out with the reply's error
 * message.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.MyGradeBean;
import com.lanbelio.androidapp.contract.TGMyGradeContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMyGradeModel;

public class TGMyGradePresenter implements TGMyGradeContract.IMyGradePresenter {
    private TGMyGradeContract.IMyGradeView view;
    /**
     * The model is final and created in the constructor, so each presenter keeps the same model
     * for its whole life.
     */
    private final TGMyGradeContract.IMyGradeModel mTgMyGradeModel;

    public TGMyGradePresenter(TGMyGradeContract.IMyGradeView view) {
        this.view = view;
        mTgMyGradeModel = new TGMyGradeModel();
    }

    @Override
    public void getMyMyGradeData(String userId) {
        view.showProgress();
        mTgMyGradeModel.getMyGradeData(userId, new TGOnHttpCallBack<MyGradeBean>() {
            @Override
            public void onSuccessful(MyGradeBean object) {
                view.hideProgress();
                // The null check keeps equals from throwing. Any code other than "100", including
                // null, is passed on to showMyGradeData.
                if ((object.getMsgCode() != null && object.getMsgCode().equals("100"))) {
                    view.exitLogin(object.getErrMsg());
                } else {
                    view.showMyGradeData(object);
                }
            }

            // A failure hides the progress.
            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
            }
        });
    }
}
