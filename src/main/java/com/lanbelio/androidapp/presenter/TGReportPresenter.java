/*
 * Loads answer explanations and favourites lists for the question-bank report screen and adds a
 * favourite, all through a TGReportModel built in the constructor. Each request shows progress.
 * Its callback then hides progress and branches on msgCode: "001" is success, "100" sends the view
 * to exitLogin with msgContent, and any other code goes to showInfo. Every explanation and
 * favourites list passes through buildData before showjiexiList receives it. buildData flattens
 * questions that have sub-questions into one numbered entry per sub-question.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.TGTiKuReportContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGReportModel;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TGReportPresenter implements TGTiKuReportContract.IReportPresenter {

    private TGTiKuReportContract.IReportView mIReportView;

    private TGReportModel tgReportModel;
    private String userID;
    private String exedata;

    public TGReportPresenter(TGTiKuReportContract.IReportView mIReportView, String exedata, String userID) {
        this.mIReportView = mIReportView;
        this.userID = userID;
        this.tgReportModel = new TGReportModel();
        this.exedata = exedata;
    }

    @Override
    public void getWrongSubjectsExplain(String reportId) {
        mIReportView.showProgress();
        tgReportModel.getWrongSubjectsExplain(reportId, new TGOnHttpCallBack<TiKuJiXiBean>() {
            @Override
            public void onSuccessful(TiKuJiXiBean splitsBean) {
                mIReportView.hideProgress();
                // hideProgress comes before the branch, so every outcome closes the indicator. The
                // fallback passes msgCode itself to showInfo, not msgContent as the all-subjects
                // request does.
                if (splitsBean.getMsgCode().equals("001")) {

                    List<TiKuJiXiBean.ListContainerBean> listContainerBeen = splitsBean.getListContainer();
                    // The raw list is never shown directly. buildData returns a new list, so the
                    // view gets the flattened, numbered form.
                    List<TiKuJiXiBean.ListContainerBean> newList = buildData(listContainerBeen);

                    mIReportView.showjiexiList(newList);
                } else if (splitsBean.getMsgCode().equals("100")) {
                    //通知登录
                    mIReportView.exitLogin(splitsBean.getMsgContent());
                } else {
                    mIReportView.showInfo(splitsBean.getMsgCode());
                }

            }

            @Override
            public void onFaild(String error) {
                // A failed request shows the callback's error text, unlike the code-based
                // fallbacks above.
                mIReportView.hideProgress();
                mIReportView.showInfo(error);
            }
        });
    }

    @Override
    public void getAllWrongSubjectsExplain(String reportId) {

        mIReportView.showProgress();
        tgReportModel.getAllWrongSubjectsExplain(reportId, new TGOnHttpCallBack<TiKuJiXiBean>() {
            @Override
            public void onSuccessful(TiKuJiXiBean splitsBean) {
                mIReportView.hideProgress();
                // This branches like the wrong-subjects request, except that its fallback shows
                // msgContent.
                if (splitsBean.getMsgCode().equals("001")) {

                    List<TiKuJiXiBean.ListContainerBean> listContainerBeen = splitsBean.getListContainer();
                    List<TiKuJiXiBean.ListContainerBean> newList = buildData(listContainerBeen);

                    mIReportView.showjiexiList(newList);
                } else if (splitsBean.getMsgCode().equals("100")) {
                    //通知登录
                    mIReportView.exitLogin(splitsBean.getMsgContent());
                } else {

                    mIReportView.showInfo(splitsBean.getMsgContent());
                }

            }

            @Override
            public void onFaild(String error) {

                mIReportView.hideProgress();
                mIReportView.showInfo(error);
            }
        });

    }

    @Override
    public void getShouCang(String specialId, int specialLevel) {
        mIReportView.showProgress();
        // Loads a favourites list by special ID and level. Its codes are handled like the
        // explanation requests.
        tgReportModel.getShouCang(specialId, specialLevel, new TGOnHttpCallBack<TiKuJiXiBean>() {
            @Override
            public void onSuccessful(TiKuJiXiBean splitsBean) {

                mIReportView.hideProgress();
                if (splitsBean.getMsgCode().equals("001")) {

                    // Favourites share the explanation bean type, so the same flattening and
                    // numbering apply.
                    List<TiKuJiXiBean.ListContainerBean> listContainerBeen = splitsBean.getListContainer();
                    List<TiKuJiXiBean.ListContainerBean> newList = buildData(listContainerBeen);

                    mIReportView.showjiexiList(newList);
                } else if (splitsBean.getMsgCode().equals("100")) {
                    mIReportView.exitLogin(splitsBean.getMsgContent());
                } else {

                    mIReportView.showInfo(splitsBean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String error) {


                mIReportView.hideProgress();
                mIReportView.showInfo(error);

            }
        });
    }

    @Override
   public void addCollect(int paperId, String sbjId) {
        mIReportView.showProgress();
        // A TiKuResult carries no list, so success just calls showAddCollect. Any other code
        // except "100" shows a fixed failure message instead of the server's text.
        tgReportModel.addCollect(paperId, sbjId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult splitsBean) {
                mIReportView.hideProgress();
                if (splitsBean.getMsgCode().equals("001")) {
                    mIReportView.showAddCollect();
                } else if (splitsBean.getMsgCode().equals("100")) {
                    mIReportView.exitLogin(splitsBean.getMsgContent());
                } else {
                    mIReportView.showInfo("添加收藏失败");
                }
            }

            @Override
            public void onFaild(String error) {

               mIReportView.hideProgress();
                mIReportView.showInfo(error);

            }
        });
    }



    @Override
    public void GetSpecialWrongSubjectsExplain(String reportId) {
        mIReportView.showProgress();
        // Wrong-answer explanations for one report ID. Like the non-special variant, the fallback
        // shows msgCode.
        tgReportModel.GetSpecialWrongSubjectsExplain(reportId, new TGOnHttpCallBack<TiKuJiXiBean>() {
            @Override
            public void onSuccessful(TiKuJiXiBean splitsBean) {
                mIReportView.hideProgress();
                if (splitsBean.getMsgCode().equals("001")) {

                    List<TiKuJiXiBean.ListContainerBean> listContainerBeen = splitsBean.getListContainer();
                    List<TiKuJiXiBean.ListContainerBean> newList = buildData(listContainerBeen);

                    mIReportView.showjiexiList(newList);
                } else if (splitsBean.getMsgCode().equals("100")) {
                    //通知登录
                    mIReportView.exitLogin(splitsBean.getMsgContent());
                } else {
                    mIReportView.showInfo(splitsBean.getMsgCode());
                }

            }

            @Override
            public void onFaild(String error) {
                mIReportView.hideProgress();
                mIReportView.showInfo(error);
            }
        });
    }
    @Override
    public void GetSpecialAllSubjectsExplain(String reportId) {
        // All explanations for one report ID. The fallback shows msgContent.
        mIReportView.showProgress();
        tgReportModel.GetSpecialAllSubjectsExplain(reportId, new TGOnHttpCallBack<TiKuJiXiBean>() {
            @Override
            public void onSuccessful(TiKuJiXiBean splitsBean) {
                mIReportView.hideProgress();
                if (splitsBean.getMsgCode().equals("001")) {

                    // buildData numbers from 0 again on every call, so each response is numbered
                    // on its own, not after earlier ones.
                    List<TiKuJiXiBean.ListContainerBean> listContainerBeen = splitsBean.getListContainer();
                    List<TiKuJiXiBean.ListContainerBean> newList = buildData(listContainerBeen);

                    mIReportView.showjiexiList(newList);
                } else if (splitsBean.getMsgCode().equals("100")) {
                    //通知登录
                    mIReportView.exitLogin(splitsBean.getMsgContent());
                } else {

                    mIReportView.showInfo(splitsBean.getMsgContent());
                }

            }

            @Override
            public void onFaild(String error) {

                mIReportView.hideProgress();
                mIReportView.showInfo(error);
            }
        });
    }

    // Splits each question with sub-questions into one numbered entry per sub-question.
    private List<TiKuJiXiBean.ListContainerBean> buildData(List<TiKuJiXiBean.ListContainerBean> listContainer) {
        // An input that ListUtils.isEmpty judges empty yields a new empty list, not the argument
        // itself.
        if (ListUtils.isEmpty(listContainer)) {
            return new ArrayList<>();
        }
        List<TiKuJiXiBean.ListContainerBean> list = new ArrayList<>();
        // No is the running display number across the whole output. It starts at 0 and rises by
        // one for each entry added, whether that entry is an original bean or a split copy.
        int No = 0;
        for (TiKuJiXiBean.ListContainerBean bean : listContainer) {
            // A question without sub-questions keeps its own instance: its NO is set in place and
            // it is added as is.
            if (ListUtils.isEmpty(bean.getLstTExamSubjects())) {
                bean.setNO(No);
                list.add(bean);
                No++;
                continue;
            }

            // Example: input [A with no subs, B with subs s1, s2, s3] gives [A as NO 0, copy of B
            // with s1 as NO 1, copy with s2 as NO 2, copy with s3 as NO 3]. Each copy's right and
            // reply answers come from its own sub, and its sub list holds just that sub.
            for (int i = 0; i < bean.getLstTExamSubjects().size(); i++) {
                try {
                    TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean sub = bean.getLstTExamSubjects().get(i);
                    // A clone of the parent carries the shared question fields, and the per-sub
                    // fields below are then set on that clone.
                    TiKuJiXiBean.ListContainerBean newBean = bean.clone();
                    newBean.setNO(No);
                    // sbjType is copied from the parent explicitly, while both answers are taken
                    // from the sub-question.
                    newBean.setSbjType(bean.getSbjType());
                    newBean.setRightAnswer(sub.getRightAnswer());
                    newBean.setReplyAnswer(sub.getReplyAnswer());
                    List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> subBean = new ArrayList<>();
                    subBean.add(sub);
                    newBean.setLstTExamSubjects(subBean);
                    list.add(newBean);
                    No++;
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

        }

        return list;
    }

}
