/*
 * Shows an evaluation report for a paper id taken from the launching intent, using the same load
 * cycle as the mock report: each resume asks the loading-state page whether to load, and if so
 * asks the presenter for data. The presenter drives the progress dialog and calls showReport.
 * showReport fills the title, score, full score and time texts, and stores a package id. The buy
 * button reads that package id to open TGHtmlActivity, passing the package id and the user id.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.MockTestReportResult;
import com.lanbelio.androidapp.contract.TGMockTestReportContract;
import com.lanbelio.androidapp.customView.CircleProgressView;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGMockTestReportPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGConfig;

public class MockTestReportActivity extends BaseActivity implements TGMockTestReportContract.IMockTestReportView {

    @BindView(R.id.cir_pro)
    CircleProgressView cirPro;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_model_test_title)
    TextView tvModelTestTitle;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.tv_full_score)
    TextView tvFullScore;
    @BindView(R.id.tv_used_time)
    TextView tvUsedTime;
    @BindView(R.id.tv_stipulated_time)
    TextView tvStipulatedTime;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.fl_content)
    FrameLayout flContent;


    //被购买的id
    private String packageIdStr;
    /**
     * Defaults to 0 when the intent lacks the extra; the presenter is built with this value.
     */
    private int PaperId;//试卷id
    private TGMockTestReportPresenter mPresenter;
    private LoadingStatePage mLoadingStatePage;
    private Context mContext;
    private TGCustomProgress mProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test_report);
        mContext = this;
        // Clears the progress circle's text before anything is loaded; cirPro must already be
        // bound at this point.
        cirPro.setProgressText("");
        initView();

    }

    private void initView() {
        tvTitle.setText("测评报告");
        PaperId = getIntent().getIntExtra("MOCK_EXAMS_PAGERID", 0);
        mPresenter = new TGMockTestReportPresenter(this, PaperId);
        mProgress = new TGCustomProgress(mContext);
        // The retry action reloads through refreshData; the login action opens LoginActivity with
        // a goToPageType extra.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent tologin = new Intent(mContext, LoginActivity.class);
                tologin.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                startActivity(tologin);
            }
        };

        // The loading page sits inside flContent, so its states appear within that container.
        flContent.addView(mLoadingStatePage);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a return from the purchase page or the login page fetches
        // the report again.
        refreshData();
    }

    @Override
    protected void refreshData() {
        // The presenter is asked for the report only when the loading page's show() returns true.
        if (mLoadingStatePage.show()) {
            mPresenter.getReport();
        }

    }


    @OnClick({R.id.btn_back, R.id.btn_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_buy:
                // The button does nothing until a report has set packageIdStr, since isEmpty is
                // true for null, and it also does nothing when the value is "-1". For example,
                // "-1" skips the launch, while "37" opens the page.
                if (!TextUtils.isEmpty(packageIdStr) && !TextUtils.equals(packageIdStr, "-1")) {
                    Intent intent4 =new Intent(mContext, TGHtmlActivity.class);
                    intent4.putExtra("web_pid", String.valueOf(packageIdStr));//packId
                    // Always puts the user id extra, using an empty string when TGConfig has none.
                    intent4.putExtra("web_uid", TGConfig.getUserTableId() == null ? "" : TGConfig.getUserTableId());//用户Id
                    mContext.startActivity(intent4);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showReport(MockTestReportResult baseData) {
        tvModelTestTitle.setText(baseData.getInfo().getExamTitle());
        tvMyScore.setText(baseData.getInfo().getNewScore());
        tvFullScore.setText(baseData.getInfo().getMockMaxScore());
        tvUsedTime.setText(baseData.getInfo().getTotalUseTime());
        tvStipulatedTime.setText(baseData.getInfo().getTestTime());
        // Stored for the buy button and replaced on each successful report, so a click always uses
        // the latest value.
        packageIdStr = baseData.getInfo().getPackageIdStr();
    }

    @Override
    public void showErro() {

    }
}
