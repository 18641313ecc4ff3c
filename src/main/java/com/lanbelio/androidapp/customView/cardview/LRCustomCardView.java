/*
 * A CardView with only the code and XML constructors, so it behaves as a plain CardView.
 */
package com.lanbelio.androidapp.customView.cardview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * 课程页“上次学习”卡片
 */
public class LRCustomCardView extends CardView {

    public LRCustomCardView(Context context) {
        super(context);
    }

    public LRCustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
