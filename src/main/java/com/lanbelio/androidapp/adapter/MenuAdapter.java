/*
 * Popup list of the screen_free_class string array that marks at most one chosen row with an icon
 * and red text. The choice is a single index held in selectedItem, and setSelectedItem redraws the
 * list when it changes.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;

public class MenuAdapter extends BaseAdapter {
    /**
     * -1 matches no position, so nothing is marked until setSelectedItem is called.
     */
    private int selectedItem = -1;
    private Context mContext;

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        // Redraws every visible row so the old choice loses its mark and the new one gains it.
        this.notifyDataSetChanged();
    }

    private LayoutInflater mInflater;
    private String[] mDatas;

    public MenuAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mDatas = context.getResources().getStringArray(R.array.screen_free_class);
        mContext = context;

    }

    @Override
    public int getCount() {
        return mDatas.length;
    }

    @Override
    public Object getItem(int position) {
        return mDatas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder is stored in the view's tag, so findViewById runs only once for each inflated
        // view.
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent means the root layout params written in the item XML are not applied.
            convertView = mInflater.inflate(R.layout.item_common_popup, null);
            holder.mTitleTv = (TextView) convertView.findViewById(R.id.tv_common_listpop_title);
            holder.ivChoose = (ImageView) convertView.findViewById(R.id.iv_choose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTitleTv.setText(mDatas[position]);
        // 设置选中项的状态
        if (selectedItem == position) {
            holder.ivChoose.setVisibility(View.VISIBLE);
            holder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_f05b48));
        } else {
            holder.ivChoose.setVisibility(View.INVISIBLE);
            holder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        }
        return convertView;
    }

    public class ViewHolder {
        TextView mTitleTv;
        ImageView ivChoose;
    }
}
