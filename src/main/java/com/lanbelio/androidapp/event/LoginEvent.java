package com.lanbelio.androidapp.event;

/**
 * 登录完成，全局监听事件
 */
public class LoginEvent {
}
