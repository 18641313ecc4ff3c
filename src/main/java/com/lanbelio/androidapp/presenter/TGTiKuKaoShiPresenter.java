/*
 * Connects the question-bank exam view to TGTiKuKaoShiModel. Each public method forwards its
 * arguments to the model together with a callback from one of two factories. Those callbacks hide
 * the progress indicator and route the reply's MsgCode to the matching view method. Loading calls
 * share listCallBack, hand-ins and collecting share reportCallBack, and abandoning a special
 * practice closes the page on either outcome.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGTiKuKaoShiContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGTiKuKaoShiModel;

import java.util.List;

/**
 * 题库做题：试卷、专项、智能刷题的题目，交卷/保存，收藏，放弃专项练习。
 */
public class TGTiKuKaoShiPresenter implements TGTiKuKaoShiContract.ITiKuKaoShiPresenter {
    private TGTiKuKaoShiContract.ITiKuKaoShiView view;
    private TGTiKuKaoShiContract.ITiKuKaoShiModel model;

    public TGTiKuKaoShiPresenter(TGTiKuKaoShiContract.ITiKuKaoShiView view) {
        this.view = view;
        model = new TGTiKuKaoShiModel();
    }

    /**
     * All loading calls answer with TiKuKaoShiBean: "001" shows the questions, "100" exits login,
     * "002" means no questions.
     */
    private TGOnHttpCallBack<TiKuKaoShiBean> listCallBack() {
        // Progress shows while the callback is being built. Because arguments are evaluated before
        // the model call, every request shows progress before the model is invoked, and each
        // callback path hides it again.
        view.showProgress();
        return new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean bean) {
                view.hideProgress();
                // The constant is compared first, so a null MsgCode matches no branch and falls
                // through to the error message instead of throwing.
                if ("001".equals(bean.getMsgCode())) {
                    view.showList(bean);
                } else if ("100".equals(bean.getMsgCode())) {
                    view.exitLogin(bean.getMsgContent());
                } else if ("002".equals(bean.getMsgCode())) {
                    view.showBlankView();
                } else {
                    // Any other code, e.g. "003", shows the server's MsgContent as an error.
                    view.showErrorMessage(bean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                // Transport failures show the error text as it is, with no login check.
                view.showErrorMessage(errorMsg);
            }
        };
    }

    /**
     * Hand-ins and the collect toggle answer alike: "001" reports the record (or the collection), "100" exits login.
     */
    private TGOnHttpCallBack<TiKuResult> reportCallBack(final boolean collect) {
        // As in listCallBack, progress shows as soon as the callback is built, here for hand-ins
        // and the collect toggle.
        view.showProgress();
        return new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult result) {
                view.hideProgress();
                if ("001".equals(result.getMsgCode())) {
                    // The flag picks only the success action; error and login handling are the
                    // same for both uses.
                    if (collect) {
                        view.showAddCollect();
                    } else {
                        view.showRecordInfo(result);
                    }
                } else if ("100".equals(result.getMsgCode())) {
                    view.exitLogin(result.getMsgContent());
                } else {
                    view.showErrorMessage(result.getMsgContent());
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                view.showErrorMessage(errorMsg);
            }
        };
    }

    @Override
    public void getTiKuKaoShiData(int paperId) {
        model.getTiKuKaoShiData(paperId, listCallBack());
    }

    @Override
    public void getBrushProblem() {
        // The brush request carries no paper or special id, unlike the other loaders.
        model.getBrushProblem(listCallBack());
    }

    @Override
    public void getContinueData(int paperId) {
        model.getContinueData(paperId, listCallBack());
    }

    @Override
    public void getContinueSpecialData(int specialId, int specialLevel) {
        model.getContinueSpecialData(specialId, specialLevel, listCallBack());
    }

    @Override
    public void getSpecialData(int specialId, int specialLevel) {
        model.getSpecialData(specialId, specialLevel, listCallBack());
    }

    @Override
    public void AddExamPaperReport(String reportId, int paperId, String userId, String timeUse, int saveStatus, List<UserAnswer.LstTExamSubjectsBean> userAnswer) {
        // With reportCallBack(false), a successful hand-in or save passes the whole TiKuResult to
        // showRecordInfo.
        model.AddExamPaperReport(reportId, paperId, userId, timeUse, saveStatus, userAnswer, reportCallBack(false));
    }

    @Override
    public void AddSpecialExamPaperReport(String reportId, int paperId, String totalUseTime, int saveStatus, List<UserAnswer.LstTExamSubjectsBean> userAnswer, int specialLevel, int specialId) {
        model.AddSpecialExamPaperReport(reportId, paperId, totalUseTime, saveStatus, userAnswer, specialLevel, specialId, reportCallBack(false));
    }

    /**
     * The server toggles the collection; the view flips its own state on "001".
     */
    @Override
    public void addCollect(int paperId, String subjectId) {
        model.addCollect(paperId, subjectId, reportCallBack(true));
    }

    /**
     * The user leaves without saving, so the page closes whatever the answer.
     */
    @Override
    public void delSpecialPaper(int paperId) {
        model.delSpecialPaper(paperId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult result) {
                view.closePage();
            }

            @Override
            public void onFaild(String errorMsg) {
                // A failed request also closes the page, without showing any error message.
                view.closePage();
            }
        });
    }
}
