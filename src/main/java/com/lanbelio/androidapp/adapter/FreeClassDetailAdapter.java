/*
 * Shows a list of lessons, each row with the lesson name, the teacher and class-hours text, a
 * play-state icon marking one selected row, and an optional download button. setDownload,
 * setSelectedItem and refreshList each store a field and call notifyDataSetChanged, so getView
 * redraws the visible rows from the current state. On every bind the lesson's download status is
 * looked up through TgDataApi, using LessonId parsed as an integer, and updateVideoUI turns that
 * status into the button's label and style. A tap on the download button reports the row position
 * to the listener set by setOnDownloadClickListener.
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
import com.lanbelio.androidapp.been.FreeClassDetailBean;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;

import java.util.ArrayList;
import java.util.List;

public class FreeClassDetailAdapter extends BaseAdapter{

	private List<FreeClassDetailBean.LessonList> items = new ArrayList<>();
	/**
	 * -1 means no row is highlighted, because list positions start at 0.
	 */
	private int selectedItem = -1;
	/**
	 * Download buttons stay hidden until setDownload(true) is called.
	 */
	private boolean isDownload = false;
	private Context context;

	public FreeClassDetailAdapter(List<FreeClassDetailBean.LessonList> items, Context context) {
		// The caller's list is kept by reference, so later edits to it show after the next
		// notifyDataSetChanged.
		this.items = items;
		this.context = context;
	}

	/**
	 * 是否显示下载图标
	 * @param isDownload
	 */
	public void setDownload(boolean isDownload){
		this.isDownload = isDownload;
		notifyDataSetChanged();
	}

	/**
	 * 切换选中项
	 */
	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
		notifyDataSetChanged();
	}

	/**
	 * 刷新列表
	 * @param items
	 */
	public void refreshList(ArrayList<FreeClassDetailBean.LessonList> items) {
		this.items = items;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// A null or empty list yields 0 rows, so the list never calls getView against it.
		if (items != null && items.size() > 0) {
			return items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (items != null && items.size() > 0) {
			// A position outside the list throws from List.get; only the null and empty cases
			// return null.
			return items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever refreshList swaps the list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder vh;
		// Views are inflated and their children looked up only when no recycled view is offered; a
		// recycled view brings its holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_dian_bo_detail, null);
			vh = new ViewHolder();
			vh.iv_play_state = (ImageView) convertView.findViewById(R.id.iv_play_state);
			vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			vh.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
			vh.btn_download = (TextView) convertView.findViewById(R.id.btn_download);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		FreeClassDetailBean.LessonList data = items.get(position);
		// Two spaces separate the fields, so teacher "A" with KeShi "3" shows "A  3".
		vh.tv_teacher.setText(data.LessonTeacher + "  " + data.KeShi);
		vh.tv_name.setText(data.LessonName);

		// Both branches set the icon and the text color, so a recycled view never keeps the
		// selected look from the row it showed before.
		if (selectedItem == position) {
			vh.iv_play_state.setImageResource(R.drawable.play_on);
			vh.tv_name.setTextColor(context.getResources().getColor(R.color.color_f05b48));
		} else {
			vh.iv_play_state.setImageResource(R.drawable.play_waiting);
			vh.tv_name.setTextColor(context.getResources().getColor(R.color.color_222222));
		}
		// A new listener is set on each bind so that a recycled button reports the position it now
		// shows, not the one it was first bound to.
		vh.btn_download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDownloadClickListener.onDownloadClick(position);
			}
		});

		// Visibility is reset on every bind for the same recycling reason.
		if(isDownload){
			vh.btn_download.setVisibility(View.VISIBLE);
		}else{
			vh.btn_download.setVisibility(View.GONE);
		}

		//根据课件的下载状态，更新ui
		TgCourseData tgCourseData = TgDataApi.getCursorData(context, Integer.parseInt(items.get(position).LessonId));
		// A null status object falls through to the final branch of updateVideoUI and shows the
		// plain download label.
		updateVideoUI(vh, tgCourseData);
		return convertView;
	}


	/**
	 * 根据课件的下载状态，更新ui
	 * @param vh
	 * @param tgCourseData
	 */
	private void updateVideoUI(ViewHolder vh, TgCourseData tgCourseData) {
		// The statuses are checked in the order downloading, done, padding, paused; only the done
		// state uses grey text and the grey background, and every other case, including null or an
		// unknown status, uses the blue style.
		if ((tgCourseData != null) && (tgCourseData.downloadStatus == TgCourseData.STATUS_DOWNLOADING)) {
			vh.btn_download.setTextColor(context.getResources().getColor(R.color.color_3599fe));
			vh.btn_download.setBackgroundResource(R.drawable.shape_download_blue_btn);
			vh.btn_download.setText("下载中");
		} else if ((tgCourseData != null) && (tgCourseData.downloadStatus == TgCourseData.STATUS_DONE)) {
			vh.btn_download.setTextColor(context.getResources().getColor(R.color.color_999999));
			vh.btn_download.setBackgroundResource(R.drawable.shape_download_grey_btn);
			vh.btn_download.setText("已缓存");
		} else if((tgCourseData != null) && (tgCourseData.downloadStatus == TgCourseData.STATUS_PADDING)){
			vh.btn_download.setTextColor(context.getResources().getColor(R.color.color_3599fe));
			vh.btn_download.setBackgroundResource(R.drawable.shape_download_blue_btn);
			vh.btn_download.setText("等待中");
		} else if ((tgCourseData != null) && (tgCourseData.downloadStatus == TgCourseData.STATUS_PAUSE)) {
			vh.btn_download.setTextColor(context.getResources().getColor(R.color.color_3599fe));
			vh.btn_download.setBackgroundResource(R.drawable.shape_download_blue_btn);
			vh.btn_download.setText("已暂停");
		} else {
			vh.btn_download.setTextColor(context.getResources().getColor(R.color.color_3599fe));
			vh.btn_download.setBackgroundResource(R.drawable.shape_download_blue_btn);
			vh.btn_download.setText("下载");
		}
	}

	/**
	 * Filled once when the row view is inflated and stored as the view's tag.
	 */
	class ViewHolder {
		ImageView iv_play_state;
		TextView tv_name, btn_download;
		TextView tv_teacher;

	}

	/**
	 * Stays null until setOnDownloadClickListener is called; the button listeners in getView call
	 * it directly.
	 */
	private OnDownloadClickListener onDownloadClickListener;

	public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener){
		this.onDownloadClickListener = onDownloadClickListener;
	}

	/**
	 * Receives the adapter position of the row whose download button was tapped.
	 */
	public interface OnDownloadClickListener{
		void onDownloadClick(int position);
	}

}
