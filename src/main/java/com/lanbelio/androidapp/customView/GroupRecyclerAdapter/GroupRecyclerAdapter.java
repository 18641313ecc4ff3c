/*
 * Flattens a list of groups into one RecyclerView list, where each group is a title row followed
 * by getChildCount(group) child rows. getPosition maps a flat position to group and child indices
 * by walking the groups. getItemViewType, onBindViewHolder and GroupItemDecoration all rely on
 * that mapping. Subclasses create and bind the two kinds of holder, and child rows get a click
 * listener that reports their indices.
 */
package com.lanbelio.androidapp.customView.GroupRecyclerAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 分组列表：每组一个标题行加若干子行，平铺在一个RecyclerView里
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_GROUP = 0;
    static final int TYPE_CHILD = 1;

    private List<G> mGroups;
    private OnChildClickListener mOnChildClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        mGroups = groups;
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    /**
     * Called for every group on each getItemCount and on each getPosition walk.
     */
    protected abstract int getChildCount(G group);

    public G getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void update(List<G> groups) {
        mGroups = groups;
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    /**
     * 返回{组下标, 子下标}，组标题行的子下标为-1
     */
    int[] getPosition(int position) {
        // Example with child counts 2 and 1 and position 4: group 0 is not its title and 4 > 2, so
        // 3 is subtracted; group 1 at position 1 gives {1, 0}.
        for (int group = 0; group < mGroups.size(); group++) {
            if (position == 0) {
                return new int[]{group, -1};
            }
            int count = getChildCount(mGroups.get(group));
            if (position <= count) {
                return new int[]{group, position - 1};
            }
            position -= count + 1;
        }
        // Positions past the end give {-1, -1}.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = mGroups.size();
        for (G group : mGroups) {
            count += getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getPosition(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    /**
     * The casts hold because onCreateViewHolder picks the holder type from the same getPosition
     * result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int[] pos = getPosition(position);
        if (pos[1] < 0) {
            onBindGroupViewHolder((GVH) holder, pos[0]);
            return;
        }
        onBindChildViewHolder((CVH) holder, pos[0], pos[1]);
        // pos is captured at bind time, so the reported indices are those of the row's last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onChildClick(v, pos[0], pos[1]);
                }
            }
        });
    }
}
