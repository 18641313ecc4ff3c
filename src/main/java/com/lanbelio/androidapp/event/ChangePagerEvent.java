/*
 * Immutable carrier of one flag, fixed in the constructor and read through isChange().
 */
package com.lanbelio.androidapp.event;

/**
 * 做题时选中答案后翻到下一题的事件
 */
public class ChangePagerEvent {

    private boolean change;

    public ChangePagerEvent(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
