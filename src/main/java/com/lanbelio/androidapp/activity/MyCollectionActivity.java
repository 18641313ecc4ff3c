/*
 * Displays a collection list as a tree-style RecyclerView. Each resume asks the LoadingStatePage
 * whether to load; if it agrees, the presenter fetches the data and answers through the
 * ICollectionView callbacks. showCollectionData converts the returned InfoBean list into flat
 * ItemData rows on an io thread, using the ThreeListManager singleton. It then refills mList1 on
 * the main thread; mList1 is the same list instance the adapter was built on. Only the latest
 * conversion Subscription is kept, so newer data cancels an older conversion, and onDestroy
 * cancels it and clears the singleton's collection data.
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
import com.lanbelio.androidapp.contract.TGCollectionContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGCollectionPresenter;
import com.lanbelio.androidapp.threerecyclerview.TreeRecylerCollectionAdapter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.ThreeListManager;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyCollectionActivity extends BaseActivity implements TGCollectionContract.ICollectionView {

  @BindView(R.id.rlv_collection)
  RecyclerView rlv_collection;
  @BindView(R.id.btn_datika_back)
  ImageView mBtnBack;
  @BindView(R.id.tv_datika_title)
  TextView mTvTitle;
  @BindView(R.id.fl_content)
  FrameLayout fl_content;

  /**
   * Backing list given to the adapter at construction; it is cleared and refilled in place rather
   * than replaced, so the adapter keeps seeing the same instance.
   */
  private List<ItemData> mList1 = new ArrayList<>();
  private TreeRecylerCollectionAdapter mAdapter;
  private TGCollectionContract.ICollectionPresenter mPresenter;
  private TGCustomProgress mProgress;
  private Context mContext;
  private LoadingStatePage mLoadingStatePage;
  /**
   * Latest background conversion, kept so it can be cancelled when newer data arrives or the
   * activity is destroyed.
   */
  private Subscription mSubscription;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_collection);
    mContext = this;
    StatusBarCompat.setStatusBarColor(this, Color.WHITE);
    StatusBarCompat.StatusBarLightMode(this);

    initView();
  }

  @Override protected void onResume() {
    super.onResume();
    // Loads on every resume, including the first, since onCreate itself sends no request; coming
    // back from LoginActivity therefore reloads too.
    refreshData();
  }

  private void initView() {
    mPresenter = new TGCollectionPresenter(this);
    // The state page is placed inside fl_content; its retry action reruns refreshData and its
    // login action opens LoginActivity.
    mLoadingStatePage = new LoadingStatePage(mContext) {
      @Override public void refresh() {
        refreshData();
      }

      @Override public void toLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);//0表示从哪进入LoginActivity
        startActivity(intent);
      }
    };
    fl_content.addView(mLoadingStatePage);
    mProgress = new TGCustomProgress(mContext);
    mTvTitle.setText("我的收藏");

    LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
    // The adapter receives mList1 itself, which is why the data callback must clear and addAll
    // instead of assigning a new list.
    mAdapter = new TreeRecylerCollectionAdapter(mContext, mList1);
    rlv_collection.setLayoutManager(manager1);
    rlv_collection.setAdapter(mAdapter);
  }

  @Override protected void refreshData() {
    // When show() returns false no request is sent to the presenter.
    if (mLoadingStatePage.show()) mPresenter.getCollectionData();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels a conversion still in flight so its main-thread callback cannot update the adapter
    // after destruction.
    if (mSubscription != null) mSubscription.unsubscribe();
    // The ThreeListManager singleton outlives this activity, so its collection data is cleared
    // here explicitly.
    ThreeListManager.getSingleton().deleteAllCollection();
  }

  @Override public void showProgress() {
    mProgress.show(mContext, "正在加载...", true, null);
  }

  @Override public void hideProgress() {
    mProgress.hide();
  }

  @Override public void showExit(String info) {
    mLoadingStatePage.showExitLoginLayout(info);
  }

  @Override public void showCollectionData(ThreeBean data) {
    final List<ThreeBean.InfoBean> info = data.getInfo();
    // A null or empty info list shows the blank layout instead; mList1 is not touched in that
    // branch, so rows from an earlier load stay in the adapter.
    if (info != null && info.size() != 0) {
      //先把数据转换放到后台线程中跑
      if (mSubscription != null) mSubscription.unsubscribe();
      // The conversion runs on Schedulers.io() and its result is delivered on the Android main
      // thread, where the RecyclerView adapter may be notified.
      mSubscription = Observable.create(new Observable.OnSubscribe<List<ItemData>>() {
        @Override public void call(Subscriber<? super List<ItemData>> subscriber) {
          subscriber.onNext(ThreeListManager.getSingleton().changeCollectionData(info));
        }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          //最后在主线程中观察该数据
          .subscribe(new Action1<List<ItemData>>() {
            @Override public void call(List<ItemData> items) {
              // Clearing first means the list holds exactly the newest result, e.g. 3 old rows
              // followed by 5 converted rows leave 5 rows.
              mList1.clear();
              mList1.addAll(items);
              mAdapter.notifyDataSetChanged();
            }
          });
    } else {
      showEmptyView();
    }
  }

  @Override public void showErrorInfo() {
    // Hides the loading dialog before the network toast so a failed request does not leave the
    // spinner showing.
    hideProgress();
    ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
  }

  private void showEmptyView() {
    mLoadingStatePage.showBlankLayout(mContext.getResources().getString(R.string.no_soucang));
  }

  /**
   * Only the back button is bound to this handler, and it closes the activity.
   */
  @OnClick(R.id.btn_datika_back) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_datika_back:
        finish();
        break;
    }
  }
}
