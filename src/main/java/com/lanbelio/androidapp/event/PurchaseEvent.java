package com.lanbelio.androidapp.event;

/**
 * 购买完成，全局监听事件
 */
public class PurchaseEvent {
}
