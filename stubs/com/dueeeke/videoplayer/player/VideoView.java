// Plain stand-in for dkplayer's VideoView (a video renderer): keeps url, state, position and duration, and reports each change.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Decodes and draws nothing: in this stub playback is a clock, the position growing by elapsed
 * uptime times speed and completion a timer, unlike dkplayer's VideoView, which renders through a
 * media player.
 */
public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private StandardVideoController controller;
    private String url;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    /** Milliseconds; while playing, the position at resumedAt. */
    private long position, duration, resumedAt;
    private float speed = 1f;
    private final Runnable completion = () -> {
        position = duration;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    };

    public VideoView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(StandardVideoController videoController) {
        removeView(controller);
        controller = videoController;
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controller.setMediaPlayer(this);
    }

    public void start() {
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            prepare();
        } else if (playState == STATE_PAUSED || playState == STATE_PLAYBACK_COMPLETED) {
            play();
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            position = getCurrentPosition();
            handler.removeCallbacks(completion);
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            play();
        }
    }

    /** Opens the url again, from the start or from where it is. */
    public void replay(boolean resetPosition) {
        position = resetPosition ? 0 : getCurrentPosition();
        prepare();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        duration = 0;
        setPlayState(STATE_IDLE);
    }

    public void seekTo(long pos) {
        position = duration > 0 ? Math.min(pos, duration) : pos;
        if (playState == STATE_PLAYING) {
            schedule();
        }
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        if (playState != STATE_PLAYING) {
            return position;
        }
        long pos = position + (long) ((SystemClock.uptimeMillis() - resumedAt) * speed);
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        this.speed = speed;
        if (playState == STATE_PLAYING) {
            schedule();
        }
    }

    /**
     * Only sets the state and tells the listeners; dkplayer's VideoView also moves the player into
     * the window's decor view and hides the system bars.
     */
    public void startFullScreen() {
        if (playerState != PLAYER_FULL_SCREEN) {
            playerState = PLAYER_FULL_SCREEN;
            for (OnStateChangeListener l : new ArrayList<>(listeners)) {
                l.onPlayerStateChanged(playerState);
            }
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public void clearOnStateChangeListeners() {
        listeners.clear();
    }

    /** Opening the source is answered later, as a decoder would. */
    private void prepare() {
        handler.removeCallbacksAndMessages(null);
        setPlayState(STATE_PREPARING);
        handler.post(() -> {
            // Reads only the length from the source's metadata, on the main thread; nothing is
            // buffered or decoded.
            duration = readDuration();
            if (duration < 0) {
                duration = 0;
                setPlayState(STATE_ERROR);
                return;
            }
            setPlayState(STATE_PREPARED);
            if (playState == STATE_PREPARED) {
                play();
            }
        });
    }

    /** The length the platform reads from the source; 0 when it tells none, -1 when it cannot open it. */
    private long readDuration() {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    private void play() {
        if (playState == STATE_PLAYBACK_COMPLETED) {
            position = 0;
        }
        schedule();
        setPlayState(STATE_PLAYING);
    }

    private void schedule() {
        handler.removeCallbacks(completion);
        resumedAt = SystemClock.uptimeMillis();
        if (duration > 0) {
            handler.postDelayed(completion, (long) ((duration - position) / speed));
        }
    }

    // A listener may release the player or clear the listeners while it is told.
    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (OnStateChangeListener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(state);
        }
    }
}
