/*
 * Shows a paged list of recorded lessons for one exam and class type, and lets each row be played
 * or downloaded. The presenter requests pages and calls back into showProgress, showData and
 * showInfo. showData fills the adapter, then a background task writes each lesson into the local
 * course store. toPlay and downloadVideo later read that store to pick a local file or a download
 * state. Downloads go through a bound download service whose binder arrives asynchronously, and
 * that service's broadcasts trigger a full adapter redraw through a handler. pageIndex is shared
 * by the refresh and load-more listeners, showData and showInfo, and must be set before
 * requestData reads it.
 */
package com.lanbelio.androidapp.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.CourseListAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.contract.LRCourseContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.customView.nicedialog.BaseNiceDialog;
import com.lanbelio.androidapp.customView.nicedialog.NiceDialog;
import com.lanbelio.androidapp.customView.nicedialog.ViewConvertListener;
import com.lanbelio.androidapp.customView.nicedialog.ViewHolder;
import com.lanbelio.androidapp.event.UpdatePlayTimeEvent;
import com.lanbelio.androidapp.presenter.LRCoursePresenter;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.TGDownloadService;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.lanbelio.androidapp.utils.PlayListManager;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.UrlUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录课列表
 */
public class LRCourseListActivity extends BaseActivity implements LRCourseContract.ICourseView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_course_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.layout_default)
    View defaultView;

    private int examID;
    private String examName;
    private int classType;
    private String classTypeName;
    private int type;
    /**
     * One-based page counter: refresh resets it to 1, load more increments it, and showInfo rolls
     * it back after a failed page.
     */
    private int pageIndex = 1;
    private LRCoursePresenter mCoursePresenter;
    private CourseListAdapter mAdapter;
    private TGCustomProgress mProgress;
    /**
     * Null until onServiceConnected runs; until then downloadVideo passes its early checks but
     * neither starts nor pauses anything.
     */
    private TGDownloadService.DownloadBinder binder;
    private MyTask mTask;
    private LRDataChangeBroadCastReceiver mReceiver;

    /**
     * Packs the extras that onCreate reads back by the same keys; note that tName is stored under
     * "classTypeName".
     */
    public static void go(Context context, int examId, String examName, int classType, int type, String tName) {
        Intent intent = new Intent(context, LRCourseListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("examID", examId);
        mBundle.putString("examName", examName);
        mBundle.putInt("classType", classType);
        mBundle.putString("classTypeName", tName);
        mBundle.putInt("type", type);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        mProgress = new TGCustomProgress(this);
        /** 注册广播 */
        registerBroadcastReceiver();
        mCoursePresenter = new LRCoursePresenter(this);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            examID = mBundle.getInt("examID", 0);
            examName = mBundle.getString("examName");
            classType = mBundle.getInt("classType", 0);
            classTypeName = mBundle.getString("classTypeName");
            type = mBundle.getInt("type");
            // Builds the title from whichever parts are non-empty, e.g. examName "Math" and
            // classTypeName "Basic" give "Math Basic". Without extras, the ids stay 0 and a
            // request is still sent.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(examName)) {
                sb.append(examName).append(" ");
            }
            if (!TextUtils.isEmpty(classTypeName)) {
                sb.append(classTypeName);
            }
            tvTitle.setText(sb);
        }
        // Order matters: initView creates mAdapter, which setListeners registers on and which
        // showData fills after requestData.
        initView();
        setListeners();
        requestData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        /** 绑定服务*/
        Intent intent = new Intent(this, TGDownloadService.class);
        // Binding completes asynchronously, so binder is set later in serviceConnection, not here.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void setListeners() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpPlay(position);
            }
        });
        // Download button: when a stored record exists and its downloadPdfStatus is anything but
        // STATUS_NORMAL, the row is opened for playback instead. Otherwise, a non-mp4 lesson with
        // no saved quality (value 0 or less) first asks for a quality, and everything else goes
        // straight to downloadVideo.
        mAdapter.setOnDownLoadClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LRCourse.LessonListBean item = mAdapter.getItem(position);
                TgCourseData cursorData = TgDataApi.getCursorData(view.getContext(), item.getLessonId());
                if (null != cursorData && cursorData.downloadPdfStatus != TgCourseData.STATUS_NORMAL) {
                    jumpPlay(position);
                } else {
                    if (!item.isMp4() && TGConfig.getVideoDefinitionValue() <= 0) {
                        showVideoDefinitionDialog(item, position);
                    } else {
                        downloadVideo(item.getLessonId(), position);
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 so showData replaces the list rather than appending.
                pageIndex = 1;
                requestData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting; showInfo undoes this if the page fails.
                pageIndex++;
                requestData();
            }
        });
    }

    /**
     * Hands the whole current list and position to PlayListManager before playing, so playback can
     * continue through the list. A lesson the adapter reports as completed asks for confirmation
     * first and then plays with isRestart true.
     */
    private void jumpPlay(final int position) {
        PlayListManager.getSingleton().fillData(position, mAdapter.getData());
        final LRCourse.LessonListBean bean = mAdapter.getItem(position);
        if (mAdapter.isPlayComplete(position)) {
            CustomDialog mDialog = new CustomDialog.Builder(this, 2)
                    .setBody("该视频已经观看，是否重新播放？")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            toPlay(bean, true);
                        }
                    }).creatDialog();
            mDialog.show();
        } else {
            toPlay(bean, false);
        }
    }

    private void requestData() {
        mCoursePresenter.getCourse(examID, classType, type, pageIndex);
    }

    /**
     * Asks for a download quality: 1 is standard, 2 is high, 3 is ultra. The dialog starts from
     * the saved value, and confirming saves the choice before starting the download.
     */
    private void showVideoDefinitionDialog(final LRCourse.LessonListBean bean, final int position) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_video_definition)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RadioButton rbStandard = (RadioButton) holder.getView(R.id.rb_standard);
                        RadioButton rbHigh = (RadioButton) holder.getView(R.id.rb_high);
                        RadioButton rbUltraClear = (RadioButton) holder.getView(R.id.rb_ultra_clear);
                        // Single-element array so the anonymous listeners can change the captured
                        // selection; it starts at the saved value, so 0 means nothing chosen yet.
                        final int[] checkValue = {0};
                        int definitionValue = TGConfig.getVideoDefinitionValue();
                        checkValue[0] = definitionValue;
                        switch (definitionValue) {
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
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    switch (buttonView.getId()) {
                                        case R.id.rb_standard:
                                            checkValue[0] = 1;
                                            break;
                                    }
                                }
                            }
                        });
                        rbHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    switch (buttonView.getId()) {
                                        case R.id.rb_high:
                                            checkValue[0] = 2;
                                            break;
                                    }
                                }
                            }
                        });
                        rbUltraClear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    switch (buttonView.getId()) {
                                        case R.id.rb_ultra_clear:
                                            checkValue[0] = 3;
                                            break;
                                    }
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tvNo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tvYes, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rejects confirmation while nothing is chosen, e.g. first use
                                // with saved value 0 and no radio button tapped; the dialog stays
                                // open.
                                if (checkValue[0] <= 0) {
                                    ToastUtil.showShortoastBottom(LRCourseListActivity.this, "请选择下载视频画质");
                                    return;
                                }
                                dialog.dismiss();
                                TGConfig.setVideoDefinitionValue(checkValue[0]);
                                downloadVideo(bean.getLessonId(), position);
                            }
                        });
                    }
                })
                .setMargin(60)
                .setHeight(0)
                .show(getSupportFragmentManager());
    }

    /**
     * Prefers the local file only when the stored record has a non-empty path, the file exists and
     * downloadStatus is STATUS_DONE; otherwise it builds a stream URL.
     */
    private void toPlay(LRCourse.LessonListBean bean, boolean isRestart) {
        if (null == bean) return;
        if (TextUtils.isEmpty(bean.getTsTopUrl())) {
            ToastUtil.showShortoastBottom(LRCourseListActivity.this, "暂无课件!");
            return;
        }
        Intent intent = new Intent(this, MediaPlayerActivity.class);
        String tsTopPath;
        TgCourseData courseData = TgDataApi.getCursorData(this, bean.getLessonId());
        if (null != courseData && !TextUtils.isEmpty(courseData.localPath) && TGCommonUtils.isFileExist(courseData.localPath) && TgCourseData.STATUS_DONE == courseData.downloadStatus) {
            tsTopPath = courseData.localPath;
            intent.putExtra("isLocal", true);
        } else {
            if (bean.isMp4()) {
                // An mp4 is played from the base URL plus the encoded file path.
                String url = bean.getBoFangUrl() + UrlUtils.videoURLEncode(bean.getTsTopUrl());
                tsTopPath = url;
            } else {
                // An HLS stream gets the low variant as its main path, e.g. base "B/" and tsTopUrl
                // "x" give "B/x/low.m3u8". The high and mid variants are passed separately only
                // when present.
                String url = bean.getBoFangUrl() + bean.getTsTopUrl() + "/low.m3u8";
                tsTopPath = url;
                if (!TextUtils.isEmpty(bean.getHighPath())) {
                    intent.putExtra("highPath", bean.getBoFangUrl() + bean.getHighPath());
                }
                if (!TextUtils.isEmpty(bean.getMidPath())) {
                    intent.putExtra("midPath", bean.getBoFangUrl() + bean.getMidPath());
                }
            }
        }
        intent.putExtra("isRestart", isRestart);
        intent.putExtra("strVideoPath", tsTopPath);
        intent.putExtra("lessonName", bean.getLessonName());
        // The long literal makes the multiplication long, e.g. a stored position of 90 becomes
        // 90000.
        intent.putExtra("currPosition", bean.getPlayPosition() * 1000L);
        intent.putExtra("lesson_id", bean.getLessonId());
        intent.putExtra("paras_videotype", 1);
        startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void downloadVideo(int lessonId, int position) {
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.PERMISSION_NECESSARY)) {
            new RxPermissions(this).request(PermissionUtils.PERMISSION_NECESSARY).subscribe(new Consumer<Boolean>() {
                @SuppressLint("CheckResult")
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (!aBoolean) {
                        openAppDetails();
                    }
                }
            });
            return;
        }
        // Mobile data is allowed only when the 4G download setting is on.
        if (!TGCommonUtils.isWifiConnected(this) && !TGConfig.get4gDawnload()) {
            ToastUtil.showShortoastBottom(this, "请到设置中心开启4G网络下载");
            return;
        }
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(this, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        TgCourseData data = TgDataApi.getCursorData(this, lessonId);
        if (binder != null && data != null) {
            // Nothing to fetch when the record has neither an HLS path nor an mp4 URL.
            if (TGCommonUtils.isUrlEmpty(data.tsTopUrl) && TGCommonUtils.isUrlEmpty(data.playUrl))
                return;
            DebugUtil.e("TAG", "下载状态 ： " + data.downloadStatus);
            if (data.downloadStatus == TgCourseData.STATUS_NORMAL || data.downloadStatus == TgCourseData.STATUS_PAUSE) {
                ToastUtil.showShortoastBottom(this, "开始下载");
                binder.download(lessonId);
                mAdapter.getData().get(position).setDownLoadStatus(1);
                mAdapter.notifyItemChanged(position);
            } else if (data.downloadStatus == TgCourseData.STATUS_DOWNLOADING || data.downloadStatus == TgCourseData.STATUS_PADDING) {
                binder.pause(lessonId);
            }
        }
    }

    /**
     * Maps one lesson to a course-store row for the current user; it runs on MyTask's background
     * thread. An existing row, matched by serverId, examId and classId, is updated; otherwise a
     * new one is inserted.
     */
    public void insertCourse(LRCourse.LessonListBean snap) {
        TgCourseData data = new TgCourseData();
        data.serverId = snap.getLessonId();
        data.examId = snap.getEExamId();
        data.classId = snap.getClassId();
        data.name = snap.getLessonName();
        data.downloadUrl = snap.getBoFangUrl();
        try {
            // keShi is treated as a count multiplied by 1000, e.g. "45" gives 45000. A non-numeric
            // value leaves totalTime at its default.
            data.totalTime = Long.parseLong(snap.getKeShi()) * 1000;
        } catch (NumberFormatException e) {

        }
        // An mp4 stores the full encoded play URL; HLS stores the relative paths, which toPlay and
        // the service combine with the base URL.
        if (snap.isMp4()) {
            data.playUrl = snap.getBoFangUrl() + UrlUtils.videoURLEncode(snap.getTsTopUrl());
        } else {
            data.tsTopUrl = snap.getTsTopUrl();
            data.midPath = snap.getMidPath();
            data.highPath = snap.getHighPath();
        }
        data.user = TGConfig.getUserTableId();
        if (!TgDataApi.isCourseExist(this, data.serverId, data.examId, data.classId)) {
            data.insert(this);
        } else {
            // 数据库存在的录课数据，更新剩余数据
            data.update(this);
        }
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    /**
     * Keeps the binder for downloadVideo; a disconnect leaves binder unchanged.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (TGDownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void showProgress() {
        if (null != mProgress) {
            mProgress.show(this, "加载中...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (null != mProgress) {
            mProgress.hide();
        }
    }

    /**
     * Load more is enabled only for a full page of 20 or more lessons, e.g. 20 keeps it on and 19
     * turns it off. Page 1 replaces the data and switches between the list and the empty layout,
     * while later pages append. Each page is then persisted in the background. A null course still
     * ends the refresh or load animation.
     */
    @Override
    public void showData(LRCourse course) {
        if (null != course) {
            if (ListUtils.isEmpty(course.getLessonList()) || course.getLessonList().size() < 20) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            if (pageIndex == 1) {
                mAdapter.setNewData(course.getLessonList());
                if (ListUtils.isEmpty(course.getLessonList())) {
                    showEmptyDefaultLayout();
                } else {
                    hideDefaultLayout();
                }
            } else {
                mAdapter.addData(course.getLessonList());
            }
            mTask = new MyTask();
            mTask.execute(course.getLessonList());
        }
        if (pageIndex == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * An empty message returns before the refresh animation is finished. Otherwise the failed page
     * number is rolled back, e.g. failing page 3 sets pageIndex to 2, so the next load more asks
     * for 3 again.
     */
    @Override
    public void showInfo(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (pageIndex == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        ToastUtil.showShortoastBottom(this, msg);
    }

    @Override
    public void exitLogin(String msg) {
        TGConfig.exitToLogin(this, msg, Parameters.PAGE_TYPE_REFRESH);
    }

    /**
     * Releases everything onCreate and initView acquired: the service binding, the pending persist
     * task, the progress view and the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != serviceConnection)
            unbindService(serviceConnection);
        if (mTask != null && !mTask.isCancelled()) {
            mTask.cancel(true);
        }
        if (mProgress != null) {
            mProgress.hide();
            mProgress = null;
        }
        unregisterBroadcastReceiver();
    }

    /**
     * Listens for both service actions, though the receiver acts only on the downloading one.
     */
    private void registerBroadcastReceiver() {
        mReceiver = new LRDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lanbelio.androidapp.service.downloadstatus");
        filter.addAction("com.lanbelio.androidapp.service.downloading");
        registerReceiver(mReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * The empty state shows only its title, hiding the message and button.
     */
    private void showEmptyDefaultLayout() {
        defaultView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
    }

    private void hideDefaultLayout() {
        defaultView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread because it touches the refresh state and the adapter through
     * requestData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePlayTimeEvent event) {
        if (mAdapter == null) return;
        // Reloads from page 1, using the same path as a manual refresh, so the list is replaced.
        pageIndex = 1;
        requestData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Saves one page of lessons to the local store off the main thread; the list arrives as the
     * first vararg and the result is unused.
     */
    private class MyTask extends AsyncTask<List<LRCourse.LessonListBean>, Integer, String> {

        @Override
        protected String doInBackground(List<LRCourse.LessonListBean>... voids) {
            if (!ListUtils.isEmpty(voids[0])) {
                for (LRCourse.LessonListBean e : voids[0]) {
                    insertCourse(e);
                }
            }
            return null;
        }
    }

    /**
     * Only the downloading action posts message 0; downloadstatus broadcasts are received and
     * ignored.
     */
    private class LRDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if ("com.lanbelio.androidapp.service.downloading".equals(intent.getAction())) {
                handler.sendEmptyMessage(0x0);
            }
        }
    }

    /**
     * Message 0 redraws every row so the adapter can show current download progress; it runs on
     * the thread that created the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x0:
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
