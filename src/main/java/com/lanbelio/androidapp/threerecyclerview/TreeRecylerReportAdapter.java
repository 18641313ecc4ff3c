/*
 * Shows report results as a three-level expandable tree of ReportItemData, picking each row's
 * layout from its level just as the other tree adapters do. Every level shows a name and a line
 * formatted from the total, right count, right percentage and time used. Level-one and level-two
 * rows insert their sub-items below themselves or remove them, clearing the flags of open children
 * on the way. The expand state lives only in the ReportItemData objects, with no ThreeListManager
 * record and no tap that opens another screen.
 */
package com.lanbelio.androidapp.threerecyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.ReportItemData;

import java.util.List;

/**
 * 报告三级列表适配器
 */

public class TreeRecylerReportAdapter extends MultiItemRecycleViewAdapter<ReportItemData> {
    /**
     * Codes 0 to 2 correspond to report levels 1 to 3 and must agree between getItemViewType and
     * getLayoutId.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = TYPE_ONE + 1;
    private static final int TYPE_THREE = TYPE_TWO + 1;


    public TreeRecylerReportAdapter(final Context context, List<ReportItemData> datas) {
        super(context, datas, new MultiItemTypeSupport<ReportItemData>() {

            @Override
            public int getLayoutId(int itemType) {
                // Unknown types get 0, which convert does not handle, so such rows stay unbound.
                int layouId = 0;
                //判断进行哪一级recycleView的绑定
                switch (itemType) {
                    case TYPE_ONE:
                        layouId = R.layout.item_recycler_report_one;
                        break;
                    case TYPE_TWO:
                        layouId = R.layout.item_recycler_report_two;
                        break;
                    case TYPE_THREE:
                        layouId = R.layout.item_recycler_report_three;
                        break;
                }
                return layouId;
            }

            @Override
            public int getItemViewType(int position, ReportItemData msg) {
                //根据数据判断是哪一级
                int type = TYPE_ONE;
                // Levels outside 1 to 3 default to TYPE_ONE and are bound as level-one rows.
                switch (msg.getLevel()) {
                    case 1:
                        type = TYPE_ONE;
                        break;
                    case 2:
                        type = TYPE_TWO;
                        break;
                    case 3:
                        type = TYPE_THREE;
                        break;
                }
                return type;
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper helper, ReportItemData msg, int position) {
        // Dispatch is by the holder's layout id, so these cases must name the report layouts used
        // in getLayoutId.
        switch (helper.getLayoutId()) {
            case R.layout.item_recycler_report_one:
                bindViewOne(helper, msg, position);
                break;
            case R.layout.item_recycler_report_two:
                bindViewTwo(helper, msg, position);
                break;
            case R.layout.item_recycler_report_three:
                bindViewThree(helper, msg, position);
                break;

        }
    }

    /**
     * Level-three report rows only display text: no arrow, no toggle and no click listener are
     * set.
     */
    private void bindViewThree(ViewHolderHelper helper, ReportItemData mItemData, int position) {
        TextView title = helper.getView(R.id.first_title);
        TextView desrc = helper.getView(R.id.second_title);
        String specialName = mItemData.getSpecialName();
        int questNum = mItemData.getTotalNum();
        int rightNum = mItemData.getRightNum();
        int rigthenum = mItemData.getRightPer();
        int useTime = mItemData.getUseTime();
        // The four ints are passed in the order total, right count, right percentage, time used;
        // the specifiers in report_item_des must accept ints in that order or String.format
        // throws.
        String desr = String.format(mContext.getResources().getString(R.string.report_item_des), questNum, rightNum, rigthenum, useTime);
        title.setText(specialName);
        desrc.setText(desr);
    }

