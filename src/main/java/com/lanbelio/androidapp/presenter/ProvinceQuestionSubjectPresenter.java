/*
 * Presenter that loads the topic list of a provincial exam paper, given an exam id and a paper
 * type, through ProvinceQuestionSubjectModel. Progress is shown before the request and hidden
 * first in both callbacks. The msgCode of a successful response selects one of four view calls,
 * and a transport failure shows its message as info.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.ExamSubSetBean;
import com.lanbelio.androidapp.contract.ProvinceQuestionSubjectContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.ProvinceQuestionSubjectModel;

public class ProvinceQuestionSubjectPresenter implements ProvinceQuestionSubjectContract.IProvinceQuestionSubjectPresenter {
    private ProvinceQuestionSubjectContract.IProvinceQuestionSubjectView mIProvinceQuestionSubjectView;
    private ProvinceQuestionSubjectContract.IProvinceQuestionSubjectModel mIProvinceQuestionSubjectModel;

    public ProvinceQuestionSubjectPresenter(ProvinceQuestionSubjectContract.IProvinceQuestionSubjectView mIProvinceQuestionSubjectView){
        this.mIProvinceQuestionSubjectView=mIProvinceQuestionSubjectView;
        mIProvinceQuestionSubjectModel=new ProvinceQuestionSubjectModel();
    }

    /**
     * 获取省评试题专题
     * @param examId
     * @param paperType
     */
    @Override
    public void getExamSubSetData(int examId, String paperType) {
        mIProvinceQuestionSubjectView.showProgress();
        mIProvinceQuestionSubjectModel.getExamSubSetData(examId, paperType, new TGOnHttpCallBack<ExamSubSetBean>() {
            @Override
            public void onSuccessful(ExamSubSetBean examSubSetBean) {
                mIProvinceQuestionSubjectView.hideProgress();
                // A null body is reported with a fixed network-error message and is not
                // dereferenced.
                if (examSubSetBean==null){
                    mIProvinceQuestionSubjectView.showInfo("网络错误");
                }else if("001".equals(examSubSetBean.getMsgCode())){
                    mIProvinceQuestionSubjectView.showExamSubSetData(examSubSetBean.getListContainer());
                }else if (examSubSetBean.getMsgCode()!=null && examSubSetBean.getMsgCode().equals("100")){
                    mIProvinceQuestionSubjectView.exitLogin(examSubSetBean.getMsgContent());
                }else {
                    mIProvinceQuestionSubjectView.showInfo(examSubSetBean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
                mIProvinceQuestionSubjectView.hideProgress();
                mIProvinceQuestionSubjectView.showInfo(message);
            }
        });
    }
}
