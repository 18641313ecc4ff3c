/*
 * Binds the same header and class-row item mix as the class list, but for OpenClassResult live
 * entries. The constructor registers layouts for types 1 and 0, and convert fills either the
 * header title or the class row. A class row shows a follower count when it is non-zero and loads
 * the teacher avatar as a circle or the default image. It then sets the right-hand label, icon and
 * color from the status through a switch with separate branches for 2, 4, 1 or 5, and 3.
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
import com.lanbelio.androidapp.been.OpenClassResult;

import java.util.List;

public class OpenClassAdapter extends BaseMultiItemQuickAdapter<MyClassMultiItem,BaseViewHolder>{

    public OpenClassAdapter(List<MyClassMultiItem> data) {
        super(data);
        // 1: group title, 0: class detail
        addItemType(1, R.layout.item_group_open_class);
        addItemType(0, R.layout.item_open_class);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyClassMultiItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.title,item.getTitle());
                break;
            case 0:
                // A type 0 row here must carry a non-null open-class bean, since its fields are
                // read directly.
                OpenClassResult.InfoBean.LiveListsBean openClassBean = item.getOpenClassBean();
                TextView title = helper.getView(R.id.tv_title);
                TextView time = helper.getView(R.id.tv_time);
                TextView openYuyue = helper.getView(R.id.tv_right);
                TextView follower = helper.getView(R.id.tv_followers);
                TextView teacherName = helper.getView(R.id.tv_teacher_name);
                ImageView openImage = helper.getView(R.id.iv_right);
                ImageView teacherHead = helper.getView(R.id.iv_teacher_head);

                title.setText(openClassBean.getLiveName());
                time.setText(openClassBean.getLiveTime());
                teacherName.setText(openClassBean.getTeacherName());

                // The count text is set whether or not it is shown. For example, 12 gives a
                // visible "12人关注", and 0 sets "0人关注" on a hidden view.
                if (openClassBean.getPerson() == 0){
                    follower.setVisibility(View.GONE);
                }else {
                    follower.setVisibility(View.VISIBLE);
                }
                follower.setText(openClassBean.getPerson()+"人关注");

                // For a null or empty path, the pending Glide request is cleared before the
                // default image is set, so an earlier load cannot replace it.
                if (TextUtils.isEmpty(openClassBean.getBigImagePath())){
                    Glide.with(teacherHead).clear(teacherHead);
                    teacherHead.setImageResource(R.drawable.head_portrait);
                }else {
                    Object tag = teacherHead.getTag();
                    if (!openClassBean.getBigImagePath().equals(tag)){
                        // The default head image is used both while loading and on error, and
                        // circleCrop after fitCenter makes the avatar round.
                        RequestOptions options = new RequestOptions();
                        options.error(R.drawable.head_portrait);
                        options.placeholder(R.drawable.head_portrait);
                        options.fitCenter();
                        options.circleCrop();
                        teacherHead.setTag(R.id.indexTag,null);
                        Glide.with(teacherHead).load(openClassBean.getBigImagePath()).apply(options).into(teacherHead);
                        teacherHead.setTag(R.id.indexTag,openClassBean.getBigImagePath());
                    }
                }

                int statue = openClassBean.getStatue();
                // Each branch sets label text, icon and text color together; statuses 1 and 5
                // share the animated live branch.
                switch (statue) {
                    case 2:
                        openYuyue.setText("预约");
                        openImage.setImageResource(R.drawable.yuyue_hui);
                        openYuyue.setTextColor(openYuyue.getResources().getColor(R.color.color_999999));
                        break;
                    case 4:
                        openYuyue.setText("已预约");
                        openImage.setImageResource(R.drawable.yuyue_hong);
                        openYuyue.setTextColor(openYuyue.getResources().getColor(R.color.color_f05b48));
                        break;
                    case 1:
                    case 5:
                        openYuyue.setText("直播中");
                        openYuyue.setTextColor(openYuyue.getResources().getColor(R.color.color_f05b48));
                        openImage.setImageResource(R.drawable.zhibo);
                        // The cast needs R.drawable.zhibo to be an animation list, and start is
                        // needed for the frames to play.
                        AnimationDrawable drawable = (AnimationDrawable) openImage.getDrawable();
                        drawable.start();
                        break;
                    case 3:
                        openYuyue.setText("回放");
                        // The time text was already set from getLiveTime above and is replaced
                        // only when it is empty.
                        if(TextUtils.isEmpty(openClassBean.getLiveTime())){ //直播结束时间为空,内容为  查看回放
                            time.setText("查看回放");
                        }
                        openImage.setImageResource(R.drawable.playback);
                        openYuyue.setTextColor(openYuyue.getResources().getColor(R.color.color_999999));
                        break;
                }

                break;
        }

    }
}
