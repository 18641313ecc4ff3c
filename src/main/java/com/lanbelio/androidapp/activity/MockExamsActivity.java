/*
 * Shows one mock exam's details and routes its sign-up and report buttons, acting as the view for
 * TGMockExamsPresenter. Each onResume calls refreshData, which asks the presenter for the paper's
 * data; showMockData then fills the page and recomputes mState. Sign-up and report clicks set one
 * of two flags and trigger a reload, and the next showMockData uses up that flag by calling
 * onClickHandIn or onClickReport. mPagerId comes from the launching Intent or from onNewIntent,
 * and is then replaced by the paperId that the server returns.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.MockBean;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGMockExamsContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.presenter.TGMockExamsPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.UMShare;

import java.util.List;

public class MockExamsActivity extends BaseActivity implements TGMockExamsContract.IMockExamsView {
    private Context mContext;

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.iv_model_test_bottom)
    ImageView iv_model_test_bottom;
    @BindView(R.id.tv_model_test_title)
    TextView tv_model_test_title;
    @BindView(R.id.tv_model_test_time)
    TextView tv_model_test_time;
    @BindView(R.id.tv_purchase_des)
    TextView tv_purchase_des;
    @BindView(R.id.tv_joincount)
    TextView tv_joincount;
    @BindView(R.id.tv_shoud_know)
    TextView tv_shoud_know;
    @BindView(R.id.tv_mock_sing_up)
    TextView tv_mock_sing_up;
    @BindView(R.id.tv_mock_report)
    TextView tv_mock_report;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_float)
    ImageView iv_float;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;

    /**
     * Updated by both showMockData and showSignUp, and combined with mEnroll into mState.
     */
    private int mMockState = -1; //决定点击进入什么页面的字段
    private int mNowTime;
    private int mEnroll = -1; //敲定是否报名的字段
    private int mEnrolmentNum;

    private String mImgUrl;
    private String mReportId;
    private String mExaminationNotes;
    /**
     * 0 when the Intent gives no id; showMockData overwrites it with the server's paperId, which
     * the share link and the answer storage then use.
     */
    private int mPagerId = 0;
    /**
     * Status code string from getMockState; it is null until the first load.
     */
    private String mState;

    private String title1;
    private String title2;
    private String title3;

    /**
     * These two flags decide what the next showMockData does after a reload. A click sets at most
     * one of them, and each is cleared once used, so ordinary refreshes such as onResume do not
     * repeat the action.
     */
    private boolean mIsRefreshMockReport;
    private boolean mIsClickHandIn;
    private LoadingStatePage mLoadingStatePage;
    /**
     * Read from JPUSH_TAG; when true, leaving the page opens MainActivity first.
     */
    private boolean mJpushTag;
    private TGMockExamsPresenter mPresenter;
    private TGCustomProgress mProgress;
    private String mPackageIdStr;
    private String mPackageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_exams);
        mContext = this;
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mPagerId = intent.getIntExtra("MOCK_EXAMS_PAGERID", 0);
            mJpushTag = getIntent().getBooleanExtra("JPUSH_TAG", false);
        }
        mProgress = new TGCustomProgress(mContext);

        mPresenter = new TGMockExamsPresenter(this);
        // Retry on the loading page reloads through refreshData; toLogin does nothing here.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                MockExamsActivity.this.refreshData();
            }

            @Override
            public void toLogin() {

            }
        };
        fl_content.addView(mLoadingStatePage);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the paper id is taken from the new Intent; onResume follows and reloads with it.
        if (intent != null) {
            mPagerId = intent.getIntExtra("MOCK_EXAMS_PAGERID", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void refreshData() {
        // The presenter is asked for data only when showNoLoginLayout returns true; otherwise no
        // request is made.
        if (mLoadingStatePage.showNoLoginLayout()) {
            mPresenter.getMockData(mPagerId);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_mock_sing_up, R.id.tv_mock_report, R.id.iv_float, R.id.tv_purchase, R.id.tv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (mJpushTag) {
                    readyGo(MainActivity.class);
                }
                finish();
                break;
            case R.id.tv_mock_sing_up:
                //判断是否有网络
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                    return;
                }
                //判断是否登录
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    startActivity(intent);
                    return;
                }
                // Marks the reload after sign-up to run the hand-in step and unmarks the report
                // step; showSignUp then triggers that reload.
                mIsClickHandIn = true;
                mIsRefreshMockReport = false;
                mPresenter.toSingUp(mPagerId);

                break;
            case R.id.tv_mock_report:
                //判断是否有网络
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                    return;
                }
                //判断是否登录
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    startActivity(intent);
                    return;
                }
                // The report is reached by a plain reload with the report flag set; showMockData
                // then calls onClickReport with the mState, paper id and report id it holds.
                mIsRefreshMockReport = true;
                mIsClickHandIn = false;
                refreshData();
                break;
            case R.id.iv_float:
                readyGo(MyMockPageActivity.class);
                break;
            case R.id.tv_purchase:
                //判断是否有网络
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                    return;
                }
                // Opens the package page; a missing user table id is sent as an empty string.
                Intent intent = new Intent(mContext, TGHtmlActivity.class);
                intent.putExtra("web_pid", mPackageIdStr);
                String userTableId = TGConfig.getUserTableId();
                intent.putExtra("web_uid", userTableId == null ? "" : userTableId);
                startActivity(intent);
                break;
            case R.id.tv_share:
                UMShare umShare = new UMShare(this);
                // The share link carries the current paper id, and the description is the exam
                // title and the time text separated by CRLF.
                String url = TGConsts.MOCK_SHARE_URL + "/bk/mk.html?paperId=" + mPagerId;
                umShare.share(url, "万人模考，我已报名，快来参加！", title2 + "\r\n" + title3);
                break;

            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showSignUp(MockSingUpResult mockSingUpResult) {
        // Stores the state and report id from the sign-up reply and reloads; the reload's own mock
        // state then replaces mMockState.
        MockSingUpResult.InfoBean signUpInfoBean = mockSingUpResult.getInfo();
        mMockState = signUpInfoBean.getMockState();
        mReportId = signUpInfoBean.getReportId();
        refreshData();
    }

    @Override
    public void showExit(String string) {
        mLoadingStatePage.showExitLoginLayout(string);
    }

    @Override
    public void showMockData(MockBean mMockBean) {
        // With a null bean the fields keep their previous values and the page is redrawn from
        // them.
        if (null != mMockBean) {

            MockBean.InfoBean infoBean = mMockBean.getInfo();
            if (null == infoBean) {
                mLoadingStatePage.showBlankLayout("暂无模考数据");
                return;
            }
            MockBean.InfoBean.MockMessageBean mockMessageBean = infoBean.getMockMessage().get(0);

            title1 = infoBean.getStrTimeTitle();
            title2 = mockMessageBean.getExamTitle();
            title3 = infoBean.getStrTime();

            mExaminationNotes = mockMessageBean.getExaminationNotes();
            mImgUrl = infoBean.getImgUrl();
            mEnroll = infoBean.getEnroll();
            mMockState = infoBean.getMockState();
            mNowTime = infoBean.getNowTime();
            mPagerId = mockMessageBean.getPaperId();
            mEnrolmentNum = mockMessageBean.getEnrolmentNum();
            mPackageIdStr = mockMessageBean.getPackageIdStr();
            mPackageTitle = mockMessageBean.getPackageTitle();
        }

        //有套餐id时才显示购买入口
        if (TextUtils.isEmpty(mPackageIdStr) || TextUtils.equals("-1", mPackageIdStr)) {
            tv_purchase.setVisibility(View.GONE);
        } else {
            tv_purchase.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(title1);
        tv_model_test_title.setText(title2);
        tv_model_test_time.setText(title3);
        tv_purchase_des.setText(mPackageTitle.trim());
        String joinCount = String.format(mContext.getResources().getString(R.string.sign_up_num), mEnrolmentNum);
        tv_joincount.setText(joinCount);
        tv_shoud_know.setText(mExaminationNotes);
        Glide.with(mContext)
                .load(mImgUrl)
                .into(iv_model_test_bottom);

        // mState here still holds the value from the previous load, because it is recomputed only
        // after these two calls.
        if (mIsClickHandIn) { //点击交卷选项
            onClickHandIn(mState, mPagerId, mReportId);
            mIsClickHandIn = false;
        }
        if (mIsRefreshMockReport) { //点击查看报告
            onClickReport(mState, mPagerId, mReportId);
            mIsRefreshMockReport = false;
        }
        mState = getMockState(mEnroll, mMockState);
        showDefaultBtnBg(tv_mock_sing_up, mState);
        // For state codes "12" and "13", saved local answers for this paper change the button text
        // to "continue exam"; for any other state the stored answers for the paper are deleted.
        if ("12".equals(mState) || "13".equals(mState)) {
            List<UserAnswer.LstTExamSubjectsBean> completeUserAnswer = QuestionsManager.getSingleton().getAllMockExamAnswers(String.valueOf(mPagerId));
            if (completeUserAnswer != null && completeUserAnswer.size() > 0) {
                tv_mock_sing_up.setText("继续考试");
            }
        } else {
            QuestionsManager.getSingleton().deleteAllAnswerData(mPagerId);
        }
        // The content and the floating button are shown only once data has been applied.
        ll_content.setVisibility(View.VISIBLE);
        iv_float.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorInfo() {
        // Any progress dialog is hidden before the network toast appears.
        hideProgress();
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @Override
    public void onBackPressed() {
        // Same as the back button: when JPUSH_TAG was set, MainActivity is started before
        // finishing.
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();
    }
}