    /**
     * Level-two rows show the same description line and toggle their sub-items on rl_two.
     */
    private void bindViewTwo(ViewHolderHelper helper, final ReportItemData mItemData, final int position) {
        //解析所需要的数据
        String specialName = mItemData.getSpecialName();
        int questNum = mItemData.getTotalNum();
        int rightNum = mItemData.getRightNum();
        int rightenum = mItemData.getRightPer();
        int useTime = mItemData.getUseTime();
        TextView title = helper.getView(R.id.first_title);
        TextView desrc = helper.getView(R.id.second_title);
        String desr = String.format(mContext.getResources().getString(R.string.report_item_des), questNum, rightNum, rightenum, useTime);
        title.setText(specialName);
        desrc.setText(desr);
        final ImageView iv_two = helper.getView(R.id.iv_two);
        // Reset on every bind because holders are recycled between rows.
        if (mItemData.isExpand()) {
            iv_two.setImageResource(R.drawable.open_two);
        } else {
            iv_two.setImageResource(R.drawable.close_two);
        }
        //点击展开和收起
        helper.getView(R.id.rl_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty sub-list neither branch runs, so the click does nothing.
                if (mItemData.getSubClass() != null && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == true)) {
                    //展开移除三级列表中的数据
                    List<ReportItemData> threeData = mItemData.getSubClass();
                    // Open children have their own sub-items still in the list; these are removed
                    // and the child's flag cleared, so a later expand shows only closed children.
                    for (ReportItemData item : threeData) {
                        if (item.isExpand()) {
                            //移除孩子
                            removeAll(item.getSubClass());
                            // 修改展开状态
                            item.setExpand(false);
                        }
                    }
                    //收起
                    removeAll(mItemData.getSubClass());
                    mItemData.setExpand(false);
                    iv_two.setImageResource(R.drawable.close_two);

                } else if ((mItemData.getSubClass() != null) && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == false)) {
                    //展开
                    addAllAt(position + 1, mItemData.getSubClass());
                    // The flag is set only after the sub-items are inserted at position + 1, e.g.
                    // indexes 1 and 2 for a row at 0 with two children.
                    mItemData.setExpand(true);
                    iv_two.setImageResource(R.drawable.open_two);
                }

            }
        });

    }

    /**
     * Level-one rows use the same description format and toggle on rl_first. The arrow is reset
     * from the expand state on every bind and updated on click.
     */
    private void bindViewOne(ViewHolderHelper helper, final ReportItemData mItemData, final int position) {
        //解析所需要的数据
        String specialName = mItemData.getSpecialName();
        int questNum = mItemData.getTotalNum();
        int rightNum = mItemData.getRightNum();
        int rightenum = mItemData.getRightPer();
        int useTime = mItemData.getUseTime();
        TextView title = helper.getView(R.id.first_title);
        TextView desrc = helper.getView(R.id.second_title);
        String desr = String.format(mContext.getResources().getString(R.string.report_item_des), questNum, rightNum, rightenum, useTime);
        title.setText(specialName);
        desrc.setText(desr);
        final ImageView iv_first = helper.getView(R.id.iv_first);
        if (mItemData.isExpand()) {
            iv_first.setImageResource(R.drawable.open_one);
        } else {
            iv_first.setImageResource(R.drawable.close_one);
        }
        helper.getView(R.id.rl_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as level two: only rows with at least one sub-item react to the
                // click.
                if (mItemData.getSubClass() != null && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == true)) {
                    //展开移除三级列表中的话题
                    List<ReportItemData> threeData = mItemData.getSubClass();
                    // Level-three rows under any open level-two child are taken out first, so
                    // collapsing this row leaves none of its descendants in the list.
                    for (ReportItemData item : threeData) {
                        if (item.isExpand()) {
                            //移除孩子
                            removeAll(item.getSubClass());
                            // 修改展开状态
                            item.setExpand(false);
                        }
                    }
                    //收起
                    removeAll(mItemData.getSubClass());
                    mItemData.setExpand(false);
                    iv_first.setImageResource(R.drawable.close_one);
                } else if ((mItemData.getSubClass() != null) && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == false)) {
                    //展开
                    addAllAt(position + 1, mItemData.getSubClass());
                    // Set after the sub-items are inserted directly below this row, so the next
                    // click takes the collapse branch.
                    mItemData.setExpand(true);
                    iv_first.setImageResource(R.drawable.open_one);
                }
            }
        });

    }
}
