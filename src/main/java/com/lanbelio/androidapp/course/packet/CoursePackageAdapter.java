/*
 * Renders the flattened course package tree with three row layouts chosen by each item's reported
 * type: 0 for OneProvider, 1 for TwoProvider and 2 for ThreeProvider. Group rows show or hide
 * their children in place through the base adapter's expand and collapse. Leaf rows forward row
 * taps and download taps to two listeners that the fragment sets. A TwoProvider row becomes either
 * another expandable group or a leaf depending on its info's Type, and its layout holds both forms
 * in separate containers.
 */
package com.lanbelio.androidapp.course.packet;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.OnItemObjectClickListener;
import com.lanbelio.androidapp.course.packet.provider.OneProvider;
import com.lanbelio.androidapp.course.packet.provider.ThreeProvider;
import com.lanbelio.androidapp.course.packet.provider.TwoProvider;

import java.util.List;

/**
 * 课程包的信息
 * <p>
 * 1：一级、二级、三级
 * 2：无子级目录，显示下载
 */
public class CoursePackageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    // 列表项类型
    private final int ITEM_TYPE_ONE = 0;
    /**
     * convert casts each item by the type it reports, so OneProvider, TwoProvider and
     * ThreeProvider must report 0, 1 and 2 in that order.
     */
    private final int ITEM_TYPE_TWO = 1;
    private final int ITEM_TYPE_THREE = 2;

    /**
     * Receives taps on leaf rows; while it is null those taps do nothing.
     */
    private OnItemObjectClickListener onClickListener;
    /**
     * Receives taps on the download area, which leaf rows show when HaveJiangYi is 1; while it is
     * null those taps do nothing.
     */
    private OnItemObjectClickListener onDownClickListener;

    public CoursePackageAdapter(List<MultiItemEntity> data) {
        super(data);

        // Registers one layout per type; the type-1 layout contains both container_level_two and
        // container_level_three so convert can show either form.
        addItemType(ITEM_TYPE_ONE, R.layout.recycler_item_provider_course_class_one);
        addItemType(ITEM_TYPE_TWO, R.layout.recycler_item_provider_course_class_two);
        addItemType(ITEM_TYPE_THREE, R.layout.recycler_item_provider_course_class_three);
    }

    public void setOnClickListener(OnItemObjectClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnDownClickListener(OnItemObjectClickListener listener) {
        this.onDownClickListener = listener;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, MultiItemEntity item) {
        int itemType = item.getItemType();

        switch (itemType) {
            case ITEM_TYPE_ONE:
                final OneProvider oneProvider = (OneProvider) item;
                // 展开折叠箭头
                final ImageView imgGroupArrow = holder.getView(R.id.img_one_arrow);
                // The arrow follows the item's expanded flag at bind time, so a recycled row shows
                // the state of the item it now holds.
                imgGroupArrow.setImageResource(oneProvider.isExpanded()
                        ? R.drawable.icon_course_arrow_up : R.drawable.icon_course_arrow_down);
                holder.setText(R.id.txt_name, oneProvider.getInfo().getExamName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read when the click happens, not at bind time, because
                        // expand and collapse insert or remove rows and shift every later
                        // position.
                        int position = holder.getAdapterPosition();

                        // For example, tapping a collapsed group at position 3 expands it,
                        // inserting its children from position 4 onward and turning the arrow up;
                        // a second tap removes them and turns it down.
                        if (oneProvider.isExpanded()) {
                            collapse(position);
                            imgGroupArrow.setImageResource(R.drawable.icon_course_arrow_down);
                        } else {
                            expand(position);
                            imgGroupArrow.setImageResource(R.drawable.icon_course_arrow_up);
                        }
                    }
                });
                break;
            case ITEM_TYPE_TWO:
                final ConstraintLayout containerLevelTwo = holder.getView(R.id.container_level_two);
                final ConstraintLayout containerLevelThree = holder.getView(R.id.container_level_three);

                final TwoProvider twoProvider = (TwoProvider) item;
                final CourseClassInfo twoInfo = twoProvider.getInfo();

                // Type 1 (exam target) at this level is drawn as another expandable group in the
                // level-two container. Any other type is a leaf with a name and an optional
                // download area in the level-three container.
                if (twoInfo.getType() == 1) { // 类型 1考试目标 2课程班型 3 课程子目录
                    // 展开折叠箭头
                    final ImageView imgTwoGroupArrow = holder.getView(R.id.img_one_arrow);
                    imgTwoGroupArrow.setImageResource(twoProvider.isExpanded()
                            ? R.drawable.icon_course_play1 : R.drawable.icon_course_play2);
                    holder.setText(R.id.txt_name, twoInfo.getExamName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getAdapterPosition();

                            if (twoProvider.isExpanded()) {
                                collapse(position);
                                imgTwoGroupArrow.setImageResource(R.drawable.icon_course_play2);
                            } else {
                                expand(position);
                                imgTwoGroupArrow.setImageResource(R.drawable.icon_course_play1);
                            }
                        }
                    });
                    // Both containers are set on every bind because the recycled holder may last
                    // have shown the other form.
                    containerLevelTwo.setVisibility(View.VISIBLE);
                    containerLevelThree.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.txt_name_three, twoInfo.getClassTypeName());

                    LinearLayout llDownloadArea = holder.getView(R.id.ll_download_area);
                    if (twoInfo.getHaveJiangYi() == 1) {
                        llDownloadArea.setVisibility(View.VISIBLE);
                    } else {
                        llDownloadArea.setVisibility(View.GONE);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getAdapterPosition();

                            if (onClickListener != null) {
                                onClickListener.onItemClick(v, position, twoProvider);
                            }
                        }
                    });

                    // Download taps go to their own listener, so the fragment can open the notes
                    // export instead of the lesson list.
                    llDownloadArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getAdapterPosition();

                            if (onDownClickListener != null) {
                                onDownClickListener.onItemClick(v, position, twoProvider);
                            }
                        }
                    });

                    containerLevelTwo.setVisibility(View.GONE);
                    containerLevelThree.setVisibility(View.VISIBLE);
                }

                break;
            // Third-level rows are always leaves: a class-type name plus an optional download
            // area, with both kinds of tap forwarded along with the ThreeProvider.
            case ITEM_TYPE_THREE:
                final ThreeProvider threeProvider = (ThreeProvider) item;
                CourseClassInfo threeInfo = threeProvider.getInfo();

                holder.setText(R.id.txt_name, threeInfo.getClassTypeName());

                LinearLayout llDownloadArea = holder.getView(R.id.ll_download_area);
                if (threeInfo.getHaveJiangYi() == 1) {
                    llDownloadArea.setVisibility(View.VISIBLE);
                } else {
                    llDownloadArea.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();

                        if (onClickListener != null) {
                            onClickListener.onItemClick(v, position, threeProvider);
                        }
                    }
                });

                llDownloadArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();

                        if (onDownClickListener != null) {
                            onDownClickListener.onItemClick(v, position, threeProvider);
                        }
                    }
                });
                break;
        }
    }
}
