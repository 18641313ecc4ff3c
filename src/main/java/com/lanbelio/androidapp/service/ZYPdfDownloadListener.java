package com.lanbelio.androidapp.service;

/**
 * @描写叙述: 下载监听器
 */
public interface ZYPdfDownloadListener {
	/**
	 * 对下载状态的处理
	 * @param status
	 */
	void handleStatus(String ts_url, int status);
	/**
	 * 下载过程中对进度的处理
	 * @param cursize 当前进度
	 */
	void handleProcess(int cursize);
	/**
	 * 取消下载后的处理
	 */
	void handleCancel(String ts_url);
}
