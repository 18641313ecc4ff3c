/*
 * Shows a flat list of ItemData rows as a three-level expandable tree, picking a layout from each
 * item's level. The anonymous MultiItemTypeSupport maps level to view type and view type to
 * layout. convert then dispatches on the holder's layout id to one binder per level. Level-one and
 * level-two rows expand by inserting their sub-items right after themselves and collapse by taking
 * them out again, along with any open grandchildren, and they record or clear that state in
 * ThreeListManager through addWr and deleteWr. Tapping the body of any row opens
 * WrongExerciseActivity for that item's SpecialID.
 */
package com.lanbelio.androidapp.threerecyclerview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.WrongExerciseActivity;
import com.lanbelio.androidapp.been.ItemData;
import com.lanbelio.androidapp.utils.ThreeListManager;

import java.util.List;

/**
 * 错题三级列表适配器
 *
 */

public class TreeRecylerAdapter extends MultiItemRecycleViewAdapter<ItemData> {
    /**
     * View types are 0, 1 and 2, one below item levels 1 to 3; getItemViewType produces them and
     * getLayoutId consumes them, so the two switches must use the same constants.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = TYPE_ONE + 1;
    private static final int TYPE_THREE = TYPE_TWO + 1;


    public TreeRecylerAdapter(final Context context, List<ItemData> datas) {
        super(context, datas, new MultiItemTypeSupport<ItemData>() {

            @Override
            public int getLayoutId(int itemType) {
                // Stays 0 for any type outside the three constants, and convert has no case for 0,
                // so such a row would be left unbound.
                int layouId = 0;
                //判断进行哪一级recycleView的绑定
                switch (itemType) {
                    case TYPE_ONE:
                        layouId = R.layout.item_recycler_collection_one;
                        break;
                    case TYPE_TWO:
                        layouId = R.layout.item_recycler_collection_two;
                        break;
                    case TYPE_THREE:
                        layouId = R.layout.item_recycler_collection_three;
                        break;
                }
                return layouId;
            }

            @Override
            public int getItemViewType(int position, ItemData msg) {
                //根据数据判断是哪一级
                int type = TYPE_ONE;
                // Levels other than 1, 2 or 3 keep the default TYPE_ONE, so an item of level 4 or
                // 0 is drawn with the level-one layout and bound by bindViewOne.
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
    public void convert(ViewHolderHelper helper, ItemData msg, int position) {
        // Switches on the layout resource id kept in the holder, not on the view type, so these
        // cases must name exactly the layouts returned by getLayoutId.
        switch (helper.getLayoutId()) {
            case R.layout.item_recycler_collection_one:
                bindViewOne(helper, msg, position);
                break;
            case R.layout.item_recycler_collection_two:
                bindViewTwo(helper, msg, position);
                break;
            case R.layout.item_recycler_collection_three:
                bindViewThree(helper, msg, position);
                break;

        }
    }

    /**
     * Level-three rows are leaves: they show a name and a count and open the exercise screen, with
     * no expand control and no ThreeListManager record.
     */
    private void bindViewThree(ViewHolderHelper helper, final ItemData mItemData, int position) {
        //解析所需要的数据
        int isGou = mItemData.getTotalNum();
        String specialName = mItemData.getSpecialName();
        final int level = mItemData.getLevel();
        TextView tv_isGou = helper.getView(R.id.tv_third_count);
        TextView tv_title = helper.getView(R.id.third_title);
        tv_title.setText(specialName);
        // The count is the total number followed by "道", so a total of 12 is shown as "12道".
        tv_isGou.setText(String.valueOf(isGou) + "道");
        View view_bottom = helper.getView(R.id.view_bottom);
        // Only the very last row of the whole list shows view_bottom; with 10 rows only position 9
        // does, and the rest use GONE so the view takes no space. It is set on every bind because
        // recycled holders keep the previous visibility.
        if (position == getAll().size() - 1) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }
        // SpecialID and name are read when tapped, but level is the value captured at bind time;
        // the ID is sent as a String extra along with the fixed tag "cuiti".
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int SpecialID = mItemData.getSpecialID();
                String special_name = mItemData.getSpecialName();
                Intent intent = new Intent(mContext, WrongExerciseActivity.class);
                intent.putExtra("specialID", String.valueOf(SpecialID));
                intent.putExtra("special_name", special_name);
                intent.putExtra("tag", "cuiti");
                intent.putExtra("SpecialLevel", level);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Level-two rows add an expand arrow and a toggle on rl_second to the level-three behaviour;
     * the toggle inserts or removes this item's sub-items and keeps ThreeListManager in step.
     */
    private void bindViewTwo(final ViewHolderHelper helper, final ItemData mItemData, final int position) {
        //解析所需要的数据
        final int SpecialID = mItemData.getSpecialID();
        int isGou = mItemData.getTotalNum();
        String specialName = mItemData.getSpecialName();
        final int level = mItemData.getLevel();
        final TextView tv_isGou = helper.getView(R.id.tv_second_count);
        TextView tv_title = helper.getView(R.id.second_title);

        final ImageView iv_second = helper.getView(R.id.iv_second);
        final View view_bottom = helper.getView(R.id.view_bottom);
        tv_title.setText(specialName);
        tv_isGou.setText(String.valueOf(isGou) + "道");
        // The arrow is rebuilt from isExpand on each bind, because a recycled holder still shows
        // the image of the row it showed before.
        if (mItemData.isExpand()) {
            iv_second.setImageResource(R.drawable.open_two);
        } else {
            iv_second.setImageResource(R.drawable.close_two);
        }
        if (position == getAll().size() - 1) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }
        //点击展开和收起
        helper.getView(R.id.rl_second).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both branches need a non-null, non-empty sub-list, so a click on a row without
                // children changes nothing, neither the list nor the stored state.
                if (mItemData.getSubClass() != null && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == true)) {
                    //展开移除三级列表中的数据
                    List<ItemData> threeData = mItemData.getSubClass();
                    // Any child that is itself open has its own children in the list; those go
                    // first, and the child's flag and stored record are cleared, so that a later
                    // re-expand, which inserts only direct children, shows them all closed.
                    for (ItemData item : threeData) {
                        if (item.isExpand()) {
                            //移除孩子
                            removeAll(item.getSubClass());
                            // 修改展开状态
                            item.setExpand(false);
                            //删除本地数据
                            int SpecialID = item.getSpecialID();
                            // This SpecialID is the child's own, shadowing the row's SpecialID
                            // that was captured at bind time and is used for the delete below.
                            ThreeListManager.getSingleton().deleteWr(SpecialID);
                        }
                    }
                    //收起
                    removeAll(mItemData.getSubClass());
                    mItemData.setExpand(false);
                    //删除本地数据
                    ThreeListManager.getSingleton().deleteWr(SpecialID);
                    iv_second.setImageResource(R.drawable.close_two);

                } else if ((mItemData.getSubClass() != null) && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == false)) {
                    //展开
                    addAllAt(position + 1, mItemData.getSubClass());
                    // The flag flips only after the sub-items are inserted at position + 1; a row
                    // at index 3 with two children puts them at 4 and 5 and pushes later rows down
                    // by two. The next click then takes the collapse branch.
                    mItemData.setExpand(true);
                    //向本地记录展开状态
                    ThreeListManager.getSingleton().addWr(SpecialID, true);
                    iv_second.setImageResource(R.drawable.open_two);
                }

            }
        });
        // Taps inside rl_second are handled by that view's own listener; taps elsewhere on the row
        // reach this one and open the exercise screen.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int SpecialID = mItemData.getSpecialID();
                String special_name = mItemData.getSpecialName();
                Intent intent = new Intent(mContext, WrongExerciseActivity.class);
                intent.putExtra("specialID", String.valueOf(SpecialID));
                intent.putExtra("special_name", special_name);
                intent.putExtra("tag", "cuiti");
                intent.putExtra("SpecialLevel", level);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Level-one rows toggle on rl_first in the same way as level two, and also hide or show
     * view_bottom_col according to the expand state.
     */
    private void bindViewOne(ViewHolderHelper helper, final ItemData mItemData, final int position) {
        //解析所需要的数据
        final int SpecialID = mItemData.getSpecialID();
        int isGou = mItemData.getTotalNum();
        String specialName = mItemData.getSpecialName();
        final int level = mItemData.getLevel();

        TextView tv_isGou = helper.getView(R.id.tv_first_count);
        TextView tv_title = helper.getView(R.id.first_title);
        final ImageView iv_first = helper.getView(R.id.iv_first);
        final View view_bottom_col = helper.getView(R.id.view_bottom_col);
        tv_title.setText(specialName);
        tv_isGou.setText(String.valueOf(isGou) + "道");
        // INVISIBLE, not GONE, while expanded keeps the divider's space, so the row's height is
        // the same whether it is open or closed.
        if (mItemData.isExpand()) {
            iv_first.setImageResource(R.drawable.open_one);
            view_bottom_col.setVisibility(View.INVISIBLE);
        } else {
            iv_first.setImageResource(R.drawable.close_one);
            view_bottom_col.setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.rl_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemData.getSubClass() != null && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == true)) {
                    //展开移除三级列表中的话题
                    List<ItemData> threeData = mItemData.getSubClass();
                    // An open level-two child has level-three rows under it, which are removed
                    // before the children themselves so none are left behind.
                    for (ItemData item : threeData) {
                        if (item.isExpand()) {
                            //移除孩子
                            removeAll(item.getSubClass());
                            // 修改展开状态
                            item.setExpand(false);
                            int SpecialID = item.getSpecialID();
                            ThreeListManager.getSingleton().deleteWr(SpecialID);
                        }
                    }
                    //收起
                    removeAll(mItemData.getSubClass());
                    mItemData.setExpand(false);
                    //删除本地数据
                    ThreeListManager.getSingleton().deleteWr(SpecialID);
                    // The divider and arrow of this row change here on click, and are also set
                    // when the row is bound.
                    view_bottom_col.setVisibility(View.VISIBLE);
                    iv_first.setImageResource(R.drawable.close_one);
                } else if ((mItemData.getSubClass() != null) && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == false)) {
                    //展开
                    view_bottom_col.setVisibility(View.INVISIBLE);
                    // The divider is hidden before the children are inserted directly below this
                    // row at position + 1.
                    addAllAt(position + 1, mItemData.getSubClass());
                    mItemData.setExpand(true);
                    //向本地记录展开状态
                    ThreeListManager.getSingleton().addWr(SpecialID, true);
                    iv_first.setImageResource(R.drawable.open_one);
                }
            }
        });
        // Opens WrongExerciseActivity with the same extras as the other levels, using the level
        // captured when the row was bound.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int SpecialID = mItemData.getSpecialID();
                String special_name = mItemData.getSpecialName();
                Intent intent = new Intent(mContext, WrongExerciseActivity.class);
                intent.putExtra("specialID", String.valueOf(SpecialID));
                intent.putExtra("special_name", special_name);
                intent.putExtra("tag", "cuiti");
                intent.putExtra("SpecialLevel", level);
                mContext.startActivity(intent);
            }
        });

    }
}
