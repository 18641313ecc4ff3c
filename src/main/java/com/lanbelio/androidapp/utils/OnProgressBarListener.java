package com.lanbelio.androidapp.utils;

/**
 * Receives the raw progress and max, not a percentage.
 */
public interface OnProgressBarListener {
    /**
     * int progress 当前进度值
     * int max 总进度值
     */
    void onProgressChange(int progress, int max);
}
