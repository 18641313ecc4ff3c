/*
 * Binds one of the user's own class entries to a RecyclerView row that uses the same view ids as
 * the open-class row. It drops the follower line and shows a status marker only for live entries.
 * The constructor looks up the views once, and update rewrites them on every bind. Because rows
 * are recycled, the status branch sets visibility in both directions.
 */
package com.lanbelio.androidapp.adapter.openClass;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.MyClassResult;

public class MyClassViewHolder extends RecyclerView.ViewHolder {
    private final TextView tv_title;
    private final TextView tv_time;
    private final TextView tv_right;
    private final TextView tv_followers;
    private final TextView tv_teacher_name;
    private final ImageView iv_teacher_head;
    private final ImageView iv_right;

    public MyClassViewHolder(View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_right = itemView.findViewById(R.id.tv_right);
        tv_followers = itemView.findViewById(R.id.tv_followers);
        tv_teacher_name = itemView.findViewById(R.id.tv_teacher_name);
        iv_right = itemView.findViewById(R.id.iv_right);
        iv_teacher_head = itemView.findViewById(R.id.iv_teacher_head);
    }

    public void update(MyClassResult.InfoBean.LiveListsBean liveListsBean) {
        tv_title.setText(liveListsBean.getLiveName());
        tv_time.setText(liveListsBean.getLiveTime());
        tv_teacher_name.setText(liveListsBean.getTeacherName());
        // The follower line is always hidden in this list.
        tv_followers.setVisibility(View.GONE);
        // An empty path clears any pending Glide request before the default head is shown, so a
        // stale load cannot overwrite it. Otherwise the image is loaded circle-cropped, with the
        // default head as placeholder and error image.
        if (TextUtils.isEmpty(liveListsBean.getBigImagePath())) {
            //老师大图
            Glide.with(iv_teacher_head).clear(iv_teacher_head);
            iv_teacher_head.setImageResource(R.drawable.head_portrait);
        } else {
            Object o = iv_teacher_head.getTag();
            if (!liveListsBean.getBigImagePath().equals(o)) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.error(R.drawable.head_portrait);
                requestOptions.placeholder(R.drawable.head_portrait);
                requestOptions.fitCenter();
                requestOptions.circleCrop();
                //老师大图
                iv_teacher_head.setTag(R.id.indexTag, null);
                Glide.with(iv_teacher_head).load(liveListsBean.getBigImagePath()).apply(requestOptions).into(iv_teacher_head);
                iv_teacher_head.setTag(R.id.indexTag, liveListsBean.getBigImagePath());

            }
        }
        int statue = liveListsBean.getStatue();
        // Codes 1 and 5 show the live label and the animated icon, restoring visibility that an
        // earlier bind may have removed; the zhibo drawable must be an animation-list for the cast
        // to work. Every other code, whether listed or not, hides both the label and the icon.
        switch (statue) {
            case 1:
            case 5:
                iv_right.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("直播中");
                tv_right.setTextColor(tv_right.getResources().getColor(R.color.color_f05b48));
                iv_right.setImageResource(R.drawable.zhibo);
                AnimationDrawable drawable = (AnimationDrawable) iv_right.getDrawable();
                drawable.start();
                break;
            case 2:
            case 3:
            case 4:
            default:
                tv_right.setVisibility(View.GONE);
                iv_right.setVisibility(View.GONE);
                break;

        }

    }
}
