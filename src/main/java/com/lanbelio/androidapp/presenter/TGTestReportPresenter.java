/*
 * Loads four kinds of test report by id through a TGTestReportModel and routes each reply to the
 * view. Every request shows progress first, and both callbacks hide it again. In a reply, message
 * code "001" sends the info list to showReport, "100" sends errMsg to exitLogin, and any other
 * code sends errMsg to showInfo. A transport failure sends the failure message to showInfo.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.TestReportBean;
import com.lanbelio.androidapp.contract.TGTestReportContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGTestReportModel;
import com.lanbelio.androidapp.utils.DebugUtil;

import java.util.List;

public class TGTestReportPresenter implements TGTestReportContract.ITestReportPresenter {
    public static final String TAG = "TGTestReportPresenter";
    /**
     * Receives every progress, report, logout and message call from the callbacks below; it is set
     * only in the constructor.
     */
    private TGTestReportContract.ITestReportView mIReportView;
    /**
     * Created once per presenter and used by all four requests, so each request goes through the
     * same model instance.
     */
    private final TGTestReportModel tgReportModel;
    public TGTestReportPresenter(TGTestReportContract.ITestReportView mIReportView) {
        this.mIReportView = mIReportView;
        tgReportModel = new TGTestReportModel();
    }

    @Override
    public void getReport(String id) {
        // Progress is shown before the request starts, and each callback branch hides it before
        // doing anything else, so the indicator is not left on after a reply or failure.
        mIReportView.showProgress();
        tgReportModel.getReport(id,new TGOnHttpCallBack<TestReportBean>() {
            @Override
            public void onSuccessful(TestReportBean bean) {
                mIReportView.hideProgress();
                // The code is compared against fixed strings: a reply with msgCode "001" shows its
                // info list, "100" ends the login with errMsg, and a code such as "002" falls
                // through to showInfo(errMsg).
                if(bean.getMsgCode().equals("001")){
                    DebugUtil.d(TAG,"获取历年真题报告成功了");
                    List<TestReportBean.InfoBean> info = bean.getInfo();
                    mIReportView.showReport(info);
                }else if(bean.getMsgCode().equals("100")){
                    DebugUtil.d(TAG,"获取历年真题报告被踢了");
                    mIReportView.exitLogin(bean.getErrMsg());
                }else {
                    DebugUtil.d(TAG,"获取历年真题报告失败了");
                    mIReportView.showInfo(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                DebugUtil.d(TAG,"获取历年真题报告失败了");
                mIReportView.hideProgress();
                mIReportView.showInfo(message);

            }
        });
    }

    @Override
    public void getStudyRecord(String id) {
        mIReportView.showProgress();
        // This uses the same branching as getReport but calls the model's study-record request,
        // and the result goes to the same showReport method.
        tgReportModel.getStudyRecordData(id,new TGOnHttpCallBack<TestReportBean>() {
            @Override
            public void onSuccessful(TestReportBean bean) {
                mIReportView.hideProgress();
                if(bean.getMsgCode().equals("001")){
                    DebugUtil.d(TAG,"获取学习记录报告成功了");
                    List<TestReportBean.InfoBean> info = bean.getInfo();
                    mIReportView.showReport(info);
                }else if (bean.getMsgCode().equals("100")){
                    DebugUtil.d(TAG,"获取学习记录报告被踢了");
                    mIReportView.exitLogin(bean.getErrMsg());
                }else {
                    DebugUtil.d(TAG,"获取学习记录报告失败了");
                    mIReportView.showInfo(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                DebugUtil.d(TAG,"获取学习记录报告失败了");
                mIReportView.hideProgress();
                mIReportView.showInfo(message);
            }
        });
    }

    @Override
    public void getSpecialReport(String id) {
        mIReportView.showProgress();
        // Except for the model call and the log text, this is the same as the first two requests;
        // its failure logs also add errMsg or the failure message to the log line.
        tgReportModel.getSpecialReport(id,new TGOnHttpCallBack<TestReportBean>() {
            @Override
            public void onSuccessful(TestReportBean bean) {
                mIReportView.hideProgress();
                if(bean.getMsgCode().equals("001")){
                    DebugUtil.d(TAG,"获取专项报告成功了");
                    List<TestReportBean.InfoBean> info = bean.getInfo();
                    mIReportView.showReport(info);
                }else if(bean.getMsgCode().equals("100")){
                    DebugUtil.d(TAG,"获取专项报告成被踢了");
                    mIReportView.exitLogin(bean.getErrMsg());
                }else {
                    // The error text is appended to the log entry here and is also shown to the
                    // user on the next line.
                    DebugUtil.d(TAG,"获取专项报告失败了"+bean.getErrMsg());
                    mIReportView.showInfo(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                DebugUtil.d(TAG,"获取专项报告失败了"+message);
                mIReportView.hideProgress();
                mIReportView.showInfo(message);
            }
        });
    }

    @Override
    public void getMockReport(String id) {
        mIReportView.showProgress();
        tgReportModel.getMockReport(id, new TGOnHttpCallBack<TestReportBean>() {
            @Override
            public void onSuccessful(TestReportBean bean) {
                mIReportView.hideProgress();
                String msgCode = bean.getMsgCode();
                // The code is checked for null and compared as constant.equals(code), so a reply
                // without a code skips both branches and reaches showInfo(errMsg).
                if(msgCode != null && "001".equals(msgCode)){
                    DebugUtil.d(TAG,"获取模考报告成功了");
                    mIReportView.showReport(bean.getInfo());
                }else if(msgCode != null && "100".equals(msgCode)){
                    DebugUtil.d(TAG,"获取模考报告被踢了");
                    mIReportView.exitLogin(bean.getErrMsg());
                }else {
                    // A failed mock report is logged and, like the other three requests, the
                    // view shows errMsg.
                    DebugUtil.d(TAG,"获取模考报失败了"+bean.getErrMsg());
                    mIReportView.showInfo(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                // A network failure hides the progress, and the message goes to the log and the
                // view.
                DebugUtil.d(TAG,"获取模考报失败了"+message);
                mIReportView.hideProgress();
                mIReportView.showInfo(message);
            }
        });
    }
}
