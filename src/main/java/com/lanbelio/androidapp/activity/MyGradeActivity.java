/*
 * Shows learning progress: today's percentage in a circular gauge, three totals in text views, and
 * a week of minutes in a bar chart. Each resume calls refreshData, which first restyles the title
 * bar via changeTitle. If the LoadingStatePage allows, it then asks TGMyGradePresenter for the
 * current user's data, and the presenter answers through showMyGradeData or exitLogin. The title
 * bar has two looks: a color_ff5848 bar with white text and a share button when online and logged
 * in, otherwise a white bar with black text and no share button.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.lanbelio.androidapp.been.MyGradeBean;
import com.lanbelio.androidapp.contract.TGMyGradeContract;
import com.lanbelio.androidapp.customView.CircleProgressView;
import com.lanbelio.androidapp.customView.HistogramView;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGMyGradePresenter;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.UMShare;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class MyGradeActivity extends BaseActivity implements TGMyGradeContract.IMyGradeView {

  @BindView(R.id.btn_back) ImageView btn_back;
  @BindView(R.id.iv_share) ImageView iv_share;
  @BindView(R.id.common_titile) RelativeLayout common_titile;
  @BindView(R.id.bottom_line) View bottom_line;
  @BindView(R.id.fl_content) FrameLayout fl_content;
  @BindView(R.id.ll_content) LinearLayout ll_content;
  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.tv_TodayPercent) TextView tv_TodayPercent;//总占比
  @BindView(R.id.tv_WatchVideoLength) TextView tv_WatchVideoLength;//总时长
  @BindView(R.id.tv_TotalVideoCount) TextView tv_TotalVideoCount;//总个数
  @BindView(R.id.tv_des) TextView tv_des;
  @BindView(R.id.cir_pro) CircleProgressView cir_pro;
  @BindView(R.id.chat_bar) HistogramView chat_bar;
  private TGCustomProgress mProgress;
  private Context context;
  private TGMyGradePresenter mMyGradePresenter;
  private LoadingStatePage mLoadingStatePage;
  /**
   * Filled in step with mCurrentMinList from weakList: index i holds a day's label here and that
   * day's minutes there, so the chart's bars and x labels line up.
   */
  private ArrayList<String> mTimeList;
  private ArrayList<Integer> mCurrentMinList;
  /**
   * Title-bar and status-bar color used for the online, logged-in style.
   */
  private int mColor;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_grade);
    context = this;
    initView();
  }

  @Override protected void onResume() {
    super.onResume();
    refreshData();
  }

  private void initView() {
    mProgress = new TGCustomProgress(context);
    mLoadingStatePage = new LoadingStatePage(context) {
      @Override public void refresh() {
        refreshData();
      }

      // Left empty, so the state page's login action does nothing on this screen.
      @Override public void toLogin() {
      }
    };
    fl_content.addView(mLoadingStatePage);
    // initView applies the colored, share-enabled style first; changeTitle on each resume may
    // switch it to the white style.
    mColor = context.getResources().getColor(R.color.color_ff5848);
    StatusBarCompat.setStatusBarColor(this, mColor);
    StatusBarCompat.StatusBarDarkMode(this);
    common_titile.setBackgroundColor(mColor);
    bottom_line.setVisibility(View.GONE);
    btn_back.setImageResource(R.drawable.white_back);
    iv_share.setVisibility(View.VISIBLE);
    tv_title.setText("学习进度");
    tv_title.setTextColor(context.getResources().getColor(R.color.color_white));
    mTimeList = new ArrayList<>();
    mCurrentMinList = new ArrayList<>();
    //创建presenter实例
    mMyGradePresenter = new TGMyGradePresenter(this);
  }

  @Override protected void refreshData() {
    changeTitle();
    // A missing user table id is sent as an empty string rather than null.
    if(mLoadingStatePage.show())mMyGradePresenter.getMyMyGradeData( TGConfig.getUserTableId() == null ? "" : TGConfig.getUserTableId());
  }

  /**
   * 判断标题是否显示分享
   */
  private void changeTitle() {
    // Both a network connection and a logged-in state are needed for the colored style; if either
    // is missing, the white style applies and the share button is hidden.
    if (TGCommonUtils.isNetworkConnected(this) && TGConfig.getIsLogin()) {
      bottom_line.setVisibility(View.GONE);
      mColor = context.getResources().getColor(R.color.color_ff5848);
      StatusBarCompat.setStatusBarColor(this, mColor);
      StatusBarCompat.StatusBarDarkMode(this);
      common_titile.setBackgroundColor(mColor);
      iv_share.setVisibility(View.VISIBLE);
      tv_title.setText("学习进度");
      tv_title.setTextColor(context.getResources().getColor(R.color.color_white));
      btn_back.setImageResource(R.drawable.white_back);
    } else {
      tv_title.setText("学习进度");
      bottom_line.setVisibility(View.VISIBLE);
      StatusBarCompat.setStatusBarColor(this, Color.WHITE);
      StatusBarCompat.StatusBarLightMode(this);
      common_titile.setBackgroundColor(getResources().getColor(R.color.color_white));
      iv_share.setVisibility(View.GONE);
      tv_title.setTextColor(Color.BLACK);
      btn_back.setImageResource(R.drawable.ti_back);
    }
  }

  /**
   * 控件点击的回调
   */
  @OnClick({ R.id.btn_back,R.id.iv_share }) public void OnClick(View v) {
    switch (v.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.iv_share:
        // Shares a fixed link, title and message through UMShare; the button is clickable only
        // while the colored style shows it.
        new UMShare(this).share("http://download.example/share/download.html","全套精品课程免费学","我正在示例学堂免费学习，快来和我一起上岸吧！");
        break;
    }
  }

  @Override public void showProgress() {
    mProgress.show(this, getString(R.string.progress_loading), true, null);
  }

  @Override public void hideProgress() {
    mProgress.hide();
  }

  @Override public void showMyGradeData(MyGradeBean bean) {
    MyGradeBean.InfoBean info = bean.getInfo();
    // With a null info nothing is updated, and ll_content keeps its earlier visibility.
    if(info !=null){
      //学习的分钟数
      int learnMin = info.getLearnMin();
      //学习最长时间
      int maxLength = info.getMaxLength();
      //学习完成度的百分比
      int todayPercent = info.getTodayPercent();
      //总百分比
      int totalPercent = info.getTotalPercent();
      //总共记录视频个数
      int totalVideoCount = info.getTotalVideoCount();
      //观看视频时长
      int watchVideoLength = info.getWatchVideoLength();
      //一周的数据
      List<MyGradeBean.InfoBean.WeakListBean> weakList = info.getWeakList();

      // Both the gauge text and its fill use todayPercent, while tv_TodayPercent shows
      // totalPercent despite its name.
      cir_pro.setmText(String.valueOf(todayPercent));
      cir_pro.setProgress(todayPercent);
      tv_TotalVideoCount.setText(totalVideoCount + "个");
      tv_WatchVideoLength.setText(watchVideoLength + "分");
      tv_TodayPercent.setText(totalPercent + "%" );
      // A zero todayPercent selects the default description; otherwise learnMin and todayPercent
      // fill the format's two placeholders, e.g. 30 and 50.
      if(todayPercent!=0){
        String format = String
            .format(getResources().getString(R.string.gride_learning_progress), learnMin, todayPercent);
        tv_des.setText(format);
      }else{
        tv_des.setText(getResources().getString(R.string.gride_learning_progress_defult));
      }
      // Clearing both lists first stops repeated loads on resume from appending a second week to
      // the chart.
      mTimeList.clear();
      mCurrentMinList.clear();
      for(int i=0;i<weakList.size();i++){
        MyGradeBean.InfoBean.WeakListBean weakListBean = weakList.get(i);
        mTimeList.add(weakListBean.getTimeStr());
        mCurrentMinList.add(weakListBean.getCurrentMin());
      }
      //更新柱状图的最大值
      String[] xValues = new String[]{maxLength/2+"",maxLength+""};
      String[] time = new String[mTimeList.size()];
      // toArray with an array of the exact size fills and returns that same array.
      String[] times = mTimeList.toArray(time);

      Integer[] minutes =  mCurrentMinList.toArray(new Integer[mCurrentMinList.size()]);
      // Bar values and the maximum are passed first, then the day labels for the x axis.
      chat_bar.upData(minutes,xValues,maxLength);
      chat_bar.upDateTextForX(times);
      // The content area becomes visible only once data has been bound.
      ll_content.setVisibility(View.VISIBLE);
    }
  }

  @Override public void exitLogin(String info) {
    // Replaces the page with the exit-login layout, showing the given message.
    mLoadingStatePage.showExitLoginLayout(info);
  }

}
