/*
 * Binds recorded-class rows (LuBoAndHuiFangListBean.ClassList) into item_my_class_detail_live
 * views showing the teacher avatar, class name, teacher name with play time, a download button and
 * a watched percentage. businessLogic fetches the local TgCourseData for the class id and hands it
 * to updateVideoUI and to the progress text. Clicks use two listeners: the adapter's onClick on
 * the item root reports onItemClick, and the onClickListener field on the three download-button
 * views reports onLeftClick. Both read the row position from tags written during binding.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.StringUtils;
import com.lanbelio.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;

public class RecordRvDetailAdapter extends RecyclerView.Adapter<RecordRvDetailAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Kept as given, not copied; getItemCount reads its size, so it must be non-null.
     */
    public ArrayList<LuBoAndHuiFangListBean.ClassList> datas = null;
    public MyClassDetailBean.ClassList item = null;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private Context context;

    public RecordRvDetailAdapter(ArrayList<LuBoAndHuiFangListBean.ClassList> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /*item填充数据源*/
    @Override
    public RecordRvDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_class_detail_live, parent, false);
        // The root reports row clicks through onClick, using the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /*展示item*/
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0)
            businessLogic(position, holder, datas);
        holder.itemView.setTag(position);
    }

    /*Item的个数*/
    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_teacher, iv_left_gif, iv_left;
        TextView tv_class_name, tv_zhibo_zhuangtai, tv_left, tv_live_state;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_teacher = itemView.findViewById(R.id.iv_teacher);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            tv_zhibo_zhuangtai = itemView.findViewById(R.id.tv_zhibo_zhuangtai);
            tv_live_state = itemView.findViewById(R.id.tv_live_state);
            iv_left_gif = itemView.findViewById(R.id.iv_left_gif);
            tv_left = itemView.findViewById(R.id.tv_left);
            iv_left = itemView.findViewById(R.id.iv_left);
        }
    }

    /*item点击事件*/
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // 注意这里使用getTag方法获取position
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /*定义Item点击接口*/
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onLeftClick(View v, int tag);
    }

    // 设置点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Serves the three left views set in businessLogic; rl_myclass_detail forwards to onItemClick
     * and the left-view ids to onLeftClick. It calls itemClickListener without a null check, so
     * setOnItemClickListener must run before those views are tapped.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_myclass_detail:
                    // 注意这里使用getTag方法获取position
                    itemClickListener.onItemClick(v, (int) v.getTag());
                    break;
                case R.id.iv_left:
                case R.id.iv_left_gif:
                case R.id.tv_left:
                    itemClickListener.onLeftClick(v, (int) v.getTag());
                    break;
                default:
                    break;
            }
        }
    };

    private void businessLogic(final int position, ViewHolder holder, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
        LuBoAndHuiFangListBean.ClassList ClassList = datas.get(position);
        /*教师头像*/
        String teacherImg = ClassList.getTeacherImg();
        RequestOptions options = new RequestOptions()
                .error(R.drawable.defaul_teacher)
                .placeholder(R.drawable.defaul_teacher)
                .fallback(R.drawable.defaul_teacher)
                .circleCrop();
        // Loading straight into the ImageView lets Glide replace any earlier request for this
        // recycled view; placeholder and error both show the circle-cropped default avatar.
        Glide.with(context).load(TGConsts.Imgs_URL + teacherImg)
                .apply(options)
                .into(holder.iv_teacher);
        /*课程名字*/
        holder.tv_class_name.setText(ClassList.getClassName());
        // Teacher name and play time are joined by one space; a null part is concatenated as the
        // text null.
        holder.tv_zhibo_zhuangtai.setText(ClassList.getTeacherName() + " " + ClassList.getPlayTime());
        // Tags and listeners are reset on every bind because holders are recycled across rows.
        holder.iv_left.setTag(position);
        holder.iv_left.setOnClickListener(onClickListener);
        holder.iv_left_gif.setTag(position);
        holder.iv_left_gif.setOnClickListener(onClickListener);
        holder.tv_left.setTag(position);
        holder.tv_left.setOnClickListener(onClickListener);

        /*判断这堂课是否已经下载到本地播放,根据这条数据下载状态显示按钮的状态*/
        TgCourseData cursorData = TgDataApi.getCursorData(context, Integer.parseInt(datas.get(position).getClassId()));

        // The class id was parsed with Integer.parseInt, which throws on a non-numeric id. A null
        // record is handled both here and in updateVideoUI.
        updateVideoUI(holder, cursorData, ClassList);
        if (cursorData != null && cursorData.playTime != 0) {
            // playTime 300 of totalTime 1200 gives ratio 0.25, formatted with 0 as the second
            // argument; a playTime of 0 or no record shows 未观看.
            String percentage = StringUtils.formattedDecimalToPercentage((double) cursorData.playTime / (double) cursorData.totalTime, 0);
            holder.tv_live_state.setText("观看" + percentage);
        } else {
            holder.tv_live_state.setText("未观看");
        }
    }


    /**
     * 判断这堂课是否已经下载到本地播放,
     * 根据这条数据下载状态显示按钮的状态.
     * 如果下载状态为1=下载中,2=暂停中,3=等待中,4=已完成
     */
    private void updateVideoUI(ViewHolder holder, TgCourseData cursorData, LuBoAndHuiFangListBean.ClassList item) {
        // Only when both the TS top URL and the play URL are empty does the row show the grey icon
        // and 暂无视频, whatever the local record says.
        if (TGCommonUtils.isUrlEmpty(item.getTSTopUrl()) && TextUtils.isEmpty(item.getBoFangUrl())) {//没有录播视频
            holder.iv_left_gif.setVisibility(View.INVISIBLE);
            holder.iv_left.setVisibility(View.VISIBLE);
            holder.tv_left.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.iv_left.setBackgroundResource(R.drawable.download_grey);
            holder.tv_left.setText("暂无视频");
        } else {
            // The downloading state starts the frame animation on each bind, and the cast needs
            // iv_left_gif's background to be an AnimationDrawable. INVISIBLE rather than GONE
            // keeps both icons' space.
            if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_DOWNLOADING) {
                holder.iv_left_gif.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_left_gif.getBackground();
                animationDrawable.start();
                holder.iv_left.setVisibility(View.INVISIBLE);
                holder.tv_left.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                holder.tv_left.setText("正在下载");
            } else {
                holder.iv_left_gif.setVisibility(View.INVISIBLE);
                holder.iv_left.setVisibility(View.VISIBLE);
                // A null record, or any status other than done, waiting or paused, falls to the
                // download_red prompt. Each branch sets label, color and background because
                // recycled holders keep the previous row's values.
                if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_DONE) {//4=已完成
                    holder.tv_left.setText("下载完成");
                    holder.tv_left.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.iv_left.setBackgroundResource(R.drawable.download_finish);
                } else if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_PADDING) {//3=等待中
                    holder.tv_left.setText("等待下载");
                    holder.tv_left.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.iv_left.setBackgroundResource(R.drawable.download_padding);
                } else if (cursorData != null && cursorData.downloadStatus == TgCourseData.STATUS_PAUSE) {//2=暂停中
                    holder.tv_left.setText("已暂停");
                    holder.tv_left.setTextColor(context.getResources().getColor(R.color.color_666666));
                    holder.iv_left.setBackgroundResource(R.drawable.download_pause);
                } else {//点击开始下载
                    holder.tv_left.setText("下载视频");
                    holder.tv_left.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.iv_left.setBackgroundResource(R.drawable.download_red);
                }
            }
        }
    }
}
