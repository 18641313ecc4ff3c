/*
 * Shows course categories as a list, and each row holds a three-column grid of that category's
 * courses, so the user can pick up to three courses of interest. The chosen courses live in
 * ganxinquList, which maps course directory id to name. The caller passes this map in, and this
 * class changes it in place. gouMaiList holds bought course ids, which cannot be chosen. convert
 * gives each row a fresh grid adapter. A click in a category not yet bought goes to clickState,
 * which edits the map, refreshes the counter text through setText and redraws that grid.
 */
package com.lanbelio.androidapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.LRGanXinQuCourse;
import com.lanbelio.androidapp.customView.LRMyRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * @ ClassName LRGanXinQuClassAdapter
 * @ Function 课程分类列表
 */
public class LRGanXinQuClassAdapter extends CommonAdapter {
    /**
     * Shows the chosen count; when null, setText does nothing.
     */
    private TextView ganXinQuTextView;
    private Context mContext;
    /**
     * Both maps are keyed by course directory id and belong to the caller, so the caller sees
     * every add or remove made by clickState.
     */
    private Map<Integer, String> ganxinquList, gouMaiList;

    /**
     * @param context         Context
     * @param ganXinQuTextView 对选择的 感兴趣 课程 显示
     * @param ganxinquList    选择的 感兴趣 课程
     * @param gouMaiList      已购买的 课程
     */
    public LRGanXinQuClassAdapter(Context context, int layoutId, List<LRGanXinQuCourse.ResultDataBean> datas,
            TextView ganXinQuTextView, Map<Integer, String> ganxinquList, Map<Integer, String> gouMaiList) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.ganXinQuTextView = ganXinQuTextView;
        this.ganxinquList = ganxinquList;
        this.gouMaiList = gouMaiList;
        // Fills the counter with the starting size of ganxinquList before any click happens.
        setText();
    }

    /**
     * @param holder 每个item 的 ViewHolder
     * @param o      item 对应下标 对象
     * @Describe 项目代码 实现数据赋值
     */
    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // The base adapter is untyped, so each item must be a ResultDataBean for this cast to
        // succeed.
        final LRGanXinQuCourse.ResultDataBean tiKuKaoShiBeans = (LRGanXinQuCourse.ResultDataBean) o;
        //课程分类的 名称
        holder.setText(R.id.ganxinqu_type_text, tiKuKaoShiBeans.getDirectoryName());
        // The layout manager and adapter are replaced on every bind, so a recycled row shows only
        // the courses of the category now bound to it.
        LRMyRecyclerView mMyRecyclerView = holder.getView(R.id.ganxinqu_gridview);
        mMyRecyclerView.invalidate();
        //设置 每行的列数
        mMyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        //分类下所有的 课程的 gridview 布局的 item 页面 adapter
        final CommonAdapter mApapter = new CommonAdapter<LRGanXinQuCourse.ResultDataBean.ExamListBean>(mContext,
                R.layout.ganxinqu_gridview_item, tiKuKaoShiBeans.getExamList()) {
            @Override
            protected void convert(ViewHolder holder, LRGanXinQuCourse.ResultDataBean.ExamListBean s, int position) {
                //课程的 TextView的显示
                TextView mTextView = (TextView) holder.getView(R.id.grid_item_view);
                // The style checks below read the id back from this tag instead of from the bean.
                mTextView.setTag(s.getDirectoryId());
                mTextView.setText(s.getDirectoryName());
                //是否 购买   背景样式  字体颜色
                Drawable drawable;
                int color;
                // Checks run in this order: a bought category styles every course as bought;
                // otherwise a course in gouMaiList shows as bought; a course in ganxinquList shows
                // as chosen with white text; anything else is plain gray. A course in both maps
                // therefore shows as bought.
                if (tiKuKaoShiBeans.getIsGouMai() == 1) {
                    drawable = getDrawable(R.drawable.goumai_grid_item_shape);
                    color = getColor(R.color.colorPrimaryDark_start);
                } else if (mTextView.getTag() != null && gouMaiList.containsKey((int) mTextView.getTag())) {
                    drawable = getDrawable(R.drawable.goumai_grid_item_shape);
                    color = getColor(R.color.colorPrimaryDark_start);
                } else if (mTextView.getTag() != null && ganxinquList.containsKey((int) mTextView.getTag())) {
                    drawable = getDrawable(R.drawable.ganxinqu_grid_item_select_shape);
                    color = getColor(R.color.white);
                } else {
                    drawable = getDrawable(R.drawable.ganxinqu_grid_item_shape);
                    color = getColor(R.color.text_gray_6);
                }
                mTextView.setBackground(drawable);
                mTextView.setTextColor(color);
            }
        };
        mMyRecyclerView.setAdapter(mApapter);
        //item 的监听
        mApapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //是否 购买  没有购买状态  可点击 否则不响应
                if (tiKuKaoShiBeans.getIsGouMai() == 0) {
                    final TextView mTextView = (TextView) view.findViewById(R.id.grid_item_view);
                    // A negative position such as RecyclerView.NO_POSITION (-1) means the holder
                    // is no longer bound to an item.
                    if (position < 0) {
                        return;
                    }
                    // The size check keeps get(position) inside the current exam list.
                    if (tiKuKaoShiBeans != null && tiKuKaoShiBeans.getExamList() != null && tiKuKaoShiBeans
                            .getExamList().size() > 0 && tiKuKaoShiBeans.getExamList().size() > position) {
                        clickState(mApapter, mTextView, tiKuKaoShiBeans.getExamList().get(position));
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * @param mRapapter    当前分类下 课程的 adapter
     * @param textView     当前分类下选中的 课程 TextView 对象
     * @param examListBean 点击的 课程
     * @Describe 点击不同状态下 处理 选择感兴趣 课程
     */
    private void clickState(CommonAdapter mRapapter, TextView textView, LRGanXinQuCourse.ResultDataBean.ExamListBean
            examListBean) {
        // Example: with ids 4 and 9 chosen, clicking id 7 adds it and the count becomes 3.
        // Clicking id 4 again removes it. Clicking a fifth id while three are chosen only shows
        // the limit toast.
        int tag = examListBean.getDirectoryId();
        if (gouMaiList.containsKey(tag)) {
            Toast.makeText(mContext, "您已购买此课程", Toast.LENGTH_SHORT).show();
        } else if (ganxinquList.containsKey(tag)) {
            ganxinquList.remove(tag);
        } else {
            if (ganxinquList.size() < 3) {
                ganxinquList.put(tag, examListBean.getDirectoryName());
            } else {
                Toast.makeText(mContext, "最多可选择三个感兴趣课程", Toast.LENGTH_SHORT).show();
                // Nothing changed, so the counter refresh and redraw are skipped.
                return;
            }
        }
        setText();
        // Only this category's grid is redrawn, which is enough because each course's style
        // depends only on its own id and its own category.
        mRapapter.notifyDataSetChanged();
    }

    /**
     * @Describe 已选择 数量  颜色 样式处理
     */
    private void setText() {
        if (ganXinQuTextView != null) {
            // The count is placed into the _ganxinqu_count format string, so two chosen courses
            // pass "2".
            String text = String.format(mContext.getString(R.string._ganxinqu_count), String.valueOf(ganxinquList.size()));
            SpannableString spannable = new SpannableString(text);
            // Colors only the first character of the formatted text; 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimaryDark_start)), 0, 1
                    , 33);
            ganXinQuTextView.setText(spannable);
        }
    }

    /**
     * @param id
     * @return Drawable
     * @Describe TextView 背景样式处理
     */
    private Drawable getDrawable(int id) {
        return mContext.getResources().getDrawable(id);
    }

    /**
     * @param id
     * @return Color
     * @Describe TextView 字体颜色处理
     */
    private int getColor(int id) {
        return mContext.getResources().getColor(id);
    }
}
