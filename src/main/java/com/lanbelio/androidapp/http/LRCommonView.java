/*
 * Callbacks a view implements to show messages, toggle progress and handle logout.
 */
package com.lanbelio.androidapp.http;

public interface LRCommonView {
	/**
	 * LoadData错误信息
	 * @param info message
	 */
	void showInfo(String info);

	void showProgress();

	void hideProgress();

	void exitLogin(String messageinfo);

}
