/*
 * Shows a selectable list of classes, each row a class name with a red or grey check icon, and
 * keeps the checked row positions in selectedItems. Each row's position is stored as its view tag
 * at bind time. The adapter's one click handler reads that tag, toggles the position, tells the
 * registered listener and redraws every row. chooseAll and cancleAll overwrite the whole
 * selection, and callers read it back through getSelectedItems and isChooseAll. A listener must be
 * set before any row is clicked, because onClick calls it without a check.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;

import java.util.ArrayList;
import java.util.List;

public class DownLoadMoreAdapter extends RecyclerView.Adapter<DownLoadMoreAdapter.ViewHolder> implements View.OnClickListener {
    private Context context = null;
    private ArrayList<LuBoAndHuiFangListBean.ClassList> datas = null;
    /**
     * Row most recently bound by businessLogic; only that method writes and reads it.
     */
    private LuBoAndHuiFangListBean.ClassList item = null;
    /**
     * Holds adapter positions, not class ids, so it only matches the rows while datas keeps the
     * same order and size.
     */
    private List<Integer> selectedItems = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public DownLoadMoreAdapter(Context context, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_download_more, parent, false);
        // The adapter itself handles clicks for every row; the clicked row is found from the
        // view's tag.
        view.setOnClickListener(this);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        // The tag is rewritten on every bind because recycled views move between positions.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvClassName;
        ImageView ivChoose;
        TextView tvSize;

        public ViewHolder(View itemView) {
            super(itemView);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            ivChoose = itemView.findViewById(R.id.iv_choose);
            tvSize = itemView.findViewById(R.id.tv_size);
        }
    }
    /**
     * 定义接口
     */
    public interface OnRecyclerViewItemClickListener {
          void onItemClick(View view, int position);

    }
    private void businessLogic(int position, ViewHolder holder, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
        item = datas.get(position);
        holder.tvClassName.setText(item.getClassName());
        // The icon follows selectedItems, so after notifyDataSetChanged every row shows the
        // current selection.
        if(selectedItems.contains(position)){
            holder.ivChoose.setImageResource(R.drawable.choose_red);
        } else {
            holder.ivChoose.setImageResource(R.drawable.choose_grey);
        }
    }
    @Override
    public void onClick(View v) {
        //selectedItems集合如果包含当前点击的position,则删除，否则加入集合
        if (selectedItems.contains((int)v.getTag())) {
            // Integer.valueOf makes this remove(Object). remove(int) would instead drop whatever
            // sits at that index, so position 5 in a two-element list would throw.
            selectedItems.remove(Integer.valueOf((int)v.getTag()));
        } else {
            int pos = (int)v.getTag();
            selectedItems.add(pos);
        }
        itemClickListener.onItemClick(v, (Integer) v.getTag());
        //刷新Adapter
        notifyDataSetChanged();

    }

    public void chooseAll(){
        selectedItems.clear();
        // Adds positions 0 to size-1 in order, so for 3 rows the list becomes [0, 1, 2].
        for (int i = 0; i < datas.size(); i++) {
            selectedItems.add(i);
        }
        notifyDataSetChanged();
    }

    public void cancleAll(){
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedItems(){
        // Returns the adapter's own list, so any change the caller makes alters the selection
        // directly.
        return selectedItems;
    }
    public boolean isChooseAll(){
        // Compares counts only; with an empty datas and nothing selected this returns true.
        if(datas.size() == selectedItems.size()){
            return true;
        }
        return false;
    }
    /**
     * 向外公开的方法
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
