/*
 * Shows the paged list of recorded lessons for one class, whose title and id arrive as intent
 * extras, and lets each row either play the lesson or start or pause its download. refreshData
 * asks TGRecordClassDetailPresenter for a page, and the presenter answers through
 * showLuBoListData. That method saves each lesson into the local course store on a worker pool and
 * merges the page into datas, the list the adapter shares. Playback and download read the stored
 * course record by server id. Download commands go through a bound TGDownloadService binder, and
 * progress broadcasts, registered in onResume and dropped in onStop, redraw the list.
 */
package com.lanbelio.androidapp.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.RecordClassListAdapter;
import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.contract.TGRecordClassDetailContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.presenter.TGRecordClassDetailPresenter;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.TGDownloadService;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordClassDetailActivity extends BaseActivity implements TGRecordClassDetailContract.IRecordClassDetailView {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private Context context;
    private String title;
    private String classId;
    private TGRecordClassDetailPresenter presenter;
    /**
     * pageIndex is the 1-based page sent to the presenter; btnDefaultState records which
     * placeholder is showing so btn_default knows what to do: -1 none, 0 no network, 1 empty list,
     * 2 logged out.
     */
    private int pageIndex = 1, btnDefaultState = -1;
    private RecordClassListAdapter adapter;
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<LuBoAndHuiFangListBean.ClassList> datas;
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    /**
     * Set to PULL_DOWN or PULL_UP before each request so showLuBoListData knows whether to replace
     * the list or append to it.
     */
    private int direct;
    private View defaultView;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    private TGCustomProgress progress;
    /**
     * Worker threads that write fetched lessons into the course store off the main thread; shut
     * down in onDestroy.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(5);
    /**
     * Null until onServiceConnected runs, and downloadVideo does nothing while it is null.
     */
    private TGDownloadService.DownloadBinder binder;
    private TgDataChangeBroadCastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because initView sets the title and builds the
        // presenter from the extras it reads; the first page is not loaded here but in onResume,
        // which runs every time the screen comes to the front.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_class_detail);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initData();
        initView();
        bindDownloadService();
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("PARAS_TITLE");
        classId = intent.getStringExtra("PARAS_ClassId");
    }

    private void initView() {
        defaultView = findViewById(R.id.layout_default);
        tvTitle.setText(title);
        tvTitle.setSelected(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingListener(loadingListener);
        datas = new ArrayList<>();
        adapter = new RecordClassListAdapter(context, datas);
        adapter.setOnItemClickListener(new RecordClassListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playVedio(position);
            }

            @Override
            public void onLeftClick(View view, int position) {

                // ClassId is parsed as an int here and in playVedio, so a non-numeric id throws
                // NumberFormatException.
                downloadVideo(Integer.parseInt(datas.get(position).ClassId));
            }
        });

        recyclerview.setAdapter(adapter);
        progress = new TGCustomProgress(context);
        // The presenter keeps classId and uses it for every page request.
        presenter = new TGRecordClassDetailPresenter(this, classId);
    }

    /**
     * Pull to refresh restarts at page 1 and replaces the list; load more moves to the next page
     * and appends, e.g. after pages 1 and 2 a load more asks for page 3.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData();
        }

        @Override
        public void onLoadMore() {
            direct = PULL_UP;
            pageIndex++;
            refreshData();
        }
    };

    /**
     * Starts MediaPlayerActivity for a row: it plays the downloaded file when the stored record
     * says the download finished and the file exists, and otherwise streams from the row's URLs;
     * the resume position always comes from the stored record's playTime.
     */
    private void playVedio(int position) {
        int serverId = Integer.parseInt(datas.get(position).getClassId());
        TgCourseData data = TgDataApi.getCursorData(context, serverId);

        Intent intent;

        intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra("currPosition", data.playTime);
        intent.putExtra("paras_videotype", 2);

        String m3u8Path = data.localPath;
        // When the record has no local path yet, one is chosen and saved: output.m3u8 for lessons
        // without BoFangUrl, or ClassId plus .mp4 for those with one, inside the directory
        // createTsVideoDir returns for this server id.
        if (m3u8Path.equals("")) {
            File videoDir = TGCommonUtils.createTsVideoDir(context, data.localPath, String.valueOf(data.serverId));
            if(TextUtils.isEmpty(datas.get(position).BoFangUrl)){
                m3u8Path = videoDir.getAbsolutePath() + "/output.m3u8";
                TgDataApi.updateCursorLocalPath(context, data.serverId, m3u8Path);
            }else{
                m3u8Path = videoDir.getAbsolutePath() + "/" + datas.get(position).ClassId + ".mp4";
                TgDataApi.updateCursorLocalPath(context, data.serverId, m3u8Path);
            }

        }


        String videoUrl = "";
        String videoDefi = "";
        String videoHD = "";
        // Local playback needs both a finished status and the file still on disk; a deleted file
        // falls back to streaming.
        if (data.downloadStatus == TgCourseData.STATUS_DONE && TGCommonUtils.isFileExist(m3u8Path)) {
            intent.putExtra("isLive", false);
            intent.putExtra("strVideoPath", m3u8Path);
            intent.putExtra("lessonName", data.name);
            intent.putExtra("lesson_id", data.serverId);
            intent.putExtra("isLocal", true);
        } else {
            // Without BoFangUrl the stream URLs are Video_URL plus the row's relative paths, e.g.
            // TSTopUrl a/b gives Video_URL + a/b/low.m3u8; with BoFangUrl the row's URLs are used
            // as given.
            if(TextUtils.isEmpty(datas.get(position).BoFangUrl)){
                videoUrl = TGConsts.Video_URL + datas.get(position).TSTopUrl + "/low.m3u8";
                videoDefi = TGConsts.Video_URL + datas.get(position).HighPath;
                videoHD = TGConsts.Video_URL + datas.get(position).MidPath;
            }else{
                videoUrl = datas.get(position).BoFangUrl;
                videoDefi = datas.get(position).HighPath;
                videoHD = datas.get(position).MidPath;
            }

            intent.putExtra("lessonName", datas.get(position).ClassName);
            intent.putExtra("strVideoPath", videoUrl);
            intent.putExtra("highPath", videoDefi);
            intent.putExtra("midPath", videoHD);
            intent.putExtra("lesson_id", Integer.parseInt(datas.get(position).ClassId));
        }

        startActivity(intent);
    }

    /**
     * Toggles a row's download: records that are downloading or queued (STATUS_PADDING) are
     * paused, and paused or untouched ones are started; any other status, such as STATUS_DONE,
     * leads to no action. A storage path must be selected first, or only a toast is shown.
     */
    private void downloadVideo(int serverId) {
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        TgCourseData data = TgDataApi.getCursorData(context, serverId);
        if (binder != null) {
            // A record with neither a TS base URL nor a play URL has nothing to fetch, so it is
            // skipped.
            if (TGCommonUtils.isUrlEmpty(data.tsTopUrl) && TextUtils.isEmpty(data.playUrl)) {   //数据异常
                return;
            }
            if (data.downloadStatus == TgCourseData.STATUS_DOWNLOADING || data.downloadStatus == TgCourseData.STATUS_PADDING) {    //暂停
                binder.pause(serverId);
            } else if (data.downloadStatus == TgCourseData.STATUS_PAUSE || data.downloadStatus == TgCourseData.STATUS_NORMAL) {    //下载
                binder.download(serverId);
            }
        }
    }

    private void getNextToDownload() {
        TgDataApi.getFirstPaddingCourse(TGApplication.mContext);
    }

    /**
     * Bound through the application context, so onDestroy must unbind through that same context.
     */
    private void bindDownloadService() {
        Intent bindIntent = new Intent(context, TGDownloadService.class);
        getApplicationContext().bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Registers for progress broadcasts again and reloads from page 1 each time the screen becomes
     * visible, so changes made on other screens show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerBroadcastReceiver();
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

    /**
     * Redraws every row whenever video or PDF download progress is broadcast; the intent's sizes
     * are only logged, and the rows take their state from the adapter.
     */
    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.lanbelio.androidapp.service.downloadstatus".equals(intent.getAction())) {
                intent.getStringExtra("videoId");
                long downSize = intent.getLongExtra("downsize", -1);
                intent.getLongExtra("totalsize", -1);
                DebugUtil.i("下载状态监听", downSize + "");
                adapter.notifyDataSetChanged();
            }
            if ("com.lanbelio.androidapp.service.pdfdownloadstatus".equals(intent.getAction())) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void registerBroadcastReceiver() {
        // Unregistering first keeps a single receiver registered, since onResume can run many
        // times.
        unregisterBroadcastReceiver();
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter intentToFilter = new IntentFilter();
        intentToFilter.addAction("com.lanbelio.androidapp.service.downloadstatus");
        intentToFilter.addAction("com.lanbelio.androidapp.service.pdfdownloadstatus");
        context.registerReceiver(mReceiver, intentToFilter);
    }

    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onStop() {
        // Paired with the registration in onResume, so no broadcasts reach this screen while it is
        // stopped.
        unregisterBroadcastReceiver();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        context.getApplicationContext().unbindService(serviceConnection);
        // shutdown lets queued inserts finish but accepts no new ones.
        pool.shutdown();
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.btn_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_default:
                // Acts on the placeholder currently shown: no network retries the load, logged out
                // opens LoginActivity, and the empty-list state does nothing.
                switch (btnDefaultState) {
                    case 0:
                        refreshData();
                        break;

                    case 1:


                        break;

                    case 2:
                        Intent intent;
                        intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                        startActivity(intent);

                        break;
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    /**
     * Called by the presenter with one page. Each lesson is queued on the pool for insertCourse
     * before the list is updated, so the store writes run alongside the UI update and may finish
     * after it.
     */
    @Override
    public void showLuBoListData(LuBoAndHuiFangListBean luBoAndHuiFangListBean) {

        for (int i = 0; i < luBoAndHuiFangListBean.ClassList.size(); i++) {
            final int finalI = i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    insertCourse(luBoAndHuiFangListBean.ClassList.get(finalI));
                }
            });
        }
        if (direct == PULL_DOWN) {
            datas.clear();
            recyclerview.refreshComplete();
        } else {
            recyclerview.loadMoreComplete();
        }
        datas.addAll(luBoAndHuiFangListBean.ClassList);
        // Load more stays on until the loaded count reaches TotalCount, e.g. 20 rows with
        // TotalCount 45 keeps it on, 45 rows turns it off; TotalCount must parse as an int.
        if (datas.size() >= Integer.parseInt(luBoAndHuiFangListBean.TotalCount)) {
            recyclerview.setLoadingMoreEnabled(false);
        } else {
            recyclerview.setLoadingMoreEnabled(true);
        }
        // An empty result on the first page shows the empty-class placeholder instead of the list.
        if (datas.size() == 0) {
            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a course record from one row and inserts it, or updates it when a record with the
     * same server id, exam id and class id already exists. Runs on pool threads, and every id it
     * parses must be numeric or it throws.
     */
    public void insertCourse(LuBoAndHuiFangListBean.ClassList jsonData) {
        TgCourseData data = new TgCourseData();
        data.serverId = Integer.parseInt(jsonData.getClassId());
        data.examId = Integer.parseInt(TGConfig.getExamID());
        data.classId = Integer.parseInt(classId);
        data.name = jsonData.getClassName();
        data.teacherName = jsonData.getTeacherName();
        data.downloadUrl = TGConsts.Video_URL;
        data.playUrl = "";

        data.tsTopUrl = jsonData.getTSTopUrl();
        data.user = TGConfig.getUserTableId();
        data.downloadPdfUrl = jsonData.getJiangYiUrl();
        DebugUtil.e("MMJ", "living pdf url is:" + jsonData.getJiangYiUrl());
        data.playUrl = jsonData.getBoFangUrl();

        if (!TgDataApi.isCourseExist(context, data.serverId, data.examId, data.classId)) {
            data.insert(context);
            DebugUtil.d("111", "serverId is :" + data.serverId + "Course not Exist");
        } else {
            data.update(context);
            DebugUtil.d("111", "serverId is :" + data.serverId + "Course Exist do update");
        }
    }

    /**
     * If the stored config still says the user is logged in, a dialog offers to close this screen
     * or open LoginActivity; otherwise the logged-out placeholder appears. TGConfig.exitToLogin
     * runs in both cases.
     */
    @Override
    public void exitLogin(String msg) {
        if (TGConfig.getIsLogin()) {
            new CustomDialog.Builder(context, 2).setBody(msg).setCancleText("取消")
                    .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setOKText("立即登录").setOkOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent;
                    intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                    startActivity(intent);
                }
            }).creatDialog().show();
        } else {
            showExitLoginDefaultLayout();
        }
        TGConfig.exitToLogin(context, msg, Parameters.PAGE_TYPE_REFRESH);
    }

    @Override
    public void showInfo(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Without a network the no-network placeholder replaces the list and nothing is requested;
     * otherwise the current pageIndex is requested from the presenter.
     */
    @Override
    protected void refreshData() {
        if (!TGCommonUtils.isNetworkConnected(this)) {
            showDefaultLayout();
        } else {
            hideDefaultLayout();
            presenter.getLuBoListData(String.valueOf(pageIndex));
        }
    }

    /**
     * Each placeholder method sets btnDefaultState to match what it shows, and onClick reads that
     * value.
     */
    private void showDefaultLayout() {
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    private void showEmptyDefaultLayout() {
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class_detail_title);
        btnDefault.setText(R.string.default_null_btn);
    }

    private void showExitLoginDefaultLayout() {
        btnDefaultState = 2;
        defaultView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.to_login_cjs_mess);

        btnDefault.setText(R.string.default_exitlogin_btn);
    }

    private void hideDefaultLayout() {
        // Reset to -1 so btn_default does nothing until another placeholder is shown.
        btnDefaultState = -1;
        recyclerview.setVisibility(View.VISIBLE);
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    /**
     * Keeps the binder once connected; a disconnect only logs and leaves the old binder in the
     * field.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (TGDownloadService.DownloadBinder) service;
            DebugUtil.i("service connected", "" + name);
        }
    };
}
