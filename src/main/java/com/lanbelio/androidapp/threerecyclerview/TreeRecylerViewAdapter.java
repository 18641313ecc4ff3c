/*
 * Shows a three-level tree of ItemData as one flat RecyclerView list, where each row's level picks
 * one of three layouts and convert sends the row to the matching bind method. Level-one and
 * level-two rows expand by inserting their subClass items into the adapter's data just below
 * themselves, and collapse by removing them again. Expansion state is kept in two places: the
 * item's own expand flag, and ThreeListManager's singleton record keyed by specialID. Both must be
 * updated together. Tapping anywhere else on a row, at any level, opens TiKuKaoShiActivity for
 * that item.
 */
package com.lanbelio.androidapp.threerecyclerview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.TiKuKaoShiActivity;
import com.lanbelio.androidapp.been.ItemData;
import com.lanbelio.androidapp.utils.Constants;
import com.lanbelio.androidapp.utils.ThreeListManager;

import java.util.List;

public class TreeRecylerViewAdapter extends MultiItemRecycleViewAdapter<ItemData> {

    /**
     * View-type codes returned by getItemViewType; getLayoutId maps each one to its row layout.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    private static final int TYPE_THREE = 2;


    public TreeRecylerViewAdapter(Context context, List<ItemData> mData) {
        super(context, mData, new MultiItemTypeSupport<ItemData>() {
            @Override
            public int getItemViewType(int position, ItemData itemData) {
                // Level 1 gives TYPE_ONE, 2 gives TYPE_TWO and 3 gives TYPE_THREE; any other level
                // keeps the TYPE_ONE default, so it is drawn with the first-level layout.
                int level = itemData.getLevel();
                int type = TYPE_ONE;
                switch (level) {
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

            @Override
            public int getLayoutId(int itemType) {
                // Since getItemViewType above only yields 0, 1 or 2, each type it produces finds a
                // layout here; any other type would leave 0.
                int resId = 0;
                switch (itemType) {
                    case TYPE_ONE:
                        resId = R.layout.item_recycler_one;
                        break;
                    case TYPE_TWO:
                        resId = R.layout.item_recycler_two;
                        break;
                    case TYPE_THREE:
                        resId = R.layout.item_recycler_three;
                        break;
                }
                return resId;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ItemData itemData, int pos) {

        // Dispatch is by the holder's layout id rather than the item's level, so it depends on
        // getLayoutId mapping each type to a distinct layout.
        switch (helper.getLayoutId()) {
            case R.layout.item_recycler_one:
                bindViewOne(helper, itemData, pos);
                break;
            case R.layout.item_recycler_two:
                bindViewTwo(helper, itemData, pos);
                break;
            case R.layout.item_recycler_three:
               bindViewThree(helper, itemData, pos);
                break;
        }
    }

    /**
     * 设置三级data数据
     *
     */
    private void bindViewThree(final ViewHolderHelper helper, final ItemData mItemData, int pos) {
        // The three bind methods share the same progress and status logic; only the view ids
        // differ, plus the expand handling in levels one and two.
        int doneCount = mItemData.getDoneCount(); //	已做套数
        int totalNum = mItemData.getTotalNum(); //	总套数
        //operaStatus	操作状态：1-已开启
        int operateStatus = mItemData.getOperateStatus();
        String specialName = mItemData.getSpecialName();
        ProgressBar pb_jindu = helper.getView(R.id.pb_three_jindu);
        TextView tv_num = helper.getView(R.id.tv_three_num);
        TextView tv_start = helper.getView(R.id.tv_three_start);
        TextView tv_title = helper.getView(R.id.tv_three_title);

        tv_title.setText(specialName);
        // For example, doneCount 3 and totalNum 4 shows "3/4".
        tv_num.setText(String.valueOf(doneCount) + "/" + String.valueOf(totalNum));

        // Float division gives the completed share, so 3/4 is 0.75 and the bar gets 75. When
        // totalNum is 0, the result is NaN (if doneCount is 0) or Infinity, and the int cast turns
        // these into 0 or Integer.MAX_VALUE.
        float v = (float) doneCount / totalNum;
        pb_jindu.setProgress((int) (v * 100));
        // Both branches set visibility because holders are reused; without the else, a recycled
        // row could keep a stale "continue" label.
        if (operateStatus == Constants.CONTINUE) {
            tv_start.setVisibility(View.VISIBLE);
            tv_start.setText(R.string.continue_special);
            tv_start.setTextColor(mContext.getResources().getColor(R.color.color_656565));
        }else{
            tv_start.setVisibility(View.GONE);
        }

        //跳转点击事件
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int status = mItemData.getOperateStatus();
                int special_id = mItemData.getSpecialID();
                String name = mItemData.getSpecialName();
                Intent intent = new Intent(mContext, TiKuKaoShiActivity.class);
                // These extra keys are what the receiving activity looks up, so renaming any of
                // them here breaks that screen.
                intent.putExtra("specialID", special_id);
                intent.putExtra("tag", "special");
                intent.putExtra("SpecialLevel", mItemData.getLevel());
                intent.putExtra("operateStatus", status);
                intent.putExtra("special_name", name);
                mContext.startActivity(intent);
            }
        });

    }
    /**
     * 设置二级data数据
     *
     */
    private void bindViewTwo(final ViewHolderHelper helper, final ItemData mItemData, final int position) {
        // Declared final so the expand listener below can capture it; it is the key removed from
        // ThreeListManager on collapse.
        final int special_id = mItemData.getSpecialID();
        int doneCount = mItemData.getDoneCount(); //	已做套数
        int totalNum = mItemData.getTotalNum(); //	总套数
        //operaStatus	操作状态：1-已开启
        int operateStatus = mItemData.getOperateStatus();
        String specialName = mItemData.getSpecialName();
        ProgressBar pb_jindu = helper.getView(R.id.pb_two_jindu);
        TextView tv_num = helper.getView(R.id.tv_two_num);
        TextView tv_start = helper.getView(R.id.tv_two_start);
        TextView tv_title = helper.getView(R.id.tv_two_title);
        // Final because both listeners swap its image without a rebind.
        final ImageView iv_icon = helper.getView(R.id.iv_two_icon);

        tv_title.setText(specialName);
        tv_num.setText(String.valueOf(doneCount) + "/" + String.valueOf(totalNum));

        float v = (float) doneCount / totalNum;
        pb_jindu.setProgress((int) (v * 100));
        if (operateStatus == Constants.CONTINUE) {
            tv_start.setVisibility(View.VISIBLE);
            tv_start.setText(R.string.continue_special);
            tv_start.setTextColor(mContext.getResources().getColor(R.color.color_656565));
        }else{
            tv_start.setVisibility(View.GONE);
        }
        //根据展开状态设置图标
        if (mItemData.isExpand()) {
            iv_icon.setImageResource(R.drawable.open_two);
        }else{
            iv_icon.setImageResource(R.drawable.close_two);
        }

        //内部点击事件
        View rl = helper.getView(R.id.rl_left_two);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapse path: the item is expanded and has children. Any expanded child first
                // has its own children removed and its record deleted, so no grandchild rows stay
                // in the list without their parent.
                if (mItemData.getSubClass() != null && mItemData.getSubClass().size() != 0
                        && mItemData.isExpand()) {
                    for (ItemData three : mItemData.getSubClass()) {
                        if (three.isExpand()) {
                            removeAll(three.getSubClass());
                            three.setExpand(false);
                            int twoID = three.getSpecialID();
                            // Clears the child's expansion record so a later rebuild does not
                            // reopen it.
                            ThreeListManager.getSingleton().delete(twoID);
                        }
                    }
                    // Only after the nested rows are gone are the direct children removed.
                    removeAll(mItemData.getSubClass()); //移除所有子node
                    //设置该节点的expand 为false
                    mItemData.setExpand(false);

                    //删除节点的展开状态
                    ThreeListManager.getSingleton().delete(special_id);
                    iv_icon.setImageResource(R.drawable.close_two);
                } else if (mItemData.getSubClass() != null
                        && mItemData.getSubClass().size() != 0
                        && !mItemData.isExpand()) {//如果节点没有展开，并且该节点拥有子node
                    // Expand path: same non-empty check, but only when the item is currently
                    // collapsed. A null or empty subClass makes the tap do nothing.
                    List<ItemData> temp = mItemData.getSubClass();
                    int towID = mItemData.getSpecialID();
                    // position is the row's index captured at bind time. For a row at 2 with three
                    // children, the children occupy 3, 4 and 5.
                    addAllAt(position + 1, temp); //在position的下方加入所有子node
                    // The flag, the record and the icon are all updated here, keeping the two
                    // kinds of state in step.
                    ThreeListManager.getSingleton().add(towID, true); //记录该节点的展开状态
                    //设置该节点的 expand 为true
                    mItemData.setExpand(true);
                    iv_icon.setImageResource(R.drawable.open_two);
                }
            }
        });

        //跳转点击事件
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int status = mItemData.getOperateStatus();
                int special_id = mItemData.getSpecialID();
                String name = mItemData.getSpecialName();
                Intent intent = new Intent(mContext, TiKuKaoShiActivity.class);
                intent.putExtra("specialID", special_id);
                intent.putExtra("SpecialLevel", mItemData.getLevel());
                intent.putExtra("tag", "special");
                intent.putExtra("operateStatus", status);
                intent.putExtra("special_name", name);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 设置一级data数据
     *
     */
    private void bindViewOne(final ViewHolderHelper helper, final ItemData mItemData, final int position) {
        final int special_id = mItemData.getSpecialID();
        int doneCount = mItemData.getDoneCount(); //	已做套数
        int totalNum = mItemData.getTotalNum(); //	总套数
        //operaStatus	操作状态：1-已开启
        int operateStatus = mItemData.getOperateStatus();
        String specialName = mItemData.getSpecialName();
        ProgressBar pb_jindu = helper.getView(R.id.pb_first_jindu);
        TextView tv_num = helper.getView(R.id.tv_first_num);
        TextView tv_start = helper.getView(R.id.tv_first_start);
        final ImageView iv_icon = helper.getView(R.id.iv_first_icon);
        TextView tv_title = helper.getView(R.id.tv_first_title);
        // Divider under a first-level row; it is hidden while the row is expanded so the row joins
        // visually with its children.
        final View view_bottom = helper.getView(R.id.view_bottom);

        tv_title.setText(specialName);
        tv_num.setText(String.valueOf(doneCount) + "/" + String.valueOf(totalNum));

        float v = (float) doneCount / totalNum;
        pb_jindu.setProgress((int) (v * 100));
        if (operateStatus == Constants.CONTINUE) {
            tv_start.setVisibility(View.VISIBLE);
            tv_start.setText(R.string.continue_special);
            tv_start.setTextColor(mContext.getResources().getColor(R.color.color_656565));
        }else{
            tv_start.setVisibility(View.GONE);
        }
        //根据展开状态设置图标
        if (mItemData.isExpand()) {
            iv_icon.setImageResource(R.drawable.open_one);
            view_bottom.setVisibility(View.INVISIBLE);
        }else{
            iv_icon.setImageResource(R.drawable.close_one);
            view_bottom.setVisibility(View.VISIBLE);
        }
        //内部点击事件
        View rl = helper.getView(R.id.rl_left_one);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemData.getSubClass()!= null && mItemData.getSubClass().size() != 0
                        && mItemData.isExpand()) {//如果已经展开并且拥有子node
                    // Collapsing goes only one level deeper. The children here are level two, and
                    // their level-three children have no expand toggle in this adapter.
                    for (ItemData three : mItemData.getSubClass()) {
                        if (three.isExpand()) {
                        int special_id = three.getSpecialID();
                            removeAll(three.getSubClass());
                            three.setExpand(false);
                            ThreeListManager.getSingleton().delete(special_id);
                        }
                    }
                    // The divider returns as the row collapses, matching the bind-time rule.
                    view_bottom.setVisibility(View.VISIBLE);
                    removeAll(mItemData.getSubClass()); //移除所有子node
                    mItemData.setExpand(false);

                    //如果不展开，则取消记录其展开状态
                    ThreeListManager.getSingleton().delete(special_id);
                    // The icon is switched by hand because removing the child rows may not rebind
                    // this row.
                    iv_icon.setImageResource(R.drawable.close_one);
                } else if (mItemData.getSubClass() != null
                        && mItemData.getSubClass().size() != 0
                        && !mItemData.isExpand()) {//如果节点没有展开，并且该节点拥有子node
                    // The divider is hidden before the children are inserted below it.
                    view_bottom.setVisibility(View.INVISIBLE);
                    List<ItemData> temp = mItemData.getSubClass();
                    int special_id = mItemData.getSpecialID();
                    addAllAt(position + 1, temp); //在position的下方加入所有子node
                    // Records the expansion under this item's specialID; the collapse path deletes
                    // the same key.
                    ThreeListManager.getSingleton().add(special_id, true); //记录该节点的展开状态
                    //设置该节点的 expand 为true
                    mItemData.setExpand(true);
                    iv_icon.setImageResource(R.drawable.open_one);
                }
            }
        });

        //跳转点击事件
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int status = mItemData.getOperateStatus();
                int special_id = mItemData.getSpecialID();
                String name = mItemData.getSpecialName();
                // Same target and extras as the other two levels; only SpecialLevel differs with
                // the row.
                Intent intent = new Intent(mContext, TiKuKaoShiActivity.class);
                intent.putExtra("specialID", special_id);
                intent.putExtra("tag", "special");
                intent.putExtra("SpecialLevel", mItemData.getLevel());
                intent.putExtra("operateStatus", status);
                intent.putExtra("special_name", name);
                mContext.startActivity(intent);
            }
        });
    }
}
