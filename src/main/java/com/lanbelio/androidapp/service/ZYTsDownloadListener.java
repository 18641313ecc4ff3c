package com.lanbelio.androidapp.service;

/**
 * Callbacks for TS download progress, status changes and errors.
 */
public interface ZYTsDownloadListener {
	/**
	 * 更新进度条
	 *
	 */
	void handleProcess(long offset, long duration, String tsFileDir);
	 
	/**
	 * 更新下载状态
	 * @param videoUrl
	 * @param status
	 */
    void handleStatus(String videoUrl, int status);

    /**
     * 下载出错 取消下载
     * @param e
     */
    void handleCancel(String e);
}
