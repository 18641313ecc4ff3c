/*
 * Binds a list of live classes to rows that show the class name, the PlayTime value, a teacher
 * picture and two buttons, with the right button reflecting handout download state read from
 * TgDataApi. onBindViewHolder passes each position to businessLogic, which fills the texts, tags
 * both buttons with the position and looks up stored course data by the parsed class id for
 * updatePdfUI. The adapter is itself the click listener for rows and buttons, and forwards each
 * click with its tagged position to the listener given in setOnItemClickListener. That listener
 * therefore has to be set before rows can be clicked. Teacher pictures load through Glide, and the
 * view tag keeps a recycled row from showing another row's picture.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LiveClassDetailBean;
import com.lanbelio.androidapp.customView.CircleImageView;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;

/*
*课程列表
* */
public class WaitLiveAdapter extends RecyclerView.Adapter<WaitLiveAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Used to inflate rows, resolve colours and start Glide requests.
     */
    private Context context = null;
    /**
     * Held by reference, not copied; getItemCount reads its size directly, so it has to be
     * non-null before the RecyclerView asks for a count.
     */
    private ArrayList<LiveClassDetailBean.ClassList> datas = null;
    /**
     * Receives every forwarded click; stays null until setOnItemClickListener is called.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;
    /**
     * Overwritten by each businessLogic call, so it only holds the most recently bound row, not
     * the row a later click came from.
     */
    private LiveClassDetailBean.ClassList item = null;

    /**
     * The list is kept by reference, so changes the caller makes to it appear only after the
     * adapter is notified in the usual RecyclerView way.
     */
    public WaitLiveAdapter(Context context, ArrayList<LiveClassDetailBean.ClassList> list) {
        this.context = context;
        this.datas = list;
    }

    /**
     * Each inflated row gets this adapter as its click listener. Passing false lets the
     * RecyclerView attach the row itself while the parent still supplies layout params.
     */
    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate =
                LayoutInflater.from(context).inflate(R.layout.item_class_detail, parent, false);
        inflate.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    /**
     * Row data is bound only when the list has entries. The row tag is then rewritten on every
     * call, replacing the position a recycled holder carried before, and onClick reads it back as
     * an Integer.
     */
    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        holder.itemView.setTag(position);
    }

    @Override public int getItemCount() {
        return datas.size();
    }

    /**
     * Holders are reused, so the left side is reset to the grey "not started" state each time. The
     * right side follows the stored course data for this class id, or shows the not-downloaded
     * state when there is none.
     */
    private void businessLogic(int position, ViewHolder holder,
            ArrayList<LiveClassDetailBean.ClassList> list) {
        item = list.get(position);
        holder.tvClassName.setText(item.ClassName);
        // Button tags are refreshed on every bind because holders are reused: a holder that first
        // showed position 2 and is rebound to position 5 must report 5 when a button is clicked.
        holder.btnLeft.setTag(position);
        holder.btnLeft.setOnClickListener(this);
        holder.btnRight.setTag(position);
        holder.btnRight.setOnClickListener(this);
        // The left side is written unconditionally here; nothing later in the bind changes it.
        holder.tvLeft.setText("暂未开始");
        holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_666666));
        holder.ivLeft.setBackgroundResource(R.drawable.download_grey);

        // The class id must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException for anything else, including an empty id.
        TgCourseData cursorData =
                TgDataApi.getCursorData(context, Integer.parseInt(item.getClassId()));
        if (cursorData != null) {
            updatePdfUI(holder, cursorData);
        } else {
            // With no stored record, the animated icon is hidden and the red not-downloaded icon
            // and text are shown.
            holder.ivRightGif.setVisibility(View.INVISIBLE);
            holder.ivRight.setVisibility(View.VISIBLE);
            holder.tvRight.setText("下载讲义");
            holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
            holder.ivRight.setBackgroundResource(R.drawable.download_red);
        }
        // PlayTime and the teacher picture are set for every row, whatever the download state.
        holder.tvZhiboZhuangtai.setText(item.PlayTime);
        showTeacher(item.TeacherImg, holder.civTeacher);
    }

    /**
     * Dispatches on the clicked view's id: each of the two buttons and the row root maps to one
     * listener method, and the position comes from the tag set during binding. Views with any
     * other id are ignored.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                itemClickListener.onLeftClick(view, (Integer) view.getTag());
                break;
            case R.id.btn_right:
                itemClickListener.onRightClick(view, (Integer) view.getTag());
                break;
            case R.id.item_class_detail:
                itemClickListener.onItemClick(view, (Integer) view.getTag());
                break;
        }
    }

    /**
     * Download status codes: 1 and 3 show the animated icon as downloading, 4 means finished, 2
     * means paused, 0 means not downloaded. Any other value only switches back to the static icon
     * and keeps the previous text.
     */
    private void updatePdfUI(ViewHolder holder, TgCourseData cursorData) {
        // A missing PDF URL takes priority over the status, so a record whose status is done but
        // which has no URL still shows the grey no-handout state.
        if (TGCommonUtils.isUrlEmpty(cursorData.downloadPdfUrl)) {
            //1：PdfUrl为空，提示暂无讲义
            holder.ivRightGif.setVisibility(View.INVISIBLE);
            holder.ivRight.setVisibility(View.VISIBLE);
            holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.ivRight.setBackgroundResource(R.drawable.download_grey);
            holder.tvRight.setText("暂无讲义");
        } else {
            // This branch only swaps icon visibility and text; the static icon's background keeps
            // whatever the recycled row last had, but that icon is hidden.
            if (cursorData.downloadPdfStatus == TgCourseData.STATUS_DOWNLOADING) {
                //2.下载讲义过程中，就显示正在下载
                holder.ivRightGif.setVisibility(View.VISIBLE);
                holder.ivRight.setVisibility(View.INVISIBLE);
                holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                holder.tvRight.setText("正在下载");
            } else {
                // Each status other than downloading starts from the static icon, and the PADDING
                // branch below shows the animated one again.
                holder.ivRightGif.setVisibility(View.INVISIBLE);
                holder.ivRight.setVisibility(View.VISIBLE);
                if (cursorData.downloadPdfStatus == TgCourseData.STATUS_DONE) {
                    //3.下载完成
                    holder.tvRight.setText("查看讲义");
                    holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivRight.setBackgroundResource(R.drawable.download_finish);
                } else if (cursorData.downloadPdfStatus == TgCourseData.STATUS_NORMAL) {
                    //4.未下载
                    holder.tvRight.setText("下载讲义");
                    holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivRight.setBackgroundResource(R.drawable.download_red);
                } else if (cursorData.downloadPdfStatus == TgCourseData.STATUS_PADDING) {
                    holder.ivRightGif.setVisibility(View.VISIBLE);
                    holder.ivRight.setVisibility(View.INVISIBLE);
                    holder.tvRight.setText("正在下载");
                    holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivRight.setBackgroundResource(R.drawable.download_red);
                } else if (cursorData.downloadPdfStatus == TgCourseData.STATUS_PAUSE) {//下载暂停
                    holder.tvRight.setText("已暂停");
                    holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_666666));
                    holder.ivRight.setBackgroundResource(R.drawable.download_pause);
                }
            }
        }
    }

    /**
     * onClick calls this listener directly, so it has to be set before any row or button is
     * clicked.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Each position passed here is the adapter position stored in the view's tag when the row was
     * last bound.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onLeftClick(View view, int position);

        void onRightClick(View view, int position);
    }

    /**
     * Looks up the row's children once per inflated row, so binding does no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civTeacher;
        TextView tvClassName;
        TextView tvZhiboZhuangtai;
        ImageView ivLeft;
        ImageView ivLeftGif;
        TextView tvLeft;
        RelativeLayout btnLeft;
        View lineMiddle;
        ImageView ivRight;
        ImageView ivRightGif;
        TextView tvRight;
        RelativeLayout btnRight;
        View lineBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            civTeacher = (CircleImageView) itemView.findViewById(R.id.civ_teacher);
            tvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
            tvZhiboZhuangtai = (TextView) itemView.findViewById(R.id.tv_zhibo_zhuangtai);
            ivLeft = (ImageView) itemView.findViewById(R.id.iv_left);
            ivLeftGif = (ImageView) itemView.findViewById(R.id.iv_left_gif);
            tvLeft = (TextView) itemView.findViewById(R.id.tv_left);
            btnLeft = (RelativeLayout) itemView.findViewById(R.id.btn_left);
            lineMiddle = itemView.findViewById(R.id.line_middle);
            ivRight = (ImageView) itemView.findViewById(R.id.iv_right);
            ivRightGif = (ImageView) itemView.findViewById(R.id.iv_right_gif);
            tvRight = (TextView) itemView.findViewById(R.id.tv_right);
            btnRight = (RelativeLayout) itemView.findViewById(R.id.btn_right);
            lineBottom = itemView.findViewById(R.id.line_bottom);
        }
    }

    /**
     * The tag holds the URL last requested for this view. When it differs, the default picture is
     * set first so a recycled row does not keep the previous teacher while loading.
     */
    private void showTeacher(final String imgUrl, final CircleImageView imageView) {
        // TextUtils.equals treats two nulls as equal. On a fresh row the tag is null, so any
        // non-null URL first shows the default picture, while a row rebound with the same URL
        // keeps the picture it already has.
        if (!TextUtils.equals(imgUrl, (String) imageView.getTag())) {
            imageView.setImageResource(R.drawable.defaul_teacher);
        }
        imageView.setTag(imgUrl);

        // The placeholder and error drawables are both the default teacher picture, and fitCenter
        // scales the loaded image to fit inside the target while keeping its aspect ratio.
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(R.drawable.defaul_teacher);
        myOptions.placeholder(R.drawable.defaul_teacher);
        myOptions.fitCenter();

        // The stored value is appended directly to TGConsts.Imgs_URL, so the bean carries only the
        // part after that base.
        Glide.with(context)
                .load(TGConsts.Imgs_URL + imgUrl)
                .apply(myOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        // The loaded picture is shown only if this view still wants this URL.
                        if (TextUtils.equals(imgUrl, (String) imageView.getTag())) {
                            imageView.setImageDrawable(resource);
                        }
                    }
                });
    }
}
