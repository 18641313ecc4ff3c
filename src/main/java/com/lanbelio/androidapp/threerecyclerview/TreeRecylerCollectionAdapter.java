/*
 * Shows the user's collected questions as a three-level expandable tree built from ItemData, with
 * one layout per level, chosen by the same level-to-type-to-layout mapping as the other tree
 * adapters. convert hands each holder to a per-level binder. The first two levels insert or remove
 * their sub-items in place and record or clear the expand state through ThreeListManager's
 * addCollection and deleteCollection, so this list's state is kept apart from the one behind
 * addWr. A tap on any row body opens TestExpalinActivity with the tag "shoucang".
 */
package com.lanbelio.androidapp.threerecyclerview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.TestExpalinActivity;
import com.lanbelio.androidapp.been.ItemData;
import com.lanbelio.androidapp.utils.ThreeListManager;

import java.util.List;

/**
 * 用户收藏试题页面
 *
 */

public class TreeRecylerCollectionAdapter extends MultiItemRecycleViewAdapter<ItemData> {
    /**
     * Type codes 0, 1, 2 stand for item levels 1, 2, 3; both switches in the type support depend
     * on this mapping.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = TYPE_ONE + 1;
    private static final int TYPE_THREE = TYPE_TWO + 1;


    public TreeRecylerCollectionAdapter(final Context context, List<ItemData> datas) {
        super(context, datas, new MultiItemTypeSupport<ItemData>() {

            @Override
            public int getLayoutId(int itemType) {
                // An unknown type leaves the id at 0, which matches no case in convert, so nothing
                // would be bound for it.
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
                // Any level outside 1 to 3 keeps TYPE_ONE and is therefore drawn and bound as a
                // level-one row.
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
        // The holder's layout id decides which binder runs, so renaming a layout in getLayoutId
        // means changing the matching case here.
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
     * Leaf rows: name, count and an optional bottom view, plus a tap that opens the explanation
     * screen; nothing is stored in ThreeListManager.
     */
    private void bindViewThree(ViewHolderHelper helper, final ItemData mItemData, final int position) {
        //解析所需要的数据
        int isGou = mItemData.getTotalNum();
        String specialName = mItemData.getSpecialName();
        TextView tv_isGou = helper.getView(R.id.tv_third_count);
        TextView tv_title = helper.getView(R.id.third_title);
        View view_bottom = helper.getView(R.id.view_bottom);
        // view_bottom shows only on the final row of the list (index size - 1, for example index 6
        // of 7); every other row sets it GONE, and this runs on each bind because holders are
        // reused.
        if (position == getAll().size() - 1) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }
        tv_title.setText(specialName);
        // Total followed by "道", e.g. 5 becomes "5道".
        tv_isGou.setText(String.valueOf(isGou) + "道");
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int SpecialID = mItemData.getSpecialID();
                String special_name = mItemData.getSpecialName();
                // Here the level is read when the row is tapped, not captured at bind time as in
                // the other two binders.
                int level = mItemData.getLevel();
                Intent intent = new Intent(mContext, TestExpalinActivity.class);
                // The ID goes out as an int extra here, unlike the String extra used by
                // TreeRecylerAdapter, so the receiving screen must read it as an int.
                intent.putExtra("specialID", SpecialID);
                intent.putExtra("special_name", special_name);
                intent.putExtra("tag", "shoucang");
                intent.putExtra("SpecialLevel", level);
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * Level-two rows toggle their sub-items on rl_second and store the open state under their
     * SpecialID through addCollection and deleteCollection.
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
        View view_bottom = helper.getView(R.id.view_bottom);
        // This level also shows view_bottom only when it is the last row, just as level three
        // does.
        if (position == getAll().size() - 1) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }
        tv_title.setText(specialName);
        tv_isGou.setText(String.valueOf(isGou) + "道");
        // Rebuilt on every bind so a recycled holder never keeps another row's arrow.
        if (mItemData.isExpand()) {
            iv_second.setImageResource(R.drawable.open_two);
        } else {
            iv_second.setImageResource(R.drawable.close_two);
        }
        //点击展开和收起
        helper.getView(R.id.rl_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither branch runs if the sub-list is null or empty, so childless rows ignore
                // the click.
                if (mItemData.getSubClass() != null && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == true)) {
                    //展开移除三级列表中的数据
                    List<ItemData> threeData = mItemData.getSubClass();
                    // Open children are closed first: their own sub-items are removed, their flag
                    // is cleared and their record is deleted, so that re-opening this row later
                    // shows every child closed.
                    for (ItemData item : threeData) {
                        if (item.isExpand()) {
                            //移除孩子
                            removeAll(item.getSubClass());
                            // 修改展开状态
                            item.setExpand(false);
                            //删除本地数据
                            int SpecialID = item.getSpecialID();
                            // The loop's SpecialID is the child's and hides the outer one, which
                            // is still used for this row's delete just after the loop.
                            ThreeListManager.getSingleton().deleteCollection(SpecialID);
                        }
                    }
                    //收起
                    removeAll(mItemData.getSubClass());
                    mItemData.setExpand(false);
                    //删除本地数据
                    ThreeListManager.getSingleton().deleteCollection(SpecialID);
                    iv_second.setImageResource(R.drawable.close_two);

                } else if ((mItemData.getSubClass() != null) && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == false)) {
                    //展开
                    addAllAt(position + 1, mItemData.getSubClass());
                    // Sub-items are inserted right after this row at position + 1 (index 2 with
                    // three children gives indexes 3 to 5), and only then is the flag set, so the
                    // next click collapses.
                    mItemData.setExpand(true);
                    //向本地记录展开状态
                    ThreeListManager.getSingleton().addCollection(SpecialID, true);
                    iv_second.setImageResource(R.drawable.open_two);
                }
            }
        });
        // rl_second consumes taps inside it for the toggle; taps on the rest of the row open the
        // explanation screen.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int SpecialID = mItemData.getSpecialID();
                String special_name = mItemData.getSpecialName();
                Intent intent = new Intent(mContext, TestExpalinActivity.class);
                intent.putExtra("specialID", SpecialID);
                intent.putExtra("special_name", special_name);
                intent.putExtra("tag", "shoucang");
                intent.putExtra("SpecialLevel", level);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Level-one rows work like level two but also switch view_bottom_col, which is hidden while
     * the row is open.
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
        // INVISIBLE rather than GONE keeps the row height fixed between the open and closed
        // states.
        if (mItemData.isExpand()) {
            view_bottom_col.setVisibility(View.INVISIBLE);
            iv_first.setImageResource(R.drawable.open_one);
        } else {
            view_bottom_col.setVisibility(View.VISIBLE);
            iv_first.setImageResource(R.drawable.close_one);
        }
        helper.getView(R.id.rl_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemData.getSubClass() != null && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == true)) {
                    //展开移除三级列表中的话题
                    List<ItemData> threeData = mItemData.getSubClass();
                    // Open level-two children still have level-three rows shown below them, so
                    // those rows are removed and the child's stored state is deleted before the
                    // children go.
                    for (ItemData item : threeData) {
                        if (item.isExpand()) {
                            //移除孩子
                            removeAll(item.getSubClass());
                            // 修改展开状态
                            item.setExpand(false);
                            int SpecialID = item.getSpecialID();
                            ThreeListManager.getSingleton().deleteCollection(SpecialID);
                        }
                    }
                    //收起
                    removeAll(mItemData.getSubClass());
                    mItemData.setExpand(false);
                    //删除本地数据
                    ThreeListManager.getSingleton().deleteCollection(SpecialID);
                    // The divider and arrow of this row change on click and are also reset when
                    // the row is bound.
                    view_bottom_col.setVisibility(View.VISIBLE);
                    iv_first.setImageResource(R.drawable.close_one);
                } else if ((mItemData.getSubClass() != null) && (mItemData.getSubClass().size() != 0) && (mItemData.isExpand() == false)) {
                    //展开
                    view_bottom_col.setVisibility(View.INVISIBLE);
                    // The divider is hidden first, then the children are inserted directly below
                    // this row.
                    addAllAt(position + 1, mItemData.getSubClass());
                    mItemData.setExpand(true);
                    //向本地记录展开状态
                    ThreeListManager.getSingleton().addCollection(SpecialID, true);
                    iv_first.setImageResource(R.drawable.open_one);
                }
            }
        });
        // Passes the bind-time level with the int ID, the name and the tag "shoucang".
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int SpecialID = mItemData.getSpecialID();
                String special_name = mItemData.getSpecialName();
                Intent intent = new Intent(mContext, TestExpalinActivity.class);
                intent.putExtra("specialID", SpecialID);
                intent.putExtra("special_name", special_name);
                intent.putExtra("tag", "shoucang");
                intent.putExtra("SpecialLevel", level);
                mContext.startActivity(intent);
            }
        });

    }
}
