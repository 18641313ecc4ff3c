/*
 * Mediates between a wrong-exercise view and TGWrongExerciseModel for three requests: loading
 * wrong questions, adding a question to favourites and submitting answers. Each request shows
 * progress and hands the call to the model with an anonymous callback. On reply it hides progress
 * and routes the server's msgCode to a view method. Loaded question data is reshaped by buildData
 * before the view sees it. Each combined question is split into one entry per sub-question, and
 * all entries are numbered in output order. The view given to the constructor is kept and called
 * from every callback.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGTiKuWrongExerciseContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGWrongExerciseModel;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题（题库）
 *
 */

public class TGTiKuWrongExerxisePresenter implements TGTiKuWrongExerciseContract.ITiKuWrongExercisePresenter {
    private static final String TAG="TGTiKuWrongExerxisePresenter";
    /**
     * Created in the constructor, so each presenter owns its own model instance.
     */
    private final TGWrongExerciseModel mTgWrongExerciseModel;
    private TGTiKuWrongExerciseContract.ITiWrongExerciseView wrongExerciseView;
    public TGTiKuWrongExerxisePresenter(TGTiKuWrongExerciseContract.ITiWrongExerciseView wrongExerciseView){
        this.wrongExerciseView = wrongExerciseView;
        this.mTgWrongExerciseModel = new TGWrongExerciseModel();
    }

    /**
     * 获取我的错题的题目
     */
    @Override
    public void getWrongExerciseData(String specialId,int specialLevel) {
        wrongExerciseView.showProgress();
        mTgWrongExerciseModel.getWrongExerciseData(specialId,specialLevel, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean bean) {
                wrongExerciseView.hideProgress();
                // Codes handled: "001" is success, "100" sends the user to exit login, "002" shows
                // the blank view, and any other code shows msgContent as an error. buildData runs
                // before showWrongExerciseData so the view receives the flattened list.
                if (bean.getMsgCode().equals("001")){
                    DebugUtil.d(TAG,"获取我的错题的题题目成功");
                    buildData(bean);
                    wrongExerciseView.showWrongExerciseData(bean);
                }else if (bean.getMsgCode().equals("100")){
                    DebugUtil.d(TAG,"获取我的错题的题题目被踢");
                    wrongExerciseView.showExitLogin(bean.getMsgContent());
                }else if (bean.getMsgCode().equals("002")) {
                    DebugUtil.d(TAG,"获取我的错题的题题目为空");
                    wrongExerciseView.showBlankView();
                }else {
                    DebugUtil.d(TAG,"获取我的错题的题题目失败");
                    wrongExerciseView.showErrorMessage(bean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
                // A transport failure only logs and hides progress; the view gets no message.
                DebugUtil.d(TAG,"获取我的错题的题题目失败："+message);
                wrongExerciseView.hideProgress();
            }
        });
    }

    /**
     * 收藏习题
     */
    @Override
    public void addCollect(String questionId) {
        wrongExerciseView.showProgress();
        mTgWrongExerciseModel.addCollect(questionId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult result) {
                wrongExerciseView.hideProgress();
                // Only "001" triggers feedback; any other code just ends the progress indicator.
                if (result.getMsgCode().equals("001")){
                    wrongExerciseView.showAddCollect();
                }
            }

            @Override
            public void onFaild(String message) {
                wrongExerciseView.hideProgress();
            }
        });
    }

    /**
     * 交卷
     */
    @Override
    public void updateSpecialReportWrExc(List<UserAnswer.LstTExamSubjectsBean> list) {
        wrongExerciseView.showProgress();
        mTgWrongExerciseModel.updateSpecialReportWrExc( list, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult result) {
                wrongExerciseView.hideProgress();
                // "001" confirms the submission; any other code passes msgContent to the view as
                // an error.
                if (result.getMsgCode().equals("001")){
                    wrongExerciseView.showCommitSuccess();
                }else {
                    wrongExerciseView.showErrorMessage(result.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
                wrongExerciseView.hideProgress();
            }
        });
    }

    /**
     * 对题目题型进行组装 符合业务逻辑
     */
    private void buildData(TiKuKaoShiBean bean){
        if(bean == null){
            return;
        }

        List<TiKuKaoShiBean.ListContainerBean> listContainerBean = bean.getListContainer();
        // Only the first container is reshaped. An empty container list, or a first container with
        // no subjects, leaves the bean as it was.
        if(ListUtils.isEmpty(listContainerBean) || listContainerBean.get(0).getLstTExamSubjects().size() == 0){
            return;
        }

        TiKuKaoShiBean.ListContainerBean temp = listContainerBean.get(0);
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> subjectTypes = new ArrayList<>();
        // current is the running NO value. It starts at 0 and rises once per entry added, so
        // numbers follow output order.
        int current = 0;
        for(TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX beanx :temp.getLstTExamSubjects()){

            //说明不是组合题，直接添加
            if(ListUtils.isEmpty(beanx.getLstTExamSubjects())){
                beanx.setNO(current);
                subjectTypes.add(beanx);
                current ++;
            }else{
                int size = beanx.getLstTExamSubjects().size();
                for(int i = 0 ; i < size ; i ++){
                    TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean bean1 = beanx.getLstTExamSubjects().get(i);
                    try {
                        // Each sub-question gets its own clone of the parent, which keeps the
                        // parent's fields but carries only that sub-question and its right answer.
                        // Example: [A (no subs), B (subs b1, b2)] becomes [A NO=0, B' NO=1 with
                        // [b1], B'' NO=2 with [b2]].
                        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX type =  beanx.clone();
                        type.setNO(current);
                        type.setSbjType(beanx.getSbjType());
                        type.setRightAnswer(bean1.getRightAnswer());
                        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> temp1 = new ArrayList<>();
                        temp1.add(bean1);
                        type.setLstTExamSubjects(temp1);
                        subjectTypes.add(type);
                        current ++;
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The flattened list replaces the first container's subjects in place; the set calls store
        // the same objects back.
        temp.setLstTExamSubjects(subjectTypes);
        listContainerBean.set(0,temp);
        bean.setListContainer(listContainerBean);
    }

}
