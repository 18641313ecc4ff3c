/*
 * Adapter that shows the held LocalMedia images and, while fewer than three are held, one trailing
 * add cell. The list is filled through addDatas or setNewData, and both redraw. getView renders
 * the extra slot as an add button that calls the listener set by setOnAddClickListener. Each image
 * cell loads its compressed path with Glide, opens a preview dialog when tapped and removes itself
 * from the list when its delete icon is tapped.
 */
package com.lanbelio.androidapp.mine.problem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ProblemImgAddAdapter extends BaseAdapter {

    public static class ViewHolder {
        RoundedImageView roundedImageView;
        FrameLayout flContentArea;
        ImageView imgAdd;
        ImageView imgDelete;
    }

    private List<LocalMedia> datas;
    private Context context;
    public ProblemImgAddAdapter(Context context) {
        // datas is always null during construction, so the list is always created here. It is
        // never reassigned afterwards, so getDatas returns the same live list the adapter renders.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.context = context;
    }

    public List<LocalMedia> getDatas() {
        return datas;
    }

    public void addDatas(List<LocalMedia> list) {
        // Input that ListUtils.isEmpty rejects is swapped for an empty list, so the call still
        // redraws and adds nothing.
        if (ListUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void setNewData(List<LocalMedia> list) {
        if (ListUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // Clearing happens first, so an empty input leaves no images and only the add cell.
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    private View.OnClickListener onAddClickListener;

    public void setOnAddClickListener(View.OnClickListener onClickListener) {
        onAddClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // Example: 0 images give 1 cell (add only), 2 give 3 cells (two images plus add), and 3 or
        // more give exactly the image count with no add cell.
        return datas.size() < 3 ? datas.size() + 1 : datas.size();
    }

    @Override
    public LocalMedia getItem(int position) {
        // Position datas.size() is the add cell, which has no media, so it yields null.
        if (position < datas.size()) {
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recycler_item_problem_image, null, false);
            holder = new ViewHolder();

            holder.roundedImageView = convertView.findViewById(R.id.img_problem_url);
            holder.flContentArea = convertView.findViewById(R.id.fl_content_area);
            holder.imgAdd = convertView.findViewById(R.id.img_add);
            holder.imgDelete = convertView.findViewById(R.id.img_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The add cell sits exactly at index datas.size(), which exists only while fewer than
        // three images are held.
        if (datas.size() == position) {
            holder.imgAdd.setVisibility(View.VISIBLE);
            holder.roundedImageView.setVisibility(View.GONE);
            holder.imgDelete.setVisibility(View.GONE);

            // Listeners are set again on every bind because a recycled view still carries those
            // from its previous position.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddClickListener != null) {
                        onAddClickListener.onClick(v);
                    }
                }
            });
        } else {
            final LocalMedia row = getItem(position);

            holder.imgAdd.setVisibility(View.GONE);
            holder.roundedImageView.setVisibility(View.VISIBLE);
            holder.imgDelete.setVisibility(View.VISIBLE);

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_problem_content_default)
                    .centerCrop();
            Glide.with(holder.roundedImageView)
                    .load(row.getCompressPath())
                    .apply(requestOptions)
                    .into(holder.roundedImageView);

            // Removal goes by the captured object rather than by index, so the intended item is
            // removed even if positions have shifted since this bind. If the count falls below
            // three, the redraw brings the add cell back.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datas.remove(row);
                    notifyDataSetChanged();
                }
            });

            holder.roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    RichTextHelper.showDialog(v.getContext(), row.getCompressPath());
                }
            });

        }

        return convertView;
    }

}
