/*
 * Binds a list of BxList entries into a grid of toggleable text cells, each showing the entry's
 * SubjectName. Picked positions live in one list: setSelectedItem toggles a position in or out,
 * clearSelectedItem empties the list, and both trigger a redraw. On redraw, getView gives a cell
 * the red style when its position is listed and the plain style otherwise. Callers read the picks
 * with getSelectedItem.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.ExamSubjectListBean;

import java.util.ArrayList;
import java.util.List;

public class RightKeChengGridAdapter extends BaseAdapter {
    private Context context;
    private List<ExamSubjectListBean.BxList> items;
    /**
     * Stores positions rather than beans; toggling keeps each position in the list at most once.
     */
    private List<Integer> selectedItems = new ArrayList<Integer>();

    public RightKeChengGridAdapter(Context context, List<ExamSubjectListBean.BxList> items) {

        this.context = context;
        this.items = items;
    }
    /**
     * 点击Item
     */
    public void setSelectedItem(int selectedItem) {
        if(selectedItems.contains(selectedItem)){
            // Casting to Integer makes this remove the matching value rather than the element at
            // that index. Without the cast, toggling off position 3 in a list holding only 3 would
            // throw instead of removing it.
            selectedItems.remove((Integer)selectedItem);
        }else{
            selectedItems.add(selectedItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Hands out the list itself, so the caller sees later toggles and any edits it makes affect
     * the highlighting.
     */
    public List<Integer> getSelectedItem(){
        return selectedItems;
    }

    public void clearSelectedItem(){
        selectedItems.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null or empty list gives a count of zero.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null && items.size() > 0) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflation happens only for a new cell; a recycled cell's holder is read back from
            // its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shaixuan_xuanke, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_class_name = (TextView) convertView.findViewById(R.id.tv_class_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Text, colour and background are all reset on every call, because recycled cells would
        // otherwise keep another position's state.
        viewHolder.tv_class_name.setText(items.get(position).SubjectName);
        //切换图片
        if(selectedItems.contains(position)){
            viewHolder.tv_class_name.setTextColor(context.getResources().getColor(R.color.color_f05b48));
            viewHolder.tv_class_name.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
        } else{
            viewHolder.tv_class_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.tv_class_name.setBackgroundResource(R.drawable.shape_shaixuan_btn);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_class_name;
    }

}
