/*
 * Shows a paged list of recorded lessons for one subject, class type and class, lets the user
 * stream a lesson or download its video, and saves each loaded page into the local course
 * database. initViews registers the progress receiver, binds the download service, builds the
 * presenter and list, then requests page 1. The presenter answers through showData, showInfo or
 * exitLogin. pageIndex is shared by the refresh listeners and those callbacks, and onDestroyView
 * undoes the binding, receiver and background task that initViews started.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.base.OnItemObjectClickListener;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.customView.nicedialog.BaseNiceDialog;
import com.lanbelio.androidapp.customView.nicedialog.NiceDialog;
import com.lanbelio.androidapp.customView.nicedialog.ViewConvertListener;
import com.lanbelio.androidapp.customView.nicedialog.ViewHolder;
import com.lanbelio.androidapp.fragment.BaseFragment;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.TGDownloadService;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.UrlUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PacketRecordListFragment extends BaseFragment implements PacketRecordListContract.ICPacketRecordListView {

    private static final String ARG_SUBJECT_ID = "subjectId";
    private static final String ARG_CLASS_TYPE = "classType";
    private static final String ARG_CLASS_ID = "classId";

    /**
     * Set only once the download service connects; downloadVideo skips every service call while it
     * is still null.
     */
    private TGDownloadService.DownloadBinder binder;

    private int classType;
    private int subjectId;
    private int classId;
    /**
     * 1-based page number sent to the server. Refresh resets it to 1, load more increments it, and
     * showInfo steps it back after a failed later page.
     */
    private int pageIndex = 1;

    private PacketRecordListContract.IPacketRecordListPresenter presenter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private PacketRecordListAdapter adapter;

    private LRDataChangeBroadCastReceiver mReceiver;//广播消息
    /**
     * Holds the most recent database-saving task so onDestroyView can cancel it.
     */
    private MyTask mTask;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder iBinder) {
            binder = (TGDownloadService.DownloadBinder) iBinder;
        }
    };

    /**
     * An empty Bundle is attached before the setters run, so each value is written both to a field
     * and to the arguments. initViews reads the arguments back, so the values survive when the
     * system re-creates the fragment.
     */
    public static PacketRecordListFragment newInstance(int subjectId, int classType, int classId) {
        PacketRecordListFragment fragment = new PacketRecordListFragment();
        fragment.setArguments(new Bundle());
        fragment.setSubjectId(subjectId);
        fragment.setClassId(classId);
        fragment.setClassType(classType);
        return fragment;
    }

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
        return R.layout.fragment_packet_record_list;
    }

    @Override
    public void initViews() {
        // Receiver registration and service binding are undone in onDestroyView. Binding is
        // asynchronous, so binder may still be null when the first taps arrive.
        registerBroadcastReceiver();
        Intent intent = new Intent(getContext(), TGDownloadService.class);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE); // bindService

        presenter = new PacketRecordListPresenter(this);
        // Argument values win; each field is only the fallback when its key is missing.
        Bundle args = getArguments();
        if (args != null) {
            subjectId = args.getInt(ARG_SUBJECT_ID, subjectId);
            classType = args.getInt(ARG_CLASS_TYPE, classType);
            classId = args.getInt(ARG_CLASS_ID, classId);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PacketRecordListAdapter();
        rvList.setAdapter(adapter);
        // This layout shows whenever the adapter holds no items, including when page 1 comes back
        // empty.
        adapter.setEmptyView(R.layout.recycler_item_course_no_data, rvList);
        setListeners();
        requestData();
    }

    private void setListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page, e.g. 1 becomes 2; if that request fails, showInfo sets
                // pageIndex back to 1.
                pageIndex++;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestData();
            }
        });

        adapter.setOnDownLoadClickListener(new OnItemObjectClickListener<LRCourse.LessonListBean>() {
            @Override
            public void onItemClick(View view, int position, LRCourse.LessonListBean item) {
                TgCourseData cursorData = TgDataApi.getCursorData(view.getContext(), item.getLessonId());
                // A download starts only when the lesson has no local record or its PDF download
                // status is still normal; any other status opens the player instead. An MP4
                // lesson, or a saved video definition above 0, downloads at once; otherwise the
                // user first picks a definition.
                if (cursorData == null || cursorData.downloadPdfStatus == TgCourseData.STATUS_NORMAL) {
                    if (item.isMp4() || TGConfig.getVideoDefinitionValue() > 0) {
                        downloadVideo(item.getLessonId(), position);
                    } else {
                        showVideoDefinitionDialog(item, position);
                    }
                } else {
                    jump(item);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row itself always opens the player, whatever the download state.
                LRCourse.LessonListBean item = (LRCourse.LessonListBean) adapter.getItem(position);
                jump(item);
            }
        });
    }



    /**
     * Lets the user pick a video definition (1, 2 or 3 for the three radio buttons), saves it and
     * then starts the download.
     */
    private void showVideoDefinitionDialog(LRCourse.LessonListBean bean, int position) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_video_definition)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // A one-element array lets the anonymous listeners below change the
                        // selection, because captured locals must be effectively final.
                        final int[] check = {0};
                        RadioButton rbStandard = holder.getView(R.id.rb_standard);
                        RadioButton rbHigh = holder.getView(R.id.rb_high);
                        RadioButton rbUltraClear = holder.getView(R.id.rb_ultra_clear);

                        // Preselects the button that matches the saved value; 0 or any other value
                        // leaves none checked.
                        check[0] = TGConfig.getVideoDefinitionValue();
                        switch (check[0]) {
                            case 1:
                                rbStandard.setChecked(true);
                                break;
                            case 2:
                                rbHigh.setChecked(true);
                                break;
                            case 3:
                                rbUltraClear.setChecked(true);
                                break;
                        }

                        rbStandard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b && R.id.rb_standard == compoundButton.getId()) {
                                    check[0] = 1;
                                }
                            }
                        });

                        rbHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b && R.id.rb_high == compoundButton.getId()) {
                                    check[0] = 2;
                                }
                            }
                        });

                        rbUltraClear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b && R.id.rb_ultra_clear == compoundButton.getId()) {
                                    check[0] = 3;
                                }
                            }
                        });

                        holder.setOnClickListener(R.id.tvNo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tvYes, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm needs a selection. While check is still 0 it only shows
                                // a toast and keeps the dialog open. Otherwise the value is saved,
                                // so later taps skip this dialog, and the download starts.
                                if (check[0] > 0) {
                                    dialog.dismiss();
                                    TGConfig.setVideoDefinitionValue(check[0]);
                                    downloadVideo(bean.getLessonId(), position);
                                } else {
                                    ToastUtil.showShortoastBottom(getContext(), "请选择下载视频画质");
                                }
                            }
                        });
                    }
                })
                .setMargin(60)
                .setHeight(0)
                .show(getFragmentManager());
    }



    /**
     * Toggles one lesson's download through the service: an active or pending download is paused,
     * and a paused or untouched one is started; other statuses are left alone. Permission,
     * network, storage and record checks run first, and any failed check ends the call without a
     * download.
     */
    @SuppressLint("CheckResult")
    private void downloadVideo(int id, int pos) {
        //检查是否有权限
        final boolean hasPerms = PermissionUtils.hasPermissions(getContext(), PermissionUtils.PERMISSION_NECESSARY);
        if (!hasPerms) {
            // The method returns after the permission request whatever its result, so even when
            // permission is granted the user must tap again to download; a denial opens the app's
            // settings page.
            new RxPermissions(getActivity()).request(PermissionUtils.PERMISSION_NECESSARY).subscribe(new Consumer<Boolean>() {
                @SuppressLint("CheckResult")
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (!granted) {//申请失败
                        openAppDetailSettings();
                    }
                }
            });
            return;
        }

        // Downloads run on Wi-Fi, or otherwise only when the mobile-data download setting is on.
        if ((TGCommonUtils.isWifiConnected(getContext()) || TGConfig.get4gDawnload())) {
            if (TGCommonUtils.getCurrSelectPath() == null) {
                ToastUtil.showShortoastBottom(getContext(), getString(R.string.no_sdcard));
            } else {
                //检查视频是否已下载
                TgCourseData data = TgDataApi.getCursorData(getContext(), id);
                if (binder != null) {
                    // A lesson can be downloaded only if it has a stored record with a play URL or
                    // an HLS base URL; insertCourse writes these when a list page is saved.
                    if (data == null || (TGCommonUtils.isUrlEmpty(data.tsTopUrl) && TGCommonUtils.isUrlEmpty(data.playUrl))) {
                        return;
                    }

                    if (data.downloadStatus == TgCourseData.STATUS_DOWNLOADING || data.downloadStatus == TgCourseData.STATUS_PADDING) {

                        binder.pause(id);
                    } else {

                        if (data.downloadStatus == TgCourseData.STATUS_PAUSE || data.downloadStatus == TgCourseData.STATUS_NORMAL) {

                            //开启下载
                            ToastUtil.showShortoastBottom(getContext(), "开始下载");
                            binder.download(id);
                            // Marks the row as downloading (status 1) at once, so the button
                            // updates before the service sends its first progress broadcast.
                            adapter.getData().get(pos).setDownLoadStatus(1);
                            adapter.notifyItemChanged(pos);
                        }

                    }
                }

            }

        } else {
            ToastUtil.showShortoastBottom(getContext(), "请到设置中心开启4G网络下载");
        }

    }

    @SuppressLint("CheckResult")
    private void jump(LRCourse.LessonListBean lessonBean) {
        if (lessonBean == null) return;
        if (TextUtils.isEmpty(lessonBean.getTsTopUrl())) {
            ToastUtil.showShortoastBottom(getContext(), "暂无课件!");
            return;
        }

        Intent intent = new Intent(getContext(), MediaPlayerActivity.class);
        String videoPath;//视频地址

        TgCourseData cursorData = TgDataApi.getCursorData(getContext(), lessonBean.getLessonId());
        // The local file is used only when the record says the download is done, the path is set
        // and the file still exists; if the file was deleted, the lesson streams instead.
        if (cursorData != null && !TextUtils.isEmpty(cursorData.localPath) && TGCommonUtils.isFileExist(cursorData.localPath)
                && TgCourseData.STATUS_DONE == cursorData.downloadStatus) {

            videoPath = cursorData.localPath;
            intent.putExtra("isLocal", true);
        } else {
            if (lessonBean.isMp4()) {
                // An MP4 lesson plays a single file: the play base URL plus the URL-encoded
                // courseware path.
                videoPath = lessonBean.getBoFangUrl() + UrlUtils.videoURLEncode(lessonBean.getTsTopUrl());
            } else {
                // An HLS lesson starts from the low-quality playlist, e.g. base "host/" and path
                // "lesson7" give "host/lesson7/low.m3u8". The high and mid quality paths are
                // passed as extras only when they are present.
                videoPath = lessonBean.getBoFangUrl() + lessonBean.getTsTopUrl() + "/low.m3u8";
                if (!TextUtils.isEmpty(lessonBean.getHighPath())) {
                    intent.putExtra("highPath", lessonBean.getBoFangUrl() + lessonBean.getHighPath());
                }
                if (!TextUtils.isEmpty(lessonBean.getMidPath())) {
                    intent.putExtra("midPath", lessonBean.getBoFangUrl() + lessonBean.getMidPath());
                }
            }
        }

        intent.putExtra("strVideoPath", videoPath);
        intent.putExtra("lessonName", lessonBean.getLessonName());
        // The saved play position is multiplied by 1000 as a long, e.g. 90 becomes 90000, so large
        // positions cannot overflow int.
        intent.putExtra("currPosition", lessonBean.getPlayPosition() * 1000L);
        intent.putExtra("lesson_id", lessonBean.getLessonId());
        intent.putExtra("paras_videotype", 1);
        startActivity(intent);
    }


    @Override
    public void showInfo(String message) {
        super.showInfo(message);
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void exitLogin(String message) {
        super.exitLogin(message);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void requestData() {
        // Sends the current pageIndex with the fixed filters; the answer comes back through
        // showData, showInfo or exitLogin.
        presenter.getUserLiveClassLessonListByClassID(pageIndex, subjectId, classId, classType);
    }

    /**
     * 获取课程列表成功
     */
    @Override
    public void showData(List<LRCourse.LessonListBean> list) {

        // Responses can arrive while the screen is closing, and this guard keeps them from
        // touching the views then.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) return;

        // The model asks for 20 items per page. A full page of 20 turns load more on; a shorter or
        // empty page, e.g. 13 items, is treated as the last and turns it off.
        if (!ListUtils.isEmpty(list) && list.size() >= 20) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Page 1 replaces the whole list, so a refresh drops earlier pages; later pages are
        // appended.
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }


        //本地数据库
        mTask = new MyTask();
        // Each page gets its own task. mTask keeps only the newest one, and that is the one
        // onDestroyView cancels.
        mTask.execute(list);
    }

    /**
     * Copies one lesson into a TgCourseData row for the current user. It inserts when no row
     * matches the lesson, exam and class IDs and updates otherwise. The download button,
     * downloadVideo and jump later look these rows up by lesson ID.
     */
    public void insertCourse(LRCourse.LessonListBean lessonBean) {

        TgCourseData courseData = new TgCourseData();
        courseData.serverId = lessonBean.getLessonId();
        courseData.examId = lessonBean.getEExamId();
        courseData.classId = lessonBean.getClassId();
        courseData.name = lessonBean.getLessonName();
        courseData.downloadUrl = lessonBean.getBoFangUrl();

        // getTsTopUrl may be null when a lesson has no courseware. An .mp4 or .MP4 suffix stores a
        // full, encoded play URL; otherwise the raw HLS base and quality paths are stored.
        if (lessonBean.getTsTopUrl() != null && (lessonBean.getTsTopUrl().endsWith(".mp4") || lessonBean.getTsTopUrl().endsWith(".MP4"))) {
            courseData.playUrl = lessonBean.getBoFangUrl() + UrlUtils.videoURLEncode(lessonBean.getTsTopUrl());
        } else {
            // For HLS lessons playUrl stays unset, so downloadVideo accepts the lesson through
            // tsTopUrl instead.
            courseData.tsTopUrl = lessonBean.getTsTopUrl();
            courseData.midPath = lessonBean.getMidPath();
            courseData.highPath = lessonBean.getHighPath();
        }

        courseData.user = TGConfig.getUserTableId();
        if (!TgDataApi.isCourseExist(getContext(), courseData.serverId, courseData.examId, courseData.classId)) {
            courseData.insert(getContext());
        } else {
            courseData.update(getContext());
        }
    }

    /**
     * 多线程数据更新
     */
    private class MyTask extends AsyncTask<List<LRCourse.LessonListBean>, Integer, String> {

        @Override
        protected String doInBackground(List<LRCourse.LessonListBean>... params) {

            // Runs off the main thread and saves the page one lesson at a time; an empty or null
            // page writes nothing.
            if (!ListUtils.isEmpty(params[0])) {
                for (LRCourse.LessonListBean list : params[0])
                    insertCourse(list);
            }

            return null;
        }
    }

    /**
     * Turns each download-progress broadcast into a handler message that redraws the list.
     */
    private class LRDataChangeBroadCastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            if ("com.lanbelio.androidapp.service.downloading".equals(intent.getAction())) {
                handler.sendEmptyMessage(0);//刷新下载进度
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private android.os.Handler handler = new android.os.Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                return;
            if (msg.what == 0 && adapter != null) adapter.notifyDataSetChanged();
        }
    };

    /**
     * The receiver is registered on the activity, so unregisterBroadcastReceiver must use the same
     * activity.
     */
    private void registerBroadcastReceiver() {
        mReceiver = new LRDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanbelio.androidapp.service.downloadstatus");
        filter.addAction("com.lanbelio.androidapp.service.downloading");
        getActivity().registerReceiver(mReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {

        // mReceiver is cleared after unregistering, so a second call does nothing.
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (serviceConnection != null) {
            getActivity().unbindService(serviceConnection);
        }
        if (mTask != null && !mTask.isCancelled()) {
            mTask.cancel(true);
        }


        unregisterBroadcastReceiver();
    }
}
