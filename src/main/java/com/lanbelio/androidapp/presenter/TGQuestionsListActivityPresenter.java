/*
 * Loads a page of study records, showing progress until the model replies, and sorts the reply by
 * message code.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.StudyRecordBean;
import com.lanbelio.androidapp.contract.TGQuestionsListActivityContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGQuestionsListActivityModel;

public class TGQuestionsListActivityPresenter implements TGQuestionsListActivityContract.IQuestionListPresenter {

    private TGQuestionsListActivityContract.IQuestionsListView questionsListView;
    /**
     * Typed as the concrete model class rather than a contract interface, and created once per
     * presenter.
     */
    private TGQuestionsListActivityModel mModel;


    public TGQuestionsListActivityPresenter(TGQuestionsListActivityContract.IQuestionsListView questionsListView) {
        this.questionsListView = questionsListView;
        mModel = new TGQuestionsListActivityModel();
    }

    @Override
    public void getRecordRefreshData(int recordCount, int pageNum, int type) {
        questionsListView.showProgress();
        mModel.getRecordRefreshData(recordCount, pageNum, type, new TGOnHttpCallBack<StudyRecordBean>() {
            @Override
            public void onSuccessful(StudyRecordBean data) {
                questionsListView.hideProgress();
                // Both "001" and "002" count as displayable. For example, a "002" reply goes to
                // showRecordRefreshList, not showInfo.
                if("001".equals(data.getMsgCode())||"002".equals(data.getMsgCode())){
                    questionsListView.showRecordRefreshList(data);
                }else if (data.getMsgCode() != null && data.getMsgCode().equals("100")) {
                    questionsListView.exitLogin(data.getMsgContent());
                } else {
                    questionsListView.showInfo(data.getMsgContent());
                }
            }

            @Override
            public void onFaild(String msg) {
                // Failures hide progress and show the transport message.
                questionsListView.hideProgress();
                questionsListView.showInfo(msg);
            }
        });
    }
}
