/*
 * Fills each row of the class live-lesson list from a LiveClassInfo: the lesson image through
 * Glide, then the name, the time and the teacher name with a label in front.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanbelio.androidapp.R;

public class PacketLiveListAdapter extends BaseQuickAdapter<LiveClassInfo, BaseViewHolder> {

    public PacketLiveListAdapter() {
        super(R.layout.recycler_item_packet_live_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveClassInfo item) {

        RoundedImageView imgHead = helper.getView(R.id.img_head);
        // One drawable serves as the placeholder while loading and as the error image, so a null
        // or failing BigImagePath still shows the head icon.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_live_open_head);
        options.placeholder(R.drawable.icon_live_open_head);
        Glide.with(imgHead)
                .load(item.getBigImagePath())
                .apply(options)
                .into(imgHead);

        helper.setText(R.id.txt_live_name, item.getLiveName());
        helper.setText(R.id.txt_live_time, item.getLiveTime());
        // String concatenation turns a null teacher name into the text "null" after the label.
        helper.setText(R.id.txt_live_teacher , "讲师：" + item.getTeacherName());
    }
}
