/*
 * Lists a class's live sessions, each with a circular teacher avatar, class name, teacher and
 * time, and a live or not-started indicator. Clicks reach one listener registered by the caller in
 * two ways. A click on the row goes through this adapter's own onClick to onItemClick, using the
 * position tag. A click on the left indicator views goes through onClickListener to onLeftClick.
 * onClickListener calls the listener without a null check, so setOnItemClickListener must be
 * called before those views can be clicked.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LiveClassDetailBean;
import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.http.TGConsts;

import java.util.ArrayList;

/**
 * @ClassName LiveRvDetailAdapter
 * @Function 直播 列表
 */
public class LiveRvDetailAdapter extends RecyclerView.Adapter<LiveRvDetailAdapter.ViewHolder> implements View
        .OnClickListener {

    /**
     * Must be non-null, because getItemCount reads its size.
     */
    public ArrayList<LiveClassDetailBean.ClassList> datas = null;
    public MyClassDetailBean.ClassList item = null;

    public LiveRvDetailAdapter(ArrayList<LiveClassDetailBean.ClassList> datas, Context mContext) {
        this.datas = datas;
        this.context = mContext;
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * The int argument is the adapter position of the clicked row.
         */
        void onItemClick(View view, int data);

        void onLeftClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener itemClickListener = null;
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView tv_teacher;
        TextView tv_class_name;
        TextView tv_zhibo_zhuangtai;
        ImageView tv_left_gif;
        TextView tv_left;
        ImageView tv_left_img;
        TextView tv_live_state;

        public ViewHolder(View view) {
            super(view);
            tv_teacher = (ImageView) view.findViewById(R.id.iv_teacher);
            tv_class_name = (TextView) view.findViewById(R.id.tv_class_name);
            tv_zhibo_zhuangtai = (TextView) view.findViewById(R.id.tv_zhibo_zhuangtai);
            tv_left_gif = (ImageView) view.findViewById(R.id.iv_left_gif);
            tv_left = (TextView) view.findViewById(R.id.tv_left);
            tv_left_img = (ImageView) view.findViewById(R.id.iv_left);
            tv_live_state = (TextView) view.findViewById(R.id.tv_live_state);
        }
    }

    @Override
    public LiveRvDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attach false gives the layout its XML params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_class_detail_live, parent,
                false);
        //注册点击事件
        view.setOnClickListener(this);
        return new LiveRvDetailAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(LiveRvDetailAdapter.ViewHolder holder, int position) {
        // With an empty list, binding is skipped, but the position tag is still set.
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        // The tag is reset on every bind so a recycled row reports its current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick(View view) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     *  绑定 item 数据 与 点击监听
     */

    private void businessLogic(int position, ViewHolder holder, final ArrayList<LiveClassDetailBean.ClassList>
            classListList) {
        // The status string chooses the indicator style in updateVideoUI; only "1" counts as live.
        LiveClassDetailBean.ClassList classList = classListList.get(position);
        String statue = classList.getStatue();
        // One drawable covers loading, errors and a null model, and the image is cropped to a
        // circle.
        RequestOptions option = new RequestOptions()
                .error(R.drawable.defaul_teacher)
                .placeholder(R.drawable.defaul_teacher)
                .fallback(R.drawable.defaul_teacher)
                .circleCrop();
        Glide.with(context)
                .load(TGConsts.Imgs_URL + classList.getTeacherImg())
                .apply(option)
                .into(holder.tv_teacher);
        holder.tv_class_name.setText(classList.ClassName);
        holder.tv_zhibo_zhuangtai.setText(classList.getTeacherName() + " " + classList.getPlayTime());
        // All three indicator views carry the row position and share one listener, so any of them
        // reports the same row.
        holder.tv_left_img.setTag(position);
        holder.tv_left_img.setOnClickListener(onClickListener);
        holder.tv_left_gif.setTag(position);
        holder.tv_left_gif.setOnClickListener(onClickListener);
        holder.tv_left.setTag(position);
        holder.tv_left.setOnClickListener(onClickListener);
        // The live state label is hidden on every bind, so recycled rows never show it.
        holder.tv_live_state.setVisibility(View.GONE);
        updateVideoUI(holder, statue);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // businessLogic attaches this listener only to the three indicator views; the
            // rl_myclass_detail branch passes that view's tag to onItemClick.
            switch (v.getId()) {
                case R.id.iv_left_gif:
                case R.id.tv_left:
                case R.id.iv_left:
                    itemClickListener.onLeftClick(v, (Integer) v.getTag());
                    break;
                case R.id.rl_myclass_detail:
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                    break;
            }

        }
    };

    /**
     * @Describe 更新 对应item对应UI 的 显示 样式
     */
    private void updateVideoUI(ViewHolder holder, final String onLine) {
        // A status of "1" starts an animated background and shows red "直播中". Any other value, null
        // included because of the equals order, shows a static icon and gray "暂未开始".
        if ("1".equals(onLine)) {
            holder.tv_left_gif.setBackgroundResource(R.drawable.zhibo);
            holder.tv_left_gif.setVisibility(View.VISIBLE);
            holder.tv_left_img.setVisibility(View.INVISIBLE);
            // This cast requires R.drawable.zhibo to inflate to an AnimationDrawable.
            AnimationDrawable animatio = (AnimationDrawable) holder.tv_left_gif.getBackground();
            animatio.start();
            holder.tv_left.setText("直播中");
            holder.tv_left.setTextColor(context.getResources().getColor(R.color.color_f05b48));
        } else {
            holder.tv_left.setText("暂未开始");
            holder.tv_left_img.setVisibility(View.VISIBLE);
            holder.tv_left_gif.setVisibility(View.INVISIBLE);
            holder.tv_left_img.setBackgroundResource(R.drawable.live_play);
            holder.tv_left.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
    }
}
