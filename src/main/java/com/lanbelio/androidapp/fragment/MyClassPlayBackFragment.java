/*
 * Lists a class's replay lessons page by page through a presenter, saves each received lesson into
 * the local course store on a one-thread background pool, and lets the user play a lesson or start
 * and pause its download. onCreate binds the download service and registers a receiver for
 * download-status broadcasts, and onDestroy releases both. Those broadcasts only redraw the list.
 * initView creates the list, the adapter over the shared datas list and the presenter, so it has
 * to run before lazyLoadDate or a pull gesture calls refreshData. refreshData either shows the
 * no-network layout or asks for page pageIndex, and showHuiFangData replaces or extends datas
 * according to direct.
 */
package com.lanbelio.androidapp.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.adapter.RecordRvDetailAdapter;
import com.lanbelio.androidapp.base.BaseMyClassFragment;
import com.lanbelio.androidapp.been.LiveClassDetailBean;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.contract.TGLiveClassDetailContract;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.presenter.TGLiveClassDetailPresenter;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.TGDownloadService;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 课堂回访
 */
public class MyClassPlayBackFragment extends BaseMyClassFragment implements TGLiveClassDetailContract.ILiveClassDetailView {
    private final String TAG = "MyClassPlayBackFragment";
    @BindView(R.id.live_recyclerview)
    XRecyclerView live_recyclerview;
    private RecordRvDetailAdapter mLive_rv_adapter;
    /**
     * The same list object is handed to the adapter in initView and is only cleared and appended
     * to, never replaced, so notifyDataSetChanged is enough to show new rows.
     */
    private ArrayList<LuBoAndHuiFangListBean.ClassList> datas;
    /**
     * -1 means the default layout is hidden, 0 means the no-network layout is showing and its
     * button retries, and 1 means the empty layout is showing and the button would close the
     * activity.
     */
    private int btnDefaultState = -1;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    View defaultView;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;

    /**
     * Stays null until onServiceConnected delivers it, which happens asynchronously after
     * bindService; until then downloadVideo does nothing.
     */
    private TGDownloadService.DownloadBinder binder;
    private TgDataChangeBroadCastReceiver mReceiver;

    /**
     * With a single thread, insertCourse calls run one at a time in the order they were submitted.
     * The pool is shut down in onDestroy.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(1);

    private int mVideoPosition;//指示将要下载的视频条目的下标
    private String mClassID;
    /**
     * One-based page number: it is reset to 1 for an initial load or pull-down refresh and is
     * incremented before each load-more request.
     */
    private int pageIndex = 1;

    private TGLiveClassDetailPresenter presenter;


    public static MyClassPlayBackFragment newInstance() {
        return new MyClassPlayBackFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are released in onDestroy.
        bindDownloadService();
        registerBroadcastReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until initView runs. Redrawing on resume picks up download progress
        // that changed while the fragment was paused.
        if (mLive_rv_adapter != null) {
            mLive_rv_adapter.notifyDataSetChanged();

        }
    }

