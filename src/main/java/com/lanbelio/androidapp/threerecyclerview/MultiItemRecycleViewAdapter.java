/*
 * Binds a caller-owned list to a RecyclerView with several row layouts. The support object turns
 * each item into a view type and each type into a layout. Every holder it creates carries that
 * layout id, and subclasses fill the rows in convert.
 */
package com.lanbelio.androidapp.threerecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多类型列表适配器，直接使用传入的列表，展开/收起时在其中插入或移除子节点
 */
public abstract class MultiItemRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {

    protected Context mContext;
    /**
     * This is the caller's list itself, not a copy, so changes made through getAll must be
     * followed by a notify call.
     */
    private List<T> mDatas;
    private MultiItemTypeSupport<T> mSupport;

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> support) {
        mContext = context;
        mDatas = datas;
        mSupport = support;
    }

    public abstract void convert(ViewHolderHelper helper, T t, int position);

    @Override
    public int getItemViewType(int position) {
        return mSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mSupport.getLayoutId(viewType);
        // The layout id is kept in the holder so convert can tell which layout a recycled row
        // uses.
        return new ViewHolderHelper(LayoutInflater.from(mContext).inflate(layoutId, parent, false), layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getAll() {
        return mDatas;
    }

    public void addAllAt(int position, List<T> items) {
        mDatas.addAll(position, items);
        notifyDataSetChanged();
    }

    public void removeAll(List<T> items) {
        // List.removeAll drops every element equal to one in items, duplicates included, and then
        // the whole list is redrawn.
        mDatas.removeAll(items);
        notifyDataSetChanged();
    }
}
