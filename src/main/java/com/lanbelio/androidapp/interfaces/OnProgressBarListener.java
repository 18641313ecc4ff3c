package com.lanbelio.androidapp.interfaces;

/**
 * 进度条改变监听
 */

public interface OnProgressBarListener {
    /**
     * 进度条改变
     * @param progress
     * @param max
     */
    void onProgressChange(int progress, int max);
}
