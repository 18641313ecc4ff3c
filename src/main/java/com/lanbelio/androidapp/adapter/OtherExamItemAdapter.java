/*
 * Shows a single-layout list of exam paper types. For each ExamPaperTypeBean.ExamPagerItem,
 * convert loads the icon from its URL with Glide into the row's image view and sets the type name
 * as text.
 */
package com.lanbelio.androidapp.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.ExamPaperTypeBean;

public class OtherExamItemAdapter extends BaseQuickAdapter<ExamPaperTypeBean.ExamPagerItem, BaseViewHolder> {
    public OtherExamItemAdapter() {
        super(R.layout.recycler_item_other_exam);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamPaperTypeBean.ExamPagerItem item) {
        // Glide is tied to the icon view, and loading into that view again when the row is
        // recycled replaces the request for the row it showed before.
        Glide.with(helper.getView(R.id.img_exam_icon))
                .load(item.getIconUrl())
                .into((ImageView) helper.getView(R.id.img_exam_icon));
        helper.setText(R.id.txt_exam_name, item.getTypeName());
    }
}
