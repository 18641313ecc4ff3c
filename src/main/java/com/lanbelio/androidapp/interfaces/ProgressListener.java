/*
 * Callback receiving progress and max as longs plus a done flag.
 */
package com.lanbelio.androidapp.interfaces;

/**
 * 下载进度
 */

public interface ProgressListener {

  void onProgress(long progress, long max, boolean done);
}
