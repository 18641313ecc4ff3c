/*
 * Shows the user's own class packages as swipeable rows inflated from new_item_my_class, each with
 * a cover image, name, expiry badge, a strip of teacher avatars and a pin button. businessLogic
 * binds each row and wires two click paths to the listener: the pin button closes the swipe view
 * and reports onBtnTopClick, while a row tap either closes an open swipe view or reports
 * onItemClick. Cover images are loaded into Glide targets remembered per ImageView in
 * leftImageTargets, so a rebind cancels the earlier request before issuing a new one.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.MyClassListBean;
import com.lanbelio.androidapp.customView.SideslipView;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> {
    /**
     * Supplied by the caller. getItemCount calls size() without a null check, so this list must be
     * non-null while attached.
     */
    public ArrayList<MyClassListBean.PackageList> datas = null;
    /**
     * Rewritten by every bind, so it refers only to the most recently bound package.
     */
    public MyClassListBean.PackageList item = null;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_item;
        SideslipView sv;
        ImageView iv_left;
        TextView tv_name;
        LinearLayout ll_round_imgs;

        ImageView iv_live_icon;
        Button btn_top;
        ImageView iv_guoqi;


        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (RelativeLayout) itemView.findViewById(R.id.ll_item);
            sv = (SideslipView) itemView.findViewById(R.id.sv);
            iv_left = (ImageView) itemView.findViewById(R.id.iv_left);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_round_imgs = (LinearLayout) itemView.findViewById(R.id.ll_round_imgs);

            iv_live_icon = (ImageView) itemView.findViewById(R.id.iv_live_icon);
            btn_top = (Button) itemView.findViewById(R.id.btn_top);
            iv_guoqi = (ImageView) itemView.findViewById(R.id.iv_guoqi);


        }
    }

    private Context context;

    /**
     * Maps each cover ImageView to its in-flight Glide target. The weak keys drop entries for
     * image views that are no longer referenced elsewhere.
     */
    private final Map<ImageView, SimpleTarget<Drawable>> leftImageTargets = new WeakHashMap<>();

    public ClassAdapter(ArrayList<MyClassListBean.PackageList> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_my_class, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (datas != null && datas.size() > 0) businessLogic(position, holder, datas);

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onBtnTopClick(int position);
    }

    private void businessLogic(final int position, final ViewHolder holder, ArrayList<MyClassListBean.PackageList> datas) {
        item = datas.get(position);

        // PackageName and PackageImage must be non-null, since trim is called on each of them.
        holder.tv_name.setText(item.PackageName.trim());
        this.showLeftImage(holder.iv_left, item.PackageImage);

        String imgUrls = item.ImgUrl; // 头像urls
        // TeacherNum must be a decimal integer string, or parseInt throws NumberFormatException
        // and the bind fails.
        int teacherNum = Integer.parseInt(item.TeacherNum); // 老师数量

        // 已过期则显示过期图标
        if (item.IsExpire) {
            holder.iv_guoqi.setVisibility(View.VISIBLE);
        } else {
            holder.iv_guoqi.setVisibility(View.GONE);
        }

        // Avatars are rebuilt only when the comma-separated URL list is non-empty. For
        // "a.jpg,b.jpg" two avatar views are created.
        if (!TextUtils.isEmpty(imgUrls)) {
            String[] strings = imgUrls.split(",");
            this.showRoundHeadImages(holder.ll_round_imgs, strings, teacherNum);
        }

        holder.sv.setTag(position);

        // Settop 1 marks a pinned package. It shows the pin icon and labels the button with the
        // two-line unpin text; any other value offers pinning.
        if (item.Settop == 1) {
            holder.iv_live_icon.setVisibility(View.VISIBLE);
            holder.btn_top.setText("取消\n置顶");
        } else {
            holder.iv_live_icon.setVisibility(View.GONE);
            holder.btn_top.setText("置顶");
        }

        // The listener is rebuilt on each bind so it captures this bind's position.
        // itemClickListener must already be set, because it is called without a null check.
        holder.btn_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.sv.close();
                itemClickListener.onBtnTopClick(position);
            }
        });


        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a row whose swipe menu is open ("OPEN") only closes the menu, so the
                // first tap after swiping does not open the class.
                if ("OPEN".equals(holder.sv.getToggleState())) {
                    holder.sv.close();
                } else {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    private void showRoundHeadImages(LinearLayout ll, String[] urls, int teatchernumber) {
        ll.removeAllViews();
        if (urls != null && urls.length > 0) {
            // Each URL becomes a 30x30dp circle-cropped avatar with a 10dp right gap, loaded from
            // TGConsts.Imgs_URL plus the relative path.
            for (int i = 0; i < urls.length; i++) {
                String url = urls[i];
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 30));
                params.rightMargin = DensityUtil.dip2px(context, 10);
                imageView.setLayoutParams(params);
                ll.addView(imageView);

                RequestOptions options = new RequestOptions()
                        .error(R.drawable.defaul_teacher)
                        .placeholder(R.drawable.defaul_teacher)
                        .circleCrop();

                Glide.with(context).load(TGConsts.Imgs_URL + url).apply(options).into(imageView);

            }
            // The more-teachers icon is appended after the avatars when the teacher count exceeds
            // 2. For example, 2 URLs with a count of 5 give three views.
            if (teatchernumber > 2) {// 多余两个显示更多icon
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 30));
                params.rightMargin = DensityUtil.dip2px(context, 10);
                imageView.setLayoutParams(params);
                ll.addView(imageView);
                imageView.setBackgroundResource(R.drawable.more_teacher);
            }
        }
    }

    private void showLeftImage(final ImageView mImageView, final String imgUrl) {
        // The tag holds the URL last shown successfully. A different URL resets the view to the
        // default cover so the recycled row does not show the previous package's image; the same
        // URL keeps the current image.
        if (!TextUtils.equals(imgUrl, (String) mImageView.getTag())) {
            mImageView.setImageResource(R.drawable.myclass_defaut);
        }
        String str = TGConsts.Imgs_URL + imgUrl.trim();

        RequestOptions options = new RequestOptions()
                .error(R.drawable.myclass_defaut)
                .placeholder(R.drawable.myclass_defaut)
                .centerCrop();

        // The target left by this view's earlier bind is cleared first, so a slower old load
        // cannot land after the new one.
        SimpleTarget<Drawable> previous = leftImageTargets.remove(mImageView);
        if (previous != null) {
            Glide.with(context).clear(previous);
        }

        // into returns the same SimpleTarget instance, which is kept so the next bind of this
        // ImageView can cancel it. The tag is set only when a load succeeds.
        SimpleTarget<Drawable> target = Glide.with(context).load(str).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mImageView.setImageDrawable(resource);
                mImageView.setTag(imgUrl);
            }
        });
        leftImageTargets.put(mImageView, target);
    }

}
