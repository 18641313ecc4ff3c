/*
 * Displays error-problem records as a tree-style RecyclerView, following the same flow as the
 * collection screen. Each resume checks the LoadingStatePage, and if it agrees,
 * TGErrorProblemPresenter fetches the data. showErrorProblemData converts the InfoBean items into
 * ItemData rows on an io thread via ThreeListManager.changeWrongData, then refills mList1 on the
 * main thread. mList1 is the list the TreeRecylerAdapter was built with, so it is updated in
 * place. onDestroy clears the singleton's wrong-answer data.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.ItemData;
import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.contract.TGErrorProblemContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGErrorProblemPresenter;
import com.lanbelio.androidapp.threerecyclerview.TreeRecylerAdapter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.ThreeListManager;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyErrorProblemActivity extends BaseActivity implements TGErrorProblemContract.IErrorProblemView{

  @BindView(R.id.btn_datika_back)
  ImageView mBtnBack;
  @BindView(R.id.tv_datika_title)
  TextView mTvTitle;
  private Context mContext;
  private TreeRecylerAdapter mAdapter;
  /**
   * Passed to the adapter in initView; its contents are replaced only by clear and addAll, never
   * by assigning a new list.
   */
  private List<ItemData> mList1 = new ArrayList<>();
  @BindView(R.id.rlv_mep)
  RecyclerView rlv_mep;

  private  TGErrorProblemPresenter mPresenter;
  private TGCustomProgress mProgress;
  @BindView(R.id.fl_content) FrameLayout fl_content;
  private LoadingStatePage mLoadingStatePage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_error_prom);
    mContext = this;
    StatusBarCompat.setStatusBarColor(this, Color.WHITE);
    StatusBarCompat.StatusBarLightMode(this);
    initView();
  }

  @Override protected void onResume() {
    super.onResume();
    // Loads on each resume, including the first, since onCreate sends no request of its own.
    refreshData();
  }
  private void initView() {
    mPresenter = new TGErrorProblemPresenter(this);
    // Retry reruns refreshData; the login action opens LoginActivity with the PAGE_TYPE_FINISHI
    // extra.
    mLoadingStatePage = new LoadingStatePage(mContext) {
      @Override public void refresh() {
        refreshData();
      }

      @Override public void toLogin() {
        Intent intent = new Intent(mContext,LoginActivity.class);
        intent.putExtra("goToPageType",Parameters.PAGE_TYPE_FINISHI);//0表示从哪进入LoginActivity
        startActivity(intent);
      }
    };
    fl_content.addView(mLoadingStatePage);
    mProgress = new TGCustomProgress(mContext);
    mTvTitle.setText("我的错题");

    LinearLayoutManager manager1 = new LinearLayoutManager(mContext);

    mAdapter = new TreeRecylerAdapter(mContext, mList1);
    rlv_mep.setLayoutManager(manager1);
    rlv_mep.setAdapter(mAdapter);
  }

  @Override protected void refreshData() {
    // No request is sent when show() returns false.
    if(mLoadingStatePage.show())mPresenter.getErrorProblemData();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The ThreeListManager singleton would otherwise keep this screen's converted data after the
    // activity is gone.
    ThreeListManager.getSingleton().deleteAllWr();
  }

  @Override public void showProgress() {
    // The dialog is skipped while the activity is finishing, so a late presenter callback does not
    // show it on a closing window.
    if(!isFinishing())
      mProgress.show(mContext,"正在加载...",true,null);
  }

  @Override public void hideProgress() {
    mProgress.hide();
  }

  @Override public void showExit(String info) {
    mLoadingStatePage.showExitLoginLayout(info);
  }

  @Override public void showErrorProblemData(ThreeBean mThreeBean) {
    // A null bean changes nothing; a bean whose info list is null or empty shows the blank layout
    // instead.
    if(mThreeBean==null)return;
    final List<ThreeBean.InfoBean> info = mThreeBean.getInfo();
    if(info!=null && info.size()!=0) {
      //先把数据转换放到后台线程中跑
      Observable.create(new Observable.OnSubscribe<List<ItemData>>() {
        @Override public void call(Subscriber<? super List<ItemData>> subscriber) {
          subscriber.onNext(ThreeListManager.getSingleton().changeWrongData(info));
        }
      }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          //最后在主线程中观察该数据
          .subscribe(new Action1<List<ItemData>>() {
            @Override public void call(List<ItemData> items) {
              // Clearing before addAll leaves the list holding exactly the newest conversion
              // result.
              mList1.clear();
              mList1.addAll(items);
              mAdapter.notifyDataSetChanged();
            }
          });
    }else{
      showEmptyView();
    }
  }

  @Override public void showErrorInfo() {

  }
  private void showEmptyView() {
    mLoadingStatePage.showBlankLayout(mContext.getResources().getString(R.string.no_cuoti));
  }
  @OnClick(R.id.btn_datika_back)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_datika_back:
        finish();
        break;
    }
  }
}
