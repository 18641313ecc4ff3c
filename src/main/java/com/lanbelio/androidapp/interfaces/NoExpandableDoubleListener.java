/*
 * Throttles child clicks in an ExpandableListView so that a click reaches onNoDoubleClick only
 * when more than MIN_CLICK_DELAY_TIME milliseconds have passed since the last accepted click.
 */
package com.lanbelio.androidapp.interfaces;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.Calendar;

public abstract class NoExpandableDoubleListener implements ExpandableListView.OnChildClickListener {
    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;
    private static final String TAG = "NoDoubleListener";

    @Override
    public boolean onChildClick(ExpandableListView elv, View v, int groupPosition, int childPosition, long id) {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();

        // The comparison is strict, so a click exactly 1000 ms later is dropped; dropped clicks
        // don't reset the timer, and returning false leaves the click unconsumed.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return onNoDoubleClick(elv, v, groupPosition, childPosition, id);
        }else{
            return  false;
        }

    }

    protected abstract boolean onNoDoubleClick(ExpandableListView elv, View v, int groupPosition, int childPosition, long id);


    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    public static final int MIN_CLICK_DELAY_TIME = 1000;
}
