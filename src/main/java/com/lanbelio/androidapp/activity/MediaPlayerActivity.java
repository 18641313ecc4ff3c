/*
 * Plays one lesson video full screen and, when it finishes, moves on to the next lesson from
 * PlayListManager. onCreate reads the lesson from the launching Intent and builds the VideoView
 * with its controller components. startPlay then attaches the view to playerContainer and starts
 * it. The state listener seeks to a saved position once the player is prepared and calls nextPlay
 * on completion; nextPlay and onPause both write the position to TgDataApi and
 * SavePlayRecordService. The fields url, midPath, highPath, lessonId, playTime and isLocal are
 * shared by the quality listener, the state listener and nextPlay, which rewrites them before each
 * new lesson.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videocontroller.enumeration.VideoQualityType;
import com.dueeeke.videocontroller.interfaces.OnVideoQualityListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.SavePlayRecordService;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.PlayListManager;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.UrlUtils;

public class MediaPlayerActivity extends BaseActivity {

    @BindView(R.id.player_container)
    FrameLayout playerContainer;
    /**
     * Created in initVideo and kept for the activity's life; nextPlay releases and restarts this
     * same instance rather than making a new one.
     */
    VideoView mVideoView;
    private TitleView titleView;
    private VodControlView vodControlView;

    private String url;
    private String lessonName;
    /**
     * Start position for the current lesson: 0 means none was given, so the saved cursor position
     * is used; -1 marks that the seek is already done, so later prepares (for example after a
     * quality switch) do not seek again.
     */
    private long playTime;
    private String highPath;
    private String midPath;
    private int lessonId;
    /**
     * When true, the prepared handler skips the seek and playback starts from the beginning;
     * nextPlay sets it back to false for the following lessons.
     */
    private boolean isRestart = false;
    /**
     * Duration read when the player reaches STATE_PREPARED; it stays 0 until then, which keeps
     * onPause and nextPlay from saving progress before anything has loaded.
     */
    private long totalTime;
    private int videoType;
    private boolean isLocal = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        initImmersionBar();
        // When offline, the play-time setting in TGConfig is switched off before anything else
        // runs.
        if (!TGCommonUtils.isNetworkConnected(this)) {
            TGConfig.setPlaytimeValue(false);
        }
        // The order matters: initVideo reads lessonName, midPath, highPath and isLocal filled in
        // by initData, and startPlay needs the views that initVideo creates.
        initData();
        initVideo();
        startPlay();
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without an Intent every field keeps its default, so url stays null.
        if (intent == null) {
            return;
        }
        url = intent.getStringExtra("strVideoPath");
        lessonName = intent.getStringExtra("lessonName");
        playTime = intent.getLongExtra("currPosition", 0);

        // 清晰度
        highPath = intent.getStringExtra("highPath");
        midPath = intent.getStringExtra("midPath");
        lessonId = intent.getIntExtra("lesson_id", 0);
        isRestart = intent.getBooleanExtra("isRestart", false);
        videoType = intent.getIntExtra("paras_videotype", 0);
        isLocal = intent.getBooleanExtra("isLocal", false);
    }

    private void initVideo() {
        mVideoView = new VideoView(this);
        StandardVideoController controller = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        thumb.setImageResource(R.drawable.video_default);
        ErrorView errorView = new ErrorView(this);
        errorView.setErrorBg(R.drawable.video_default);//设置背景图
        titleView = new TitleView(this);//标题栏
        titleView.setTitle(lessonName);//设置title
        vodControlView = new VodControlView(this);//底部播放栏
        // The middle and high quality options are offered only when the matching path is
        // non-empty.
        vodControlView.setHighDefinition(!TextUtils.isEmpty(midPath));
        vodControlView.setExceedDefinition(!TextUtils.isEmpty(highPath));
        controller.addControlComponent(titleView, prepareView, errorView, new CompleteView(this), new GestureView(this), vodControlView);
        vodControlView.setShowVideoPlayType(!isLocal);
        // Switching quality swaps the source URL and replays; Low goes back to url, while Mid or
        // High with an empty path keep the current URL and just replay it.
        vodControlView.setOnVideoQualityListener((type, title) -> {
            switch (type) {
                case Low:
                    mVideoView.setUrl(url);
                    break;
                case Mid:
                    if (!TextUtils.isEmpty(midPath)) {
                        mVideoView.setUrl(midPath);
                    }
                    break;
                case High:
                    if (!TextUtils.isEmpty(highPath)) {
                        mVideoView.setUrl(highPath);
                    }
                    break;
            }
            mVideoView.replay(false);
        });

        mVideoView.setVideoController(controller);
        mVideoView.startFullScreen();
        mVideoView.addOnStateChangeListener(onStateChangeListener);
        errorView.setOnBackClickListener(view -> {
            MediaPlayerActivity.this.finish();
        });
    }

    private VideoView.OnStateChangeListener onStateChangeListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            /**
             * 获取当前播放器的模式
             */
            switch (playerState) {
                case VideoView.PLAYER_NORMAL: // 普通模式
                    DebugUtil.e("TAG", "小屏幕");
                    break;
                case VideoView.PLAYER_FULL_SCREEN: // 全屏模式
                    DebugUtil.e("TAG", "全屏");
                    break;
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_IDLE: // 空闲
                    // Going idle detaches the view from its FrameLayout parent; startPlay adds it
                    // back when the next lesson begins.
                    removeViewFormParent(mVideoView);
                    break;
                case VideoView.STATE_PAUSED: // 暂停
                    DebugUtil.e("TAG", "视频暂停");
                    break;
                case 6: // 缓冲中
                    DebugUtil.e("TAG", "视频缓冲");
                    break;
                case 7: // 缓冲结束
                    DebugUtil.e("TAG", "准备缓冲");
                    break;
                case VideoView.STATE_PREPARED: // 准备完成
                    DebugUtil.e("TAG", "视频准备");
                    if (null != mVideoView) {
                        // Example: launched with currPosition 0 and a cursor saved at 42000,
                        // playTime becomes 42000 and the player seeks there. playTime is then set
                        // to -1, so a later prepare finds it non-zero and skips both the lookup
                        // and the seek.
                        TgCourseData cursorData = TgDataApi.getCursorData(getApplication(), lessonId);
                        if (null != cursorData && playTime == 0) {
                            playTime = (int) cursorData.playTime;
                        }
                        if (playTime > 0 && !isRestart) {
                            mVideoView.seekTo(playTime);
                            playTime = -1;
                        }
                        // Recorded here so that progress saving can still use the duration after
                        // the player has completed.
                        totalTime = mVideoView.getDuration();
                    }
                    break;
                case VideoView.STATE_ERROR: // 出错
                    DebugUtil.e("TAG", "播放错误");
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED: // 播放完成
                    // On completion, the finished lesson's progress is saved and the next lesson,
                    // if there is one, starts.
                    nextPlay();
                    break;
            }
        }
    };

    /**
     * Used both by the first start and by nextPlay, so it reapplies the title and quality options
     * from the current fields. The view is first removed from its FrameLayout parent so it can be
     * added again, and index 0 places it below the container's other children.
     */
    private void startPlay() {
        mVideoView.setUrl(url);
        titleView.setTitle(lessonName);
        vodControlView.setHighDefinition(!TextUtils.isEmpty(midPath));
        vodControlView.setExceedDefinition(!TextUtils.isEmpty(highPath));
        removeViewFormParent(mVideoView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoView.setLayoutParams(layoutParams);
        playerContainer.addView(mVideoView, 0);
        mVideoView.start();
    }

    /**
     * Saves progress for the lesson just finished, then loads the next entry from PlayListManager;
     * it returns and leaves the current video as is when there is no next entry or the entry has
     * an empty TsTopUrl.
     */
    private void nextPlay() {
        if (mVideoView == null) {
            return;
        }
        long currentPosition = mVideoView.getCurrentPosition();
        // 播放完成时以总时长作为进度
        if (VideoView.STATE_PLAYBACK_COMPLETED == mVideoView.getCurrentPlayState()) {
            currentPosition = totalTime;
        }
        // Nothing is saved when the duration is still 0 or the position is 0; otherwise the cursor
        // in TgDataApi is updated and SavePlayRecordService receives the lesson id as a string
        // plus both times.
        if (totalTime > 0 && currentPosition > 0) {
            TgDataApi.updateCursorPlayTime(this, lessonId, currentPosition, totalTime);
            Intent intent = new Intent(this, SavePlayRecordService.class);
            intent.putExtra("paras_lessonid", String.valueOf(lessonId));
            intent.putExtra("paras_play_time", currentPosition);
            intent.putExtra("paras_total_time", totalTime);
            intent.putExtra("paras_videotype", videoType);
            startService(intent);
        }
        LRCourse.LessonListBean nextPlayData = PlayListManager.getSingleton().getNextPlayData();
        if (nextPlayData == null) {
            return;
        }
        if (TextUtils.isEmpty(nextPlayData.getTsTopUrl())) {
            ToastUtil.showShortoastBottom(this, "暂无课件!");
            return;
        }
        // releaseVideoView clears every state listener, so this activity's listener must be added
        // again before the next start.
        releaseVideoView();
        mVideoView.addOnStateChangeListener(onStateChangeListener);
        ToastUtil.showShortoastBottom(this, "即将播放下一集");
        // Cleared so that the previous lesson's quality paths do not carry over; only an m3u8
        // lesson that provides them sets them again.
        highPath = null;
        midPath = null;
        TgCourseData cursorData = TgDataApi.getCursorData(this, nextPlayData.getLessonId());
        // 已下载完成的本地文件优先播放
        if (null != cursorData && !TextUtils.isEmpty(cursorData.localPath) && TGCommonUtils.isFileExist(cursorData.localPath) && (TgCourseData.STATUS_DONE == cursorData.downloadStatus)) {
            url = cursorData.localPath;
            isLocal = true;
        } else {
            // For streaming, an MP4 lesson's URL is the play base plus the encoded TsTopUrl; any
            // other lesson uses base + TsTopUrl + "/low.m3u8", and its mid and high paths are
            // appended to the same base when present.
            if (nextPlayData.isMp4()) {
                url = nextPlayData.getBoFangUrl() + UrlUtils.videoURLEncode(nextPlayData.getTsTopUrl());
            } else {
                url = nextPlayData.getBoFangUrl() + nextPlayData.getTsTopUrl() + "/low.m3u8";
                if (!TextUtils.isEmpty(nextPlayData.getHighPath()))
                    highPath = nextPlayData.getBoFangUrl() + nextPlayData.getHighPath();
                if (!TextUtils.isEmpty(nextPlayData.getMidPath()))
                    midPath = nextPlayData.getBoFangUrl() + nextPlayData.getMidPath();
            }
        }

        isRestart = false;
        lessonName = nextPlayData.getLessonName();
        // The playlist position is multiplied by 1000 before it is used for seeking, e.g. 90
        // becomes 90000.
        playTime = nextPlayData.getPlayPosition() * 1000L;
        lessonId = nextPlayData.getLessonId();
        startPlay();
    }

    /**
     * Listeners are cleared before release; nextPlay adds its listener back after this call, while
     * onDestroy does not.
     */
    private void releaseVideoView() {
        if (mVideoView != null) {
            mVideoView.clearOnStateChangeListeners();
            mVideoView.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView == null) {
            return;
        }
        // Same progress save as in nextPlay: a completed video counts as fully watched because
        // totalTime is used as the position.
        long currentPosition = mVideoView.getCurrentPosition();
        if (VideoView.STATE_PLAYBACK_COMPLETED == mVideoView.getCurrentPlayState()) {
            currentPosition = totalTime;
        }
        if (totalTime > 0 && currentPosition > 0) {
            TgDataApi.updateCursorPlayTime(this, lessonId, currentPosition, totalTime);
            Intent intent = new Intent(this, SavePlayRecordService.class);
            intent.putExtra("paras_lessonid", String.valueOf(lessonId));
            intent.putExtra("paras_play_time", currentPosition);
            intent.putExtra("paras_total_time", totalTime);
            intent.putExtra("paras_videotype", videoType);
            startService(intent);
        }
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseVideoView();
        // The shared PlayListManager singleton is reset when this player is destroyed.
        PlayListManager.getSingleton().reset();
    }

    /**
     * Only a FrameLayout parent is handled; a view with any other parent, or with none, is left as
     * is, and null is ignored.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }
}
