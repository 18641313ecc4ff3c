/*
 * Drives a question-bank screen made of a banner carousel, a tree-style list, a four-column module
 * grid and a pop-up dialog that shows once. onCreateView inflates the layout only once and reuses
 * it, binds views, and initView builds the adapters and a loading overlay before calling
 * refreshData. refreshData asks the presenter for four data sets. The presenter answers through
 * showAdvertisingData, showSpecialItemData, showPopUpData and showTiKuMoKuaiPeiZhi, each of which
 * checks for unbound views first. Banner and pop-up taps go through the same link-type mapping,
 * which either starts an activity or posts an EventBus event.
 */
package com.lanbelio.androidapp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ActivePageActivity;
import com.lanbelio.androidapp.activity.MockExamsActivity;
import com.lanbelio.androidapp.activity.OpenClassListActivity;
import com.lanbelio.androidapp.activity.SearchActivity;
import com.lanbelio.androidapp.activity.TGHtmlActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.TiKuMoKuaiPeiZhiAdapter;
import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppConfig;
import com.lanbelio.androidapp.been.ItemData;
import com.lanbelio.androidapp.been.TgConfigUtils;
import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.been.TiKuMoKuaiPeiZhiBean;
import com.lanbelio.androidapp.contract.TGQuestionsFragmentContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.PopUpDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGQuestiosFragmentPresenter;
import com.lanbelio.androidapp.threerecyclerview.TreeRecylerViewAdapter;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.StatisticsUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.ThreeListManager;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 线上题库的fragment
 */
