/*
 * Carries one flag telling listeners whether to refresh. The constructor sets it, and setRefresh
 * can change it later.
 */
package com.lanbelio.androidapp.event;

/**
 * 刷新新资讯活动的详情h5页面
 */

public class RefreshActiveH5Event {

    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshActiveH5Event(boolean refresh) {
        isRefresh = refresh;
    }
}
