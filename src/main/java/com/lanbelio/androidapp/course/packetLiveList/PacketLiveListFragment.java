/*
 * Shows a paged, pull-to-refresh list of live-class items and opens a different screen for a
 * tapped item depending on its status. initViews creates the presenter, restores the subject,
 * class type and class id from the arguments, wires the adapter and listeners, then requests page
 * 1. pageIndex is shared state: refresh sets it to 1 and load-more adds 1 before each request. The
 * result callbacks read it to decide whether to replace or append rows and which animation to
 * stop, and showInfo steps it back after a failed page. Booking taps go through the presenter, and
 * each booking reply reloads the list from page 1.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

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
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.fragment.BaseFragment;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.NotificationsUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PacketLiveListFragment extends BaseFragment implements PacketLiveListContract.ICPacketLiveListView {

    /**
     * Bundle keys under which the three filter values survive fragment recreation; the setters
     * write them and initViews reads them back.
     */
    private static final String ARG_SUBJECT_ID = "subjectId";
    private static final String ARG_CLASS_TYPE = "classType";
    private static final String ARG_CLASS_ID = "classId";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private PacketLiveListAdapter adapter;
    private int classId;
    private int classType;
    /**
     * One-based page number of the most recent request, shared by the listeners, requestData and
     * the result callbacks.
     */
    private int pageIndex = 1;
    private PacketLiveListContract.IPacketLiveListPresenter presenter;
    private int subjectId;

    public static PacketLiveListFragment newInstance(int subjectId, int classType, int classId) {
        PacketLiveListFragment fragment = new PacketLiveListFragment();
        // The empty Bundle must be attached before the setters run, because each setter writes
        // into the arguments only when they are non-null; otherwise the values would live only in
        // fields and be lost when the fragment is recreated.
        fragment.setArguments(new Bundle());
        fragment.setSubjectId(subjectId);
        fragment.setClassId(classId);
        fragment.setClassType(classType);
        return fragment;
    }

    /**
     * Keeps the field and the argument Bundle in step, so a value set after creation is also
     * restored by initViews.
     */
    public void setClassType(int classType) {
        this.classType = classType;
        if (getArguments() != null) {
            getArguments().putInt(ARG_CLASS_TYPE, classType);
        }
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        if (getArguments() != null) {
            getArguments().putInt(ARG_SUBJECT_ID, subjectId);
        }
    }

    public void setClassId(int classId) {
        this.classId = classId;
        if (getArguments() != null) {
            getArguments().putInt(ARG_CLASS_ID, classId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_packet_live_list;
    }

    @Override
    public void initViews() {
        // The presenter must exist before requestData at the end of this method, which calls it
        // directly.
        presenter = new PacketLiveListPresenter(this);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to the current field value instead of 0.
            subjectId = args.getInt(ARG_SUBJECT_ID, subjectId);
            classType = args.getInt(ARG_CLASS_TYPE, classType);
            classId = args.getInt(ARG_CLASS_ID, classId);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PacketLiveListAdapter();
        rvList.setAdapter(adapter);
        // The adapter shows this layout whenever it holds no items, for example after page 1 comes
        // back empty.
        adapter.setEmptyView(R.layout.recycler_item_course_no_data, rvList);
        setListeners();
        requestData();
    }

    private void setListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number moves forward before the request; if the request fails, showInfo
                // steps it back, so a failed load of page 3 leaves pageIndex at 2 and the next
                // pull asks for page 3 again.
                pageIndex++;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes showData replace the rows rather than append them.
                pageIndex = 1;
                requestData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes every adapter item is a LiveClassInfo.
                LiveClassInfo item = (LiveClassInfo) adapter.getItem(position);
                jump(item);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void jump(final LiveClassInfo info) {
        // If the required permissions are missing, the tap only asks for them and returns; even
        // when they are granted the user has to tap again, and a refusal opens the app's settings
        // screen.
        if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.PERMISSION_NECESSARY)) {
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.request(PermissionUtils.PERMISSION_NECESSARY).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (!aBoolean) {
                        openAppDetailSettings();
                    }
                }
            });
            return;
        }
        Intent intent;
        // Status values 1 to 5 each choose a target; any other value makes the tap do nothing.
        switch (info.getStatue()) {
            case 1://直播中
                String nickName = TGConfig.getNickName();
                // Without a stored nickname the user goes to the nickname screen with all the live
                // details, so that screen has what the live screen needs; with one, the live
                // screen opens directly.
                if (TextUtils.isEmpty(nickName)) {
                    intent = new Intent(mContext, NickNameSettingActivity.class);
                    intent.putExtra("LiveName", info.getLiveName());
                    intent.putExtra("Domain", info.getDomain());
                    intent.putExtra("Num", info.getNum());
                    intent.putExtra("Code", info.getCode());
                    intent.putExtra("ServiceType", info.getServiceType());
                    intent.putExtra("WebUrl", info.getWebUrl());
                    intent.putExtra("LiveTime", info.getLiveTime());
                    intent.putExtra("LiveId", info.getLiveId() + "");
                    intent.putExtra("TeacherName", info.getTeacherName());
                    intent.putExtra("EndTime", info.getEndTime());
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, LiveNewActivity.class);
                    intent.putExtra("NickName", nickName);
                    intent.putExtra("LiveName", info.getLiveName());
                    intent.putExtra("Domain", info.getDomain());
                    intent.putExtra("Num", info.getNum());
                    intent.putExtra("Code", info.getCode());
                    intent.putExtra("ServiceType", info.getServiceType());
                    intent.putExtra("WebUrl", info.getZhiBoUrl());
                    intent.putExtra("LiveTime", info.getLiveTime());
                    intent.putExtra("LiveId", info.getLiveId() + "");
                    intent.putExtra("TeacherName", info.getTeacherName());
                    intent.putExtra("EndTime", info.getEndTime());
                    startActivity(intent);
                }
                break;
            case 2://已预约
                // Booking (status 2 or 4) needs a logged-in user; otherwise the login screen
                // opens, and no booking request is sent from this tap.
                if (!TGConfig.getIsLogin()) {
                    //未登录跳转
                    intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    startActivity(intent);
                    return;
                }
                // Booking is sent only when notifications are enabled, otherwise a settings dialog
                // is shown instead; statuses 2 and 4 differ only in the "0" or "1" status
                // argument, and the reply arrives in showOpenAppointmentData.
                if (NotificationsUtils.notificationIsOpen(mContext)) {
                    presenter.getOpenAppointment(TGConfig.getUserTableId(), info.getLiveId(), "0");
                } else {
                    NotificationsUtils.otificationSettingDialog(getActivity());
                }
                break;
            case 3://视频
                String videoUrl;
                //跳转视频播放页
                intent = new Intent(mContext, MediaPlayerActivity.class);
                // An MP4 path is preferred when non-empty and containing ".mp4" in any letter
                // case; the URL is the play base plus that path.
                if (!TextUtils.isEmpty(info.getWebUrlMP4()) && info.getWebUrlMP4().toLowerCase().contains(".mp4")) {//优先取Mp4地址
                    videoUrl = info.getBoFangUrl() + info.getWebUrlMP4();
                } else {
                    // Otherwise the HLS URL is base + WebUrl + "/low.m3u8" (base "B", WebUrl "w"
                    // gives "Bw/low.m3u8"), with the high and mid paths passed as extras only when
                    // present.
                    videoUrl = TextUtils.isEmpty(info.getWebUrl()) ? "" : info.getBoFangUrl() + info.getWebUrl() + "/low.m3u8";
                    if (!TextUtils.isEmpty(info.getHighPath())) {
                        intent.putExtra("highPath", (info.getBoFangUrl() + info.getHighPath()));
                    }
                    if (!TextUtils.isEmpty(info.getMidPath())) {
                        intent.putExtra("midPath", (info.getBoFangUrl() + info.getMidPath()));
                    }
                }
                // The URL is empty only when no MP4 path was chosen and WebUrl is empty, and then
                // a toast is shown instead of opening the player.
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtil.showShortoastBottom(mContext, "暂无课件!");
                    return;
                } else {
                    intent.putExtra("lessonName", info.getLiveName());
                    intent.putExtra("strVideoPath", videoUrl);
                    intent.putExtra("lesson_id", Integer.valueOf(info.getLiveId()));
                    intent.putExtra("paras_videotype", 1);
                    startActivity(intent);
                }
                break;
            case 4://可预约
                if (!TGConfig.getIsLogin()) {
                    //未登录跳转
                    intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    startActivity(intent);
                    return;
                }
                if (NotificationsUtils.notificationIsOpen(mContext)) {
                    presenter.getOpenAppointment(TGConfig.getUserTableId(), info.getLiveId(), "1");
                } else {
                    NotificationsUtils.otificationSettingDialog(getActivity());
                }
                break;
            case 5://观看新外链直播
                // Status 5 opens a web page built from ZhiBoUrl and the live name.
                LiveH5Activity.go(getContext(), info.getZhiBoUrl(), info.getLiveName());
                break;
        }
    }

    @Override
    public void showInfo(String info) {
        super.showInfo(info);
        // Failure path: stops whichever animation the current request started, then undoes the
        // load-more increment so the same page is asked for next time; page 1 is left as is.
        if (this.pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (pageIndex > 1) pageIndex--;
    }

    @Override
    public void exitLogin(String info) {
        super.exitLogin(info);
        // Only the refresh animation is stopped here, and only once the view has been bound.
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    @Override
    public void showOpenAppointmentData(OpenAppointmentBean entity) {
        // Status 2 in the reply shows the cancel message and 4 shows the booked message. In every
        // case the list is reloaded from page 1.
        if (entity.getInfo().getStatue() == 2) {
            ToastUtil.showShortoastBottom(mContext, "取消预约");
        } else if (entity.getInfo().getStatue() == 4) {
            ToastUtil.showShortoastBottom(mContext, "预约成功");
        }
        // Reloading from page 1 replaces the whole list, so the booked or cancelled item shows its
        // new status.
        pageIndex = 1;
        requestData();
    }

    private void requestData() {
        // Single entry point for list loads; it sends whatever pageIndex currently holds together
        // with the three filter values.
        presenter.getUserLiveClassLessonListByClassID(pageIndex, subjectId, classId, classType);
    }

    @Override
    public void showData(List<LiveClassInfo> data) {
        // A reply that arrives after the activity is gone is dropped before it touches any view.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) return;
        // 20 equals the PageSize sent by the model, so a full page (20 rows) enables load-more,
        // while 7 rows, an empty list or null marks the last page and disables it.
        if (!ListUtils.isEmpty(data) && data.size() >= 20) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Page 1 replaces the adapter contents; later pages append to them.
        if (pageIndex == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
