/*
 * Lists free classes, each row with a title, a learner count, a cover image and a line showing how
 * far the user has watched. Binding runs through businessLogic. It loads the cover with Glide and
 * reads the saved progress row for the class from the local "dianbo" table of a database opened
 * once in the constructor. Each row view carries its position as a tag, and the adapter's single
 * click handler passes that position to the listener if one is set.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.FreeClassListBean;
import com.lanbelio.androidapp.database.TgOpenHelper;
import com.lanbelio.androidapp.http.TGConsts;

import java.util.ArrayList;
import java.util.Locale;

public class FreeClassAdapter extends RecyclerView.Adapter<FreeClassAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    public FreeClassAdapter(ArrayList<FreeClassListBean.ClassList> datas, Context context) {
        this.datas = datas;
        this.context = context;
        // The writable database is opened once, kept for the adapter's lifetime and queried on
        // every bind.
        db = new TgOpenHelper(context).getWritableDatabase();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ondemand_container)
        LinearLayout ondemandContainer;
        @BindView(R.id.class_title)
        TextView class_title;
        @BindView(R.id.class_image)
        ImageView class_image;
        @BindView(R.id.class_play)
        ImageView class_play;
        @BindView(R.id.class_play_count)
        TextView class_play_count;
        @BindView(R.id.tv_play_record)
        TextView tv_play_record;
        /**
         * Glide target of the cover request started for this holder, kept so that the next bind
         * can cancel it.
         */
        SimpleTarget<Drawable> coverTarget;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private final SQLiteDatabase db;
    public ArrayList<FreeClassListBean.ClassList> datas = null;
    /**
     * Row most recently bound by businessLogic.
     */
    public FreeClassListBean.ClassList item = null;
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
    @Override
    public FreeClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.free_item, parent, false);
        // Every row shares the adapter as its click handler; the row is identified by the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return new FreeClassAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FreeClassAdapter.ViewHolder holder, final int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        // Rewritten on every bind because recycled views change position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }
    private void businessLogic(int position, ViewHolder holder, ArrayList<FreeClassListBean.ClassList> datas) {
        item = datas.get(position);
        holder.class_title.setText(item.ClassName);
        holder.class_play_count.setText(context.getString(R.string.number_person, item.LearnCount));
        final String imgUrl = item.ClassImg;
        // Shows the placeholder background only when the view does not already show this URL, so
        // rebinding the same item does not flicker.
        if (!TextUtils.equals(imgUrl, (String) holder.class_image.getTag())) {
            holder.class_image.setBackgroundResource(R.drawable.free_class_default);
        }
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.defaul_teacher);
        options.placeholder(R.drawable.defaul_teacher);
        options.centerCrop();
        // Cancels this holder's previous cover request, so a late result cannot overwrite the new
        // item's cover.
        Glide.with(context).clear(holder.coverTarget);
        // The loaded cover is set as the background, not the image. Its URL is stored in the tag
        // for the comparison above, and the load URL is ClassImg appended to TGConsts.Imgs_URL.
        holder.coverTarget = Glide.with(context).load(TGConsts.Imgs_URL + imgUrl)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        holder.class_image.setBackgroundDrawable(resource);
                        holder.class_image.setTag(imgUrl);
                    }
                });
        // 读取本地保存的播放进度
        Cursor cursor = db.query("dianbo", null, "class_id=?", new String[]{item.ClassId}, null, null, null);
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            int playPosition = cursor.getInt(cursor.getColumnIndex("play_position"));
            // A saved position of 0 counts as not started and is shown in grey with the not_learn
            // icon.
            if(playPosition == 0){
                holder.tv_play_record.setText("还未开始学习");
                holder.tv_play_record.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_play_record.setCompoundDrawablesWithIntrinsicBounds(R.drawable.not_learn,0,0,0);
            } else {
                // play_time is in milliseconds. 754000 gives 754000/60000 = 12 minutes and
                // (754000/1000) % 60 = 34 seconds, so "12:34". Minutes do not wrap at an hour, so
                // 3900000 gives "65:00".
                int playTime = cursor.getInt(cursor.getColumnIndex("play_time"));
                String playText = String.format(Locale.US, "%02d:%02d", playTime / 60000, (playTime / 1000) % 60);
                // Shows the lesson number reached plus the time, in red with the has_learn icon.
                holder.tv_play_record.setText("已学习到第"+playPosition+"节"+playText);
                holder.tv_play_record.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                holder.tv_play_record.setCompoundDrawablesWithIntrinsicBounds(R.drawable.has_learn,0,0,0);
            }
        } else {
                holder.tv_play_record.setText("还未开始学习");
                holder.tv_play_record.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.tv_play_record.setCompoundDrawablesWithIntrinsicBounds(R.drawable.not_learn,0,0,0);
        }
        // Reached on every path, since both branches fall through to here.
        cursor.close();
    }
}
