/*
 * Binds each LiveBean into a row with a header showing totalCount and a see-all click, then either
 * the no-live text or the live's name, time, teacher, status text, round teacher photo and status
 * icon. totalCount and the click listener are shared by all rows and are read in convert on each
 * bind, so they must be set before the rows are bound.
 */
package com.lanbelio.androidapp.course;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LiveBean;

/**
 * 课程页顶部的近期直播：标题栏显示近七天直播总数，点击看全部；下面是第一节直播
 */
public class CourseListAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    /**
     * Count shown in every row's header; 0 until setTotalCount is called.
     */
    private int totalCount;
    private View.OnClickListener onClickListener;

    public CourseListAdapter() {
        super(R.layout.recycler_item_newcourse_list);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveBean item) {
        // Example: totalCount 5 gives "全部5节 >". The header is rebound with each row, so a new
        // count shows only after the rows are bound again.
        helper.setText(R.id.tv_more, "全部" + totalCount + "节 >");
        helper.getView(R.id.tv_more).setOnClickListener(onClickListener);
        // 没有直播时是一个空的LiveBean
        boolean empty = TextUtils.isEmpty(item.getLiveName());
        helper.getView(R.id.ll_item).setVisibility(empty ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_no_live).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            return;
        }
        helper.setText(R.id.tv_title, item.getLiveName());
        helper.setText(R.id.tv_time, item.getLiveTime());
        helper.setText(R.id.tv_teacher_name, item.getTeacherName());
        helper.setText(R.id.tv_right, item.getStatueText());

        ImageView ivHead = helper.getView(R.id.iv_teacher_head);
        // Placeholder and error use the same default head image, so a missing or failed URL still
        // shows that image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.head_portrait)
                .error(R.drawable.head_portrait)
                .circleCrop();
        Glide.with(ivHead).load(item.getBigImagePath()).apply(options).into(ivHead);

        ImageView ivRight = helper.getView(R.id.iv_right);
        // Statuses 1 and 5 share the animated icon, 2 and 4 each use a booking icon and 3 uses
        // playback; any other value sets no icon in this method.
        switch (item.getStatue()) {
            case 1:
            case 5:
                // zhibo is cast to AnimationDrawable on the next line and started, so that
                // drawable must stay an animation.
                ivRight.setImageResource(R.drawable.zhibo);
                ((AnimationDrawable) ivRight.getDrawable()).start();
                break;
            case 2:
                ivRight.setImageResource(R.drawable.yuyue_hui);
                break;
            case 3:
                ivRight.setImageResource(R.drawable.playback);
                break;
            case 4:
                ivRight.setImageResource(R.drawable.yuyue_hong);
                break;
        }
    }
}
