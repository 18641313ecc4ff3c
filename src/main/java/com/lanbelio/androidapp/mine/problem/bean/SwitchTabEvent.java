package com.lanbelio.androidapp.mine.problem.bean;

/**
 * Asks ProblemActivity to show the tab at tabIndex.
 */
public class SwitchTabEvent {
    private int tabIndex;

    public SwitchTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
