/*
 * Binds class detail rows (MyClassDetailBean.ClassList) into item_detail_live views showing the
 * class name, class type name, an export-notes link and a row of round teacher avatars.
 * onBindViewHolder passes each row to businessLogic, which fills the texts, wires the export-notes
 * link to ExportNotesActivity.go and rebuilds the avatar row through showRoundHeadImages. Row
 * clicks reach onClick, which forwards the position stored in the root's tag to the listener only
 * when one is set.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ExportNotesActivity;
import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordRvAdapter extends RecyclerView.Adapter<RecordRvAdapter.ViewHolder> implements View.OnClickListener {
    public ArrayList<MyClassDetailBean.ClassList> datas = null;
    public MyClassDetailBean.ClassList item = null;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private Context context;

    public RecordRvAdapter(ArrayList<MyClassDetailBean.ClassList> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /*item填充数据源*/
    @Override
    public RecordRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_live, parent, false);
        // Only the root routes through onClick; the export-notes link gets its own listener per
        // bind in businessLogic.
        view.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /*展示item*/
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0)
            businessLogic(position, holder, datas);
        // onClick casts this tag back to int to report the clicked position.
        holder.itemView.setTag(position);
    }

    /*Item的个数*/
    @Override
    public int getItemCount() {
        // datas must be non-null here, while businessLogic runs only for a non-empty list.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_islive_icon, tv_live_class_type, tv_export_notes, tv_class_name;
        LinearLayout ll_teachers;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_islive_icon = itemView.findViewById(R.id.tv_islive_icon);
            tv_live_class_type = itemView.findViewById(R.id.tv_live_class_type);
            tv_export_notes = itemView.findViewById(R.id.tv_export_notes);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            ll_teachers = itemView.findViewById(R.id.ll_teachers);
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
    }

    // 设置点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 直播
     * 功能: 展示数据逻辑
     */
    private void businessLogic(final int position, ViewHolder holder, ArrayList<MyClassDetailBean.ClassList> datas) {
        final MyClassDetailBean.ClassList classList = datas.get(position);
        // Both visibilities are set explicitly because a recycled holder keeps the previous row's
        // state.
        if (classList.JiangYiCount == 0) {
            holder.tv_export_notes.setVisibility(View.GONE);
        } else {
            holder.tv_export_notes.setVisibility(View.VISIBLE);
        }
        /*导出笔记跳转*/
        holder.tv_export_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty ClassId passes 0 for both id arguments. A non-empty, non-numeric
                // ClassId, or a non-numeric ClassType given to Integer.valueOf, throws
                // NumberFormatException only when the link is tapped.
                ExportNotesActivity.go(
                        view.getContext(),
                        TextUtils.isEmpty(classList.ClassId) ? 0 : Integer.parseInt(classList.ClassId),
                        Integer.valueOf(classList.ClassType),
                        0,
                        1,
                        TextUtils.isEmpty(classList.ClassId) ? 0 : Integer.parseInt(classList.ClassId),
                        classList.ClassName
                );
            }
        });
        /*直播课程名*/
        holder.tv_class_name.setText(classList.ClassName);
        /*课程类型*/
        holder.tv_live_class_type.setText(classList.ClassTypeName);
        /*头像*/
        int TeacherNum = Integer.parseInt(classList.TeacherNum);
        /************圆形头像***********************/
        showRoundHeadImages(holder.ll_teachers, classList.TeacherImgs, TeacherNum);
    }

    /**
     * Clears the container first, so a recycled row never keeps another row's teachers. Each
     * teacherImgs entry then gets a fresh 30-dp-square ImageView with a 15-dp right margin, loaded
     * circle-cropped from TGConsts.Imgs_URL plus ImgUrl. teacherNum comes from Integer.parseInt in
     * businessLogic and only decides the extra icon.
     */
    private void showRoundHeadImages(LinearLayout ll_teachers, List<MyClassDetailBean.ClassList.TeacherImgs> teacherImgs, int teacherNum) {
        ll_teachers.removeAllViews();
        for (int i = 0; i < teacherImgs.size(); i++) {
            ImageView ivPortrait = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(context, 30),     // 宽度
                    DensityUtil.dip2px(context, 30));    // 高度
            params.rightMargin = DensityUtil.dip2px(context, 15);    // 距离右边布局
            ivPortrait.setLayoutParams(params);
            ll_teachers.addView(ivPortrait);
            //设置对应的头像
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.defaul_teacher)
                    .placeholder(R.drawable.defaul_teacher)
                    .fitCenter()
                    .circleCrop();
            Glide.with(context)
                    .load(TGConsts.Imgs_URL + teacherImgs.get(i).ImgUrl)
                    .apply(options)
                    .into(ivPortrait);
        }
        /*************** 更多老师***********************/
        if (teacherNum > 3) {
            // The extra icon follows teacherNum, not the list size. For example, TeacherNum "5"
            // with three images gives three avatars plus more_teacher, four children in all, while
            // "3" adds no extra icon.
            ImageView ivPortrait = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(context, 30),     // 宽度
                    DensityUtil.dip2px(context, 30));    // 高度
            params.rightMargin = DensityUtil.dip2px(context, 10);    // 距离右边布局
            ivPortrait.setLayoutParams(params);
            ll_teachers.addView(ivPortrait);
            ivPortrait.setBackgroundResource(R.drawable.more_teacher);
        }
    }
}
