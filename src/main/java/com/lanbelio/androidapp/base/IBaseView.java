/*
 * Callbacks a view implements so callers can show or hide progress, show a message and handle a
 * logout.
 */
package com.lanbelio.androidapp.base;

public interface IBaseView {
	public void showProgress();

	public void hideProgress();

	public void showInfo(String msg);

	/**
	 * 退出登录
	 * @param info
	 */
	public void exitLogin(String info);
}
