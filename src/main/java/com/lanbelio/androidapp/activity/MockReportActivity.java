/*
 * Shows the mock exam report for one paper id taken from the launching intent. Every onResume
 * calls refreshData, which asks the loading-state page whether to load and, if so, asks the
 * presenter for the report. The presenter reports back through the view methods showProgress,
 * hideProgress, showReport and showErro. showReport fills the score texts and either a styled
 * ranking line or a timeout message, then passes score history arrays to the histogram. The
 * check-list button opens MockRankingListActivity with the same paper id.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.MockReportResult;
import com.lanbelio.androidapp.contract.TGMockReportContract;
import com.lanbelio.androidapp.customView.CircleProgressView;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.customView.TGHistogramView;
import com.lanbelio.androidapp.presenter.TGMockReportPresenter;
import com.lanbelio.androidapp.utils.Parameters;

import java.util.List;

/**
 * 模考报告
 */
public class MockReportActivity extends BaseActivity implements TGMockReportContract.IMockReportView {

    /**
     * initView dereferences tvTitle, cir_pro and flContent straight after setContentView, so these
     * bound fields must already be set by then.
     */
    @BindView(R.id.activity_examination_histogram_view)
    TGHistogramView activityExaminationHistogramView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mock_title)
    TextView tvMockTitle;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.cir_pro)
    CircleProgressView cir_pro;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.tv_my_ranking)
    TextView tvMyRanking;
    @BindView(R.id.tv_top_score)
    TextView tvTopScore;
    @BindView(R.id.btn_check_list)
    Button btnCheckList;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_beat)
    TextView tv_beat;


    private TGMockReportPresenter mPresenter;
    /**
     * Read once from the intent and defaults to 0 when the extra is absent; it is passed to the
     * presenter and forwarded unchanged to the ranking list.
     */
    private int PaperId;//试卷id
    private TGCustomProgress mProgress;
    private Context mContext;
    private LoadingStatePage mLoadingStatePage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_report);
        // mContext must be set before initView, because the progress dialog and the loading page
        // are built from it.
        mContext=this;
        initView();
    }

    private void initView() {
        tvTitle.setText("模考报告");
        cir_pro.setProgressText("");
        // The same "MOCK_EXAMS_PAGERID" key is used when onClick forwards the id, so the ranking
        // screen reads it under the same name.
        PaperId = getIntent().getIntExtra("MOCK_EXAMS_PAGERID", 0);
        mPresenter=new TGMockReportPresenter(this, PaperId);
        mProgress =new TGCustomProgress(mContext);
        // The loading page's retry action runs refreshData again. Its login action opens
        // LoginActivity with a goToPageType extra.
        mLoadingStatePage=new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent tologin = new Intent(mContext, LoginActivity.class);
                tologin.putExtra("goToPageType",Parameters.PAGE_TYPE_FINISHI);
                startActivity(tologin);
            }
        };
        // The loading page is placed inside flContent, so it shows within that container rather
        // than replacing the whole layout.
        flContent.addView(mLoadingStatePage);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, which covers the first start after onCreate and each return from
        // another screen such as the ranking list.
        refreshData();
    }

    @Override
    protected void refreshData() {
        // The report is requested only when show() returns true; otherwise the loading page is
        // left as it is and nothing is fetched.
        if(mLoadingStatePage.show()){
            mPresenter.getReport();
        }
    }


    @OnClick({R.id.btn_back, R.id.btn_check_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_check_list:
                Bundle bundle = new Bundle();
                bundle.putInt("MOCK_EXAMS_PAGERID", PaperId);
                // Sends the same paper id this report was loaded with.
                readyGo(MockRankingListActivity.class,bundle);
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
    public void showReport(MockReportResult baseData) {
        tvMockTitle.setText(baseData.getInfo().getTestTitle());
        tvMyScore.setText(baseData.getInfo().getNewMyScore());
        tvTopScore.setText(baseData.getInfo().getNewMaxScore());
        tvAverageScore.setText(baseData.getInfo().getNewSumScore());
        // The beat count is turned into a String first, because TextView.setText(int) would treat
        // the number as a string resource id.
        tv_beat.setText(String.valueOf(baseData.getInfo().getBeatCount()));
        String timeOutStr = baseData.getInfo().getTimeOutStr();
        // A null or empty timeout text means a ranking is shown; any other text replaces the
        // ranking line entirely.
        if (TextUtils.isEmpty(timeOutStr)) {
            String paking = String.valueOf(baseData.getInfo().getPaking());
            // The prefix before paking is 9 characters long (four-character label, colon, three
            // spaces, the ordinal character), so the number starts at index 9; for paking "12" the
            // spans below cover indices 9 to 11.
            SpannableString spannableString=new SpannableString("您的排名:   第"+paking+"名");
            ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#222222"));//设置颜色
            RelativeSizeSpan sizeSpan=new RelativeSizeSpan(1.3f);//设置字体大小
            spannableString.setSpan(colorSpan, 9, 9 + paking.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(sizeSpan, 9, 9 + paking.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvMyRanking.setText(spannableString);
        } else {
            tvMyRanking.setText(timeOutStr);
        }

        List<MockReportResult.InfoBean.MockHistorySumScoreBean> mockHistorySumScore = baseData.getInfo().getMockHistorySumScore();
        List<MockReportResult.InfoBean.MyHistoryScoreBean> myHistoryScore = baseData.getInfo().getMyHistoryScore();
        int mockMaxScore = baseData.getInfo().getMockMaxScore();
        // Axis labels are half the maximum and the maximum, using integer division; 150 gives "75"
        // and "150", and 75 gives "37" and "75".
        String num1 = mockMaxScore / 2 + "";
        String num2 = mockMaxScore + "";
        String[] nums = {num1, num2};
        // The arrays are sized from mockHistorySumScore, and myHistoryScore is read at the same
        // index, so it must have at least as many entries.
        String[] values = new String[mockHistorySumScore.size()];
        Integer[] valMax = new Integer[mockHistorySumScore.size()];
        Integer[] valMe = new Integer[mockHistorySumScore.size()];
        for (int i = 0; i < mockHistorySumScore.size(); i++) {
            values[i] = mockHistorySumScore.get(i).getTestTime();
            valMe[i] = myHistoryScore.get(i).getScore();
            valMax[i] = mockHistorySumScore.get(i).getScore();
        }
        // Arguments in order: my scores, the per-test scores from the sum list, the test-time
        // labels, the two axis labels, and the maximum score.
        activityExaminationHistogramView.upData(valMe, valMax, values, nums, mockMaxScore);

    }

    @Override
    public void showErro( String reason) {
        // The progress dialog is closed and a fixed network-check toast is shown; the reason text
        // is not displayed.
        hideProgress();
        ToastUtil.showShortoastBottom(mContext,"亲，请检查网络");
    }
}