public class LineTestFragment extends Fragment implements TGQuestionsFragmentContract.IQuestionsFragmnetView,
        OnBannerListener {
    public static final String TAG = "LineTestFragment";
    @BindView(R.id.rlv_xingce)
    RecyclerView mRlvXingce;
    /**
     * banner
     */
    @BindView(R.id.tiku_banner)
    Banner tiku_banner;
    @BindView(R.id.content_xingce)
    NestedScrollView content_xingce;
    private View mView;
    /**
     * Holds the instance most recently created by newInstance. onDestroy clears it only while it
     * still points to the instance being destroyed.
     */
    private static LineTestFragment lineTestFragment;
    private Context context;
    private TGCustomProgress mCustomProgress;
    /**
     * This is the list object given to TreeRecylerViewAdapter. showSpecialItemData refills it in
     * place, so the adapter sees new rows without being recreated.
     */
    private List<ItemData> mList1 = new ArrayList<>();

    /**
     * Returns a new instance without recording it in lineTestFragment, unlike newInstance.
     */
    public static LineTestFragment newInsteance() {
        return new LineTestFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view hierarchy is kept across onDestroyView, so a returning fragment reuses the same
        // views and field state instead of inflating again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_line_test, null);
        }
        // A reused view can still be attached to its old container. Detaching it here prevents the
        // framework from throwing when it adds the view to the new container.
        ViewGroup viewGroup = (ViewGroup) mView.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(mView);
        }
        // Binding is repeated on every creation because onDestroyView unbinds, which sets the
        // bound view fields to null.
        unbinder = ButterKnife.bind(this, mView);
        // The hosting activity is cached and later used for toasts, intents, dialogs and the
        // loading page.
        context = getActivity();
        initView();
        return mView;
    }

    /**
     * mAdverBeans and mImage are parallel lists: index i in both refers to the same banner entry,
     * and a banner click position indexes mAdverBeans.
     */
    private List<AppBannerDataResult.InfoBean> mAdverBeans;
    private List<String> mImage = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    private void initView() {
        mCustomProgress = new TGCustomProgress(getContext());
        mTGLineTestPresenter = new TGQuestiosFragmentPresenter(this);
        // initView runs on each onCreateView. Removing the earlier loading page before adding a
        // new one keeps a single overlay inside the reused fl_content.
        if (mLoadingStatePage != null) {
            fl_content.removeView(mLoadingStatePage);
        }
        mLoadingStatePage = new LoadingStatePage(context) {
            @Override
            public void refresh() {
                // The overlay's refresh action repeats the full four-request load.
                LineTestFragment.this.refreshData();
            }

            @Override
            public void toLogin() {

            }
        };
        // addView appends the page as the last child, so the FrameLayout draws it above the other
        // children.
        fl_content.addView(mLoadingStatePage);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mMAdapter = new TreeRecylerViewAdapter(context, mList1);
        mRlvXingce.setLayoutManager(linearLayoutManager);
        mRlvXingce.setAdapter(mMAdapter);
        //题库模块配置
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁用滑动
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvExamConfig.setLayoutManager(gridLayoutManager);
        tiKuMoKuaiPeiZhiAdapter=new TiKuMoKuaiPeiZhiAdapter();
        rvExamConfig.setAdapter(tiKuMoKuaiPeiZhiAdapter);
        tv_title.setText(TgConfigUtils.getHeader());
        // Runs the first data load once the adapters exist, so every callback has a target.
        refreshData();
    }


    /**
     * Runs when a fragment transaction shows or hides this fragment. On show it reapplies a white
     * status bar with light-mode icons and reloads all four data sets.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
            StatusBarCompat.StatusBarLightMode(getActivity());
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the end of this fragment to StatisticsUtils under the name "LineTestFragment".
        StatisticsUtils.endStatis4Fragment(getClass().getSimpleName());
    }

    /**
     * Does nothing before initView has created the loading page. All four presenter requests are
     * issued only when showNoLoginLayout returns true; when it returns false, nothing is fetched.
     */
    public void refreshData() {
        if (mLoadingStatePage == null) {
            return;
        }
        boolean isShowView = mLoadingStatePage.showNoLoginLayout();
        if (isShowView) {
            mTGLineTestPresenter.getAdvertisingData();
            mTGLineTestPresenter.getSpecialItemData();
            mTGLineTestPresenter.getPopUpData();
            mTGLineTestPresenter.getTiKuMoKuaiPeiZhi();
        }
    }

    /**
     * Unlike newInsteance, this records the new instance in the static field.
     */
    public static LineTestFragment newInstance() {
        lineTestFragment = new LineTestFragment();
        return lineTestFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Comparing identity means that destroying an older instance later cannot clear a newer
        // instance recorded by newInstance.
        if (lineTestFragment == this) {
            lineTestFragment = null;
        }
    }

    private TGQuestiosFragmentPresenter mTGLineTestPresenter;
    private TreeRecylerViewAdapter mMAdapter;
    private LoadingStatePage mLoadingStatePage;
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null. Late presenter callbacks rely on that and
        // check mRlvXingce, tiku_banner, tv_title or rvExamConfig before using them.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showProgress() {
        if (mCustomProgress == null) return;
        // The progress dialog shows only when it is not already showing and the fragment is
        // visible and attached. getString also needs an attached fragment.
        if (!mCustomProgress.isShowing() && isVisible() && isAdded()) {
            mCustomProgress.show(context, getString(R.string.progress_loading), true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (mCustomProgress == null) return;
        mCustomProgress.hide();
    }

    @Override
    public void showSpecialItemData(ThreeBean appTiKuDataResult) {
        // The info list is captured here. ThreeListManager turns it into rows on an io thread, and
        // the result is applied on the main thread.
        final List<ThreeBean.InfoBean> mInfoBeanList = appTiKuDataResult.getInfo();
        Observable.create(new Observable.OnSubscribe<List<ItemData>>() {
            @Override
            public void call(Subscriber<? super List<ItemData>> subscriber) {
                List<ItemData> mData = ThreeListManager.getSingleton().changeData(mInfoBeanList);
                // Emits one onNext and never calls onCompleted; the Action1 subscriber reacts only
                // to that single value.
                subscriber.onNext(mData);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ItemData>>() {
                    @Override
                    public void call(List<ItemData> data) {
                        // A null list view means the views were unbound while the conversion ran,
                        // so the result is dropped.
                        if (mRlvXingce == null) {
                            return;
                        }
                        // Clear plus addAll keeps the same list object that mMAdapter holds, so
                        // notifyDataSetChanged redraws the new rows.
                        mList1.clear();
                        mList1.addAll(data);
                        mMAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void showAdvertisingData(AppBannerDataResult appBannerDataResult) {
        // If the activity is gone, the banner is unbound or the response is empty, the method
        // returns and the banner keeps its previous images.
        if (getActivity() == null) return;
        if (getActivity().isDestroyed()) return;
        if (tiku_banner == null) return;
        if (appBannerDataResult == null) return;
        if (appBannerDataResult.getInfo() == null || appBannerDataResult.getInfo().size() <= 0) return;
        // A fresh list on each call means click positions always refer to the latest response.
        mAdverBeans = new ArrayList<>();
        if (mImage != null && mImage.size() != 0) {
            mImage.clear();
        }
        // Example: info entries A (image), B (empty image), C (image) give mImage [A, C] and
        // mAdverBeans [A, C], so a tap on banner position 1 opens C.
        for (int i = 0; i < appBannerDataResult.getInfo().size(); i++) {
            String imagePage = appBannerDataResult.getInfo().get(i).getNewImage();
            // Entries without an image are left out of both lists, so banner positions match
            // mAdverBeans.
            if (!TextUtils.isEmpty(imagePage)) {
                mImage.add(imagePage);
                mAdverBeans.add(appBannerDataResult.getInfo().get(i));
            }
        }
        //设置样式 里面有很多种样式可以自己都看看效果
        tiku_banner.setBannerStyle(1);
        //设置图片加载器
        tiku_banner.setImageLoader(new MyLoader());
        //设置图片集合
        tiku_banner.setImages(mImage);
        //设置banner动画效果
        tiku_banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        tiku_banner.setDelayTime(3000);
        //设置自动轮播
        tiku_banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        tiku_banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        tiku_banner.setOnBannerListener(this).start();
    }

    //自定义的图片加载器
    private class MyLoader extends ImageLoader {
        /**
         * The banner calls displayImage for each element of mImage, so path is always one of those
         * Strings. It returns early, without loading, once the hosting activity is gone or
         * destroyed.
         */
        @SuppressLint("CheckResult")
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (getActivity() == null) return;
            if (getActivity().isDestroyed()) return;
            RequestOptions options = new RequestOptions();
            options
                    .placeholder(R.drawable.banner_default)//图片加载出来前，显示的图片
                    .error(R.drawable.banner_default)//图片加载失败后，显示的图片
                    .transforms(new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(context, 5.0F)));
            Glide.with(context).load((String) path).apply(options).into(imageView);
        }
    }

    /**
     * The info argument is not read. Every failure shows the same network-check toast and hides
     * any progress dialog.
     */
    @Override
    public void showInfo(String info) {
        hideProgress();
        ToastUtil.showShortoastBottom(context, "亲，请检查网络");
    }

    /**
     * Stays true until the first non-empty pop-up response. After that, later responses, including
     * those from refreshData on re-show, open no dialog.
     */
    private boolean isFirstPopUpShow = true;

    @Override
    public void showPopUpData(AppBannerDataResult appDialogBannerDataResult) {
        if (getActivity() == null) return;
        if (getActivity().isDestroyed()) return;
        if (appDialogBannerDataResult == null) return;
        if (appDialogBannerDataResult.getInfo() == null || appDialogBannerDataResult.getInfo().size() <= 0)
            return;
        // the pop-up keeps its own list so banner clicks still use the banner data
        final List<AppBannerDataResult.InfoBean> popUpBeans = appDialogBannerDataResult.getInfo();
        if (isFirstPopUpShow) {
            PopUpDialog dialog = new PopUpDialog(context, appDialogBannerDataResult.getInfo().get(0).getNewImage());
            dialog.setClicklistener(new PopUpDialog.ClickListenerInterface() {
                @Override
                public void onClick() {
                    final int linkType = popUpBeans.get(0).getLinkType();
                    final String newSrc = popUpBeans.get(0).getNewSrc();
                    Intent intent = new Intent();
                    // Link types map to actions: 0 opens ActivePageActivity with newSrc, the share
                    // flag and the activity id as a string; 1 posts "ElectiveCourse"; 2 opens
                    // OpenClassListActivity; 4 opens TGHtmlActivity; 5 opens MockExamsActivity.
                    // Any other value does nothing, and types 0 and 4 also do nothing when newSrc
                    // is empty.
                    if (linkType == 0) {
                        if (!TextUtils.isEmpty(newSrc)) {
                            intent.setClass(context, ActivePageActivity.class);
                            intent.putExtra("3", popUpBeans.get(0).getNewSrc());
                            intent.putExtra("ACTIVE_ISSHARE",
                                    popUpBeans.get(0).getIsShare());
                            intent.putExtra("ActiveID",
                                    String.valueOf(popUpBeans.get(0).getActivityId()));
                            startActivity(intent);
                        }
                    } else if (linkType == 1) {
                        EventBusUtil.sendEvent("ElectiveCourse");
                    } else if (linkType == 2) {
                        intent.setClass(context, OpenClassListActivity.class);
                        startActivity(intent);
                    } else if (linkType == 4) {
                        if (!TextUtils.isEmpty(newSrc)) {
                            intent.setClass(context, TGHtmlActivity.class);
                            intent.putExtra("web_pid", popUpBeans.get(0).getNewSrc());
                            // A null user id becomes an empty string, so the extra is never null.
                            intent.putExtra("web_uid", TGConfig.getUserTableId() == null ? "" :
                                    TGConfig.getUserTableId());
                            startActivity(intent);
                        }
                    } else if (linkType == 5) {//模拟考场
                        intent.setClass(context, MockExamsActivity.class);
                        startActivity(intent);
                    }
                }
            });
            dialog.show();
        }
        // The flag is cleared whenever a non-empty response reaches this point.
        isFirstPopUpShow = false;
    }

    @Override
    public void showAppConfig(AppConfig appConfig) {
        // The header is read again from TgConfigUtils; the appConfig argument itself is not read.
        if (tv_title != null) {
            tv_title.setText(TgConfigUtils.getHeader());
        }
    }

    @BindView(R.id.rv_exam_config)
    RecyclerView rvExamConfig;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private TiKuMoKuaiPeiZhiAdapter tiKuMoKuaiPeiZhiAdapter;
    @Override
    public void showTiKuMoKuaiPeiZhi(List<TiKuMoKuaiPeiZhiBean> tiKuMoKuaiPeiZhiBeans) {
        // Skips the update once views are unbound. The adapter field itself was set up in
        // initView.
        if(rvExamConfig==null){
            return;
        }
        tiKuMoKuaiPeiZhiAdapter.setNewData(tiKuMoKuaiPeiZhiBeans);
    }

    @OnClick(R.id.tv_search)
    public void onClick(View v) {
        // Only tv_search is wired to this method, and it opens SearchActivity.
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(context, SearchActivity.class));
                break;
        }
    }

    //banner的点击事件
    @Override
    public void OnBannerClick(int position) {
        // position indexes mAdverBeans, the last list built by showAdvertisingData.
        final int linkType = mAdverBeans.get(position).getLinkType();
        final String newSrc = mAdverBeans.get(position).getNewSrc();
        Intent intent = new Intent();
        // Applies the same link-type mapping as the pop-up listener, but to the banner entry at
        // position instead of the first pop-up entry.
        if (linkType == 0) {
            if (!TextUtils.isEmpty(newSrc)) {
                intent.setClass(context, ActivePageActivity.class);
                intent.putExtra("3", mAdverBeans.get(position).getNewSrc());
                intent.putExtra("ACTIVE_ISSHARE",
                        mAdverBeans.get(position).getIsShare());
                intent.putExtra("ActiveID",
                        String.valueOf(mAdverBeans.get(position).getActivityId()));
                startActivity(intent);
            }
        } else if (linkType == 1) {
            EventBusUtil.sendEvent("ElectiveCourse");
        } else if (linkType == 2) {
            intent.setClass(context, OpenClassListActivity.class);
            startActivity(intent);
        } else if (linkType == 4) {
            if (!TextUtils.isEmpty(newSrc)) {
                intent.setClass(context, TGHtmlActivity.class);
                intent.putExtra("web_pid", mAdverBeans.get(position).getNewSrc());
                intent.putExtra("web_uid", TGConfig.getUserTableId() == null ? "" :
                        TGConfig.getUserTableId());
                startActivity(intent);
            }
        } else if (linkType == 5) {//模拟考场
            intent.setClass(context, MockExamsActivity.class);
            startActivity(intent);
        }
    }

}
