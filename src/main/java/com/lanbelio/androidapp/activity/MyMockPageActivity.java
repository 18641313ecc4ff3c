/*
 * Shows the list of mock exams, with rows that show each exam's status and offer sign-up, report,
 * analysis and purchase actions. onCreate builds a loading-state page, the list adapter, the
 * presenter and a progress dialog. onResume calls refreshData, which asks the presenter for the
 * list, and the presenter answers through showMockPage, showSignUp, showExit and the progress
 * methods. The adapter reads rows from the shared mList, which showMockPage refills in place.
 * Signing up starts with a row tap to toSignUp and comes back through showSignUp with the same row
 * position.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.MockPageResult;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.been.UserAnswer;
import com.lanbelio.androidapp.contract.TGMyMockPageContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGMyMockPagePresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.QuestionsManager;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyMockPageActivity extends BaseActivity implements TGMyMockPageContract.IMyMockPageView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.x_recyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private TGMyMockPagePresenter mPresenter;
    private LoadingStatePage mLoadingStatePage;
    private TGCustomProgress mProgress;
    private Context mContext;
    private LoadMoreWrapper mWrapper;
    /**
     * Backing list shared with the adapter built in initXRecyclerView. It is cleared and refilled
     * rather than replaced, so the adapter always sees the same object.
     */
    List<MockPageResult.InfoBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mock_page);
        mContext = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("我的模考");
        // Must exist before initXRecyclerView, which hands this list to the adapter.
        mList = new ArrayList<>();
        // refresh retries loading through refreshData. toLogin opens the login screen with
        // PAGE_TYPE_FINISHI as goToPageType.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent goLogin = new Intent(mContext, LoginActivity.class);
                goLogin.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                startActivity(goLogin);
            }
        };
        flContent.addView(mLoadingStatePage);
        //xrecyclerview设置
        initXRecyclerView();
        //mvp的Presenter
        mPresenter = new TGMyMockPagePresenter(this);
        //dialog
        mProgress = new TGCustomProgress(mContext);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to the foreground, so row statuses are
        // reloaded whenever the user comes back from another screen such as login or an exam.
        refreshData();
    }

    /**
     * xrecyclerview的设置
     */
    private void initXRecyclerView() {
        // Pull-to-refresh and load-more are both disabled below, so data only arrives through
        // refreshData.
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setPullRefreshEnabled(false);//是否允许下拉刷新
        xRecyclerview.setLoadingMoreEnabled(false);//是否允许上拉加载
        xRecyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//下拉刷新样式.
        xRecyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);//上拉加载样式.
        // Colours are resolved once here and captured by every row bind.
        final int colorRed = mContext.getResources().getColor(R.color.color_f05b48);
        final int colorWhite = mContext.getResources().getColor(R.color.white);
        // The adapter is typed on Object, and convert ignores its item argument and reads the row
        // from mList instead.
        CommonAdapter adapter = new CommonAdapter(mContext, R.layout.item_model_test, mList) {

            @Override
            protected void convert(ViewHolder holder, Object o, final int position) {
                //标题
                TextView mTvTitle = holder.getView(R.id.item_model_test_title_tv);
                //时间
                TextView mTvTime = holder.getView(R.id.item_model_test_time_tv);
                //购买
                TextView mTvBuy = holder.getView(R.id.item_model_test_buy_tv);
                //开始考试 并显示考试状态
                final TextView mTvLeft = holder.getView(R.id.item_model_test_tv_left);
                //查看报告
                final TextView mTVRight = holder.getView(R.id.item_model_test_tv_right);
                //套餐名称
                TextView mTvBuyGg = holder.getView(R.id.tv_buy_des);
                // The code treats position as one ahead of the mList index, so position 1 reads
                // mList.get(0). showSignUp applies the same offset to the position passed to
                // toSignUp.
                final MockPageResult.InfoBean infoBean  = mList.get(position-1);
                mTvTitle.setText(infoBean.getExamTitle());
                mTvTime.setText(infoBean.getTime());
                mTvBuyGg.setText(infoBean.getPackageTitle());
                // A new listener is made on each bind and captures this row's infoBean and
                // position, so a recycled holder never acts on an earlier row. It dispatches on
                // the clicked view's id.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        switch (id) {
                            case R.id.item_model_test_buy_tv:
                                Intent buyIntent = new Intent(mContext, TGHtmlActivity.class);
                                buyIntent.putExtra("web_pid", String.valueOf(infoBean.getPackageIdStr()));
                                // The user table id is sent as an empty string when TGConfig has
                                // none.
                                buyIntent.putExtra("web_uid",
                                        TGConfig.getUserTableId() == null ? "" : TGConfig.getUserTableId());
                                mContext.startActivity(buyIntent);
                                break;
                            case R.id.item_title:
                                //到模考界面
                                Bundle bundleTitle = new Bundle();
                                bundleTitle.putInt("MOCK_EXAMS_PAGERID",
                                        infoBean.getPaperId());
                                readyGo(MockExamsActivity.class,bundleTitle);
                                break;
                            case R.id.item_model_test_tv_left:
                                //去登录界面 如果没有登录
                                if (!TGConfig.getIsLogin()) {
                                    Intent goLogin = new Intent(mContext, LoginActivity.class);
                                    startActivity(goLogin);
                                } else {
                                    //判断是否有reportID，没有则报名
                                    String reportID = infoBean.getReportID();
                                    if (reportID != null && !TextUtils.isEmpty(reportID)) {
                                        //进入考试报告界面
                                        Intent goExam = new Intent(mContext, TestReportActivity.class);
                                        goExam.putExtra("reportID", reportID);
                                        goExam.putExtra("tag", "MOCK_REPORT");
                                        startActivity(goExam);
                                    } else {
                                        //没有reportID则先报名
                                        mPresenter.toSignUp(infoBean.getPaperId(), position);
                                    }
                                }
                                break;
                            case R.id.item_model_test_tv_right:
                                //判断网络
                                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                                    return;
                                }
                                // This login intent carries PAGE_TYPE_FINISHI, like the loading
                                // page's toLogin.
                                if (!TGConfig.getIsLogin()) {
                                    Intent goLogin = new Intent(mContext, LoginActivity.class);
                                    goLogin.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                                    startActivity(goLogin);
                                    return;
                                }
                                //状态为7时才可查看报告
                                int status = infoBean.getStatus();
                                switch (status){
                                    case 7:
                                        Bundle mockReport = new Bundle();
                                        mockReport.putInt("MOCK_EXAMS_PAGERID",infoBean.getPaperId());
                                        readyGo(MockReportActivity.class,mockReport);
                                        break;
                                    default:
                                        // Every status other than 7 only shows this toast.
                                        ToastUtil.showShortToastCenter(mContext, mContext.getResources().getString(R.string.no_completer));
                                        break;
                                }
                                break;

                        }
                    }
                };
                //大布局也可以点击，进入模考界面，付费的进入付费界面
                holder.getView(R.id.item_title).setOnClickListener(listener);
                mTvBuy.setOnClickListener(listener);
                mTvLeft.setOnClickListener(listener);
                mTVRight.setOnClickListener(listener);

                // paperId keys the local answer data, both for the deletion below and for the
                // saved-answer lookups in statuses 3 and 5.
                int paperId =infoBean.getPaperId();
                //判断考试状态，显示文字 status 状态 1考试结束 2已交卷 3考试中 4报名成功 5考试中 7可查看解析
                int mockstatus = infoBean.getStatus();

                //考试状态不为考试中(3、5)时 删除本地试卷答案数据，防止数据错误。
                if (mockstatus != 3 && mockstatus != 5) {
                    QuestionsManager.getSingleton().deleteAllAnswerData(paperId);
                }

                // Statuses 1 to 5 hide the right button, and only 7 shows it with the report
                // label. Setting it in each of these cases stops a recycled holder from keeping
                // the previous row's button.
                switch (mockstatus) {
                    case 1://考试结束
                        //不能继续考试
                        mTvLeft.setBackgroundResource(R.drawable.shape_grey_bt);
                        mTvLeft.setTextColor(colorWhite);
                        mTvLeft.setText("考试结束");
                        mTVRight.setVisibility(View.GONE);
                        //不显示右侧按钮
                        break;
                    case 2://已交卷
                        //已交卷不可开始考试
                        mTvLeft.setBackgroundResource(R.drawable.shape_grey_bt);
                        mTvLeft.setTextColor(colorWhite);
                        mTvLeft.setText("已交卷");
                        mTVRight.setVisibility(View.GONE);
                        //不显示右侧按钮
                        break;
                    case 3://考试中
                        mTvLeft.setBackgroundResource(R.drawable.model_join_shape);
                        mTvLeft.setTextColor(colorRed);
                        //判断本地是否已有答题数据
                        List<UserAnswer.LstTExamSubjectsBean> alldataPager1 = QuestionsManager.getSingleton().getAllMockExamAnswers(String.valueOf(paperId));
                        if (alldataPager1 != null && alldataPager1.size() > 0) {
                            mTvLeft.setText("继续考试");
                        } else {
                            //没有本地答题数据
                            mTvLeft.setText("开始考试");
                        }
                        //不显示右侧按钮
                        mTVRight.setVisibility(View.GONE);
                        break;
                    case 4://报名成功
                        //不能继续考试
                        mTvLeft.setBackgroundResource(R.drawable.shape_red_bt);
                        mTvLeft.setTextColor(colorWhite);
                        mTvLeft.setText("报名成功");
                        mTVRight.setVisibility(View.GONE);
                        //不显示右侧按钮
                        break;
                    // Status 5 differs from 3 only in the label shown when no local answers exist.
                    // With saved answers, both read 继续考试.
                    case 5://考试中
                        mTvLeft.setBackgroundResource(R.drawable.model_join_shape);
                        mTvLeft.setTextColor(colorRed);
                        //判断本地是否已有答题数据
                        List<UserAnswer.LstTExamSubjectsBean> alldataPager5 = QuestionsManager.getSingleton().getAllMockExamAnswers(String.valueOf(paperId));
                        if (alldataPager5 != null && alldataPager5.size() > 0) {
                            mTvLeft.setText("继续考试");
                        } else {
                            //没有本地答题数据
                            mTvLeft.setText("考试中");
                        }
                        //不显示右侧按钮
                        mTVRight.setVisibility(View.GONE);
                        break;
                    case 7:
                        mTvLeft.setBackgroundResource(R.drawable.model_join_shape);
                        mTvLeft.setTextColor(colorRed);
                        mTvLeft.setText("查看解析");
                        mTVRight.setVisibility(View.VISIBLE);
                        mTVRight.setText("查看报告");
                        break;
                    default:
                        break;
                }
                // The purchase button is hidden when the package id string is empty or equal to
                // "-1". For example, "-1" gives GONE and "12" gives VISIBLE.
                if (TextUtils.isEmpty(infoBean.getPackageIdStr()) || TextUtils.equals(infoBean.getPackageIdStr(), "-1")) {
                    mTvBuy.setVisibility(View.GONE);
                } else {
                    mTvBuy.setVisibility(View.VISIBLE);
                }

            }
        };
        // The recycler view holds this wrapper, so data changes are announced on mWrapper rather
        // than on the inner adapter.
        mWrapper = new LoadMoreWrapper(adapter);
        xRecyclerview.setAdapter(mWrapper);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
    /**
     * 网络请求刷新获取数据
     */
    @Override
    protected void refreshData() {
        // The request is sent only when show() on the loading page returns true; otherwise nothing
        // is fetched.
        if (mLoadingStatePage.show()){
            mPresenter.getMockPage();
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(this,getString(R.string.progress_loading),true,null);

    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showMockPage(MockPageResult mockPageResult) {
        List<MockPageResult.InfoBean> mockPageResultInfo = mockPageResult.getInfo();
        // A null or empty result leaves mList and the rows as they were and shows the blank layout
        // with a no-exam message.
        if (mockPageResultInfo != null && mockPageResultInfo.size() > 0) {
            mList.clear();
            mList.addAll(mockPageResultInfo);
            mWrapper.notifyDataSetChanged();
        } else {
            mLoadingStatePage.showBlankLayout("暂无模考信息");
        }
    }

    @Override
    public void showSignUp(MockSingUpResult mockSingUpResult,int position) {
        // position is the row position passed to toSignUp, so position-1 selects that row's paper
        // id and report id from mList.
        int mockState = mockSingUpResult.getInfo().getMockState();
        int paperId = mList.get(position-1).getPaperId();
        String reportID = mList.get(position-1).getReportID();
        // The response's mock state goes through getMockState with 1 as the first argument. The
        // result is passed to onClickHandIn together with the row's paper id and report id.
        String nextStatus = getMockState(1, mockState);
        onClickHandIn(nextStatus,paperId,reportID);
    }

    @Override
    public void showErroMsg() {

    }

    @Override
    public void showExit(String msg) {
        // Shows the exit-login layout with msg. Its toLogin then opens the login screen.
        mLoadingStatePage.showExitLoginLayout(msg);
    }
}
