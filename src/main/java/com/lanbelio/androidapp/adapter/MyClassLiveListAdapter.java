/*
 * Shows one row per MyClassDetailBean.ClassList, with the class name, type, a live icon, a handout
 * export button and a strip of teacher avatars. Row clicks pass through this adapter, which is the
 * root view's click listener: onBindViewHolder stores the bound position as the view tag, and
 * onClick reads it back and hands it to the registered listener. The export button starts
 * ExportNotesActivity with ids parsed from the item's strings. On each bind, the avatar strip is
 * rebuilt from scratch by adding ImageViews to a LinearLayout, with a "more" image appended when
 * the teacher count is above 3.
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

public class MyClassLiveListAdapter extends RecyclerView.Adapter<MyClassLiveListAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Used to create the avatar ImageViews, to convert dp sizes to pixels and to start Glide loads
     * in showRoundHeadImages.
     */
    private Context context;
    /**
     * getItemCount reads the size of this list, so it must be non-null.
     */
    public ArrayList<MyClassDetailBean.ClassList> datas = null;
    public MyClassDetailBean.ClassList item = null;
    /**
     * Stays null until setOnItemClickListener is called; onClick checks it before use.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public MyClassLiveListAdapter(ArrayList<MyClassDetailBean.ClassList> datas, Context context) {
        this.datas = datas;
        this.context=context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_live, parent, false);
        // 注册点击事件
        view.setOnClickListener(this);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        // The tag is set again on every bind, so a recycled view reports the position it now
        // shows. It is set even when the data guard above skips the content.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_islive_icon;
        TextView tv_live_class_type;
        TextView tv_export_notes;
        TextView tv_class_name;
        LinearLayout ll_teachers;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_islive_icon = (TextView) itemView.findViewById(R.id.tv_islive_icon);
            tv_live_class_type = (TextView) itemView.findViewById(R.id.tv_live_class_type);
            tv_export_notes = (TextView) itemView.findViewById(R.id.tv_export_notes);
            tv_class_name = (TextView) itemView.findViewById(R.id.tv_class_name);
            ll_teachers = (LinearLayout) itemView.findViewById(R.id.ll_teachers);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag holds the Integer position from onBindViewHolder, and the cast unboxes it.
            itemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    private void businessLogic(int position, ViewHolder viewHolder, ArrayList<MyClassDetailBean.ClassList> data) {
        final MyClassDetailBean.ClassList itemData = data.get(position);
        // The export button shows only when the class has at least one handout (JiangYiCount not
        // 0).
        if (itemData.JiangYiCount==0){
            viewHolder.tv_export_notes.setVisibility(View.GONE);
        } else {
            viewHolder.tv_export_notes.setVisibility(View.VISIBLE);
        }
        // Each bind replaces the button's previous listener with one that captures this row's
        // itemData, so a recycled button opens the notes of the class it now shows.
        viewHolder.tv_export_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClassId and ClassType are sent as ints. An empty ClassId is sent as 0; otherwise
                // both strings must hold decimal numbers.
                int classId = TextUtils.isEmpty(itemData.ClassId) ? 0 : Integer.parseInt(itemData.ClassId);
                // classId goes in both the first and the fifth argument, with fixed values 0 and 1
                // between them and the class name last.
                ExportNotesActivity.go(v.getContext(),
                        classId,
                        Integer.valueOf(itemData.ClassType),
                        0,1,
                        classId,
                        itemData.ClassName);
            }
        });
        viewHolder.tv_class_name.setText(itemData.ClassName);
        viewHolder.tv_live_class_type.setText(itemData.ClassTypeName);
        // The icon is hidden first and shown again only for status "1". This reset keeps a
        // recycled row from keeping an earlier row's icon.
        viewHolder.tv_islive_icon.setVisibility(View.GONE);
        if ("1".equals(itemData.Status)) { //是否显示直播图标
            viewHolder.tv_islive_icon.setVisibility(View.VISIBLE);
        }

        // TeacherNum must be a decimal string; a null or non-numeric value makes parseInt throw
        // NumberFormatException during binding.
        int teacherNum = Integer.parseInt(itemData.TeacherNum);
        showRoundHeadImages(viewHolder.ll_teachers,itemData.TeacherImgs, teacherNum);

    }
    /**
     * 显示圆型导师头像列表
     *
     * @param ll_head_images //容器 存放圆形头像的集合
     */
    private void showRoundHeadImages(LinearLayout ll_head_images, List<MyClassDetailBean.ClassList.TeacherImgs> teacherImgs, int teacherNum) {
        // Clearing first stops a rebind from adding avatars after those of the row this view
        // showed before.
        ll_head_images.removeAllViews();
        // Adds one 30dp square ImageView with a 15dp right margin per image entry, so three
        // entries give three avatars. TeacherImgs must be non-null.
        for (int i = 0; i < teacherImgs.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 30));
            layoutParams.rightMargin = DensityUtil.dip2px(context, 15);
            imageView.setLayoutParams(layoutParams);
            ll_head_images.addView(imageView);

            RequestOptions options = new RequestOptions()
                    .error(R.drawable.defaul_teacher)
                    .placeholder(R.drawable.defaul_teacher)
                    .circleCrop();
            // The URL is TGConsts.Imgs_URL followed by the entry's ImgUrl. The result is
            // circle-cropped, and the default teacher image shows while loading and on error.
            Glide.with(context)
                    .load(TGConsts.Imgs_URL + teacherImgs.get(i).ImgUrl)
                    .apply(options)
                    .into(imageView);
        }

        // The marker depends only on teacherNum, not on how many images came back. For example,
        // teacherNum 5 with three image entries gives three avatars plus the marker, while
        // teacherNum 3 gives none. The marker is set as a background, with a 10dp margin.
        if (teacherNum>3){
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 30));
            layoutParams.rightMargin = DensityUtil.dip2px(context, 10);
            imageView.setLayoutParams(layoutParams);
            ll_head_images.addView(imageView);
            imageView.setBackgroundResource(R.drawable.more_teacher);
        }

    }

}
