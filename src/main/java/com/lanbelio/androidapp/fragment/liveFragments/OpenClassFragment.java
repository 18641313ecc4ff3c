/*
 * Shows the list of open classes in a pull-to-refresh RecyclerView, and acts on a tapped class
 * according to its status code. A tap can join a live room, book or cancel a start reminder, play
 * a recording, or open a web live page. A presenter fetches the list and calls showOpenClassList,
 * while a second presenter books or cancels reminders and calls showOpenAppointmentData, which
 * reloads the list. Loading, blank and not-logged-in states live in a LoadingStatePage added to
 * fl_content. A side area for information collection can be folded by animating its width.
 */
package com.lanbelio.androidapp.fragment.liveFragments;

import android.animation.ValueAnimator;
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.InformationCollectionActivity;
import com.lanbelio.androidapp.activity.LiveH5Activity;
import com.lanbelio.androidapp.activity.LiveNewActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.activity.NickNameSettingActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.MyClassMultiItem;
import com.lanbelio.androidapp.adapter.OpenClassAdapter;
import com.lanbelio.androidapp.adapter.openClass.MemberViewHolder;
import com.lanbelio.androidapp.adapter.openClass.TeamViewHolder;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.been.OpenClassResult;
import com.lanbelio.androidapp.contract.TGOpenAppointmentContract;
import com.lanbelio.androidapp.contract.TGOpenClassContract;
import com.lanbelio.androidapp.customView.GroupRecyclerAdapter.GroupRecyclerAdapter;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGOpenAppointmentPresenter;
import com.lanbelio.androidapp.presenter.TGOpenClassPresenter;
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

