/*
 * Holds a list of tag data and builds one view per item on request. TagFlowLayout asks it for the
 * count, for each item and for that item's view.
 */
package com.lanbelio.androidapp.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout的数据和标签View
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
