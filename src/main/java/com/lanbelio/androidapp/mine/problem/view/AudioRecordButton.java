/*
 * A press-and-hold record button. ACTION_DOWN or ACTION_MOVE starts recording through
 * RecordManager and shows the DialogManager dialog. ACTION_UP or ACTION_CANCEL stops recording and
 * stores the length in recordTime. While recording, a 500 ms task on a single-thread executor
 * counts elapsed time and posts voice-level updates to the application handler. At the time cap it
 * posts stop() and sets isCapped, so the same touch cannot restart recording. start() first asks
 * for permission through the callback and refuses once the recording-count limit is reached.
 */
package com.lanbelio.androidapp.mine.problem.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.utils.PermissionUtils;
import com.zlw.main.recorderlib.RecordManager;

import java.lang.ref.WeakReference;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 录音button
 */
@SuppressLint("AppCompatCustomView")
public class AudioRecordButton extends Button {

    /**
     * isLimit compares against one less than this, so recordSize values of 4 or more block a new
     * recording, while 3 still allows one.
     */
    private static final int MAX_RECORD_SIZE = 5;

    /**
     * Length of the last finished recording in ms, taken from the tick counter, so it is a
     * multiple of 500.
     */
    private int recordTime;
    private PermissionRequestCallBack callBack;
    private ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1);
    private RequestTimerTask timerTask;
    /**
     * Guards both start() and stop(), so repeated MOVE events and stacked stop posts do nothing.
     */
    private boolean isRecording = false;
    private boolean isCapped = false;
    private ScheduledFuture scheduledFuture;

    private int recordSize;
    private DialogManager mDialogManager;

    /**
     * 设置当前是第几条录音
     */
    public void setRecordSize(int recordSize) {
        this.recordSize = recordSize;
    }

    public void setPermissionRequestCallBack(PermissionRequestCallBack callBack) {
        this.callBack = callBack;
    }

    public AudioRecordButton(Context context) {
        super(context);
        init();
    }

    public AudioRecordButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioRecordButton(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDialogManager = new DialogManager(getContext());
    }

    public int getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public interface PermissionRequestCallBack {
        /**
         * 请求权限
         */
        void applyPermission();
    }

    /**
     * 到达上限
     */
    private boolean isLimit() {
        if (recordSize >= (MAX_RECORD_SIZE - 1)) {
            return true;
        }
        return false;
    }

    /**
     * 开始录制
     */
    public void start() {
        // Order matters. A missing permission only triggers the callback and returns, and this is
        // checked even while recording. The limit toast is shown only when idle.
        if (!PermissionUtils.hasPermissions(getContext(),
                PermissionUtils.PERMISSION_NECESSARY)) {
            if (callBack != null) {
                callBack.applyPermission();
            }
            return;
        }
        if (isRecording) {
            return;
        }
        if (isLimit()) {
            ToastUtil.showShortoastBottom(getContext(), "最多只能录制" + MAX_RECORD_SIZE + "条录音");
            return;
        }
        // Set before scheduling and before starting the recorder, so a MOVE that arrives meanwhile
        // returns early.
        isRecording = true;
        if (timerTask == null) {
            timerTask = new RequestTimerTask(mDialogManager);
        }
        if (scheduledFuture == null) {
            scheduledFuture =
                    executor.scheduleAtFixedRate(timerTask,
                            0, 500, TimeUnit.MILLISECONDS);
        }

        // The recorder starts after the timer is scheduled, and the dialog is shown last.
        RecordManager.getInstance().start();
        mDialogManager.showRecordingDialog();
    }

    /**
     * 停止录制
     */
    public void stop() {
        if (!isRecording) {
            return;
        }
        if (timerTask != null) {
            // The counter includes the immediate first tick. Releasing after about 1.2 s sees
            // ticks at 0, 500 and 1000 ms, so recordTime is 1500. The counter is reset because the
            // same task object is reused for the next recording.
            setRecordTime(timerTask.getTime());
            timerTask.setTime(0);
            timerTask.cancel();
        }
        if (scheduledFuture != null) {
            // Cancelling the future ends the ticks; nulling it lets the next start() schedule
            // again.
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
        isRecording = false;
        RecordManager.getInstance().stop();
        mDialogManager.dismissDialog();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new press clears the cap flag, so a fresh touch can record again after a
                // capped one.
                isCapped = false;
                start();
                break;
            // MOVE also calls start(). While recording, the isRecording check turns these repeated
            // calls into no-ops; once the time cap has stopped the recording, isCapped keeps the
            // same touch from starting another.
            case MotionEvent.ACTION_MOVE:
                if (!isCapped) {
                    start();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stop();

                break;

        }
        // Whatever case ran, the return value is the one Button's own handling gives.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the executor that onDetachedFromWindow shut down, so a re-attached button can
        // schedule ticks.
        if (executor.isShutdown()) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // stop() runs first, while the future can still be cancelled, and then the thread is shut
        // down.
        stop();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }


    /**
     * Holds the dialog manager weakly. Voice level updates go through the application handler, and
     * the capping tick posts the stop through it as well.
     */
    private class RequestTimerTask extends TimerTask {
        WeakReference<DialogManager> mWeakReference;
        /**
         * This is 60000 ms. The first tick runs at 0 ms and already counts 500, so the 120th tick,
         * about 59.5 s in, reaches the cap and posts the outer stop().
         */
        private static final long MAX_RECORD_TIME = 1 * 60 * 1000;
        private int time = 0;

        public RequestTimerTask(DialogManager dialogManager) {
            mWeakReference = new WeakReference<DialogManager>(dialogManager);
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        @Override
        public void run() {
            // Increments before checking, so the first tick at 0 ms already counts 500.
            setTime(getTime() + 500);
            if (getTime() >= MAX_RECORD_TIME) {
                // Ticks can fire again before the posted stop runs, and each posts another stop.
                // Those extra stops return early because isRecording is already false.
                TGApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        isCapped = true;
                        stop();
                    }
                });
                // At the cap, no voice-level update is posted for this tick.
                return;
            }
            TGApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {

                    if (mWeakReference.get() != null) {
                        mWeakReference.get().updateVoiceLevel();
                    }
                }
            });
        }
    }


}
