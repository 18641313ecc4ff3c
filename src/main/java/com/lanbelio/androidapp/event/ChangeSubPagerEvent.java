/*
 * Bundles a change flag, a position and a size into one event object. The constructor sets all
 * three, and the setters let whoever holds the event change them afterwards.
 */
package com.lanbelio.androidapp.event;

/**
 * 首页中判断子页面是否滑动的事件
 */

public class ChangeSubPagerEvent {

    private boolean subChange;
    private int position;
    private  int size;

    public ChangeSubPagerEvent(boolean subChange, int position, int size) {
        this.subChange = subChange;
        this.position = position;
        this.size = size;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSubChange() {
        return subChange;
    }

    public void setSubChange(boolean subChange) {
        this.subChange = subChange;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
