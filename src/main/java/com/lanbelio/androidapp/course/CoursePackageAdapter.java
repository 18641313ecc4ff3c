/*
 * Binds each CoursePackageBean into a recycler_item_course_package row, showing the package type
 * name, a rounded cover image loaded through Glide and up to four teacher avatars. convert runs on
 * every bind and hands the teacher list to refreshTeacher, which either hides the teacher strip or
 * fills the first slots and clears the rest. Rows are recycled, so each bind sets the visibility
 * of every slot and of the strip again.
 */
package com.lanbelio.androidapp.course;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.CoursePackageBean;
import com.lanbelio.androidapp.been.TeacherBean;
import com.lanbelio.androidapp.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程包信息适配器
 */
public class CoursePackageAdapter extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> {

    /**
     * Passes the single row layout to the base adapter; no item types and no initial data list are
     * given.
     */
    public CoursePackageAdapter() {
        super(R.layout.recycler_item_course_package);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, CoursePackageBean item) {
        holder.setText(R.id.txt_course_name, item.getPackageTypeName());

        // 加载课程头图
        RoundedImageView imgCourse = holder.getView(R.id.img_course_package);
        // The same drawable is used while loading and when a load fails, so a broken image address
        // still leaves the default picture in place.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_default_upload)
                .error(R.drawable.icon_default_upload);
        Glide.with(imgCourse).load(item.getPackageImage()).apply(options).into(imgCourse);

        refreshTeacher(holder, item.getTeacherList());
    }

    /**
     * Fills the four fixed slots img_teacher1 to img_teacher4. For example, five teachers fill all
     * four slots and the fifth is not shown, while two teachers fill slots one and two and slots
     * three and four are cleared and set GONE. A list that ListUtils.isEmpty reports as empty
     * hides ll_teacher without touching the slots.
     */
    private void refreshTeacher(BaseViewHolder holder, List<TeacherBean> teacherList) {
        if (ListUtils.isEmpty(teacherList)) {
            holder.getView(R.id.ll_teacher).setVisibility(View.GONE);
        } else {
            List<ImageView> imgTeacherList = new ArrayList<>();
            imgTeacherList.add((ImageView) holder.getView(R.id.img_teacher1));
            imgTeacherList.add((ImageView) holder.getView(R.id.img_teacher2));
            imgTeacherList.add((ImageView) holder.getView(R.id.img_teacher3));
            imgTeacherList.add((ImageView) holder.getView(R.id.img_teacher4));

            // Caps the loop at the four slots that exist, so a longer list cannot index past
            // imgTeacherList.
            int listSize = teacherList.size() < 4 ? teacherList.size() : 4;

            for (int i = 0; i < listSize; i++) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.defaul_teacher)
                        .error(R.drawable.defaul_teacher);
                Glide.with(imgTeacherList.get(i))
                        .load(teacherList.get(i).getImagePath())
                        .apply(options).into(imgTeacherList.get(i));
                // Visibility is restored because an earlier bind of this recycled row may have set
                // the slot GONE.
                imgTeacherList.get(i).setVisibility(View.VISIBLE);
            }
            // Clearing the Glide request cancels any load still pending into an unused slot, so an
            // image from the row's previous item cannot arrive after this bind.
            for (int i = listSize; i < imgTeacherList.size(); i++) {
                Glide.with(imgTeacherList.get(i)).clear(imgTeacherList.get(i));
                imgTeacherList.get(i).setVisibility(View.GONE);
            }
            // Shows the strip again, since an earlier bind with no teachers may have hidden it.
            holder.getView(R.id.ll_teacher).setVisibility(View.VISIBLE);
        }
    }
}
