/*
 * Binds elective class packages to rows inflated from item_chose_class, with the same row lookup,
 * position tagging and click routing through onClick as the primary chooser list. Unlike that
 * list, businessLogic here ignores the level type. Every row shows the struck-through original
 * price beside the min price, and a seat line that includes the days left before the sale stops.
 * Tag chips and teacher avatars are rebuilt on each bind, and the avatars are loaded
 * asynchronously by Glide as drawables above each teacher's name.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoseClassSecondaryAdapter  extends RecyclerView.Adapter<ChoseClassSecondaryAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Owned by the caller and read live. getItemCount calls size() on it directly, so it must be
     * set before the adapter is attached.
     */
    public ArrayList<ElectiveListResult.InfoBean> datas = null;
    /**
     * Overwritten on every bind, so it only ever holds the last bound entry.
     */
    public ElectiveListResult.InfoBean item = null;
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_class_name;
        TextView tv_class_desc;
        TextView tv_price;
        TextView tv_student;
        ImageView tv_teacher_more;

        LinearLayout ll_teachers;
        LinearLayout mLl_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_class_name = (TextView) itemView.findViewById(R.id.tv_class_name);
            tv_class_desc = (TextView) itemView.findViewById(R.id.tv_class_desc);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_student = (TextView) itemView.findViewById(R.id.tv_student);
            tv_teacher_more = (ImageView) itemView.findViewById(R.id.tv_teacher_more);

            ll_teachers = (LinearLayout) itemView.findViewById(R.id.ll_teachers);
            mLl_tag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
        }
    }

    public ChoseClassSecondaryAdapter(ArrayList<ElectiveListResult.InfoBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_class, parent, false);

        // The adapter is the single click listener for all rows; the row identity comes from the
        // tag written in onBindViewHolder.
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (datas != null && datas.size() > 0) businessLogic(position, holder, datas);

        // The position is written on each bind, so recycled views report their current position to
        // onClick.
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

    @Override
    public void onClick(View v) {
        // Reads the Integer tag back as int. Nothing happens if no listener has been set.
        if (itemClickListener != null) itemClickListener.onItemClick(v, (int) v.getTag());
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private void businessLogic(final int position, ViewHolder holder, ArrayList<ElectiveListResult.InfoBean> datas) {
        // position must be a valid index into the non-empty list checked by onBindViewHolder.
        item = datas.get(position);

        List<ElectiveListResult.InfoBean.PkTagBean> pkTag = item.getPkTag();
        this.showTags(holder.mLl_tag, pkTag);

        holder.tv_class_name.setText(item.getPackageName());
        holder.tv_class_desc.setText(item.getStartEndTimeStr());

        // The font tags let Html.fromHtml color only the seat count and the day count red inside
        // the fixed text.
        String str2 = "还剩<font color='#f05b48'>" + item.getLastSeat() + "</font>席位  距离停售<font color='#f05b48'>" + item.getStopDay() + "</font>天";
        holder.tv_student.setText(Html.fromHtml(str2));

        String originalPriceStr = "¥" + item.getOriginalPrice();
        String nicePriceStr = "¥" + item.getMinPrice();

        // For original 199 and min 99 this gives "¥199.0 ¥99.0". The spans cover only the first 6
        // characters, so only the old price is grey, struck through and shrunk to 72%.
        String str = originalPriceStr + " " + nicePriceStr;
        SpannableString span = new SpannableString(str);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, originalPriceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new StrikethroughSpan(), 0, originalPriceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.72f), 0, originalPriceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_price.setText(span);

        List<ElectiveListResult.InfoBean.TeacherListBean> teacherList = item.getTeacherList();
        this.showRoundHeadImages(holder.ll_teachers, teacherList);

    }

    private void showTags(LinearLayout mLl_tag, List<ElectiveListResult.InfoBean.PkTagBean> mList) {

        // A recycled row keeps the previous entry's chips unless they are removed here. A null or
        // empty tag list ends with no chips.
        mLl_tag.removeAllViews();
        if (mList == null) {
            return;
        }

        if (mList.size() <= 0) {
            return;
        }

        for (int i = 0; i < mList.size(); i++) {
            TextView tv = new TextView(context);
            tv.setText(mList.get(i).getTagName());
            tv.setTextSize(10);
            tv.setTextColor(context.getResources().getColor(R.color.color_3599fe));
            tv.setBackgroundResource(R.drawable.shape_download_blue_btn);
            tv.setGravity(Gravity.CENTER);
            // The horizontal padding is raw pixels; only the 16dp height and the 5dp margin are
            // density-scaled.
            tv.setPadding(8, 0, 8, 0);
            tv.setHeight(DensityUtil.dip2px(context, 16));

            // setLayoutParams after addView replaces the container's default params with
            // wrap-content sizing and the right margin.
            mLl_tag.addView(tv);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtil.dip2px(context, 5);
            tv.setLayoutParams(layoutParams);
        }
    }

    private void showRoundHeadImages(LinearLayout ll, List<ElectiveListResult.InfoBean.TeacherListBean> urls) {
        // Old avatar cells are dropped on every bind; null or empty lists stop here with an empty
        // container.
        ll.removeAllViews();
        if (urls != null && urls.size() > 0) {

            for (int i = 0; i < urls.size(); i++) {
                // Cells are 30dp wide, matching the 30dp avatar size, with 10dp between them.
                // Names are neither trimmed nor limited to one line.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DensityUtil.dip2px(context, 30f), LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtil.dip2px(context, 10f);

                final TextView tv = new TextView(context);

                tv.setTextColor(context.getResources().getColor(R.color.color_666666));
                tv.setTextSize(10);
                tv.setCompoundDrawablePadding(DensityUtil.dip2px(context, 4f));
                tv.setLayoutParams(params);
                tv.setText(urls.get(i).getTeacherName());

                ll.addView(tv);

                RequestOptions options = new RequestOptions();
                options.error(R.drawable.defaul_teacher);
                options.placeholder(R.drawable.defaul_teacher);
                options.override(DensityUtil.dip2px(context, 30f), DensityUtil.dip2px(context, 30f));
                // The same drawable serves as placeholder and error image, and the fetched image
                // is resized to 30x30dp and cropped to a circle.
                options.circleCrop();

                // The callbacks write into the captured TextView: the placeholder when loading
                // starts, then either the loaded avatar or the error drawable, always in the top
                // compound slot.
                Glide.with(context).load(urls.get(i).getUrl()).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        tv.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, placeholder, null, null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, errorDrawable, null, null);
                    }
                });
            }
        }
    }
}
