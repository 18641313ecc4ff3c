/*
 * Shows a free class's lessons in a list, plays them in an embedded player and remembers where the
 * user stopped. onCreate reads the class's last lesson and position from the local "dianbo" table,
 * builds the list and asks the presenter for the lesson detail and an advertisement. When
 * showDianBoDetailtData arrives, the remembered lesson resumes and each lesson is written to the
 * course store on a worker pool. Progress moves through the shared playTime and lessonId fields,
 * which the list click, the completion handler and onPause write to the "dianbo" and "playtime"
 * tables. Two bound download services and a receiver registered in onResume and removed in onStop
 * drive video and handout downloads.
 */
package com.lanbelio.androidapp.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.FreeClassDetailAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.Advertisement;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.FreeClassDetailBean;
import com.lanbelio.androidapp.contract.TGDianBoDetailContract;
import com.lanbelio.androidapp.customView.ActivitiesPopupWindow;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.FeedBackPopupWindow;
import com.lanbelio.androidapp.customView.FeedBackResultPopupWindow;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.database.TgOpenHelper;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.media.view.VideoPlayView;
import com.lanbelio.androidapp.presenter.TGDianBoDetailPresenter;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.PostPlayRecordService;
import com.lanbelio.androidapp.service.TGDownloadService;
import com.lanbelio.androidapp.service.TGPDFDownloadService;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FreeClassDetailActivity extends BaseActivity implements TGDianBoDetailContract.IDianBoDetailView {
    private final String TAG = "FreeClassDetailActivity";
    private Context context;
    private TGCustomProgress progress;
    private FreeClassDetailAdapter adapter;
    private TGDianBoDetailPresenter presenter;
    /**
     * Offset handed to play() and seekTo. It is loaded from "dianbo", recomputed as multiplier
     * times current position on a lesson switch or pause, and reset to 0 so a newly chosen lesson
     * starts from its beginning.
     */
    private int playTime;
    /**
     * Duration captured in onPause and stored with the play time in both tables.
     */
    private int totalTime;
    /**
     * Single list instance shared with the adapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same data.
     */
    private ArrayList<FreeClassDetailBean.LessonList> datas;
    //视频URL
    private String url = "";
    /**
     * Only set on the streaming path of playVedio and passed to setPlayTypeUrl together with
     * midPath.
     */
    private String highPath = "";
    private String midPath = "";
    @BindView(R.id.view_m3u8_player)
    VideoPlayView videoItemView;//播放器
    @BindView(R.id.list_view_vedio)
    ListView listViewVedio;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;
    @BindView(R.id.btn_handouts_download)
    TextView btn_handouts_download;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.tv_name)
    TextView tvName;
    private PopupWindow exitPopupWindow;
    /**
     * Read from the intent extra; it keys the "dianbo" row and is passed to the presenter and the
     * feedback request.
     */
    private String classId;
    private String className;
    private String teacherName;
    /**
     * Lesson currently playing. It is restored from "dianbo" in initData, replaced in playVedio,
     * and used as the video_id key in "playtime".
     */
    private String lessonId;
    /**
     * One writable handle opened in initData and closed in onDestroy; initData,
     * upDataLocalPalyTime and saveToNative all use it.
     */
    private SQLiteDatabase db;
    /**
     * Index in datas of the playing lesson, -1 until the first playVedio. It is stored one-based
     * as play_position, so index 0 is written as 1 and -1 as 0.
     */
    private int playIndax = -1;
    /**
     * Five threads, used only to run insertCourse for each lesson; shut down in onDestroy.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(5);
    private ActivitiesPopupWindow activitiesPopupWindow;

    public FreeClassDetailActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_free_class_detail);
        context = this;
        // initData must run first so classId is set before initView builds the presenter, and
        // lessonId is restored before the detail response is matched against it.
        initData();
        initView();
        initPlayer();
        bindDownloadService();
    }

    private void initData() {
        classId = getIntent().getStringExtra("PARAS_ClassId");
        className = getIntent().getStringExtra("PARAS_ClassName");
        // The saved lesson and offset are restored only when exactly one "dianbo" row matches the
        // class. With none or several, lessonId stays null and playTime stays 0.
        db = new TgOpenHelper(context).getWritableDatabase();
        Cursor cursor = db.query("dianbo", null, "class_id=?", new String[]{classId}, null, null, null);
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            lessonId = cursor.getString(cursor.getColumnIndex("lesson_id"));
            playTime = cursor.getInt(cursor.getColumnIndex("play_time"));
        }
        cursor.close();
    }

    private void initView() {
        datas = new ArrayList<>();
        adapter = new FreeClassDetailAdapter(datas, context);
        adapter.setOnDownloadClickListener(new FreeClassDetailAdapter.OnDownloadClickListener() {
            @Override
            public void onDownloadClick(int position) {
                // LessonId is parsed as an int, so a non-numeric id would throw
                // NumberFormatException here.
                downloadVideo(Integer.parseInt(datas.get(position).LessonId));
            }

        });
        listViewVedio.setAdapter(adapter);
        listViewVedio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the lesson that is already playing is ignored so it does not restart.
                if (playIndax == position) {
                    return;
                }
                double playBeishu = videoItemView.getPlayBeishu();
                // Position of the lesson being left, truncated to int; for example, a multiplier
                // of 1.5 and a current position of 10000 give 15000.
                playTime = (int) (playBeishu * videoItemView.getCurrentPosition());
                // Saved under the old lessonId before playVedio replaces it; playTime is then
                // zeroed so the new lesson starts from its beginning.
                saveToNative(lessonId, playTime, videoItemView.getDuration());
                playTime = 0;
                videoItemView.pause();
                playVedio(position);
            }
        });
        videoItemView.setOnComplete(new VideoPlayView.OnCompleteListener() {
            @Override
            public void onComplete() {
                // A finished lesson is recorded with play time equal to its duration, then the
                // next lesson plays. The last one wraps to the first: with 3 lessons, index 2 goes
                // to 0 and index 1 goes to 2.
                saveToNative(lessonId, videoItemView.getDuration(), videoItemView.getDuration());
                playTime = 0;
                if (playIndax == datas.size() - 1) {
                    playVedio(0);
                } else {
                    playVedio(playIndax + 1);
                }
            }
        });
        progress = new TGCustomProgress(context);
        // The two requests below come back through showDianBoDetailtData and showAdvertisement.
        presenter = new TGDianBoDetailPresenter(this, classId, TGConfig.getUserTableId(), TGConfig.getUserAuthKey());
        presenter.getDianBoDetailtData();
        presenter.getAdvertisement();
    }

    private void initPlayer() {
        // Player height is fixed at 202 dp converted to pixels; setPlayerWH then gets width 0 and
        // that measured height.
        videoItemView.setMeasuredHeight(DensityUtil.dip2px(context, 202));
        videoItemView.setScaleType("fitXY");
        videoItemView.setPlayerWH(0, videoItemView.getMeasuredHeight());
    }

    /**
     * Toggles one lesson's download. Downloading or padding pauses it, pause or normal starts it,
     * and any other state does nothing. Without a selected storage path a toast is shown, and
     * until the service connects nothing happens.
     */
    private void downloadVideo(int videoId) {
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        TgCourseData Data = TgDataApi.getCursorData(context, videoId);
        if (binder != null) {
            // A lesson without a TS top URL cannot be downloaded, so the click is dropped.
            if (TGCommonUtils.isUrlEmpty(Data.tsTopUrl)) {
                return;
            }
            if (Data.downloadStatus == TgCourseData.STATUS_DOWNLOADING || Data.downloadStatus == TgCourseData.STATUS_PADDING) {
                binder.pause(videoId);
            } else if (Data.downloadStatus == TgCourseData.STATUS_PAUSE || Data.downloadStatus == TgCourseData.STATUS_NORMAL) {
                binder.download(videoId);
            }
        }
    }

    /**
     * Requires login, otherwise opens the login screen and returns. It then upserts a course row
     * with serverId 0 holding the handout URL, reads that row back, and either opens the handout
     * cache if it is done or asks the PDF service to download it.
     */
    private void downloadPDF() {
        if (!TGConfig.getIsLogin()) {
            Intent it = new Intent(context, LoginActivity.class);
            it.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
            startActivity(it);
            return;
        }
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        //下载pdf
        TgCourseData pdfData = new TgCourseData();
        // Id 0 marks the handout row; updataPdfUI reads the same id to reflect its status.
        pdfData.serverId = 0;
        pdfData.downloadPdfUrl = "https://handouts-package.example/handouts/高分上岸秘籍.pdf";
        if (!TgDataApi.isCourseExist(context, pdfData.serverId, pdfData.examId, pdfData.classId)) {
            pdfData.insert(context);
        } else {
            pdfData.update(context);
        }

        // Read back from the store so the status check sees the saved download state, not the
        // defaults of the new object.
        final TgCourseData Data = TgDataApi.getCursorData(context, 0);
        if (pdfBinder != null) {
            if (TGCommonUtils.isUrlEmpty(Data.downloadPdfUrl)) {
                return;
            }
            if (Data.downloadPdfStatus == TgCourseData.STATUS_DONE) {
                startActivity(new Intent(context, HandoutCacheActivity.class));
            } else {
                pdfBinder.downloadPDF(0);
            }
        }

    }

    /**
     * 播放视频
     *
     * @param position
     */
    private void playVedio(int position) {
        // The not-ready overlay and the start button are hidden, and the row is marked, before the
        // source is chosen. playIndax and lessonId are updated here so later saves use the new
        // lesson.
        videoItemView.hideNoReady();
        if (ivPlay.getVisibility() == View.VISIBLE) {
            ivPlay.setVisibility(View.GONE);
        }
        adapter.setSelectedItem(position);
        playIndax = position;
        lessonId = datas.get(position).LessonId;
        TgCourseData videoData = TgDataApi.getCursorData(context, Integer.parseInt(lessonId));
        String localPath = videoData.localPath;
        // When the lesson has no local path yet, a video directory is created and
        // ".../output.m3u8" inside it is saved to the store. The same path is then used for the
        // existence check below.
        if (localPath.equals("")) {
            // 尚无本地路径时先创建视频目录并记录
            File file = TGCommonUtils.createTsVideoDir(context, videoData.localPath, String.valueOf(videoData.serverId));
            TgDataApi.updateCursorLocalPath(context, videoData.serverId, file.getAbsolutePath() + "/output.m3u8");
            localPath = file.getAbsolutePath() + "/output.m3u8";
        }
        // The local file is played only when the download is done and the file exists. Otherwise
        // the low stream is used: a TSTopUrl of "abc" gives Video_URL + "abc/low.m3u8", with the
        // high and mid paths offered to the player.
        if (videoData.downloadStatus == TgCourseData.STATUS_DONE && TGCommonUtils.isFileExist(localPath)) {
            url = localPath;
            videoItemView.setIsLocal(true);
        } else {
            url = TGConsts.Video_URL + datas.get(position).TSTopUrl + "/low.m3u8";
            highPath = TGConsts.Video_URL + datas.get(position).HighPath;
            midPath = TGConsts.Video_URL + datas.get(position).MidPath;
            videoItemView.setIsLocal(false);
            videoItemView.setPlayTypeUrl(highPath, midPath);
        }
        // Starts at playTime, which is the restored offset for the remembered lesson and 0 after
        // any switch.
        videoItemView.setTitle(datas.get(position).LessonName).play(url, playTime);
    }

    @OnClick({R.id.iv_play, R.id.btn_video_download, R.id.btn_handouts_download, R.id.btn_feedback, R.id.btn_refer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                // With no lessons, a dialog says there are no courses and closes the screen when
                // confirmed.
                if (datas == null || datas.size() == 0) {
                    new CustomDialog.Builder(context, 1)
                            .setBody("暂无相关课程")
                            .setOkOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .creatDialog().show();
                    return;
                }
                //播放第一个视频
                playVedio(0);
                break;
            case R.id.btn_video_download:
                showDownloadButton();
                break;
            case R.id.btn_handouts_download:
                downloadPDF();
                break;
            case R.id.btn_feedback:
                toFeedBack();
                break;
            case R.id.btn_refer:
                toConsult();
                break;
        }
    }

    /**
     * On commit, the feedback is sent through the presenter and the result popup is shown straight
     * away, not from the server reply; showFeedBackResult(BaseResult) is empty.
     */
    private void toFeedBack() {
        FeedBackPopupWindow feedBackPopupWindow = new FeedBackPopupWindow(context, FeedBackPopupWindow.FeedBackTapy.FreeClass);
        feedBackPopupWindow.setCommiterListener(new FeedBackPopupWindow.CommiterListener() {
            @Override
            public void onCommit(int type, int rating, String advice) {
                presenter.sendFeedBack(classId, type, advice);
                showFeedBackResult();
            }

            @Override
            public void onClose() {

            }
        });
        feedBackPopupWindow.show();

    }

    /**
     * The no-argument overload, separate from the contract callback of the same name.
     */
    private void showFeedBackResult() {
        FeedBackResultPopupWindow resultWindow = new FeedBackResultPopupWindow(context);
        resultWindow.show();
    }

    private void toConsult() {
        toLeyu("LEYU_ID_PLACEHOLDER");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is guarded inside registerBroadcastReceiver, so repeated resumes keep a
        // single receiver.
        registerBroadcastReceiver();
        if (videoItemView != null)
            videoItemView.seekTo(playTime, true);
        videoItemView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoItemView == null) {
            return;
        }
        // The player is paused before its position is read, so the saved offset matches where
        // playback stopped.
        videoItemView.pause();
        double playBeishu = videoItemView.getPlayBeishu();
        playTime = (int) (playBeishu * videoItemView.getCurrentPosition());
        totalTime = videoItemView.getDuration();
        DebugUtil.i(TAG, "当前直播时间2 : " + playTime + "总时长" + totalTime);
        // Without a class or lesson nothing is stored or reported, for example when no lesson has
        // played and none was restored.
        if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(lessonId)) {
            return;
        }
        // Writes the "dianbo" row that initData reads next time and the per-video "playtime" row,
        // then starts the report service after both writes.
        upDataLocalPalyTime();
        saveToNative(lessonId, playTime, totalTime);
        /*点播播放时间数据上报*/
        startService(new Intent(this, PostPlayRecordService.class));
    }

    /**
     * Upserts the class's row in "dianbo": any existing row for class_id is updated, otherwise a
     * new row is inserted with the same fields.
     */
    private void upDataLocalPalyTime() {
        Cursor cursor = db.query("dianbo", null, "class_id=?", new String[]{classId}, null, null, null);
        if (cursor != null && cursor.getCount() != 0) {
            ContentValues cv = new ContentValues();
            cv.put("class_id", classId);
            cv.put("lesson_id", lessonId);
            cv.put("total_time", totalTime);
            cv.put("play_time", playTime);
            cv.put("play_position", playIndax + 1);
            int update = db.update("dianbo", cv, "class_id = ?", new String[]{classId});
            DebugUtil.i(TAG, "更新结果" + update + "class_id = " + classId + ","
                    + "lesson_id = " + lessonId + ","
                    + "play_time = " + playTime
            );
        } else {
            ContentValues cv = new ContentValues();
            cv.put("class_id", classId);
            cv.put("lesson_id", lessonId);
            cv.put("total_time", totalTime);
            cv.put("play_time", playTime);
            cv.put("play_position", playIndax + 1);
            long insert = db.insert("dianbo", null, cv);
            DebugUtil.i(TAG, "插入结果" + insert + "class_id = " + classId + ","
                    + "lesson_id = " + lessonId + ","
                    + "play_time = " + playTime
            );
        }
        cursor.close();
    }

    /**
     * 保存播放时间
     *
     * @param videoId
     * @param currentTime
     * @param countTime
     */
    private void saveToNative(String videoId, int currentTime, int countTime) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        long recordTime = System.currentTimeMillis();
        Cursor cursor = db.query("playtime", null, "video_id=?", new String[]{videoId}, null, null, null);
        if (cursor == null || cursor.getCount() == 0) {
            ContentValues cv = new ContentValues();
            cv.put("video_id", videoId);
            cv.put("play_time", currentTime);
            cv.put("total_time", countTime);
            cv.put("record_time", recordTime);
            cv.put("video_type", 2);
            long insert = db.insert("playtime", null, cv);
            DebugUtil.i(TAG, "插入播放时长结果" + insert);
        } else {
            ContentValues cv = new ContentValues();
            cv.put("video_id", videoId);
            cv.put("play_time", currentTime);
            cv.put("total_time", countTime);
            cv.put("record_time", recordTime);
            cv.put("video_type", 2);
            int update = db.update("playtime", cv, "video_id = ?", new String[]{videoId});
            DebugUtil.i(TAG, "更新结果" + update);
        }
        cursor.close();
    }

    /**
     * Requires login. Each call builds a new 49 dp bottom bar with an exit label and puts the
     * adapter into download mode. Tapping the bar dismisses it and leaves that mode.
     */
    private void showDownloadButton() {
        if (!TGConfig.getIsLogin()) {
            Intent it = new Intent(context, LoginActivity.class);
            it.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
            startActivity(it);
            return;
        }
        exitPopupWindow = new PopupWindow();
        exitPopupWindow.setAnimationStyle(R.style.anim_bottom_popup_window);
        exitPopupWindow.setHeight(DensityUtil.dip2px(context, 49));
        exitPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        exitPopupWindow.setBackgroundDrawable(new ColorDrawable());
        TextView btn = new TextView(context);
        btn.setText("退出");
        btn.setTextSize(15);
        btn.setTextColor(getResources().getColor(R.color.color_white));
        btn.setGravity(Gravity.CENTER);
        btn.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        btn.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        btn.setBackgroundColor(0xff323232);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPopupWindow.dismiss();
                adapter.setDownload(false);
            }
        });
        exitPopupWindow.setContentView(btn);
        // Anchored to the decor view at the bottom edge so it overlays the whole window.
        exitPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        adapter.setDownload(true);
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onResume, so no broadcasts reach the screen while it is
        // stopped.
        unregisterBroadcastReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped first, then the database is closed and nulled, the ad popup is
        // dismissed, both services are unbound and the pool is shut down. Shutdown still runs
        // queued insertCourse tasks but accepts no new ones.
        videoItemView.stopPlayVideo();
        videoItemView.onDestroy();
        if (db != null) {
            db.close();
            db = null;
        }
        if (activitiesPopupWindow != null && activitiesPopupWindow.isShowing()) {
            activitiesPopupWindow.dismiss();
            activitiesPopupWindow = null;
        }
        // Unbound on the application context because bindDownloadService bound through it.
        context.getApplicationContext().unbindService(serviceConnection);
        context.getApplicationContext().unbindService(pdfServiceConnection);
        pool.shutdown();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoItemView != null) {
            videoItemView.onConfigurationChanged(newConfig);//切换横竖屏时调用的生命周期
        }
        if (activitiesPopupWindow != null) {
            activitiesPopupWindow.update(newConfig);
        }
        // On rotation an open download bar is closed and the adapter leaves download mode, keeping
        // the two in step.
        if (exitPopupWindow != null && exitPopupWindow.isShowing()) {
            adapter.setDownload(false);
            exitPopupWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (videoItemView != null) {
            // If the player reports that it handled the back press, the activity stays open.
            if (videoItemView.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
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
    public void showInfo(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin(String error) {
        TGConfig.exitToLogin(context, error, Parameters.PAGE_TYPE_REFRESH);
    }

    @Override
    public void showAdvertisement(Advertisement advertisement) {

        // The ad popup is shown only for message code "001" with non-null info and switch 1,
        // anchored to the player.
        if (TextUtils.equals(advertisement.getMsgCode(), "001")) {
            if (advertisement.getInfo() == null) {
                return;
            }
            if (advertisement.getInfo().getSwitch() == 1) {
                activitiesPopupWindow = new ActivitiesPopupWindow(context, advertisement);
                activitiesPopupWindow.show(videoItemView);
            }
        }
    }

    /**
     * Both binders stay null until their connection callbacks run; downloadVideo and downloadPDF
     * do nothing while they are null.
     */
    private TGDownloadService.DownloadBinder binder;
    private TGPDFDownloadService.DownloadBinder pdfBinder;
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i(TAG, name + "service disconnected");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (TGDownloadService.DownloadBinder) service;
            DebugUtil.i(TAG, name + "service connected");
        }
    };

    private ServiceConnection pdfServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i(TAG, name + "service disconnected");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            pdfBinder = (TGPDFDownloadService.DownloadBinder) service;
            DebugUtil.i(TAG, name + "service connected");
        }
    };

    /**
     * Runs on pool threads. It builds a course row from the lesson, parsing lesson id, exam id and
     * class id as ints, then updates the row matching serverId, examId and classId or inserts it
     * if none exists.
     */
    public void insertCourse(FreeClassDetailBean.LessonList lesson) {
        TgCourseData cursorData = new TgCourseData();
        cursorData.serverId = Integer.parseInt(lesson.LessonId);
        cursorData.examId = Integer.parseInt(TGConfig.getExamID());
        cursorData.classId = Integer.parseInt(classId);
        cursorData.name = lesson.LessonName;
        cursorData.teacherName = lesson.LessonTeacher;
        cursorData.downloadUrl = TGConsts.Video_URL;
        cursorData.playUrl = "";
        cursorData.tsTopUrl = lesson.TSTopUrl;
        cursorData.user = TGConfig.getUserTableId();
        if (!TgDataApi.isCourseExist(context, cursorData.serverId, cursorData.examId, cursorData.classId)) {
            cursorData.insert(context);

            DebugUtil.d("111", "serverId is :" + cursorData.serverId + "Course not Exist");
        } else {
            cursorData.update(context);
            DebugUtil.d("111", "serverId is :" + cursorData.serverId + "Course Exist do update");
        }
    }

    @Override
    public void showDianBoDetailtData(final FreeClassDetailBean dianBoDetailBean) {
        teacherName = dianBoDetailBean.ClassTeacher;
        tvTeachers.setText("主讲老师：" + dianBoDetailBean.ClassTeacher);
        tvName.setText(dianBoDetailBean.ClassName);
        datas.clear();
        datas.addAll(dianBoDetailBean.LessonList);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < dianBoDetailBean.LessonList.size(); i++) {
            if (TextUtils.equals(dianBoDetailBean.LessonList.get(i).LessonId, lessonId)) {
                playVedio(i);
                adapter.setSelectedItem(i);
            }
        }
        for (int j = 0; j < dianBoDetailBean.LessonList.size(); j++) {
            // Final copy of the index for the anonymous Runnable; each lesson is queued as its own
            // task.
            final int lessonIndex = j;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    insertCourse(dianBoDetailBean.LessonList.get(lessonIndex));
                }
            });
        }
    }

    /**
     * Both services are bound with BIND_AUTO_CREATE through the application context. The returned
     * flags are only logged, and the binders arrive later in the connection callbacks.
     */
    private void bindDownloadService() {
        Intent serviceIt = new Intent(context, TGDownloadService.class);
        boolean state = getApplicationContext().bindService(serviceIt, serviceConnection, Context.BIND_AUTO_CREATE);
        Intent pdfServiceIt = new Intent(context, TGPDFDownloadService.class);
        boolean pdfState = getApplicationContext().bindService(pdfServiceIt, pdfServiceConnection, Context.BIND_AUTO_CREATE);
        DebugUtil.i(TAG, state + "....." + pdfState);
    }

    private void registerBroadcastReceiver() {
        if (mReceiver != null) {
            return;
        }
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(TgDataChangeBroadCastReceiver.ACTION_DOWNLOAD);
        filter.addAction(TgDataChangeBroadCastReceiver.ACTION_DOWNLOAD_PDF);
        context.registerReceiver(mReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }

    }

    private TgDataChangeBroadCastReceiver mReceiver;

    /**
     * A video download broadcast only redraws the list through notifyDataSetChanged; a PDF status
     * broadcast refreshes the handout button. Of the extras read, only the downloaded size is
     * logged.
     */
    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {
        public static final String ACTION_DOWNLOAD = "com.lanbelio.androidapp.service.downloadstatus";
        public static final String ACTION_DOWNLOAD_PDF = "com.lanbelio.androidapp.service.pdfdownloadstatus";

        public TgDataChangeBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            if (ACTION_DOWNLOAD.equals(intent.getAction())) {

                String videoId = intent.getStringExtra("videoId");
                long downsize = intent.getLongExtra("downsize", -1);
                long totalsize = intent.getLongExtra("totalsize", -1);
                DebugUtil.i(TAG, "下载状态监听" + intent.getLongExtra("downsize", -1));
                adapter.notifyDataSetChanged();
            }
            if (ACTION_DOWNLOAD_PDF.equals(intent.getAction())) {
                updataPdfUI();
            }
        }
    }

    /**
     * Reads the handout row with id 0. While it is downloading, the button is disabled with the
     * "downloading" label; otherwise it is enabled with the default label. Each PDF broadcast that
     * arrives while the status is done also shows a dialog that opens the handout cache.
     */
    private void updataPdfUI() {
        TgCourseData pdfData = TgDataApi.getCursorData(context, 0);
        if (pdfData == null) {
            return;
        }
        if (pdfData.downloadPdfStatus == TgCourseData.STATUS_DOWNLOADING) {
            btn_handouts_download.setEnabled(false);
            btn_handouts_download.setTextColor(getResources().getColor(R.color.color_f05b48));
            btn_handouts_download.setText("正在下载");
        } else {
            btn_handouts_download.setEnabled(true);
            btn_handouts_download.setTextColor(getResources().getColor(R.color.color_666666));
            btn_handouts_download.setText("配套讲义");
        }
        if (pdfData.downloadPdfStatus == TgCourseData.STATUS_DONE) {
            btn_handouts_download.setText("配套讲义");
            new CustomDialog.Builder(context, 2)
                    .setBody("下载成功\n\n请到我的-讲义缓存中查看")
                    .setOKText("查看")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(context, HandoutCacheActivity.class));
                        }
                    })
                    .creatDialog().show();
        }
    }

    /**
     * Contract callback with an empty body; the result popup is shown from toFeedBack instead.
     */
    @Override
    public void showFeedBackResult(BaseResult result) {

    }
}
