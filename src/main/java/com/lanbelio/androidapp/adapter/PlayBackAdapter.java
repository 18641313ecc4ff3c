/*
 * Binds a list of class entries to rows that show the class name, a watch-progress label, a
 * teacher avatar and two buttons, one for the video and one for the handout. For each row it looks
 * up the locally stored course record by class ID through TgDataApi, and derives the progress text
 * and both button states from that record. Clicks on the row and on either button go through one
 * shared listener. That listener reads the row position from the clicked view's tag and forwards
 * it to the OnRecyclerViewItemClickListener set by the caller. Positions are written into those
 * tags during binding, so a click reports the position from the latest bind.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.customView.CircleImageView;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.StringUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;

public class PlayBackAdapter extends RecyclerView.Adapter<PlayBackAdapter.ViewHolder> implements View.OnClickListener {

	private Context context = null;
	private ArrayList<LuBoAndHuiFangListBean.ClassList> datas = null;
	/**
	 * Holds the entry bound most recently; businessLogic overwrites it on every bind, so it does
	 * not belong to any one row.
	 */
	private LuBoAndHuiFangListBean.ClassList item = null;
	/**
	 * Shared by every row view and by both buttons. The view id picks the callback, and the tag,
	 * set to the position at bind time, gives the position. The cast to int needs that tag to be
	 * an Integer. setOnItemClickListener must be called before any click arrives, because
	 * itemClickListener is used without a check.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.item_class_detail:
					itemClickListener.onItemClick(v,(int)v.getTag());
					break;
				case R.id.btn_left:
					itemClickListener.onLeftClick(v,(int)v.getTag());
					break;
				case R.id.btn_right:
					itemClickListener.onRightClick(v,(int)v.getTag());
					break;
			}
		}
	};
	private OnRecyclerViewItemClickListener itemClickListener = null;
	public PlayBackAdapter(Context context, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// attachToRoot is false so that RecyclerView can add the view itself. The row click
		// listener is attached once here, while the position tag is refreshed on each bind.
		View view = LayoutInflater.from(context).inflate(R.layout.item_class_detail, viewGroup,false);
		view.setOnClickListener(onClickListener);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		// The list is checked before it is indexed; the tag line below runs either way, so clicks
		// carry the current position.
		if(datas!=null&&datas.size()>0){
			businessLogic(i,viewHolder,datas);
		}
		viewHolder.itemView.setTag(i);
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	private void businessLogic(int position, ViewHolder holder, ArrayList<LuBoAndHuiFangListBean.ClassList> list){
		item = list.get(position);
		holder.tvClassName.setText(item.ClassName);
		holder.btnLeft.setTag(position);
		holder.btnLeft.setOnClickListener(onClickListener);
		holder.btnRight.setTag(position);
		holder.btnRight.setOnClickListener(onClickListener);
		//视频数据
		TgCourseData courseData = TgDataApi.getCursorData(context, Integer.parseInt(item.getClassId()));
		// The record lookup just above parses getClassId() with Integer.parseInt, so a non-numeric
		// ID throws NumberFormatException. Progress is playTime divided by totalTime, passed to
		// the percentage formatter with 0 as the second argument. For playTime 300 and totalTime
		// 1200 the ratio is 0.25. A missing record, or a playTime of 0, shows the unwatched label
		// instead.
		if(courseData!=null&&courseData.playTime!=0) {
			double startpos = (double) courseData.playTime;
			double totalDuration = (double) courseData.totalTime;
			String s = StringUtils.formattedDecimalToPercentage(startpos/totalDuration,0);

			holder.tvZhiboZhuangtai.setText("观看" +s);
		}else{
			holder.tvZhiboZhuangtai.setText("未观看");
		}
		// The avatar is reset to the default drawable only when its tag differs from this URL; see
		// showTeacher.
		showTeacher(item.TeacherImg,holder.civTeacher);
		// With no course data, both buttons show the not-downloaded state.
		if(courseData!=null) {
			updateVideoUI(holder,courseData);
			updatePdfUI(holder,courseData);
		} else {
			holder.ivLeftGif.setVisibility(View.INVISIBLE);
			holder.ivLeft.setVisibility(View.VISIBLE);
			holder.tvLeft.setText("下载视频");
			holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
			holder.ivLeft.setBackgroundResource(R.drawable.download_red);
			holder.ivRightGif.setVisibility(View.INVISIBLE);
			holder.ivRight.setVisibility(View.VISIBLE);
			holder.tvRight.setText("下载讲义");
			holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
			holder.ivRight.setBackgroundResource(R.drawable.download_red);
		}
	}

	/**
	 * Sets the left button from tsTopUrl and downloadStatus. An empty video URL takes priority
	 * over any status: the grey icon and its label are shown, and the method returns early.
	 */
	private void updateVideoUI(ViewHolder holder,TgCourseData tgCourseData) {
		if (TGCommonUtils.isUrlEmpty(tgCourseData.tsTopUrl)) {//无视频
			holder.ivLeftGif.setVisibility(View.INVISIBLE);
			holder.ivLeft.setVisibility(View.VISIBLE);
			holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_666666));
			holder.ivLeft.setBackgroundResource(R.drawable.download_grey);
			holder.tvLeft.setText("暂无视频");
			return;
		}
		// While downloading, the animated view, which has run since the holder was built, is shown
		// and the static icon is hidden. ivLeft's background is not touched here because it is
		// invisible.
		if (tgCourseData.downloadStatus == TgCourseData.STATUS_DOWNLOADING) {//正在下载视频
			holder.ivLeftGif.setVisibility(View.VISIBLE);
			holder.ivLeft.setVisibility(View.INVISIBLE);
			holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
			holder.tvLeft.setText("正在下载");
		}else {
			// Every other status hides the animation and shows the static icon, whose drawable and
			// text colour depend on the status.
			holder.ivLeftGif.setVisibility(View.INVISIBLE);
			holder.ivLeft.setVisibility(View.VISIBLE);
			if (tgCourseData.downloadStatus == TgCourseData.STATUS_DONE) {//下载完成
				holder.tvLeft.setText("下载完成");
				holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
				holder.ivLeft.setBackgroundResource(R.drawable.download_finish);
			} else if (tgCourseData.downloadStatus == TgCourseData.STATUS_NORMAL) {//默认,未下载
				holder.tvLeft.setText("下载视频");
				holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
				holder.ivLeft.setBackgroundResource(R.drawable.download_red);
			} else if (tgCourseData.downloadStatus == TgCourseData.STATUS_PADDING) {//等待下载
				holder.tvLeft.setText("等待下载");
				holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
				holder.ivLeft.setBackgroundResource(R.drawable.download_padding);
			} else if (tgCourseData.downloadStatus == TgCourseData.STATUS_PAUSE) {//下载暂停
				holder.tvLeft.setText("已暂停");
				holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_666666));
				holder.ivLeft.setBackgroundResource(R.drawable.download_pause);
			}
		}

	}

	/**
	 * The right button follows the handout, driven by downloadPdfUrl and downloadPdfStatus. Status
	 * 3 shows the same animation and "正在下载" as status 1. Status 2 shows the paused text and
	 * icon.
	 */
	private void updatePdfUI(ViewHolder holder, TgCourseData tgCourseData) {
		// As in updateVideoUI, a missing handout URL overrides downloadPdfStatus and returns early
		// with the grey state.
		if (TGCommonUtils.isUrlEmpty(tgCourseData.downloadPdfUrl)) {
			holder.ivRightGif.setVisibility(View.INVISIBLE);
			holder.ivRight.setVisibility(View.VISIBLE);
			holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_666666));
			holder.ivRight.setBackgroundResource(R.drawable.download_grey);
			holder.tvRight.setText("暂无讲义");
			return;
		}
		if (tgCourseData.downloadPdfStatus == TgCourseData.STATUS_DOWNLOADING) {//正在下载pdf
			holder.ivRightGif.setVisibility(View.VISIBLE);
			holder.ivRight.setVisibility(View.INVISIBLE);
			holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
			holder.tvRight.setText("正在下载");
		} else {
			holder.ivRightGif.setVisibility(View.INVISIBLE);
			holder.ivRight.setVisibility(View.VISIBLE);
			if (tgCourseData.downloadPdfStatus == TgCourseData.STATUS_DONE) {//下载完成
				// A finished handout gets a label for viewing it, not the finished-download label
				// the video button uses.
				holder.tvRight.setText("查看讲义");
				holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
				holder.ivRight.setBackgroundResource(R.drawable.download_finish);
			} else if (tgCourseData.downloadPdfStatus == TgCourseData.STATUS_NORMAL) {//默认,未下载
				holder.tvRight.setText("下载讲义");
				holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
				holder.ivRight.setBackgroundResource(R.drawable.download_red);
			} else if(tgCourseData.downloadPdfStatus == TgCourseData.STATUS_PADDING){//等待下载
				holder.ivRightGif.setVisibility(View.VISIBLE);
				holder.ivRight.setVisibility(View.INVISIBLE);
				holder.tvRight.setText("正在下载");
				holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
				holder.ivRight.setBackgroundResource(R.drawable.download_red);
			} else if (tgCourseData.downloadPdfStatus == TgCourseData.STATUS_PAUSE) {//下载暂停
				holder.tvRight.setText("已暂停");
				holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_666666));
				holder.ivRight.setBackgroundResource(R.drawable.download_pause);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.item_class_detail:
				itemClickListener.onItemClick(v,(int)v.getTag());
				break;
			case R.id.btn_left:
				itemClickListener.onLeftClick(v,(int)v.getTag());
				break;
			case R.id.btn_right:
				itemClickListener.onRightClick(v,(int)v.getTag());
				break;
		}
	}

	/**
	 * Looks up each child view of the row by id once per inflated row, so binding does not search
	 * the view tree again.
	 */
	class ViewHolder extends RecyclerView.ViewHolder{
		CircleImageView civTeacher;
		TextView tvClassName;
		TextView tvZhiboZhuangtai;
		ImageView ivLeft;
		ImageView ivLeftGif;
		TextView tvLeft;
		RelativeLayout btnLeft;
		View lineMiddle;
		ImageView ivRight;
		ImageView ivRightGif;
		TextView tvRight;
		RelativeLayout btnRight;
		View lineBottom;

		/**
		 * Both animation drawables are started here, once per holder, and keep running; binding
		 * only switches the visibility of ivLeftGif and ivRightGif. Their backgrounds in the
		 * layout must be AnimationDrawable, or the casts throw ClassCastException.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			civTeacher=(CircleImageView)itemView.findViewById(R.id.civ_teacher);
			tvClassName=(TextView)itemView.findViewById(R.id.tv_class_name);
			tvZhiboZhuangtai=(TextView)itemView.findViewById(R.id.tv_zhibo_zhuangtai);
			ivLeft=(ImageView)itemView.findViewById(R.id.iv_left);
			ivLeftGif=(ImageView) itemView.findViewById(R.id.iv_left_gif);
			tvLeft=(TextView)itemView.findViewById(R.id.tv_left);
			btnLeft=(RelativeLayout)itemView.findViewById(R.id.btn_left);
			lineMiddle=itemView.findViewById(R.id.line_middle);
			ivRight=(ImageView)itemView.findViewById(R.id.iv_right);
			ivRightGif = (ImageView) itemView.findViewById(R.id.iv_right_gif);
			tvRight=(TextView)itemView.findViewById(R.id.tv_right);
			btnRight=(RelativeLayout)itemView.findViewById(R.id.btn_right);
			lineBottom=itemView.findViewById(R.id.line_bottom);
			((AnimationDrawable) ivLeftGif.getBackground()).start();
			((AnimationDrawable) ivRightGif.getBackground()).start();

		}
	}
	/**
	 * Must be called before any row is clicked. The listener receives the row view or the clicked
	 * button, together with the bound position.
	 */
	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
		this.itemClickListener=listener;
	}
	public interface OnRecyclerViewItemClickListener{
		void onItemClick(View view,int position);
		void onLeftClick(View view,int position);
		void onRightClick(View view,int position);
	}
	/**
	 * Compares the URL with the avatar's tag using TextUtils.equals, which treats two nulls as
	 * equal. When they differ, the default teacher drawable is set. When they match, the current
	 * image is kept. The tag itself is not changed here.
	 */
	private void showTeacher(String teacherUrl, CircleImageView civTeacher) {
		if (!TextUtils.equals(teacherUrl, (String) civTeacher.getTag())) {
			civTeacher.setImageResource(R.drawable.defaul_teacher);
		}
	}
}
