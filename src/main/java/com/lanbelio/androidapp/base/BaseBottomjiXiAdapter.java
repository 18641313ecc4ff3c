/*
 * Adapts a list of explanation items for a RecyclerView and inserts one row of point tags at
 * position 1. getItemCount adds that extra row only when the list is non-empty, and
 * getItemViewType gives the point layout to position 1 and the item layout to every other
 * position. onBindViewHolder maps adapter positions back to list indexes before handing each item
 * to the subclass's businessLogic. The point row is built from the comma-separated explainPoint
 * string passed to the constructor. addQuestionImages lets subclasses load a picture with Glide,
 * put it into an ImageView and open it in a dialog on tap.
 */
package com.lanbelio.androidapp.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBottomjiXiAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null, because the constructor replaces a null list with an empty one, so the size
     * calls below need no null check.
     */
    private List<T> listExplain;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Comma-separated point labels. Null or empty collapses the point row; otherwise each label
     * becomes one tag.
     */
    private String explainPoint;

    public BaseBottomjiXiAdapter(Context context, List<T> listExplain, String explainPoint) {
        if (listExplain != null) {
            this.listExplain = listExplain;
        } else {
            this.listExplain = new ArrayList<>();
        }
        this.context = context;
        this.explainPoint = explainPoint;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Only position 1 is the point row, and every other position, including 0, shows an
     * explanation item. With three items the types run item, point, item, item.
     */
    public int getItemViewType(int position) {
        if (position == 1) {
            return ITEM_TYPE.ITEM_TYPE_2.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_1.ordinal();
        }
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_1,
        ITEM_TYPE_2
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BaseBottomjiXiAdapter.ITEM_TYPE.ITEM_TYPE_1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiexi_item1, parent, false);
            return new BaseBottomjiXiAdapter.ItemViewHolder(view);
        } else if (viewType == BaseBottomjiXiAdapter.ITEM_TYPE.ITEM_TYPE_2.ordinal()) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiexi_item2, parent, false);

            PointHolder pointHolder = new PointHolder(view2);
            // Hiding goes through PointHolder.setVisibility, which also zeroes the row's size so
            // the hidden row leaves no gap in the list.
            if (TextUtils.isEmpty(this.explainPoint)) {
                pointHolder.setVisibility(false);
            } else {
                pointHolder.setVisibility(true);
            }
            return pointHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            if (listExplain.size() > 0) {
                if (listExplain != null) {
                    // Position 0 shows item 0, and because position 1 is the point row, each
                    // position p from 2 on shows item p-1. For example, position 3 of a three-item
                    // list shows item 2. businessLogic still receives the adapter position, not
                    // the list index.
                    businessLogic(position, viewHolder, position == 0 ? listExplain.get(0) : listExplain.get(position - 1));
                }
            }
        } else if (holder instanceof PointHolder) {
            PointHolder viewHolder = (PointHolder) holder;

            // the point row is hidden when there are no exam points
            if (explainPoint != null) {
                // Clearing first stops a recycled holder from keeping tags from earlier binds.
                viewHolder.ll_exam_point.removeAllViews();
                // Each comma-separated piece becomes one tag, so "A,B" yields two TextViews.
                String[] pointString = explainPoint.split(",");
                for (int i = 0; i < pointString.length; i++) {

                    TextView textView = new TextView(context);
                    // Each tag is 20dp high with a 16dp gap on its right, converted to device
                    // pixels, while the 15 passed to setPadding is in raw pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 20));
                    layoutParams.rightMargin = DensityUtil.dip2px(context, 16);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextColor(context.getResources().getColor(R.color.color_white));
                    textView.setText(pointString[i]);
                    textView.setTextSize(13);
                    textView.setPadding(15, 0, 15, 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.jiexi_point_bg);
                    viewHolder.ll_exam_point.addView(textView);
                }
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_jiexi;
        public HtmlTextView tv_jiexi_content;
        public ImageView iv_jiexi;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_jiexi = (TextView) itemView.findViewById(R.id.tv_jiexi);
            tv_jiexi_content = (HtmlTextView) itemView.findViewById(R.id.tv_jiexi_content);
            iv_jiexi = (ImageView) itemView.findViewById(R.id.iv_jiexi);
        }
    }

    /**
     * Subclasses fill one explanation row here. bean is already the list item matched to that
     * position.
     */
    public abstract void businessLogic(int position, ItemViewHolder holder, T bean);

    public static class PointHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_exam_point;

        public PointHolder(View itemView) {
            super(itemView);
            this.ll_exam_point = (LinearLayout) itemView.findViewById(R.id.ll_exam_point);
        }

        /**
         * Hiding with GONE alone is not relied on: the hidden case also sets width and height to
         * 0. The shown case restores wrap-content height and full width. The params are set back
         * on the view so the new size takes effect.
         */
        public void setVisibility(boolean isVisibility) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisibility) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }


    /**
     * The request neither reads from nor stores into Glide's memory cache, and the load-fail
     * picture is configured as both placeholder and error drawable.
     */
    protected void addQuestionImages(String url, final ImageView iv_image) {
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.load_fail_pic);
        options.placeholder(R.drawable.load_fail_pic);
        options.fitCenter();
        options.skipMemoryCache(true);
        Glide.with(context).load(url).apply(options).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {

                // A drawable that is not a BitmapDrawable is shown as it is, without scaling or a
                // click listener.
                if (!(drawable instanceof BitmapDrawable)) {
                    iv_image.setImageDrawable(drawable);
                    return;
                }
                // The bitmap's own pixel width and height are handed to ImageUtils.scaleBitmap
                // with the ImageView. The same bitmap is captured for the dialog opened on tap.
                final Bitmap mBitmap = ((BitmapDrawable) drawable).getBitmap();
                double originalWidth = mBitmap.getWidth();
                double originalHeight = mBitmap.getHeight();
                iv_image.setImageBitmap(mBitmap);
                ImageUtils.scaleBitmap(context, originalWidth, originalHeight, iv_image);
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageUtils.showDialog(context, mBitmap);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, so the point row never appears without items.
        // Otherwise one extra row is counted for it; for example, 3 items give 4 rows.
        return listExplain.size() == 0 ? 0 : listExplain.size() + 1;
    }
}
