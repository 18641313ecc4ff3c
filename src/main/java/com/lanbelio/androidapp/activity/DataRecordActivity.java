/*
 * Shows the logged-in user's practice report. The summary, category and detail data come from the
 * presenter through three chained callbacks. showQuestionsData fills the circular progress and the
 * summary texts, then asks for the category list. showInfo turns that list into radar vertices and
 * list rows, then asks for the per-category details. showInfoDes writes those details onto the
 * same rows by position, so it depends on showInfo having filled dataReportList first. refreshData
 * runs on every onResume and also restyles the title bar for the current login and network state.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.DataInfoBean;
import com.lanbelio.androidapp.been.DataReportBean;
import com.lanbelio.androidapp.been.DataReportDes;
import com.lanbelio.androidapp.been.TiKuSelfInfoBean;
import com.lanbelio.androidapp.contract.TGDataReportContract;
import com.lanbelio.androidapp.customView.CircleProgressView;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.RadarView;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGDataReportPresenter;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.UMShare;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 数据报告
 */

public class DataRecordActivity extends BaseActivity implements TGDataReportContract.IDataReportView {
    /**
     * Log tag used when showQuestionsData prints the received bean.
     */
    public static final String TAG = "DataRecordActivity";
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.cir_pro)
    CircleProgressView cir_pro;
    @BindView(R.id.tv_count_des)
    TextView tv_count_des;//累计做题多少道
    @BindView(R.id.tv_keep_des)
    TextView tv_keep_des;//坚持了多少天
    @BindView(R.id.tv_accuracy_rate_des)
    TextView tv_accuracy_rate_des;//总体正确率
    @BindView(R.id.radar_view)
    RadarView radar_view;
    @BindView(R.id.rlv_data_report)
    RecyclerView rlv_data_report;
    @BindView(R.id.common_titile)
    RelativeLayout common_titile;
    @BindView(R.id.bottom_line)
    View bottom_line;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Set to the activity itself in onCreate before intView runs, because intView builds the
     * loading page, progress dialog and adapter with it.
     */
    private Context context;
    private TGDataReportPresenter mPreseter;
    /**
     * Replaced with a new list in intView before the adapter is built, and afterwards only
     * cleared, refilled and updated in place, so the adapter and these callbacks keep working on
     * the same instance.
     */
    private List<DataInfoBean> dataReportList = new ArrayList<>();
    /**
     * Title-bar and status-bar color, set only in the online and logged-in branch of changeTitle.
     */
    private int mColor;
    /**
     * Trimmed category names handed to the radar view as vertex labels, rebuilt on each showInfo
     * call.
     */
    private List<String> radaTitles;
    private LoadingStatePage mLoadingStatePage;
    private TGCustomProgress mProgress;
    /**
     * Parent id parsed once in intView and sent with both getInfo and getInfoDes.
     */
    private int mSpecialParentID;
    /**
     * The RecyclerView holds this wrapper rather than the inner adapter, so every list change is
     * announced through it.
     */
    private LoadMoreWrapper mLoadMoreWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_data_record);
        // The white status bar and light mode set here hold until changeTitle, called from
        // onResume, switches to the colored style for a logged-in, connected user.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        context = this;
        intView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume means returning from the login screen re-styles the title and
        // re-requests the report.
        refreshData();
    }

    @Override
    protected void refreshData() {
        changeTitle();
        // The request is made only when show() returns true; otherwise no data is fetched on this
        // pass.
        if (mLoadingStatePage.show())
            mPreseter.getQuestionsData(TGConfig.getUserTableId());
    }

    private void intView() {
        mPreseter = new TGDataReportPresenter(this);
        tv_title.setText("数据报告");
        // The retry hook reruns refreshData, and the login hook opens LoginActivity, whose return
        // triggers onResume and another refresh.
        mLoadingStatePage = new LoadingStatePage(context) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        mProgress = new TGCustomProgress(context);
        // getResouseId(1) selects R.array.screen_free_class_id, and element 1 of that array is
        // parsed; a non-numeric entry throws NumberFormatException during setup.
        mSpecialParentID = Integer.parseInt(getResources().getStringArray(getResouseId(1))[1]);//雷达图标题id
        radar_view.setProgressLineColor(getResources().getColor(R.color.radar_bg4));//雷达图的每层五边形的背景色
        rlv_data_report.setLayoutManager(new LinearLayoutManager(context));
        dataReportList = new ArrayList<>();
        CommonAdapter commonAdapter = new CommonAdapter<DataInfoBean>(context, R.layout.data_report_item, dataReportList) {
            // Binds one row: the category name, plus the count and rate that are filled in later
            // by showInfoDes; an answer count of 12 shows as "答题数量 12".
            @Override
            protected void convert(ViewHolder holder, DataInfoBean answerVolume, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_count = (TextView) holder.getView(R.id.tv_count);
                TextView tv_rate = (TextView) holder.getView(R.id.tv_rate);
                DataInfoBean dataInfoBean = dataReportList.get(position);
                if (dataInfoBean != null) {
                    tv_title.setText(dataInfoBean.getQuestionTypeName());
                }
                tv_count.setText("答题数量 " + dataInfoBean.getAnswerCount());
                tv_rate.setText("准确率 " + dataInfoBean.getRate() + "%");
            }
        };
        mLoadMoreWrapper = new LoadMoreWrapper(commonAdapter);
        rlv_data_report.setAdapter(mLoadMoreWrapper);
    }

    /**
     * 进入和退出登录时改变数据报告页面
     */
    private void changeTitle() {
        boolean isNet = TGCommonUtils.isNetworkConnected(this);
        boolean login = TGConfig.getIsLogin();
        if (isNet && login) {
            bottom_line.setVisibility(View.GONE);
            mColor = context.getResources().getColor(R.color.color_ff5848);
            StatusBarCompat.setStatusBarColor(this, mColor);
            StatusBarCompat.StatusBarDarkMode(this);
            common_titile.setBackgroundColor(mColor);
            iv_share.setVisibility(View.GONE);
            tv_title.setText("数据报告");
            tv_title.setTextColor(context.getResources().getColor(R.color.color_white));
            btn_back.setImageResource(R.drawable.white_back);
        } else {
            tv_title.setText("数据报告");
            bottom_line.setVisibility(View.VISIBLE);
            StatusBarCompat.setStatusBarColor(this, Color.WHITE);
            StatusBarCompat.StatusBarLightMode(this);
            common_titile.setBackgroundColor(getResources().getColor(R.color.color_white));
            iv_share.setVisibility(View.GONE);
            tv_title.setTextColor(Color.BLACK);
            btn_back.setImageResource(R.drawable.ti_back);
        }
    }

    @OnClick({R.id.btn_back, R.id.iv_share})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_share:
                UMShare umShare = new UMShare(this);
                umShare.share("http://m.app-download.example/share/download.html", "系统题库练习，精品课程免费学", "我已在示例App生成刷题报告，快来和我一起上岸吧");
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
    public void showQuestionsData(TiKuSelfInfoBean tiKuSelfInfoBean) {
        DebugUtil.i(TAG, tiKuSelfInfoBean.toString());
        TiKuSelfInfoBean.ListContainerBean listContainerBean = tiKuSelfInfoBean.getListContainer().get(0);
        //1.动画的进度条
        cir_pro.setmText(String.valueOf(listContainerBean.getCorrectRate()));
        cir_pro.setProgress(listContainerBean.getCorrectRate());
        //2.累计做题多少道
        tv_count_des.setText(String.valueOf(listContainerBean.getAnswerQuantity() + "道"));
        //3.坚持了多少天
        tv_keep_des.setText(String.valueOf(listContainerBean.getInsistDays() + "天"));
        //4.总体正确率
        tv_accuracy_rate_des.setText(String.valueOf(listContainerBean.getCorrectRate() + "%"));
        //雷达图标题//雷达图进度
        mPreseter.getInfo(mSpecialParentID, Integer.parseInt(TGConfig.getUserTableId()));
    }

    @Override
    public void showInfo(DataReportBean dataReportBean) {
        //雷达图标题
        List<DataReportBean.InfoBean> info = dataReportBean.getInfo();//雷达图标题list
        radaTitles = new ArrayList<>();
        // drop rows from an earlier load so they are not repeated
        dataReportList.clear();
        for (DataReportBean.InfoBean bean : info) {
            String questionTypeName = bean.getQuestionTypeName();
            radaTitles.add(questionTypeName.trim());
            DataInfoBean infoBean = new DataInfoBean();//报告具体内容bean
            infoBean.setQuestionTypeId(bean.getQuestionTypeId());
            infoBean.setQuestionTypeName(bean.getQuestionTypeName());
            dataReportList.add(infoBean);
        }
        mLoadMoreWrapper.notifyDataSetChanged();
        radar_view.setVertexs(radaTitles);
        //报告详情
        mPreseter.getInfoDes(mSpecialParentID, 1, Integer.parseInt(TGConfig.getUserTableId()));//登陆者的用户id
    }

    @Override
    public void exitLogin(String msg) {
        mLoadingStatePage.showExitLoginLayout(msg);
    }

    @Override
    public void showInfoDes(DataReportDes dataReportDes) {
        List<DataReportDes.InfoBean> info = dataReportDes.getInfo();
        // Details are matched to rows purely by index i, so the detail list must be in the same
        // order as the category list and no longer than it. The rate is truncated for the radar:
        // 87.9 becomes progress 87, while the row keeps the unrounded value.
        if (info != null && info.size() > 0) {
            for (int i = 0; i < info.size(); i++) {
                double rate = info.get(i).getRate();
                radar_view.setProgress(i, (int) rate);
                DataInfoBean infoBean = dataReportList.get(i);
                infoBean.setAnswerCount(info.get(i).getAnswerCount());
                infoBean.setRate(info.get(i).getRate());
                dataReportList.set(i, infoBean);
            }
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        // The content area is made visible even when the detail list is null or empty.
        ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * 0 selects the test id array and any other value selects the regular one; intView only ever
     * passes 1.
     */
    private int getResouseId(int whitchClass) {
        int resouseId;
        if (whitchClass == 0) {
            resouseId = R.array.screen_free_class_id_test;
        } else {
            resouseId = R.array.screen_free_class_id;
        }
        return resouseId;
    }
}
