/*
 * Shows the user's class list in a paged, pull-to-refresh RecyclerView and turns item taps into
 * actions chosen by each item's statue value. The fragment acts as the view for
 * TGMyClassFragmentPresenter: refreshData asks the presenter for the page in pageIndex, and the
 * presenter calls back into showMyClassFragmentList, showOpenAppointmentData and the progress
 * methods. LoadingStatePage gates every request, and the refresh and load-more gestures, the
 * visibility hint and appointment replies all go through refreshData. initView must run before
 * refreshData does anything, because the presenter and loading page are only created there.
 */
package com.lanbelio.androidapp.fragment.liveFragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.LiveH5Activity;
import com.lanbelio.androidapp.activity.LiveNewActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.activity.NickNameSettingActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.MyClassAdapter;
import com.lanbelio.androidapp.adapter.MyClassMultiItem;
import com.lanbelio.androidapp.been.MyClassResult;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.contract.TGMyClassFragmentContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGMyClassFragmentPresenter;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.NotificationsUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.StatisticsUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyClassFragment extends Fragment implements TGMyClassFragmentContract.IMyClassFragmentView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.live_collect_data)
    ImageView liveCollectData;
    @BindView(R.id.live_collect_close)
    ImageView liveCollectClose;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private Unbinder unbinder;
    private View mView;
    private Context mContext;
    private MyClassAdapter mAdapter;
    private TGMyClassFragmentPresenter presenter;
    private TGCustomProgress customProgress;
    private LoadingStatePage mLoadingStatePage;

    /**
     * 1-based page number shared by the requests and the replies. Pull-to-refresh, the loading
     * page's retry and appointment replies reset it to 1, and load-more increments it.
     * showMyClassFragmentList reads it to decide whether the reply is a refresh or a load-more.
     */
    private int pageIndex = 1;

    public static MyClassFragment newInsteance() {
        return new MyClassFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Captured before inflation, so initView (adapter, presenter, loading page, listeners)
        // runs only for the first view. Later calls reuse mView and only rebind the fields.
        boolean firstCreate = mView == null;
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_my_class_list, null);
        }
        // A reused view may still be attached to the container it was given last time; detaching
        // it lets the fragment manager add it again without an error about an existing parent.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();

        if (firstCreate) {
            initView();
        }

        return mView;
    }

    private void initView() {

        initRecycleAdapter();

        customProgress = new TGCustomProgress(mContext);

        presenter = new TGMyClassFragmentPresenter(this);

        // The loading page sits inside fl_content. Its retry resets to page 1 and reloads, and its
        // login action opens LoginActivity with the same goToPageType extra that item taps use.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                pageIndex = 1;
                refreshData(true);
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        refreshData(true);

        // Both gestures go through refreshData with refresh set to true. They differ only in
        // pageIndex: for example, after two load-mores the next request asks for page 3, and a
        // pull resets it to 1.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                refreshData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshData(true);
            }
        });

    }

    private void initRecycleAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);

        mAdapter = new MyClassAdapter(new ArrayList<MyClassMultiItem>());
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Only items of view type 0 respond to taps. Items of any other type are ignored.
                if (adapter.getItemViewType(position) != 0) {
                    return;
                }
                // When permissions are missing, the tap only starts the permission request and
                // returns, so the user has to tap again after granting. A denial shows the dialog
                // that points to the app's settings screen.
                if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.PERMISSION_NECESSARY)) {
                    new RxPermissions(MyClassFragment.this).request(PermissionUtils.PERMISSION_NECESSARY).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) {
                            if (!granted) {
                                openAppDetails();
                            }
                        }
                    });
                    return;
                }

                MyClassResult.InfoBean.LiveListsBean myClassBean = mAdapter.getItem(position).getMyClassBean();

                // Statues other than 1 to 5 fall through the switch, and the tap does nothing.
                switch (myClassBean.getStatue()) {
                    case 1://直播
                        String nickName = TGConfig.getNickName();
                        // Without a stored nickname, the live data goes to NickNameSettingActivity
                        // with WebUrl taken from getWebUrl. With a nickname, LiveNewActivity is
                        // opened directly and its WebUrl comes from getZhiBoUrl instead.
                        if (TextUtils.isEmpty(nickName)) { // 没有昵称
                            Intent intent = new Intent(mContext, NickNameSettingActivity.class);
                            intent.putExtra("LiveName", myClassBean.getLiveName());
                            intent.putExtra("Domain", myClassBean.getDomain());
                            intent.putExtra("Num", myClassBean.getNum());
                            intent.putExtra("Code", myClassBean.getCode());
                            intent.putExtra("ServiceType", myClassBean.getServiceType());
                            intent.putExtra("WebUrl", myClassBean.getWebUrl());
                            intent.putExtra("LiveTime", myClassBean.getLiveTime());
                            intent.putExtra("LiveId", "" + myClassBean.getLiveId());
                            intent.putExtra("TeacherName", myClassBean.getTeacherName());
                            intent.putExtra("EndTime", myClassBean.getEndTime());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, LiveNewActivity.class);
                            intent.putExtra("NickName", nickName);
                            intent.putExtra("LiveName", myClassBean.getLiveName());
                            intent.putExtra("Domain", myClassBean.getDomain());
                            intent.putExtra("Num", myClassBean.getNum());
                            intent.putExtra("Code", myClassBean.getCode());
                            intent.putExtra("ServiceType", myClassBean.getServiceType());
                            intent.putExtra("WebUrl", myClassBean.getZhiBoUrl());
                            intent.putExtra("LiveTime", myClassBean.getLiveTime());
                            intent.putExtra("LiveId", "" + myClassBean.getLiveId());
                            intent.putExtra("TeacherName", myClassBean.getTeacherName());
                            intent.putExtra("EndTime", myClassBean.getEndTime());
                            startActivity(intent);
                        }
                        break;
                    case 2://取消预约

                        if (!TGConfig.getIsLogin()) {//登录页面
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent);
                        } else {
                            // The appointment request is sent only when notifications are enabled;
                            // otherwise the notification settings dialog is shown and nothing is
                            // sent.
                            if (NotificationsUtils.notificationIsOpen(mContext)) { //打开通知
                                // The last argument is "0" here and "1" for statue 4. The reply
                                // arrives in showOpenAppointmentData, which reloads the list.
                                presenter.getOpenAppointment(TGConfig.getUserTableId(), myClassBean.getLiveId(), "0");
                            } else {
                                NotificationsUtils.otificationSettingDialog(getActivity());
                            }
                        }

                        break;
                    case 3://回看
                        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
                        String playUrl;
                        // The MP4 address wins only if it is non-empty and contains ".mp4" in any
                        // letter case, giving BoFangUrl + WebUrlMP4. Otherwise the HLS path is
                        // built: BoFangUrl "b/" with WebUrl "x" gives "b/x/low.m3u8", while an
                        // empty WebUrl gives "". The highPath and midPath extras are added only on
                        // this HLS branch, each prefixed with BoFangUrl.
                        if (TextUtils.isEmpty(myClassBean.getWebUrlMP4()) || (!myClassBean.getWebUrlMP4().toLowerCase().contains(".mp4"))) {
                            playUrl = TextUtils.isEmpty(myClassBean.getWebUrl()) ? "" : myClassBean.getBoFangUrl() + myClassBean.getWebUrl() + "/low.m3u8";
                            // 标识分比率播放地址
                            if (!TextUtils.isEmpty(myClassBean.getHighPath()))
                                intent.putExtra("highPath", myClassBean.getBoFangUrl() + myClassBean.getHighPath());
                            if (!TextUtils.isEmpty(myClassBean.getMidPath()))
                                intent.putExtra("midPath", myClassBean.getBoFangUrl() + myClassBean.getMidPath());
                        } else {
                            playUrl = myClassBean.getBoFangUrl() + myClassBean.getWebUrlMP4();
                        }

                        // An empty URL, which only the HLS branch can produce, shows a toast and
                        // returns before MediaPlayerActivity is started.
                        if (TextUtils.isEmpty(playUrl)) {
                            ToastUtil.showShortoastBottom(mContext, "暂无课件!");
                            return;
                        }
                        intent.putExtra("lessonName", myClassBean.getLiveName());
                        intent.putExtra("strVideoPath", playUrl);
                        intent.putExtra("lesson_id", Integer.valueOf(myClassBean.getLiveId()));
                        intent.putExtra("paras_videotype", 1);
                        startActivity(intent);
                        break;
                    case 4://预约
                        if (!TGConfig.getIsLogin()) {//登录页面
                            Intent intent1 = new Intent(mContext, LoginActivity.class);
                            intent1.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent1);
                        } else {
                            if (NotificationsUtils.notificationIsOpen(mContext)) { //打开通知
                                presenter.getOpenAppointment(TGConfig.getUserTableId(), myClassBean.getLiveId(), "1");//预约
                            } else {
                                NotificationsUtils.otificationSettingDialog(getActivity());
                            }
                        }

                        break;
                    case 5://h5直播
                        // H5 live items open LiveH5Activity with the live URL and title.
                        LiveH5Activity.go(getContext(), myClassBean.getZhiBoUrl(), myClassBean.getLiveName());
                        break;
                }
            }
        });
    }

    /**
     * Does nothing until initView has created the loading page and presenter, so an early call
     * from setUserVisibleHint is dropped. A request is sent only when show() on the loading page
     * returns true. The refresh flag is passed to the presenter unchanged.
     */
    public void refreshData(boolean refresh) {
        if (mLoadingStatePage != null) {
            boolean show = mLoadingStatePage.show();
            if (show) {
                int UserId = 0;
                // With no stored user table id the request uses user id 0. A stored id that is not
                // numeric makes Integer.parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
                    UserId = Integer.parseInt(TGConfig.getUserTableId());
                }
                if (presenter != null) {
                    presenter.getMyClassFragmentList(refresh, UserId, pageIndex);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the status bar is made white and set to light
        // mode.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
            StatusBarCompat.StatusBarLightMode(getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible to the user the list reloads, using whatever
        // pageIndex currently holds.
        if (isVisibleToUser) {
            refreshData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start and end statistics calls in onResume and onPause are paired by the fragment's
        // simple class name.
        StatisticsUtils.startStatis4Fragment(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtils.endStatis4Fragment(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields become null here. Because mView and initView's objects are kept, a
        // later onCreateView only rebinds.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        customProgress.show(mContext, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showOpenAppointmentData(OpenAppointmentBean openAppointmentBean) {
        // Statue 2 and 4 replies each show their own toast; any other statue shows no toast but
        // still reloads.
        if (openAppointmentBean.getInfo().getStatue() == 2) {
            ToastUtil.showShortoastBottom(mContext, "取消预约");
        } else if (openAppointmentBean.getInfo().getStatue() == 4) {
            ToastUtil.showShortoastBottom(mContext, "预约成功");
        }
        // Reloads from the first page, so the displayed statues match
        // the server.
        pageIndex = 1;
        refreshData(true);

    }

    @Override
    public void showMyClassFragmentList(List<MyClassMultiItem> myClassBeans, boolean hasMore) {
        // A reply that arrives after onDestroyView finds mRefreshLayout null and is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        // The refresh or load-more animation is ended according to the page that was requested.
        if (pageIndex == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // An empty first page shows the blank layout and leaves the old adapter data in place. A
        // non-empty first page replaces the data and makes the list and refresh layout visible.
        // Later pages also go through setNewData.
        if (pageIndex == 1) {
            if (ListUtils.isEmpty(myClassBeans)) {
                mLoadingStatePage.showBlankLayout("暂无课程");
            } else {
                mAdapter.setNewData(myClassBeans);
                recyclerview.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mAdapter.setNewData(myClassBeans);
        }
        // Load-more stays enabled only while the presenter reports that more pages exist.
        mRefreshLayout.setEnableLoadMore(hasMore);

    }

    /***
     * 若没有权限，提示获取。
     *
     */
    private void openAppDetails() {
        // Built with mContext, which is the hosting activity, so the dialog appears over it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("部分功能需要您的“存储权限”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                // The intent opens the system details screen for this app's own package.
                // NO_HISTORY and EXCLUDE_FROM_RECENTS keep that settings screen out of the back
                // stack and the recent-apps list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
