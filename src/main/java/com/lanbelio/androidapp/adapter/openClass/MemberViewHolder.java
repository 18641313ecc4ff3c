/*
 * Binds one open-class live entry to a RecyclerView row: title, time, teacher name, follower
 * count, circular teacher image, and a status label with an icon. The constructor looks up the
 * views once, and update is called on every bind. Because rows are recycled, update rewrites each
 * field it touches from the entry. The status code decides the label text, its colour and the
 * icon, and for live entries it starts the icon's frame animation.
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
import com.lanbelio.androidapp.been.OpenClassResult;

public class MemberViewHolder extends RecyclerView.ViewHolder {
    private final TextView tv_title;
    private final TextView tv_time;
    private final TextView tv_right;
    private final TextView tv_followers;
    private final TextView tv_teacher_name;
    private final ImageView iv_teacher_head;
    private final ImageView iv_right;

    public MemberViewHolder(View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_right = itemView.findViewById(R.id.tv_right);
        tv_followers = itemView.findViewById(R.id.tv_followers);
        tv_teacher_name = itemView.findViewById(R.id.tv_teacher_name);
        iv_right = itemView.findViewById(R.id.iv_right);
        iv_teacher_head = itemView.findViewById(R.id.iv_teacher_head);
    }

    public void update(OpenClassResult.InfoBean.LiveListsBean liveListsBean) {
        tv_title.setText(liveListsBean.getLiveName());
        tv_time.setText(liveListsBean.getLiveTime());
        tv_teacher_name.setText(liveListsBean.getTeacherName());
        int person = liveListsBean.getPerson();
        // Zero followers hides the line. Visibility is set in both directions because a recycled
        // row may have been hidden by an earlier entry. The text is written in either case, so 12
        // becomes "12人关注".
        if(person==0){
            tv_followers.setVisibility(View.GONE);
        }else{
            tv_followers.setVisibility(View.VISIBLE);
        }
        tv_followers.setText(person+"人关注");
        // With no image path, the pending Glide request is cleared first, so a load started for an
        // earlier entry cannot replace the default head set next.
        if (TextUtils.isEmpty(liveListsBean.getBigImagePath())) {
            //老师大图
            Glide.with(iv_teacher_head).clear(iv_teacher_head);
            iv_teacher_head.setImageResource(R.drawable.head_portrait);
        } else {
            Object o = iv_teacher_head.getTag();
            if (!liveListsBean.getBigImagePath().equals(o)) {
                // The teacher image is centred and cut to a circle, with the default head shown
                // while loading or if loading fails.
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
        // Codes 1 and 5 both mean the class is live, and only codes 1 to 5 are handled.
        // R.drawable.zhibo must be an animation-list, because the cast to AnimationDrawable and
        // the call to start() depend on it.
        switch (statue) {
            case 1:
            case 5:
                tv_right.setText("直播中");
                tv_right.setTextColor(tv_right.getResources().getColor(R.color.color_f05b48));
                iv_right.setImageResource(R.drawable.zhibo);
                AnimationDrawable drawable = (AnimationDrawable) iv_right.getDrawable();
                drawable.start();
                break;
            case 2://预约
                tv_right.setText("预约");
                iv_right.setImageResource(R.drawable.yuyue_hui);
                tv_right.setTextColor(tv_right.getResources().getColor(R.color.color_999999));
                break;
            case 3: //回放
                tv_right.setText("回放");
                // tv_time was already set from the live time above. For a replay with no time,
                // this replaces the empty text with a prompt to view the replay.
                if (TextUtils.isEmpty(liveListsBean.getLiveTime())) {
                    tv_time.setText("查看回放");
                }
                iv_right.setImageResource(R.drawable.playback);
                tv_right.setTextColor(tv_right.getResources().getColor(R.color.color_999999));
                break;
            case 4://已预约
                tv_right.setText("已预约");
                iv_right.setImageResource(R.drawable.yuyue_hong);
                tv_right.setTextColor(tv_right.getResources().getColor(R.color.color_f05b48));
                break;
        }

    }
}
