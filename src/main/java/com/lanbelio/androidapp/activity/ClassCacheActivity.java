/*
 * Lists cached course videos from the local provider and lets the user play finished ones, pause
 * or resume the rest, or select and delete them in edit mode. Downloads run in TGDownloadService,
 * reached through a binder that arrives later from bindDownloadService. Progress and status
 * broadcasts received between onStart and onStop are passed to mHandler, which re-queries the list
 * through notifyDataChange. Playback goes through the presenter: playVideo stores the course in
 * courseData, the answer comes back in showLearnRecord or showNetErrror, and both can open
 * MediaPlayerActivity with that stored course.
 */
package com.lanbelio.androidapp.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.ClassCacheAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LearnRecordSigle;
import com.lanbelio.androidapp.contract.TGClassCacheContract;
import com.lanbelio.androidapp.presenter.TGClassCachePresenter;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.receiver.NetBroadcastReceiver;
import com.lanbelio.androidapp.service.TGDownloadService;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.NetUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.ZYFileUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class ClassCacheActivity extends BaseActivity implements TGClassCacheContract.IClassCacheView, NetBroadcastReceiver.NetEvevt {
    /**
     * Message.what codes for mHandler; every code refreshes the list, and
     * HANDLE_MSG_WHAT_UPDATESTATUS also refreshes the storage text.
     */
    public static final int HANDLE_MSG_WHAT_DOWNLOAD = 1;
    public static final int HANDLE_MSG_WHAT_UPDATEUI = 2;
    public static final int HANDLE_MSG_WHAT_UPDATESTATUS = 3;
    public static final int HANDLE_MSG_WHAT_NOTIFYDATA = 4;

    private static final String TAG = "ClassCacheActivity调试网络";
    /**
     * Static listener slot set to the current instance in onCreate and cleared in onDestroy only
     * if it still points here, so a newer instance that replaced it keeps its registration.
     */
    public static NetBroadcastReceiver.NetEvevt evevt;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_compile)
    TextView btnCompile;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_storage_space_size)
    TextView tvStorageSpaceSize;
    @BindView(R.id.layout_storage)
    LinearLayout layoutStorage;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.item_clear)
    LinearLayout itemClear;

    private Context context;
    private ClassCacheAdapter adapter;
    /**
     * 1 while the empty-cache layout is shown, -1 while the list is shown.
     */
    private int btnDefaultState = -1;
    /**
     * True in edit mode: item taps change the selection instead of playing or downloading, and the
     * clear bar is visible.
     */
    private boolean compileStatc = false;
    /**
     * Course picked in playVideo and held until the presenter answers; showLearnRecord and
     * gotoPlayActivity both read it.
     */
    private TgCourseData courseData;
    private TGClassCachePresenter presenter;

    /**
     * Null until onServiceConnected runs; downloadVideo and onNetChange check it before use.
     */
    private TGDownloadService.DownloadBinder binder;
    private ServiceConnection serviceConnection;

    /**
     * Created on each onStart and set back to null on onStop, so unregistering happens once per
     * registration.
     */
    private ZYDataChangeBroadCastReceiver mReceiver;
    View defaultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_cache);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        evevt = this;
        initView();
        // Binding happens here, so the binder may still be null while the first taps arrive.
        bindDownloadService();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver exists only while the activity is visible, so progress updates are not
        // handled in the background.
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        unregisterBroadcastReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unbinds with the application context because bindDownloadService bound with that same
        // context.
        context.getApplicationContext().unbindService(serviceConnection);
        if (evevt == this) {
            evevt = null;
        }
        super.onDestroy();
    }

    private void initView() {
        defaultView = findViewById(R.id.layout_default);
        tvTitle.setText("课程缓存");
        // This cursor holds courses that are downloading or finished; it decides which layout
        // shows and is then handed to the adapter instead of being closed here.
        Cursor cursor = TgDataApi.getDownloadingAndFinishedCourse(context);
        if (cursor == null || cursor.getCount() == 0) {
            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
        }
        tvStorageSpaceSize.setText(getSize());
        adapter = new ClassCacheAdapter(context, cursor);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode the tap goes to the adapter's selection, and the label is then
                // re-read from the adapter so it reads cancel-all only when every row is selected.
                if (compileStatc) {
                    adapter.setSelectedItems(position);
                    if (adapter.isSelectedAll()) {
                        tvAll.setText("取消全选");
                    } else {
                        tvAll.setText("全选");
                    }
                } else {
                    TgCourseData data = (TgCourseData) adapter.getItem(position);
                    // Finished rows play; any other status goes to downloadVideo, and the list is
                    // re-queried at once so the row shows its new state.
                    if (data.downloadStatus == TgCourseData.STATUS_DONE) {
                        playVideo(data);
                    } else {

                        // 如果正在下载，暂停
                        // 否则开始下载
                        downloadVideo(data);
                        notifyDataChange();
                    }
                }

            }
        });
        presenter = new TGClassCachePresenter(this);
        presenter.doGetFreePlayCount();
    }

    private void playVideo(TgCourseData data) {
        if (data == null) return;
        String localPath = data.localPath;
        // With no stored path, a folder is made for the course and the expected file name is saved
        // to the database and to data: output.m3u8 when playUrl is empty, else serverId plus .mp4,
        // e.g. serverId 42 with a playUrl gives the folder path followed by /42.mp4.
        if (TextUtils.isEmpty(localPath)) {
            // 没有本地路径时创建视频文件夹并记录路径
            File file = TGCommonUtils.createTsVideoDir(context, data.localPath, String.valueOf(data.serverId));
            if (TextUtils.isEmpty(data.playUrl)) {
                TgDataApi.updateCursorLocalPath(context, data.serverId, file.getAbsolutePath() + "/output.m3u8");
                localPath = file.getAbsolutePath() + "/output.m3u8";
            } else {
                TgDataApi.updateCursorLocalPath(context, data.serverId, file.getAbsolutePath() + "/" + data.serverId + ".mp4");
                localPath = file.getAbsolutePath() + "/" + data.serverId + ".mp4";
            }
            data.localPath = localPath;
        }
        // A path whose file is missing stops here with a toast, so nothing is asked of the
        // presenter.
        if (!TGCommonUtils.isFileExist(localPath)) {
            Toast.makeText(context, "缓存不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // The course is kept in courseData because the presenter answers later through
        // showLearnRecord, which needs it to update the row and open the player.
        if (localPath.endsWith(".m3u8") || localPath.endsWith(".mp4")) {
            this.courseData = data;
            presenter.getLearnRecord(TGConfig.getUserID(), data.serverId, data.classId);
        }


    }

    /**
     * 下载视频
     */
    private void downloadVideo(TgCourseData data) {
        if (binder == null) {
            return;
        }
        // Downloading or pending rows are paused in the service and marked paused in the database
        // straight away; every other status is sent to the service to start or resume.
        if (data.downloadStatus == TgCourseData.STATUS_DOWNLOADING || data.downloadStatus == TgCourseData.STATUS_PADDING) {
            binder.pause(data.serverId);
            DebugUtil.i("TAG", "Activity暂停serverId = " + data.serverId);
            TgDataApi.updateCursorStatus(context, data.serverId, TgCourseData.STATUS_PAUSE);
        } else {
            binder.download(data.serverId);
            DebugUtil.i("TAG", "Activity开始download（）方法serverId = " + data.serverId);
        }
    }

    public void deleteItems() {
        // Each selected entry is used as the key for getCursorData, the same lookup onNetChange
        // feeds with a server_id value.
        ArrayList<Integer> items = adapter.getSelectItems();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                TgCourseData data = TgDataApi.getCursorData(context, items.get(i));
                //如果未下载完成，取消该下载
                if (data.downloadStatus != TgCourseData.STATUS_DONE) {
                    binder.cancel(data.serverId);
                }
                // 删除视频
                deleteVideo(data);
            }
            // changeCompile flips the mode, so deleting from edit mode returns to normal mode and
            // resets the labels.
            changeCompile();
            // This cursor only decides which layout to show and is closed here; the adapter's own
            // cursor is not replaced by this method.
            Cursor cursor = TgDataApi.getDownloadingAndFinishedCourse(context);
            if (cursor == null || cursor.getCount() == 0) {
                showEmptyDefaultLayout();
            } else {
                hideDefaultLayout();
            }
            if (cursor != null) {
                cursor.close();
            }
            tvStorageSpaceSize.setText(getSize());
        }
    }

    /**
     * 删除视频
     */
    private void deleteVideo(TgCourseData data) {
        // 删除文件
        if (data.localPath.length() > 0) {
            // A playlist path removes its whole parent folder, the per-course folder that
            // playVideo creates around output.m3u8; any other path removes just the file.
            if (data.localPath.endsWith(".m3u8")) {
                ZYFileUtils.DeleteFile(new File(data.localPath).getParentFile());
            } else {
                ZYFileUtils.DeleteFile(new File(data.localPath));
            }
        }
        // 删除数据库记录
        TgDataApi.deleteVideo(context, data.serverId, data.localPath);
    }


    @OnClick({R.id.btn_back, R.id.btn_compile, R.id.tv_all, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_compile:
                changeCompile();
                break;
            case R.id.tv_all:
                // The label always names the action the next tap will take, so it is set opposite
                // to the state being applied.
                if (adapter.isSelectedAll()) {
                    tvAll.setText("全选");
                    adapter.selectAll(false);
                } else {
                    tvAll.setText("取消全选");
                    adapter.selectAll(true);
                }
                break;
            case R.id.tv_clear:
                deleteItems();
                break;
            default:
                break;
        }
    }

    /**
     * 改变缓存管理状态，编辑与取消。
     */
    private void changeCompile() {
        // Leaving edit mode hides the clear bar and resets the select-all label; entering it shows
        // the bar. The flag is flipped only after the views change, then passed to the adapter.
        if (compileStatc) {
            itemClear.setVisibility(View.GONE);
            tvAll.setText("全选");
            btnCompile.setText("编辑");
        } else {
            itemClear.setVisibility(View.VISIBLE);
            btnCompile.setText("取消");
        }
        compileStatc = !compileStatc;
        adapter.setCompileState(compileStatc);
    }

    /**
     * 获得已使用与可用空间
     */
    private String getSize() {
        // The TGConfig external-storage setting chooses which pair of readings is reported.
        if (TGConfig.getExternalStorage()) {
            return getSDcardStorageSize();
        } else {
            return getStorageSize();
        }
    }

    /**
     * 获得sd卡已使用与可用大小
     */
    private String getStorageSize() {
        // Values are labelled M below 1024 and divided into G at or above it: used 2048 shows 2.0G
        // and used 512 shows 512.0M. Available uses integer division for the test, so 1500 gives
        // 1500/1024 = 1 > 0 and shows 1.5G, while 1000 shows 1000.0M.
        long i = TGCommonUtils.getSDcardAvailaleSize();
        float r = TGCommonUtils.getSDUsedSize();
        String a;
        float g = r / 1024;
        if (g >= 1) {
            a = String.format("%.1fG", g);
        } else {
            a = String.format("%.1fM", r);
        }
        String b;
        if (i / 1024 > 0) {
            b = String.format("%.1fG", i / 1024f);
        } else {
            b = String.format("%.1fM", (float) i);
        }
        return String.format("已使用%s，可用空间%s", a, b);
    }

    /**
     * Same formatting as getStorageSize, applied to the external storage readings.
     */
    private String getSDcardStorageSize() {
        long i = TGCommonUtils.getExternalAvailaleSize();
        float r = TGCommonUtils.getExternalUsedSize();
        String a;
        float g = r / 1024;
        if (g >= 1) {
            a = String.format("%.1fG", g);
        } else {
            a = String.format("%.1fM", r);
        }
        String b;
        if (i / 1024 > 0) {
            b = String.format("%.1fG", i / 1024f);
        } else {
            b = String.format("%.1fM", (float) i);
        }
        return String.format("已使用%s，可用空间%s", a, b);
    }

    private void bindDownloadService() {
        Intent intent = new Intent(context, TGDownloadService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                DebugUtil.i(TAG, name + "");
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (TGDownloadService.DownloadBinder) service;
                DebugUtil.i(TAG, name + "");
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not already running.
        context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void registerBroadcastReceiver() {
        mReceiver = new ZYDataChangeBroadCastReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        // Listens for the data-change action plus the service's progress and status actions.
        mIntentFilter.addAction(context.getResources().getString(R.string.DataChangeBroadCastReceiver));
        mIntentFilter.addAction("com.lanbelio.androidapp.service.downloading");
        mIntentFilter.addAction("com.lanbelio.androidapp.service.downloadstatus");
        context.registerReceiver(mReceiver, mIntentFilter);
    }

    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private class ZYDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // 数据改变广播不做处理
            if (context.getResources().getString(R.string.DataChangeBroadCastReceiver).equals(intent.getAction())) {

            } else if ("com.lanbelio.androidapp.service.downloading".equals(intent.getAction())) {
                Message message = new Message();
                message.what = HANDLE_MSG_WHAT_UPDATEUI;
                Bundle bundle = new Bundle();
                bundle.putString("videoId", intent.getStringExtra("videoId"));
                bundle.putLong("downsize", intent.getLongExtra("downsize", -1));
                bundle.putLong("totalsize", intent.getLongExtra("totalsize", -1));
                message.setData(bundle);
                mHandler.sendMessage(message);
            } else if ("com.lanbelio.androidapp.service.downloadstatus".equals(intent.getAction())) {
                mHandler.sendEmptyMessage(HANDLE_MSG_WHAT_UPDATESTATUS);
            }
        }
    }

    /**
     * The handler is built with the thread that constructs the activity, the main thread, so
     * handleMessage runs there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            msg.getData();
            // Every message re-queries the list first, so rows show what the database holds;
            // status messages also refresh the storage line, since file sizes change with them.
            notifyDataChange();
            switch (msg.what) {
                case HANDLE_MSG_WHAT_UPDATESTATUS:
                    tvStorageSpaceSize.setText(getSize());

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onNetChange(int netWorkState) {
        // Acts only on state 1, or on state 0 when 4G downloading is allowed. It takes the first
        // downloading row, else the first row from getPadding. The service is asked to download
        // that row.
        if (netWorkState == 1 || (netWorkState == 0 && TGConfig.get4gDawnload() == true)) {
            Cursor cursor = TgDataApi.getDownloading(context);
            // If nothing is downloading, that cursor is closed and replaced by the pending one, so
            // at most one download is requested per network change.
            if (!cursor.moveToFirst()) {
                cursor.close();
                cursor = TgDataApi.getPadding(context);
            }
            if (cursor != null && cursor.moveToFirst()) {
                // The server_id column is used to load the full course row before the service is
                // asked to download it.
                int courseId = cursor.getInt(cursor.getColumnIndex("server_id"));
                TgCourseData data = TgDataApi.getCursorData(context, courseId);
                if (binder != null) {
                    binder.download(data.serverId);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // The list refreshes on every network change, including those that request no download.
        notifyDataChange();
        for (Map.Entry<String, TgCourseData> entry : TGDownloadService.courseHashMap.entrySet()) {
            TgCourseData course = entry.getValue();
            DebugUtil.i(TAG, "视频serverId = " + course.serverId + " ; 视频状态 = " + course.downloadStatus);
        }

    }

    /**
     * Swaps a fresh query of downloading and finished courses into the adapter through
     * changeCursor, then redraws.
     */
    private void notifyDataChange() {
        Cursor cursor = TgDataApi.getDownloadingAndFinishedCourse(context);
        adapter.changeCursor(cursor);
        adapter.notifyDataSetChanged();
    }

    /**
     * 学习记录返回
     */
    @Override
    public void showLearnRecord(LearnRecordSigle item) {
        // Only msgCode "001" is acted on. The expiry flag is written to the course row either way,
        // and only an unexpired course opens the player; for example isExpire true stores 1 and
        // shows a toast.
        if (item != null) {
            if (item.getMsgCode().equals("001")) {
                if (item.getInfo().isExpire()) {
                    TgDataApi.updateCursorIsExpire(context, courseData.serverId, 1);
                    ToastUtil.showShortoastBottom(context, "购买课程已过期，无法观看");
                } else {

                    TgDataApi.updateCursorIsExpire(context, courseData.serverId, 0);
                    gotoPlayActivity();
                }

                // Redraws without a new query, unlike notifyDataChange.
                adapter.notifyDataSetChanged();
                DebugUtil.i(TAG, "notifyDataChange" + "---showLearnRecord");
            }
        }
    }

    /**
     * 进入播放页面
     */
    private void gotoPlayActivity() {
        // Reads courseData, so it must run after playVideo has set it; the extras pass the local
        // path, saved playTime, name and server id to the player.
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra("isLive", false);
        intent.putExtra("strVideoPath", courseData.localPath);
        intent.putExtra("currPosition", courseData.playTime);
        intent.putExtra("lessonName", courseData.name);
        intent.putExtra("currPosition", courseData.playTime);
        intent.putExtra("lesson_id", courseData.serverId);
        intent.putExtra("isLocal", true);
        startActivity(intent);
    }

    @Override
    public void showNetErrror() {
        // Only when NetUtil reports state -1 does a failed lookup still allow play, spending one
        // free play: with 3 left it opens the player and stores 2, and at 0 or below nothing
        // happens.
        if (-1 == NetUtil.getNetWorkState(context)) {
            int freetimes = TGConfig.getFreePlayCount();
            if (freetimes <= 0) {
                return;
            } else {
                gotoPlayActivity();
                TGConfig.saveFreePlayCount(freetimes - 1);
            }

        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String s) {

    }

    /**
     * 显示默认空缓存数据页面
     */
    private void showEmptyDefaultLayout() {
        // btnDefaultState records which layout is showing; the empty layout hides the list,
        // storage line, edit button, message and default button, leaving the title.
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        layoutStorage.setVisibility(View.GONE);
        btnCompile.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_cache_title);
    }

    /**
     * 隐藏默认缓存数据页面
     */
    private void hideDefaultLayout() {
        // Restores the list, storage line and edit button; the default message and button hidden
        // by showEmptyDefaultLayout are not shown again here.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        layoutStorage.setVisibility(View.VISIBLE);
        btnCompile.setVisibility(View.VISIBLE);
    }
}
