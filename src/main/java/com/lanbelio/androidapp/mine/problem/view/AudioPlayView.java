/*
 * Shows playback progress for a voice clip as a bar and an "mm:ss/mm:ss" label, driven by a local
 * clock rather than by the player itself. setTotalTime fixes the length and resets progress. start
 * schedules a 500 ms repeating task on a single-thread executor, and that task posts
 * updateProgress to the application handler. updateProgress adds 500 ms per tick and calls stop
 * once it reaches the total. Detaching the view stops the ticks and shuts the executor down; a
 * later start builds a new one.
 */
package com.lanbelio.androidapp.mine.problem.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.application.TGApplication;

import java.lang.ref.WeakReference;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 播放语音UI
 */
public class AudioPlayView extends FrameLayout {

    /**
     * Single worker for the tick task; replaced by start() if onDetachedFromWindow has shut it
     * down.
     */
    private ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1);
    private RequestTimerTask timerTask;
    /**
     * Null means no ticks are scheduled; start() schedules only while it is null, so repeated
     * start() calls do not stack timers.
     */
    private ScheduledFuture scheduledFuture;
    /**
     * 当前时长
     */
    private int currentTime;
    /**
     * 最大时长
     */
    private int totalTime;
    /**
     * 最大时长文本
     */
    private String maxTimeText;
    /**
     * 进度文本
     */
    private TextView txtProgressText;
    /**
     * 进度条
     */
    private ProgressBar progressBar;


    public AudioPlayView(@NonNull Context context) {
        super(context);
        init();
    }

    public AudioPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioPlayView(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates without attaching and then adds the view, so the layout's root becomes the only
     * child of this FrameLayout.
     */
    private void init() {
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.view_audio_play, this, false);
        addView(view);
        txtProgressText = view.findViewById(R.id.txt_progress_text);
        progressBar = view.findViewById(R.id.progress_bar);
    }

    /**
     * 设置最大时长
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
        // Progress restarts at zero whenever a new length is set, even if ticks are still running.
        currentTime = 0;
        progressBar.setMax(totalTime);
        // The total label is formatted once here and reused on every updateUI call.
        maxTimeText = getTimeText(totalTime);
        updateUI();
    }

    private void updateUI() {
        String currentTimeText;
        currentTimeText = getTimeText(currentTime);
        txtProgressText.setText(currentTimeText + "/" + maxTimeText);
        progressBar.setProgress(currentTime);
    }

    /**
     * 更新进度
     */
    public void updateProgress() {
        // Each tick adds 500 ms to match the 500 ms period. The first tick runs immediately, so
        // the bar shows 500 at once. For a total of 1200, the ticks give 500, 1000 and then 1500,
        // which is clamped to 1200 and stops the ticks. With a total of 0, the first tick stops at
        // once.
        if (currentTime < totalTime) {
            currentTime += 500;
        }
        if (currentTime >= totalTime) {
            currentTime = totalTime;
            stop();
        }

        updateUI();
    }


    /**
     * 开始播放
     */
    public void start() {
        // The task is built once and reused on every later start; only the future is recreated.
        if (timerTask == null) {
            timerTask = new RequestTimerTask(AudioPlayView.this);
        }
        if (scheduledFuture == null) {
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
            }
            // Zero initial delay, then every 500 ms until the future is cancelled.
            scheduledFuture =
                    executor.scheduleAtFixedRate(timerTask,
                            0, 500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (scheduledFuture != null) {
            // Cancelling the future is what ends the executor's repeats; clearing it lets start()
            // schedule again.
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
    }


    /**
     * 获取时间文本显示
     */
    private String getTimeText(int time) {
        // Rounds up to whole seconds before splitting. 61500 ms becomes 62 s and shows "01:02",
        // and 1 ms shows "00:01". Minutes of 100 or more print with three digits.
        if (time <= 0) {
            return "00:00";
        }
        int second;
        if (time % 1000 != 0) {
            second = (time / 1000) + 1;
        } else {
            second = time / 1000;
        }
        // 向上取整后的总秒数拆分为分和秒
        int min = second / 60;
        second = second % 60;
        String secondTimeStr;
        if (second >= 10) {
            secondTimeStr = String.valueOf(second);
        } else {
            secondTimeStr = "0" + second;
        }
        String minTimeStr;
        if (min >= 10) {
            minTimeStr = String.valueOf(min);
        } else {
            minTimeStr = "0" + min;
        }
        return minTimeStr + ":" + secondTimeStr;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
        // shutdownNow ends the worker thread; start() checks isShutdown and makes a fresh
        // executor.
        executor.shutdownNow();
    }

    /**
     * Runs on the executor thread and only posts work to the application handler. The weak
     * reference lets the view be collected while a tick is pending.
     */
    private class RequestTimerTask extends TimerTask {
        WeakReference<AudioPlayView> mWeakReference;

        public RequestTimerTask(AudioPlayView audioPlayView) {
            mWeakReference = new WeakReference<AudioPlayView>(audioPlayView);
        }

        @Override
        public void run() {
            TGApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {

                    if (mWeakReference.get() != null) {
                        mWeakReference.get().updateProgress();
                    }
                }
            });
        }
    }

}
