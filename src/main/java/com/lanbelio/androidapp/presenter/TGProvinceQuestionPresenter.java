/*
 * Loads one page of questions for a province and subject, and submits an answered paper, both
 * through the model with progress shown until a reply. Both callbacks sort replies the same way:
 * "001" is success, "100" calls exitLogin with the message content, and any other code shows that
 * content as info.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.QuestionListBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.ProvinceQuestionsContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGProvinceQuestionModel;

public class TGProvinceQuestionPresenter implements ProvinceQuestionsContract.IProvinceQuestionsPresenter {

    private ProvinceQuestionsContract.IProvinceQuestionsView view;
    private ProvinceQuestionsContract.IProvinceQuestionsModel mModel;

    public TGProvinceQuestionPresenter(ProvinceQuestionsContract.IProvinceQuestionsView view) {
        this.view = view;
        mModel = new TGProvinceQuestionModel();
    }

    @Override
    public void getQuestionsListData(String provinceId, String subjectId, final int totalCount, final int pageCount, int questionNo) {
        view.showProgress();
        mModel.getQuestionsListData(provinceId, subjectId, totalCount, pageCount, questionNo, new TGOnHttpCallBack<QuestionListBean>() {
            @Override
            public void onSuccessful(QuestionListBean data) {
                view.hideProgress();
                // With the literal first, a null code does not throw. It also fails the "100"
                // check and ends up in showInfo.
                if("001".equals(data.getMsgCode())){
                    view.showQuestionsList(data);
                }else if (data.getMsgCode() != null && data.getMsgCode().equals("100")) {
                    view.exitLogin(data.getMsgContent());
                } else {
                    view.showInfo(data.getMsgContent());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.hideProgress();
                // For the question list, failures also show their message.
                view.showInfo(msg);
            }
        });

    }

    @Override
    public void getSubjectsListData(int userId) {
    }

    @Override
    public void jiaojuan(String subjectIds) {
        view.showProgress();
        mModel.jiaojuan(subjectIds, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult data) {
                view.hideProgress();
                if ("001".equals(data.getMsgCode())) {
                    view.showJiaoJuan(data);
                }else if (data.getMsgCode() != null && data.getMsgCode().equals("100")) {
                    view.exitLogin(data.getMsgContent());
                } else {
                    view.showInfo(data.getMsgContent());
                }
            }

            // A failed submission only hides progress, unlike the list load above.
            @Override
            public void onFaild(String msg) {
                view.hideProgress();
            }
        });
    }
}
