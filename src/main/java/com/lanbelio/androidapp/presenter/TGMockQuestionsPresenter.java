/*
 * Loads a mock exam paper, saves a question to the user's collection and submits the user's
 * answers, sending each model callback back to the view. Each request calls showProgress first,
 * and both the success and the failure callbacks call hideProgress. The user table id is read from
 * TGConfig as a string and turned into an int, with 0 used when it is null or empty. Replies are
 * judged by their message code, and "001" is the only code treated as success.
 */
package com.lanbelio.androidapp.presenter;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.TestMessage;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGMockQuestionsContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMockQuestionsModel;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.List;

public class TGMockQuestionsPresenter implements TGMockQuestionsContract.IMockQuestionsPresenter {
    public static final String TAG = TGMockQuestionsPresenter.class.getSimpleName();

    private TGMockQuestionsContract.IMockQuestionsView view;
    private TGMockQuestionsContract.IMockQuestionsModel model;

    public TGMockQuestionsPresenter(TGMockQuestionsContract.IMockQuestionsView view) {
        this.view = view;
        // The presenter creates its own model, so the view only supplies itself and never sees the
        // model.
        this.model = new TGMockQuestionsModel();
    }

    @Override
    public void getMockQuestionsData(int mockId) {
        view.showProgress();
        String authKey = TGConfig.getUserAuthKey();
        int tableId;
        String userTableId = TGConfig.getUserTableId();
        // A value that is not numeric, such as "12a", makes Integer.parseInt throw
        // NumberFormatException out of this method after showProgress has already run, and no
        // request is sent.
        if (userTableId == null || TextUtils.isEmpty(userTableId)) {
            tableId = 0;
        } else {
            tableId = Integer.parseInt(userTableId);
        }
        model.getMockQuestionsData(tableId, mockId, authKey, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean object) {
                view.hideProgress();
                // With the constant on the left, a null message code does not throw. It falls to
                // the last branch and ends in showError.
                if ("001".equals(object.getMsgCode())) {
                    DebugUtil.d(TAG, "获取模考试卷成功");
                    view.showMockQuestionsData(object);

                } else if ("100".equals(object.getMsgCode())) {
                    view.showExit(object.getMsgContent());

                } else {
                    DebugUtil.d(TAG, "获取模考试卷失败" + object.getMsgContent());
                    view.showError();
                }
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
                DebugUtil.d(TAG, "获取模考试卷失败" + errMsg);
                view.showError();
            }
        });
    }

    @Override
    public void addMockCollection(String paperId, String sbjId) {
        view.showProgress();
        model.addMockCollection(paperId, sbjId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult object) {
                view.hideProgress();
                // Any code other than "001" leaves the view as it is, apart from hiding progress.
                // A network failure does the same.
                if (object.getMsgCode().equals("001")) {
                    view.showAddCollect();

                }
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();

            }
        });
    }

    @Override
    public void cancleCollection() {

    }

    //提交模考答题结果
    @Override
    public void sendMockQuestionResult(int pepaperId, String startTime, String endTime, String createTime, long totalUseTime, List<UserAnswer.LstTExamSubjectsBean> ansList) {
        view.showProgress();
        int tableId;
        String userTableId = TGConfig.getUserTableId();
        if (userTableId == null || TextUtils.isEmpty(userTableId)) {
            tableId = 0;
        } else {
            tableId = Integer.parseInt(userTableId);
        }
        String nickName = TGConfig.getNickName();
        String avatar = TGConfig.getImgUrl();
        TestMessage testMessage = new TestMessage();
        // The arguments are packed into one TestMessage together with user data from TGConfig. The
        // parsed table id is sent as the user id, and the nickname and avatar URL are read at
        // submit time.
        testMessage.setPaperId(pepaperId);
        testMessage.setStartTime(startTime);
        testMessage.setEndTime(endTime);
        testMessage.setCreateTime(createTime);
        testMessage.setTotalUseTime(totalUseTime);
        testMessage.setUserId(tableId);
        testMessage.setNickName(nickName);
        testMessage.setImgUlr(avatar);
        testMessage.setAnsList(ansList);
        model.sendMockQuestionResult(testMessage, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult object) {
                view.hideProgress();
                // Only "001" reaches the view, which receives the code itself. Other codes are
                // only logged, using the reply's error message.
                if (object.getMsgCode().equals("001")) {
                    view.showMockQuestionResult(object.getMsgCode());
                    DebugUtil.d(TAG, "提交模考答题记录成功");

                } else {
                    DebugUtil.d(TAG, "提交模考答题记录失败" + object.getErrMsg());
                }
            }

            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
                DebugUtil.d(TAG, "提交模考答题记录失败" + errMsg);
            }
        });
    }
}