    /**
     * Both actions it accepts lead to a redraw of every row rather than of the one affected item.
     * The adapter is expected to read the current download state when it rebinds.
     */
    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            if ("com.lanbelio.androidapp.service.downloadstatus".equals(intent.getAction())) {
                intent.getStringExtra("videoId");
                intent.getLongExtra("downsize", -1);
                intent.getLongExtra("totalsize", -1);
                DebugUtil.i("下载状态监听", "" + intent.getLongExtra("downsize", -1));
                mLive_rv_adapter.notifyDataSetChanged();
            }
            if ("com.lanbelio.androidapp.service.pdfdownloadstatus".equals(intent.getAction())) {
                mLive_rv_adapter.notifyDataSetChanged();
            }
        }
    }

    private void registerBroadcastReceiver() {
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.lanbelio.androidapp.service.downloadstatus");
        myIntentFilter.addAction("com.lanbelio.androidapp.service.pdfdownloadstatus");
        // Registered on the context with no lifecycle tie, so it keeps receiving until onDestroy
        // unregisters it.
        context.registerReceiver(mReceiver, myIntentFilter);
    }


    @Override
    protected void lazyLoadDate() {
        // The first load always starts at page 1 with PULL_DOWN, so the result replaces any rows
        // already listed.
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }


    @Override
    protected void initView() {
        defaultView = mView.findViewById(R.id.layout_default);

        // The arguments must carry "classID". It is sent with every page request and parsed as an
        // int in insertCourse, so a non-numeric value would throw there.
        mClassID = getArguments().getString("classID");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        live_recyclerview.setLayoutManager(manager);
        live_recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_recyclerview.setLoadingListener(loadingListener);
        datas = new ArrayList<>();
        mLive_rv_adapter = new RecordRvDetailAdapter(datas, context);
        live_recyclerview.setAdapter(mLive_rv_adapter);
        live_recyclerview.setVisibility(View.VISIBLE);

        //设置item监听
        mLive_rv_adapter.setOnItemClickListener(new RecordRvDetailAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playVedio(position);
            }

            @Override
            public void onLeftClick(View view, int position) {
                mVideoPosition = position;
                // ClassId is parsed as an int, so a non-numeric id throws NumberFormatException
                // here.
                downloadVideo(Integer.parseInt(datas.get(position).ClassId));
            }
        });

        presenter = new TGLiveClassDetailPresenter(this);
    }

    /**
     * Reads the course-store record for the lesson's server id. If no local path is stored yet, it
     * creates a directory and stores a path in it: output.m3u8 when the lesson has no BoFangUrl,
     * and otherwise <ClassId>.mp4. For example, ClassId "57" with a non-empty BoFangUrl becomes
     * <dir>/57.mp4. The player is then given either that file or remote stream URLs.
     */
    private void playVedio(int position) {
        TgCourseData courseData = TgDataApi.getCursorData(context, Integer.parseInt(datas.get(position).getClassId()));
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra("currPosition", courseData.playTime);
        intent.putExtra("paras_videotype", 1);

        String localPath = courseData.localPath;
        if (localPath.equals("")) {
            //没有找到录播此课程的地址，新建一个
            File tsDir = TGCommonUtils.createTsVideoDir(context, courseData.localPath,
                    String.valueOf(courseData.serverId));

            if (TextUtils.isEmpty(datas.get(position).BoFangUrl)) {
                // The stored path is updated in the course store as well as in the local variable,
                // so later plays and downloads find the same location.
                TgDataApi.updateCursorLocalPath(context, courseData.serverId, tsDir.getAbsolutePath() + "/output.m3u8");
                localPath = tsDir.getAbsolutePath() + "/output.m3u8";
            } else {
                TgDataApi.updateCursorLocalPath(context, courseData.serverId, tsDir.getAbsolutePath() + "/" + datas.get(position).ClassId + ".mp4");
                localPath = tsDir.getAbsolutePath() + "/" + datas.get(position).ClassId + ".mp4";
            }
        }
        // The local file is played only when the store marks the download done and the file is
        // actually present. Otherwise the lesson streams, even when a path was stored.
        if (courseData.downloadStatus == TgCourseData.STATUS_DONE && TGCommonUtils.isFileExist(localPath)) {
            //本地视频
            intent.putExtra("isLive", false);
            intent.putExtra("strVideoPath", localPath);
            intent.putExtra("lessonName", courseData.name);
            intent.putExtra("lesson_id", courseData.serverId);
            intent.putExtra("isLocal", true);
        } else {
            //网络视频
            String paras_videoPath = "";
            String paras_highPath = "";
            String paras_midPath = "";
            String paras_onePointHalf = "";
            String paras_twoPath = "";

            // Without a BoFangUrl the server paths are relative and get TGConsts.Video_URL
            // prepended, with low.m3u8 under TSTopUrl as the default stream. With a BoFangUrl, it
            // and HighPath and MidPath are used as given. OnePointHalfPath and TwoPath are
            // prefixed in both cases.
            if (TextUtils.isEmpty(datas.get(position).BoFangUrl)) {
                paras_videoPath = TGConsts.Video_URL + datas.get(position).TSTopUrl + "/low.m3u8";
                paras_highPath = TGConsts.Video_URL + datas.get(position).HighPath;
                paras_midPath = TGConsts.Video_URL + datas.get(position).MidPath;

            } else {
                paras_videoPath = datas.get(position).BoFangUrl;
                paras_highPath = datas.get(position).HighPath;
                paras_midPath = datas.get(position).MidPath;
            }
            paras_onePointHalf = TGConsts.Video_URL + datas.get(position).OnePointHalfPath;
            paras_twoPath = TGConsts.Video_URL + datas.get(position).TwoPath;
            intent.putExtra("lessonName", datas.get(position).ClassName);
            intent.putExtra("strVideoPath", paras_videoPath);

            intent.putExtra("highPath", paras_highPath);
            intent.putExtra("midPath", paras_midPath);
            intent.putExtra("onePointHalfPath", paras_onePointHalf);
            intent.putExtra("twoPath", paras_twoPath);
            intent.putExtra("lesson_id", Integer.parseInt(datas.get(position).ClassId));

        }
        startActivity(intent);
    }


    /**
     * Works as a toggle on the stored download status. DOWNLOADING or PADDING pauses, PAUSE or
     * NORMAL starts or resumes, and any other status, such as DONE, leaves things unchanged.
     * Nothing happens without a selected storage path or before the service has bound.
     */
    private void downloadVideo(int courseId) {
        if (TGCommonUtils.getCurrSelectPath() == null) {//sd卡没有安装
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }

        TgCourseData courseData = TgDataApi.getCursorData(context, courseId);

        if (binder != null) {
            // A download needs a TS top URL or a play URL. If the record has neither, there is
            // nothing to fetch.
            if (TGCommonUtils.isUrlEmpty(courseData.tsTopUrl) && TextUtils.isEmpty(courseData.playUrl)) {
                return;
            }
            if (courseData.downloadStatus == TgCourseData.STATUS_DOWNLOADING
                    || courseData.downloadStatus == TgCourseData.STATUS_PADDING) {
                binder.pause(courseId);
                return;
            }
            if (courseData.downloadStatus == TgCourseData.STATUS_PAUSE
                    || courseData.downloadStatus == TgCourseData.STATUS_NORMAL) {
                binder.download(courseId);
            }
        }
    }

    //连接downloadservice
    private void bindDownloadService() {
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later in
        // serviceConnection.
        Intent intent = new Intent(context, TGDownloadService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);


    }

    //downloadservice的回调接口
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

    /**
     * A pull-down restarts at page 1 so that the response replaces the list. Load-more advances
     * the page so that the response is appended.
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
     * When offline, it stops whichever spinner the current gesture started, chosen by direct, and
     * shows the retry layout. When online, it requests page pageIndex for mClassID, and the result
     * arrives in showHuiFangData.
     */
    private void refreshData() {
        if (!TGCommonUtils.isNetworkConnected(context)) {
            // Ends the pull-refresh or load-more animation, which would otherwise keep spinning with
            // no request sent.
            if (direct == PULL_UP) {
                live_recyclerview.loadMoreComplete();
            } else {
                live_recyclerview.refreshComplete();
            }
            showDefaultLayout();
        } else {
            hideDefaultLayout();
            presenter.getHuiFangData(String.valueOf(pageIndex), mClassID, "3");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets inserts that are already queued finish but accepts no new tasks.
        pool.shutdown();
        if (serviceConnection != null) {
            // The connection is set to null after unbinding so that this block runs at most once.
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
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

    @Override
    public void exitLogin(String msg) {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_live_tv;
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showLivingData(LiveClassDetailBean liveClassDetailBeen) {

    }

    @Override
    public void showHuiFangData(final LuBoAndHuiFangListBean luBoAndHuiFangListBeen) {
        // Each lesson on the page is stored as its own pool task. finalI exists because the
        // anonymous Runnable can capture only an effectively final index.
        for (int i = 0; i < luBoAndHuiFangListBeen.ClassList.size(); i++) {
            final int finalI = i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    insertCourse(luBoAndHuiFangListBeen.ClassList.get(finalI));
                }
            });
        }
        // A pull-down result replaces the list, and a load-more result is appended after the
        // existing rows.
        if (direct == PULL_DOWN) {
            live_recyclerview.refreshComplete();
            datas.clear();
        } else {
            live_recyclerview.loadMoreComplete();
        }
        datas.addAll(luBoAndHuiFangListBeen.ClassList);
        // Load-more is allowed only while fewer rows are held than the server's TotalCount. For
        // example, with TotalCount "25" and 10 rows per page, pages 1 and 2 leave it enabled, and
        // page 3 brings the size to 25 and disables it.
        if (datas.size() >= Integer.parseInt(luBoAndHuiFangListBeen.TotalCount)) {
            live_recyclerview.setLoadingMoreEnabled(false);
        } else {
            live_recyclerview.setLoadingMoreEnabled(true);
        }
        // An empty first page shows the empty layout, whose button action closes the activity.
        if (datas.size() == 0) {
            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();
            live_recyclerview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs on the pool thread. It builds a course record keyed by server id, exam id and class id,
     * then inserts it if that key is absent or updates it otherwise. Because the pool has one
     * thread, calls from this fragment never interleave the check with the write.
     */
    public void insertCourse(LuBoAndHuiFangListBean.ClassList bean) {
        TgCourseData courseData = new TgCourseData();
        courseData.serverId = Integer.parseInt(bean.getClassId());//服务器端id
        courseData.examId = Integer.parseInt(TGConfig.getExamID());//考试id
        courseData.classId = Integer.parseInt(mClassID);//课程id
        courseData.name = bean.getClassName();//课程的名字
        courseData.teacherName = bean.getTeacherName();
        courseData.downloadUrl = TGConsts.Video_URL;
        courseData.playUrl = "";
        courseData.tsTopUrl = bean.TSTopUrl;
        courseData.user = TGConfig.getUserTableId();//当前用户id
        courseData.downloadPdfUrl = bean.getJiangYiUrl();
        DebugUtil.e("MMJ", "living pdf url is:" + bean.getJiangYiUrl());
        // This replaces the empty playUrl set above with the lesson's BoFangUrl.
        courseData.playUrl = bean.getBoFangUrl();

        if (!TgDataApi.isCourseExist(context, courseData.serverId, courseData.examId, courseData.classId)) {
            courseData.insert(context);
        } else {
            courseData.update(context);
        }
    }

    /**
     * 展示加载失败布局
     */
    private void showDefaultLayout() {
        // State 0 makes the default button retry the request.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        live_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    /**
     * 展示无数据时布局
     */
    private void showEmptyDefaultLayout() {
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        live_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
    }

    private void hideDefaultLayout() {
        // The list itself is not made visible here. showHuiFangData does that once rows arrive.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_default)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_default:
                if (v.getId() == R.id.btn_default) {
                    // State -1, when no default layout is showing, ignores the click.
                    switch (btnDefaultState) {
                        case 0://重新加载
                            refreshData();
                            break;
                        case 1://关闭当前页面
                            getActivity().finish();
                            break;
                    }
                }
                break;

        }
    }
}
