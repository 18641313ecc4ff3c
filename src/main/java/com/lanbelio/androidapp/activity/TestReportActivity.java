/*
 * Shows a test report chosen by the intent extras "tag" and "reportID": onCreate sets up the
 * views, then refreshData asks the presenter for the report that matches the tag. The presenter
 * calls back into showProgress, hideProgress, showReport and exitLogin. showReport fills in the
 * header figure, a five-column answer grid, a grouped tree list built on a background thread, and
 * a plain list of analysis lines. The tag and report id are shared state: they choose the request,
 * the header label and which explanation screen a click opens. Two lists are handed to adapters
 * once and afterwards refilled in place.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.ReportItemData;
import com.lanbelio.androidapp.been.TestReportBean;
import com.lanbelio.androidapp.contract.TGTestReportContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGTestReportPresenter;
import com.lanbelio.androidapp.threerecyclerview.TreeRecylerReportAdapter;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.ThreeListManager;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the view side of the report contract; the presenter built in initView receives this
 * instance and reports back through the interface methods.
 */
public class TestReportActivity extends BaseActivity implements TGTestReportContract.ITestReportView {
    @BindView(R.id.lst_assessment)
    ListView lst_assessment;
    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    @BindView(R.id.tv_report_title)
    TextView tv_report_title;
    @BindView(R.id.tv_ring_des)
    TextView tv_ring_des;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_ring_num)
    TextView tv_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlv_result)
    RecyclerView rlv_result;
    @BindView(R.id.rlv_situation)
    RecyclerView rlv_situation;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Overlay added on top of fl_content; the result of its show() decides whether refreshData
     * sends a request.
     */
    private LoadingStatePage mLoadingStatePage;

    private String mUserId;
    private Context mContext;
    private TGTestReportPresenter mPresenter;
    /**
     * Report kind from the intent extra "tag"; it picks the presenter request, how the header
     * number is labeled and which explanation screen a click opens.
     */
    private String mJumpTag;
    /**
     * Stays 0 until showReport sets it, so an explanation opened before the report arrives gets
     * PaperID 0.
     */
    private int mPaperID;
    private String mTotalUseTime;
    private int mRightNum;
    private String mReportID;
    private List<String> mLstAnalysis;
    private TGCustomProgress mProgress;
    private LoadMoreWrapper mLoadMoreWrapper;
    private int mCorrectRate;
    /**
     * The same instance is given to TreeRecylerReportAdapter, so it is only cleared and refilled,
     * never reassigned.
     */
    private List<ReportItemData> mList;
    private List<TestReportBean.InfoBean.LstTExamSubjectsBean> mLstTExamSubjects;
    private TreeRecylerReportAdapter mAdapter;
    private List<TestReportBean.InfoBean.LstTSpecialExamGroupBean> mThreeDateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_test_report);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this,0xffffffff);
        StatusBarCompat.StatusBarLightMode(this);
        // initView must run before refreshData, which relies on the loading page, the presenter
        // and the tag that initView sets up.
        initView();
        refreshData();
    }

    private void initView() {
        mProgress = new TGCustomProgress(mContext);
        Intent intent = getIntent();
        mJumpTag = intent.getStringExtra("tag");
        mUserId = TGConfig.getUserTableId();
        mReportID = intent.getStringExtra("reportID");
        mPresenter = new TGTestReportPresenter(this);
        // Retry on the loading page re-runs refreshData; its login action opens LoginActivity.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                readyGo(LoginActivity.class);
            }
        };
        fl_content.addView(mLoadingStatePage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mList = new ArrayList<>();
        mAdapter = new TreeRecylerReportAdapter(mContext,mList);
        rlv_situation.setLayoutManager(layoutManager);
        rlv_situation.setAdapter(mAdapter);


    }

    @Override
    protected void refreshData() {
        // Nothing is requested when show() returns false or no tag was passed, and a tag outside
        // the four listed leaves the page without a request; "special" and "intelligenBrush" share
        // the special-report call.
        if (mLoadingStatePage.show() && mJumpTag != null){
            switch (mJumpTag){
                case "special":
                case "intelligenBrush" :
                    mPresenter.getSpecialReport(mReportID);
                    break;
                case "moni_linian" :
                    mPresenter.getReport(mReportID);
                    break;
                case "MOCK_REPORT" :
                    mPresenter.getMockReport(mReportID);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_datika_back, R.id.tv_consultation, R.id.tv_baogao_jiexi, R.id.tv_baogao_all_jiexi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                // The string "refresh_tag" is posted on the default EventBus before finishing, so
                // any subscriber can react to the user leaving the report.
                EventBus.getDefault().post("refresh_tag");
                finish();
                break;
            case R.id.tv_consultation:
                toLeyu("10100852");
                break;
            case R.id.tv_baogao_jiexi:
                // Mock reports open MockExpalinActivity with only the report id, while the other
                // kinds open TestExpalinActivity with the paper id and tag as well; the two
                // buttons differ only in explain_tag, "explain_no_all" here and "explain_all"
                // below.
                if (mJumpTag.equals("MOCK_REPORT")) {
                    Intent intent = new Intent(mContext, MockExpalinActivity.class);
                    intent.putExtra("reportID", mReportID);
                    intent.putExtra("explain_tag", "explain_no_all");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TestExpalinActivity.class);
                    intent.putExtra("reportID", mReportID);
                    intent.putExtra("PaperID", mPaperID);
                    intent.putExtra("tag", mJumpTag);
                    intent.putExtra("explain_tag", "explain_no_all");
                    startActivity(intent);
                }
                break;
            case R.id.tv_baogao_all_jiexi:
                if (mJumpTag.equals("MOCK_REPORT")) {
                    Intent intent = new Intent(mContext, MockExpalinActivity.class);
                    intent.putExtra("reportID", mReportID);
                    intent.putExtra("explain_tag", "explain_all");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TestExpalinActivity.class);
                    intent.putExtra("reportID", mReportID);
                    intent.putExtra("PaperID", mPaperID);
                    intent.putExtra("tag", mJumpTag);
                    intent.putExtra("explain_tag", "explain_all");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // Skips the dialog while the activity is finishing, since it would be shown on a window
        // that is being torn down.
        if (!isFinishing())
            mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showInfo(String rlt_msg) {

    }

    @Override
    public void showReport(List<TestReportBean.InfoBean> info) {
        // Only the first InfoBean is read, so the list must hold at least one element.
        TestReportBean.InfoBean infoBean = info.get(0);
        mPaperID = infoBean.getPaperID();
        mTotalUseTime = infoBean.getTotalUseTime();
        // The grid adapter keeps this list instance, so it is refilled instead of replaced.
        if (mLstTExamSubjects == null) {
            mLstTExamSubjects = new ArrayList<>();
        }
        mLstTExamSubjects.clear();
        mLstTExamSubjects.addAll(infoBean.getLstTExamSubjects());
        String title = infoBean.getTitle();
        tv_report_title.setText(title);
        // For special and intelligenBrush reports the ring shows the number of right answers,
        // labeled "answered correctly" with the unit "questions". The two mock kinds show the
        // correct rate with a % unit, so a rate of 85 reads as 85%.
        switch (mJumpTag) {
            case "special":
            case "intelligenBrush" :
                mRightNum = infoBean.getRightNum();
                tv_ring_des.setText("答对");
                tv_unit.setText("题");
                tv_num.setText(String.valueOf(mRightNum));
                break;
            case "moni_linian" :
                mCorrectRate = infoBean.getCorrectRate();
                tv_ring_des.setText("正确率");
                tv_unit.setText("%");
                tv_num.setText(String.valueOf(mCorrectRate));
                break;
            case "MOCK_REPORT" :
                mCorrectRate = infoBean.getCorrectRate();
                tv_ring_des.setText("正确率");
                tv_unit.setText("%");
                tv_num.setText(String.valueOf(mCorrectRate));
                break;
        }
        // Uses five columns, so 12 subjects lay out as rows of 5, 5 and 2; a new layout manager is
        // set on every call, while the adapter below is built only once.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        rlv_result.setLayoutManager(gridLayoutManager);
        // The first call builds the adapter over mLstTExamSubjects and wraps it in
        // LoadMoreWrapper; later calls only notify, relying on the list having been refilled in
        // place above.
        if (mLoadMoreWrapper == null) {
            CommonAdapter commonAdapter = new CommonAdapter<TestReportBean.InfoBean.LstTExamSubjectsBean>(
                    mContext, R.layout.datika_item, mLstTExamSubjects) {
                @Override
                protected void convert(ViewHolder holder, TestReportBean.InfoBean.LstTExamSubjectsBean o, int position) {
                    // Reads the item by position from mLstTExamSubjects, the list the adapter was
                    // built on, so it is the same object as o.
                    TestReportBean.InfoBean.LstTExamSubjectsBean item = mLstTExamSubjects.get(position);
                    TextView mTvOption = (TextView) holder.getView(R.id.tv_datika_option);
                    mTvOption.setText(item.getDefineNO());
                    int judgeResult = item.getJudgeResult();
                    // A judge result other than the three constants leaves the text color and
                    // background that the recycled holder last had.
                    switch (judgeResult) {
                        case Constants.NO_ANSWER://未作答
                            mTvOption.setTextColor(getResources().getColor(R.color.color_666666));
                            mTvOption.setBackgroundResource(R.drawable.bg_option_shape);
                            break;
                        case Constants.WRONG://答错
                            mTvOption.setTextColor(getResources().getColor(R.color.color_white));
                            mTvOption.setBackgroundResource(R.drawable.round_wrong_shape);
                            break;
                        case Constants.RIGHT://正确
                            mTvOption.setTextColor(getResources().getColor(R.color.color_white));
                            mTvOption.setBackgroundResource(R.drawable.round_right_shape);
                            break;
                    }
                }
            };
            mLoadMoreWrapper = new LoadMoreWrapper(commonAdapter);
            rlv_result.setAdapter(mLoadMoreWrapper);
        } else {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        mThreeDateList = infoBean.getLstTSpecialExamGroup();
        // Flattening the groups into ReportItemData runs on an io thread, and the result is
        // applied on the main thread, where mList is refilled and the adapter notified. The
        // background call reads mThreeDateList when it runs, not when the Observable is created.
        Observable.create(new Observable.OnSubscribe<List<ReportItemData>>() {
            @Override
            public void call(Subscriber<? super List<ReportItemData>> subscriber) {
                List<ReportItemData> list = ThreeListManager.getSingleton()
                        .changeTestReportDate(mThreeDateList);
                subscriber.onNext(list);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ReportItemData>>() {
                    @Override
                    public void call(List<ReportItemData> list) {
                        mList.clear();
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
        mLstAnalysis = infoBean.getLstAnalysis();
        // An ArrayAdapter built without a text view id needs R.layout.list_item to have a TextView
        // at its root; each analysis string becomes one row.
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.list_item, mLstAnalysis);
        lst_assessment.setAdapter(adapter);


    }

    @Override
    public void exitLogin(String msg) {
        // Passes the message to the loading page, which switches to its exit-login layout.
        mLoadingStatePage.showExitLoginLayout(msg);
    }
}
