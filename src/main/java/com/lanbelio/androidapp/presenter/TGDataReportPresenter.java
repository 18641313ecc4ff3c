/*
 * Drives the data-report screen with three independent requests to TGDataReportModel: question
 * data for a mock list, report info for an exam and sort, and report detail for a project, id and
 * mock list. Only getQuestionsData calls showProgress. getInfo and getInfoDes hide progress
 * without showing it themselves. A msgCode of "100" sends the first two replies to exitLogin
 * instead of their data views.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.DataReportBean;
import com.lanbelio.androidapp.been.DataReportDes;
import com.lanbelio.androidapp.been.TiKuSelfInfoBean;
import com.lanbelio.androidapp.contract.TGDataReportContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGDataReportModel;

/**
 * 数据 - 报告
 *
 */
public class TGDataReportPresenter implements TGDataReportContract.IDataReportPresenter{
    private TGDataReportContract.IDataReportView view;
    private TGDataReportContract.IDataReportModel mModel;

    public TGDataReportPresenter(TGDataReportContract.IDataReportView view) {
        this.view = view;
        mModel = new TGDataReportModel();
    }

    @Override
    public void getQuestionsData(String mocklistid) {
        view.showProgress();
        mModel.getQuestionsData(mocklistid, new TGOnHttpCallBack<TiKuSelfInfoBean>() {
            @Override
            public void onSuccessful(TiKuSelfInfoBean result) {
                // The null check guards equals. A "100" code passes msgContent to exitLogin, and
                // every other code shows the question data.
                if(result.getMsgCode()!=null&&result.getMsgCode().equals("100")){
                    view.exitLogin(result.getMsgContent());
                }else{
                    view.showQuestionsData(result);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                // Failure only hides progress; errorMsg is discarded.
                view.hideProgress();
            }
        });
    }

    @Override
    public void getInfo(int examID,int sort) {
        mModel.getInfo(examID,sort, new TGOnHttpCallBack<DataReportBean>() {
            @Override
            public void onSuccessful(DataReportBean result) {
                // For report info the "100" branch passes getErrMsg rather than msgContent and
                // hides progress after exitLogin. Any other code goes to showInfo.
                if(result.getMsgCode()!=null&&result.getMsgCode().equals("100")){
                    view.exitLogin(result.getErrMsg());
                    view.hideProgress();
                }else{
                    view.showInfo(result);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void getInfoDes(int projectid, int id,int mockListID) {
        mModel.getInfoDes(projectid,id,mockListID, new TGOnHttpCallBack<DataReportDes>() {
            @Override
            public void onSuccessful(DataReportDes result) {
                view.hideProgress();
                // Progress is hidden first. The detail is shown only for "001", and any other code
                // leads to no further view call.
                if(result.getMsgCode()!=null&&result.getMsgCode().equals("001")){
                    view.showInfoDes(result);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
            }
        });
    }
}