public class OpenClassFragment extends Fragment implements TGOpenClassContract.IOpenClassView,
        TGOpenAppointmentContract.IOpenAppointmentView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.live_collect_data)
    ImageView liveCollectData;
    @BindView(R.id.live_collect_close)
    ImageView liveCollectClose;
    @BindView(R.id.live_collect_data_rl)
    RelativeLayout liveCollectDataRl;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    private View mView;
    private Unbinder unbinder;
    private TGOpenClassPresenter presenter;
    private GroupRecyclerAdapter<OpenClassResult.InfoBean, TeamViewHolder, MemberViewHolder> recyclerAdapter;
    private TGOpenAppointmentPresenter mOpenAppointmentPresenter;
    private Context mContext;
    private LoadingStatePage mLoadingStatePage;
    private TGCustomProgress customProgress;
    private OpenClassAdapter mAdapter;
    /**
     * Toggle read by showInformation: false makes the next call expand the area, true makes it
     * collapse.
     */
    private boolean ImageIsShow = false;//资料收集区域是否展开

    public static OpenClassFragment newInsteance() {
        OpenClassFragment fragment = new OpenClassFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across view re-creation, so the list and the collect area
        // keep their state; it is inflated without a parent because it is attached by the
        // framework on return.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_open_class_list, null);
        }
        // A cached view may still be attached to the container of the previous view, and adding a
        // child that already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        // Binding runs on every call because onDestroyView unbinds and nulls the bound fields.
        unbinder = ButterKnife.bind(this, mView);

        mContext = getActivity();
        initView();
        return mView;
    }

    @OnClick({R.id.live_collect_close, R.id.live_collect_data})
    public void onClick(View view) {
        switch (view.getId()) {
            // Setting the flag to true forces showInformation into its collapse branch, so this
            // button always folds the area regardless of its current state.
            case R.id.live_collect_close:
                //关闭收藏数据
                ImageIsShow = true;
                showInformation();
                break;
            // Opens the collection screen and also folds the area, using the same forced-collapse
            // trick as the close button.
            case R.id.live_collect_data:
                //打开收集资料
                toConsult();
                ImageIsShow = true;
                showInformation();
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind, because initRecycleAdapter and the loading page use the
     * bound recyclerview and fl_content.
     */
    private void initView() {
        initRecycleAdapter();
        customProgress = new TGCustomProgress(mContext);
        presenter = new TGOpenClassPresenter(this);
        mOpenAppointmentPresenter = new TGOpenAppointmentPresenter(this);
        // The field outlives the view, so on re-creation the old page is removed from the reused
        // fl_content before a new one is added, avoiding stacked pages.
        if (mLoadingStatePage != null) {
            fl_content.removeView(mLoadingStatePage);
        }
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {

            }
        };
        fl_content.addView(mLoadingStatePage);
        // Loads once when the view is built, in addition to pull-to-refresh and the page's own
        // retry button.
        refreshData();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void initRecycleAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new OpenClassAdapter(new ArrayList<MyClassMultiItem>());
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemViewType = adapter.getItemViewType(position);
                // Only items of view type 0 carry a class bean; taps on any other row type are
                // ignored.
                if (0 != itemViewType) {
                    return;
                }
                // Without the required permissions the tap only triggers a request and returns;
                // the user must tap again after granting, and a denial opens the dialog that
                // points to system settings.
                if (!PermissionUtils.hasPermissions(OpenClassFragment.this.getActivity(), PermissionUtils.PERMISSION_NECESSARY)) {
                    RxPermissions rxPermissions = new RxPermissions(OpenClassFragment.this);
                    rxPermissions.request(PermissionUtils.PERMISSION_NECESSARY).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean must) throws Exception {
                            if (!must) {
                                // 拒绝无法获得的权限，提示手动授权
                                OpenClassFragment.this.openAppDetails();
                            }
                        }
                    });
                    return;
                }
                MyClassMultiItem myClassMultiItem = mAdapter.getItem(position);
                OpenClassResult.InfoBean.LiveListsBean openClassBean = myClassMultiItem.getOpenClassBean();

                // Status codes handled below: 1 live now, 4 not started, 3 recorded replay, 2
                // reminder booked, 5 web live; any other value does nothing.
                int statue = openClassBean.getStatue();
                switch (statue) {
                    case 1://已开播
                        String userNickName = TGConfig.getNickName();
                        // With no saved nickname the user goes to the nickname screen with the
                        // room details; here WebUrl comes from getWebUrl, whereas direct entry
                        // below passes getZhiBoUrl.
                        if (TextUtils.isEmpty(userNickName)) {
                            //没有名字，要先设置名字
                            Intent nickNameIntent = new Intent(mContext, NickNameSettingActivity.class);
                            nickNameIntent.putExtra("LiveName", openClassBean.getLiveName());
                            nickNameIntent.putExtra("Domain", openClassBean.getDomain());
                            nickNameIntent.putExtra("Num", openClassBean.getNum());
                            nickNameIntent.putExtra("Code", openClassBean.getCode());
                            nickNameIntent.putExtra("ServiceType", openClassBean.getServiceType());
                            nickNameIntent.putExtra("WebUrl", openClassBean.getWebUrl());
                            nickNameIntent.putExtra("isOpen", true);
                            nickNameIntent.putExtra("LiveTime", openClassBean.getLiveTime());
                            // Concatenating with an empty string turns the id into a String extra.
                            nickNameIntent.putExtra("LiveId", openClassBean.getLiveId() + "");
                            nickNameIntent.putExtra("TeacherName", openClassBean.getTeacherName());
                            nickNameIntent.putExtra("EndTime", openClassBean.getEndTime());
                            startActivity(nickNameIntent);

                        } else {
                            Intent openClassIntent = new Intent(mContext, LiveNewActivity.class);
                            openClassIntent.putExtra("NickName", userNickName);
                            openClassIntent.putExtra("LiveName", openClassBean.getLiveName());
                            openClassIntent.putExtra("Domain", openClassBean.getDomain());
                            openClassIntent.putExtra("Num", openClassBean.getNum());
                            openClassIntent.putExtra("Code", openClassBean.getCode());
                            openClassIntent.putExtra("ServiceType", openClassBean.getServiceType());
                            openClassIntent.putExtra("WebUrl", openClassBean.getZhiBoUrl());
                            openClassIntent.putExtra("isOpen", true);
                            openClassIntent.putExtra("LiveTime", openClassBean.getLiveTime());
                            openClassIntent.putExtra("LiveId", openClassBean.getLiveId() + "");
                            openClassIntent.putExtra("TeacherName", openClassBean.getTeacherName());
                            openClassIntent.putExtra("EndTime", openClassBean.getEndTime());
                            startActivity(openClassIntent);
                        }
                        break;
                    case 4://未开播
                        // Booking a reminder needs a logged-in user; the login screen is started
                        // with PAGE_TYPE_FINISHI and no request is sent.
                        if (!TGConfig.getIsLogin()) {
                            //没登录
                            //去登录
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent);
                            return;
                        }
                        // The reminder is only booked when app notifications are enabled;
                        // otherwise the user is sent to the notification settings dialog instead.
                        // "1" books the reminder.
                        if (NotificationsUtils.notificationIsOpen(mContext)) {
                            //开播提醒预约
                            mOpenAppointmentPresenter.getOpenAppointment(TGConfig.getUserTableId(), openClassBean.getLiveId(), "1");
                        } else {
                            NotificationsUtils.otificationSettingDialog(getActivity());
                        }
                        break;
                    case 3://旁听录播
                        Intent videoIntent = new Intent(mContext, MediaPlayerActivity.class);
                        String strVideoPath;
                        // An MP4 path (case-insensitive ".mp4") is played directly as bofang base
                        // plus that path. Otherwise an HLS path is built, e.g. base "B" and webUrl
                        // "W" give "BW/low.m3u8", and a missing webUrl leaves it empty.
                        if (!TextUtils.isEmpty(openClassBean.getWebUrlMP4()) && openClassBean.getWebUrlMP4().toLowerCase().contains(".mp4")) {
                            strVideoPath = openClassBean.getBoFangUrl() + openClassBean.getWebUrlMP4();
                        } else {
                            strVideoPath = TextUtils.isEmpty(openClassBean.getWebUrl()) ? "" : openClassBean.getBoFangUrl() + openClassBean.getWebUrl() + "/low.m3u8";
                            // High and mid quality paths are only added for the HLS case, each
                            // prefixed with the same base.
                            if (!TextUtils.isEmpty(openClassBean.getHighPath())) {
                                videoIntent.putExtra("highPath", openClassBean.getBoFangUrl() + openClassBean.getHighPath());
                            }
                            if (!TextUtils.isEmpty(openClassBean.getMidPath())) {
                                videoIntent.putExtra("midPath", openClassBean.getBoFangUrl() + openClassBean.getMidPath());
                            }
                        }
                        // Neither an MP4 nor a webUrl was available, so a "no courseware" toast is
                        // shown and nothing opens.
                        if (TextUtils.isEmpty(strVideoPath)) {
                            ToastUtil.showShortoastBottom(mContext, "暂无课件!");
                            return;
                        }
                        videoIntent.putExtra("lessonName", openClassBean.getLiveName());
                        videoIntent.putExtra("strVideoPath", strVideoPath);
                        videoIntent.putExtra("lesson_id", Integer.valueOf(openClassBean.getLiveId()));
                        videoIntent.putExtra("paras_videotype", 1);
                        startActivity(videoIntent);
                        break;
                    case 2://已预约
                        if (!TGConfig.getIsLogin()) {
                            //没登录
                            //去登录
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intent);
                            return;
                        }
                        if (NotificationsUtils.notificationIsOpen(mContext)) {
                            //取消预约
                            mOpenAppointmentPresenter.getOpenAppointment(TGConfig.getUserTableId(), openClassBean.getLiveId(), "0");
                        } else {
                            NotificationsUtils.otificationSettingDialog(getActivity());
                        }
                        break;
                    case 5://网页直播
                        LiveH5Activity.go(getContext(), openClassBean.getZhiBoUrl(), openClassBean.getLiveName());
                        break;
                }

            }
        });
    }

    @Override
    public void showInfo(String msg) {

    }

    /**
     * Reloads the list only when the loading page exists and showNoLoginLayout returns true. The
     * null checks matter because setUserVisibleHint can call this before onCreateView has created
     * the page and presenters.
     */
    public void refreshData() {
        if (mLoadingStatePage != null && mLoadingStatePage.showNoLoginLayout()) {
            // Without a stored user table id the request is sent with id 0; a non-numeric id makes
            // parseInt throw NumberFormatException.
            int userId = 0;
            if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
                userId = Integer.parseInt(TGConfig.getUserTableId());
            }
            if (presenter != null) {
                presenter.getOpenClassList(userId);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again the status bar is set to white with light mode.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
            StatusBarCompat.StatusBarLightMode(getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads whenever the fragment becomes visible to the user, for example when a pager
        // switches to it.
        if (isVisibleToUser) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with endStatis4Fragment in onPause, both keyed by the class simple name.
        StatisticsUtils.startStatis4Fragment(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtils.endStatis4Fragment(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; mView itself is kept for reuse by onCreateView.
        unbinder.unbind();
    }

    /*
        切换资料收集区域的展开状态，以动画改变rl的宽度
         */
    private void showInformation() {
        if (!ImageIsShow) {
            ImageIsShow = true;
            // Expand: width runs from its current value to the width of the collect image over 500
            // ms.
            final ValueAnimator animator = ValueAnimator.ofInt(liveCollectDataRl.getLayoutParams().width, liveCollectData.getLayoutParams().width);
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int mhread = (int) animation.getAnimatedValue();
                    int mhreadd = mhread;
                    // Each frame writes the new width straight into the layout params;
                    // requestLayout is needed for the change to be measured and drawn.
                    liveCollectDataRl.getLayoutParams().width = mhreadd;
                    liveCollectDataRl.requestLayout();
                }
            });
            animator.start();

        } else if (ImageIsShow) {
            ImageIsShow = false;
            // Collapse: width runs from its current value down to 0 over 500 ms, hiding the area.
            final ValueAnimator sizeAnimator = ValueAnimator.ofInt(liveCollectDataRl.getLayoutParams().width, 0);
            sizeAnimator.setDuration(500);
            sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int mhread = (int) animation.getAnimatedValue();
                    int mhreadd = mhread;
                    liveCollectDataRl.getLayoutParams().width = mhreadd;
                    liveCollectDataRl.requestLayout();
                }
            });
            sizeAnimator.start();
        }
    }

    private void toConsult() {
        //去资料收集页面
        Intent intent = new Intent(mContext, InformationCollectionActivity.class);
        startActivity(intent);
    }

    @Override
    public void showOpenClassList(OpenClassResult openClassBeans) {

    }

    @Override
    public void showProgress() {
        customProgress.show(mContext, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    /**
     * This list overload is the one that fills the adapter. A null refresh layout means the view
     * was unbound, so a result arriving after onDestroyView is dropped.
     */
    @Override
    public void showOpenClassList(List<MyClassMultiItem> openClassBeans) {
        if (mRefreshLayout == null) {
            return;
        }
        // Ends the pull-to-refresh animation whether or not any items came back.
        mRefreshLayout.finishRefresh();
        // An empty or missing list shows the blank layout with a "no courses" message and leaves
        // the adapter unchanged; otherwise setNewData replaces the whole list.
        if (ListUtils.isEmpty(openClassBeans)) {
            mLoadingStatePage.showBlankLayout("暂无课程");
        } else {
            mAdapter.setNewData(openClassBeans);
            recyclerview.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOpenAppointmentData(OpenAppointmentBean openAppointmentBean) {
        // Toast text follows the status returned by the server: 2 shows the cancel message, 4 the
        // booking-success message, any other value no toast.
        if (openAppointmentBean.getInfo().getStatue() == 2) {
            ToastUtil.showShortToastCenter(mContext, "取消预约");
        } else if (openAppointmentBean.getInfo().getStatue() == 4) {
            ToastUtil.showShortToastCenter(mContext, "预约成功");
        }
        // Reloads the list so each item shows its new booking status.
        refreshData();
    }

    /**
     * 打开app具体设置
     */
    private void openAppDetails() {
        // Shown after a permission request is denied. The positive button opens this app's details
        // page in system settings, and the negative button only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("部分功能需要您的“存储权限”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back
                // stack and the recent-apps list once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
