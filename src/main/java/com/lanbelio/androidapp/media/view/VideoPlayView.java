/*
 * Builds a video player in code: a VideoView filling a black frame, a title at the top left, a
 * placeholder message in the centre and a bottom-right bar of four text buttons handled by
 * onClick. Playback state lives in the wrapped VideoView. The view itself keeps the speed index,
 * the definition index into three URL slots and the portrait height to restore after full screen.
 * The play and definition buttons do nothing until play() has filled the first URL slot. The host
 * activity has to forward configuration changes and back presses for the full-screen switch to
 * work.
 */
package com.lanbelio.androidapp.media.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 点播播放器：标题、暂停/播放、倍速、清晰度和全屏切换
 */
public class VideoPlayView extends FrameLayout implements View.OnClickListener {

    /**
     * Cycled by the speed button; index 0 is normal speed.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f};
    /**
     * Labels parallel to mUrls: slot 0 holds the URL given to play(), slot 1 the middle URL and
     * slot 2 the high URL.
     */
    private static final String[] DEFINITIONS = {"流畅", "标清", "高清"};

    private VideoView mVideoView;
    private TextView mTvTitle;
    private TextView mTvNoReady;
    private TextView mBtnPlay;
    private TextView mBtnSpeed;
    private TextView mBtnDefinition;
    private TextView mBtnFull;
    /**
     * Captured on prepare so the speed can be changed; cleared by stopPlayVideo.
     */
    private MediaPlayer mPlayer;
    private OnCompleteListener mOnComplete;
    private boolean isFitXY;
    private int mSpeedIndex;
    private int mDefinitionIndex;
    private String[] mUrls = new String[3];
    /**
     * Height restored when leaving landscape; it stays MATCH_PARENT until setMeasuredHeight is
     * called.
     */
    private int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public interface OnCompleteListener {
        void onComplete();
    }

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Takes the full offered size, which stretches the picture, instead of VideoView's
                // aspect-keeping measure.
                if (isFitXY) {
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        };
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPlayer = mp;
                // Applied again on every prepare, so a definition switch keeps the chosen speed.
                applySpeed();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mOnComplete != null) {
                    mOnComplete.onComplete();
                }
            }
        });
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mTvTitle = newText(null);
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mTvNoReady = newText("请选择要播放的课程");
        addView(mTvNoReady, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bar = new LinearLayout(context);
        mBtnPlay = newText("暂停");
        mBtnSpeed = newText("1.0X");
        mBtnDefinition = newText(DEFINITIONS[0]);
        mBtnFull = newText("全屏");
        for (TextView button : new TextView[]{mBtnPlay, mBtnSpeed, mBtnDefinition, mBtnFull}) {
            button.setOnClickListener(this);
            bar.addView(button);
        }
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private TextView newText(String text) {
        TextView textView = new TextView(getContext());
        // 8 dp in pixels, e.g. 24 px at a density of 3.
        int padding = (int) (getResources().getDisplayMetrics().density * 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        return textView;
    }

    public void setOnComplete(OnCompleteListener onComplete) {
        mOnComplete = onComplete;
    }

    public void setMeasuredHeight(int height) {
        mHeight = height;
        // Needs existing layout params, so call this only once the view sits in a layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    public void setScaleType(String scaleType) {
        // Any value other than "fitXY", null included, restores normal measuring.
        isFitXY = "fitXY".equals(scaleType);
        mVideoView.requestLayout();
    }

    /**
     * 宽高为0时占满
     */
    public void setPlayerWH(int width, int height) {
        LayoutParams params = (LayoutParams) mVideoView.getLayoutParams();
        params.width = width > 0 ? width : LayoutParams.MATCH_PARENT;
        params.height = height > 0 ? height : LayoutParams.MATCH_PARENT;
        mVideoView.setLayoutParams(params);
    }

    public void hideNoReady() {
        mTvNoReady.setVisibility(GONE);
    }

    /**
     * 本地文件只有一种清晰度
     */
    public void setIsLocal(boolean isLocal) {
        mBtnDefinition.setVisibility(isLocal ? GONE : VISIBLE);
    }

    public void setPlayTypeUrl(String highUrl, String midUrl) {
        // Slot 0 is left to play(), which also resets the choice to that slot.
        mUrls[1] = midUrl;
        mUrls[2] = highUrl;
    }

    public VideoPlayView setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public void play(String url, int playTime) {
        mUrls[0] = url;
        // A new play always starts on the first definition, even when other URLs are set.
        mDefinitionIndex = 0;
        mBtnDefinition.setText(DEFINITIONS[0]);
        start(url, playTime);
    }

    private void start(String url, int playTime) {
        mVideoView.setVideoPath(url);
        // The position is in milliseconds and is set before start so that playback resumes from
        // it.
        mVideoView.seekTo(playTime);
        mVideoView.start();
        mBtnPlay.setText("暂停");
    }

    public void seekTo(int playTime, boolean play) {
        mVideoView.seekTo(playTime);
        // Without a URL from play(), only the seek happens.
        if (play && mUrls[0] != null) {
            mVideoView.start();
            mBtnPlay.setText("暂停");
        }
    }

    public void pause() {
        mVideoView.pause();
        mBtnPlay.setText("播放");
    }

    public void onResume() {
        mVideoView.resume();
    }

    public int getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    public int getDuration() {
        return mVideoView.getDuration();
    }

    public double getPlayBeishu() {
        return SPEEDS[mSpeedIndex];
    }

    public void stopPlayVideo() {
        mVideoView.stopPlayback();
        mPlayer = null;
    }

    public void onDestroy() {
        // Only the listeners are cleared; playback is stopped separately by stopPlayVideo.
        mOnComplete = null;
        mVideoView.setOnCompletionListener(null);
        mVideoView.setOnPreparedListener(null);
    }

    private void applySpeed() {
        // Speed control needs API 23; on older systems the index and label still change but the
        // playback speed stays the same.
        if (mPlayer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(SPEEDS[mSpeedIndex]));
        } catch (IllegalStateException e) {
            // 播放器已释放
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Assumes the view's context is an Activity, as the orientation requests do too.
        Activity activity = (Activity) getContext();
        if (landscape) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // Example: a portrait height of 600 from setMeasuredHeight becomes MATCH_PARENT in
        // landscape and 600 again on return.
        params.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : mHeight;
        setLayoutParams(params);
        mBtnFull.setText(landscape ? "退出全屏" : "全屏");
    }

    /**
     * 全屏时返回键先退出全屏
     */
    public boolean onBackPressed() {
        // Only requests portrait; the layout change follows when the activity forwards the new
        // configuration.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    /**
     * Any view other than play, speed or definition is the full-screen button: in landscape it
     * acts as back and returns to portrait, otherwise it requests landscape.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnPlay) {
            if (mVideoView.isPlaying()) {
                pause();
            } else if (mUrls[0] != null) {
                // Resumes from the current position through seekTo, which also relabels the
                // button.
                seekTo(mVideoView.getCurrentPosition(), true);
            }
        } else if (v == mBtnSpeed) {
            // Example: from 2x at index 3, (3 + 1) % 4 = 0 goes back to "1.0X".
            mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
            mBtnSpeed.setText(SPEEDS[mSpeedIndex] + "X");
            applySpeed();
        } else if (v == mBtnDefinition) {
            if (mUrls[0] == null) {
                return;
            }
            // 切换清晰度后从当前位置接着播
            int next = (mDefinitionIndex + 1) % mUrls.length;
            // Ends because slot 0 was checked to be non-null; e.g. with only slots 0 and 2 set,
            // index 0 skips 1 and lands on 2, and 2 wraps to 0.
            while (mUrls[next] == null) {
                next = (next + 1) % mUrls.length;
            }
            mDefinitionIndex = next;
            mBtnDefinition.setText(DEFINITIONS[next]);
            // The position is read before start replaces the source.
            start(mUrls[next], mVideoView.getCurrentPosition());
        } else if (!onBackPressed()) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
