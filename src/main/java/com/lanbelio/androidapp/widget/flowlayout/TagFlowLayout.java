/*
 * Fills the flow layout from a TagAdapter. setAdapter removes every current child and then adds
 * the adapter's view for each position in order, so a second call replaces the tags.
 */
package com.lanbelio.androidapp.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签流式布局，标签由TagAdapter生成
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
