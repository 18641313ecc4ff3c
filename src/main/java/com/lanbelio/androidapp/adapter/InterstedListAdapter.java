/*
 * Lists exam names and marks one selected row with a red name and a visible check image.
 * setSelectedItem stores the position and also writes that exam's id and name to TGConfig, so
 * choosing a row sets the exam used across the app. The highlight appears on the next redraw, such
 * as after refreshList or another notifyDataSetChanged.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

public class InterstedListAdapter extends BaseAdapter{

	private List<LanMuData.LanMuList.ExamList> items = new ArrayList<>();
	/**
	 * -1 means no exam is marked.
	 */
	private int selectedItem = -1;
	private Context context;

	public InterstedListAdapter(List<LanMuData.LanMuList.ExamList> items, Context context) {
		this.items = items;
		this.context = context;
	}

	/**
	 * 切换选中项
	 */
	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
		// The position must be a valid index; -1 or a value past the end throws from List.get
		// before TGConfig is written.
		TGConfig.setExamID(items.get(selectedItem).getExamID());
		TGConfig.setExamName(items.get(selectedItem).getExamName());
	}

	/**
	 * 刷新列表
	 * @param items
	 */
	public void refreshList(ArrayList<LanMuData.LanMuList.ExamList> items) {
		this.items = items;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// A null or empty list reports 0 rows.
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

		ViewHolder vh;
		// Views are inflated only when no recycled view is given; the holder comes back from the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_interested, null);
			vh = new ViewHolder();
			vh.iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
			vh.tv_examName = (TextView) convertView.findViewById(R.id.tv_examName);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		LanMuData.LanMuList.ExamList data = items.get(position);
		vh.tv_examName.setText(data.getExamName());

		// Both branches set color and visibility so recycled rows do not keep another row's mark;
		// INVISIBLE keeps the image's space so the names stay aligned.
		if (position == selectedItem) {
			vh.tv_examName.setTextColor(Color.parseColor("#E94B35"));
			vh.iv_choose.setVisibility(View.VISIBLE);
		} else {
			vh.tv_examName.setTextColor(Color.parseColor("#1E1E1E"));
			vh.iv_choose.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	class ViewHolder {
		ImageView iv_choose;
		TextView tv_examName;
	}

}
