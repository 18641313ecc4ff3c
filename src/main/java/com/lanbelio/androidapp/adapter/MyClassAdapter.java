/*
 * Binds a flat list of MyClassMultiItem entries that mixes group header rows (type 1) and class
 * rows (type 0), each with its own layout. The constructor registers the two layouts, and the base
 * adapter picks one from each item's type before calling convert. For a class row, convert fills
 * in the name, time and teacher, always hides the follower count, and loads the teacher avatar as
 * a circle or falls back to the default head image. It then shows an animated live badge only for
 * statuses 1 and 5.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.MyClassResult;

import java.util.List;

public class MyClassAdapter extends BaseMultiItemQuickAdapter<MyClassMultiItem,BaseViewHolder>{

    public MyClassAdapter(List<MyClassMultiItem> data) {
        super(data);
        // 1: group title, 0: class detail
        addItemType(1, R.layout.item_group_open_class);
        // These keys must match the values MyClassMultiItem reports as its item type, because the
        // base adapter chooses the layout from that value.
        addItemType(0, R.layout.item_open_class);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyClassMultiItem item) {
        // Dispatches on the view type registered in the constructor; a type with no case gets no
        // binding.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.title,item.getTitle());
                break;
            case 0:
                // A type 0 row must carry a non-null class bean, since its fields are read
                // directly below.
                MyClassResult.InfoBean.LiveListsBean myClassBean = item.getMyClassBean();
                TextView title = helper.getView(R.id.tv_title);
                TextView time = helper.getView(R.id.tv_time);
                TextView operation = helper.getView(R.id.tv_right);
                TextView follower = helper.getView(R.id.tv_followers);
                TextView teacherName = helper.getView(R.id.tv_teacher_name);
                ImageView operationImage = helper.getView(R.id.iv_right);
                ImageView teacherHead = helper.getView(R.id.iv_teacher_head);

                title.setText(myClassBean.getLiveName());
                time.setText(myClassBean.getLiveTime());
                teacherName.setText(myClassBean.getTeacherName());
                // The follower count is hidden on every class row here, whatever the bean holds.
                follower.setVisibility(View.GONE);

                // For a null or empty path, any pending Glide request on the view is cleared
                // first, so a load started for the row this view showed before cannot land after
                // the default image is set.
                if (TextUtils.isEmpty(myClassBean.getBigImagePath())){
                    Glide.with(teacherHead).clear(teacherHead);
                    teacherHead.setImageResource(R.drawable.head_portrait);
                }else {
                    Object tag = teacherHead.getTag();
                    if (!myClassBean.getBigImagePath().equals(tag)){
                        // The default head image serves as both the placeholder during loading and
                        // the image on error. circleCrop follows fitCenter, so the avatar ends up
                        // round.
                        RequestOptions options = new RequestOptions();
                        options.error(R.drawable.head_portrait);
                        options.placeholder(R.drawable.head_portrait);
                        options.fitCenter();
                        options.circleCrop();
                        teacherHead.setTag(R.id.indexTag,null);
                        Glide.with(teacherHead).load(myClassBean.getBigImagePath()).apply(options).into(teacherHead);
                        teacherHead.setTag(R.id.indexTag,myClassBean.getBigImagePath());
                    }
                }

                int statue = myClassBean.getStatue();

                  // Statuses 1 and 5 show the live label in the accent color with the animated
                  // icon. Every other status hides both views, so a recycled row does not keep the
                  // badge.
                  if (statue == 1 || statue == 5){
                    operation.setVisibility(View.VISIBLE);
                    operationImage.setVisibility(View.VISIBLE);
                    operation.setText("直播中");
                    operation.setTextColor(operation.getResources().getColor(R.color.color_f05b48));
                    operationImage.setImageResource(R.drawable.zhibo);
                    // The cast needs R.drawable.zhibo to be an animation list. An
                    // AnimationDrawable stays on its first frame until start is called.
                    AnimationDrawable drawable = (AnimationDrawable) operationImage.getDrawable();
                    drawable.start();
                }else {
                    operation.setVisibility(View.GONE);
                    operationImage.setVisibility(View.GONE);
                }

                break;
        }

    }
}
