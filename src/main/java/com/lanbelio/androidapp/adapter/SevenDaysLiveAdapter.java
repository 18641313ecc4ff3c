/*
 * Renders upcoming live sessions as rows of title, time, teacher name and round teacher avatar,
 * with a live badge only for certain status codes. The follower count view is always hidden.
 * BaseQuickAdapter calls convert for each row with its LiveBean, and every view is set on each
 * call because the row may be a recycled one.
 */
package com.lanbelio.androidapp.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LiveBean;

/**
 * 近期直播Adapter
 */
public class SevenDaysLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    public SevenDaysLiveAdapter() {
        super(R.layout.recycler_item_seven_days_live);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_right = helper.getView(R.id.tv_right);
        TextView tv_followers = helper.getView(R.id.tv_followers);
        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
        ImageView iv_right = helper.getView(R.id.iv_right);
        ImageView iv_teacher_head = helper.getView(R.id.iv_teacher_head);

        tv_title.setText(item.getLiveName());
        tv_time.setText(item.getLiveTime());
        tv_teacher_name.setText(item.getTeacherName());
        tv_followers.setVisibility(View.GONE);

        //加载头像
        if (TextUtils.isEmpty(item.getBigImagePath())) {
            // With no image path, any Glide request for this view is cleared first, so a late
            // result meant for the row's previous item cannot replace the default head picture.
            Glide.with(iv_teacher_head).clear (iv_teacher_head);
            iv_teacher_head.setImageResource(R.drawable.head_portrait);
        } else {
            Object tag = iv_teacher_head.getTag();
            // A new request is made only when the path differs from the view's plain tag; when
            // they match, the view is left as it is.
            if (!item.getBigImagePath().equals(tag)) {
                RequestOptions options = new RequestOptions();

                // The default head picture is shown both while loading and on failure; circleCrop
                // produces the round avatar.
                options.error(R.drawable.head_portrait);
                options.placeholder(R.drawable.head_portrait);
                options.fitCenter();
                options.circleCrop();

                iv_teacher_head.setTag(R.id.indexTag,null);
                Glide.with(iv_teacher_head).load(item.getBigImagePath()).apply(options).into(iv_teacher_head);//加载头像
                iv_teacher_head.setTag(R.id.indexTag, item.getBigImagePath());
            }
        }


        // Status 1 has no break and falls into case 5, so both codes show the "直播中" text and the
        // animated icon. Any other status hides both views.
        switch (item.getStatue()) {
            case 1:  //直播中

            case 5:

                iv_right.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("直播中");
                tv_right.setTextColor(tv_right.getResources().getColor(R.color.color_f05b48));

                iv_right.setImageResource(R.drawable.zhibo);
                // The cast requires the zhibo drawable to be an animation resource; start then
                // plays its frames.
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_right.getDrawable();
                animationDrawable.start();

                break;

            default:
                tv_right.setVisibility(View.GONE);
                iv_right.setVisibility(View.GONE);
                break;
        }
    }
}
