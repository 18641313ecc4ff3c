/*
 * Plays audio from a URL or a local file through one shared MediaPlayer, owned by a lazily created
 * single instance. Every start overload ends in one of two setDataSource methods. Each resets the
 * player, attaches fresh prepared and completion listeners, and prepares synchronously; playback
 * begins from the prepared callback. release frees the player and clears isInit, so the next start
 * call builds a new player.
 */
package com.lanbelio.androidapp.mine.problem;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.text.TextUtils;

import java.io.File;

/** @desc 语音播放管理类 */

public class MediaPlayerManager {
  /**
   * Created on first use by getInstance and kept for the life of the process.
   */
  private static MediaPlayerManager instance;
  private MediaPlayer mediaPlayer;
  /**
   * True while mediaPlayer holds a live player; release sets it back to false so each start
   * overload recreates the player before use.
   */
  private boolean isInit = false;

  private MediaPlayerManager() {
    init();
  }

  /**
   * Double-checked locking: the unlocked check skips synchronization once the instance exists, and
   * the locked check stops two threads that both saw null from each building one.
   */
  public static MediaPlayerManager getInstance() {
    if (instance == null) {
      synchronized (MediaPlayerManager.class) {
        if (instance == null) {
          instance = new MediaPlayerManager();
        }
      }
    }
    return instance;
  }

  public void start(String url) {
    start(url, null, null);
  }

  public void start(String url, final OnPreparedListener onPreparedListener) {
    if (!isInit) init();
    setDataSource(url, onPreparedListener, null);
  }

  public void start(
      String url, final OnPreparedListener onPreparedListener, OnCompletionListener listener) {
    if (!isInit) init();
    setDataSource(url, onPreparedListener, listener);
  }

  public void start(File file) {
    start(file, null, null);
  }

  public void start(File file, final OnPreparedListener onPreparedListener) {
    start(file, onPreparedListener, null);
  }

  public void start(
      File file, OnPreparedListener onPreparedListener, OnCompletionListener onCompletionListener) {
    if (!isInit) init();
    setDataSource(file, onPreparedListener, onCompletionListener);
  }

  private void init() {
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setLooping(false);
    isInit = true;
  }

  /**
   * Returns without touching the player when the file is null or the player has been released.
   * Otherwise reset clears the previous source and state, so a player that is playing or finished
   * can take the new file.
   */
  private void setDataSource(
      File file, OnPreparedListener onPreparedListener, OnCompletionListener onCompletionListener) {
    if (file == null) return;
    if (mediaPlayer != null) {
      mediaPlayer.reset();
    } else {
      return;
    }
    try {
      mediaPlayer.setDataSource(file.getAbsolutePath());
      mediaPlayer.setLooping(false);
      // A new listener is set on every call, so callbacks from an earlier start stop firing once
      // another source is loaded.
      mediaPlayer.setOnPreparedListener(
          new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
              // The player is started here, before the caller's listener runs, so that listener
              // sees playback already under way.
              mediaPlayer.start();
              if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            }
          });
      mediaPlayer.setOnCompletionListener(
          new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
              if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
            }
          });
      mediaPlayer.setScreenOnWhilePlaying(true);
      // prepare blocks the calling thread until the source is ready or fails.
      mediaPlayer.prepare();
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure while setting the source or preparing is reported to the completion listener,
      // so a caller sees a load that failed the same way as a clip that ended.
      if (onCompletionListener != null) onCompletionListener.onCompletion(mediaPlayer);
    }
  }

  /**
   * Same steps as the file version; a null or empty URL is ignored through TextUtils.isEmpty.
   */
  private void setDataSource(
      String url, OnPreparedListener onPreparedListener, OnCompletionListener onCompletionListener) {
    if (TextUtils.isEmpty(url)) return;
    if (mediaPlayer != null) {
      mediaPlayer.reset();
    } else {
      return;
    }
    try {
      mediaPlayer.setDataSource(url);
      mediaPlayer.setLooping(false);
      mediaPlayer.setOnPreparedListener(
          new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
              mediaPlayer.start();
              if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            }
          });
      mediaPlayer.setOnCompletionListener(
          new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
              if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
            }
          });
      mediaPlayer.setScreenOnWhilePlaying(true);
      mediaPlayer.prepare();
    } catch (Exception e) {
      e.printStackTrace();
      if (onCompletionListener != null) onCompletionListener.onCompletion(mediaPlayer);
    }
  }

  /**
   * The singleton instance survives this call; only the player is dropped, and later start calls
   * rebuild it.
   */
  public void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      isInit = false;
      mediaPlayer = null;
    }
  }
}
