/*
 * Base ViewPager adapter that shows one page per question of type T, each page inflated from the
 * layout id itemID. instantiateItem inflates any missing page views into viewList, lets the
 * subclass bind the view through showKaoShiView, and adds it to the container, and destroyItem
 * removes it again. setList replaces the questions, and notifyDataSetChanged works with
 * getItemPosition so that ViewPager rebuilds the pages on screen. scrollImage and setOnTouch give
 * a page a drag handle that resizes its content area.
 */
package com.lanbelio.androidapp.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.htmltextview.HtmlTextView;
import com.lanbelio.androidapp.htmltextview.RichTextHelper;
import com.lanbelio.androidapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目内容 适配器
 */

public abstract class BaseTiKuPagerAdapter<T> extends PagerAdapter {
    /**
     * One inflated page view per question, created in setList or on first use and reused. showKaoShiView rebinds a
     * view each time its page is instantiated.
     */
    protected List<T> kaoShiQuestions;
    protected Context  context;
    /**
     * Layout resource id inflated once for every page view.
     */
    protected int itemID;
    protected String mPagerId;
    protected LayoutInflater mInflater;
    protected List<View> viewList = new ArrayList<View>();
    protected double mWidth;
    protected double mHeight;
    protected View mView;
    /**
     * Number of getItemPosition calls that must still answer POSITION_NONE; notifyDataSetChanged
     * sets it and getItemPosition counts it down.
     */
    protected int mChildCount = 0;

    /**
     * Called from instantiateItem each time a page is attached; the subclass fills the view for
     * the question at that position.
     */
    public abstract void showKaoShiView(View view, int position);

    /**
     * The questions list is kept by reference, not copied, so setList's clear and addAll also
     * change the caller's list; a null list becomes an empty one so getCount can rely on it.
     */
    public BaseTiKuPagerAdapter(Context context, List<T> questions, int itemID) {
        if (questions != null) {
            this.kaoShiQuestions = questions;
        } else {
            this.kaoShiQuestions = new ArrayList<>();
        }
        this.context = context;
        this.itemID = itemID;
        mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Non-static inner class holding view references for one page; scrollImage fills tian_view,
     * iv_move and src_content.
     */
    public class Holder {
        /***
         * 传统答案详解
         */
        public TextView tv_right_answer1, tv_time_use1;
        public TextView tv_orrect_rate1;
        public EditText et_analysis;
        public HtmlTextView tv_question_content;
        public ImageView iv_image;
        public ImageView iv_commit;
        public RelativeLayout rl_new_jiexi;
        public View tian_view;
        public ImageView iv_move;
        public ScrollView src_content;

        public ViewPager vp_sub_question;
        public RecyclerView rlv_kaoshi_options, rlv_jiexi;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the match.
        return view == object;
    }

    @Override
    public int getCount() {
        return kaoShiQuestions.size();
    }
    @Override
    public void notifyDataSetChanged() {
        // The counter is loaded before the superclass tells ViewPager to re-query positions, so it
        // is ready for getItemPosition.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Answers POSITION_NONE for the next getCount() calls, which makes ViewPager destroy and
        // re-instantiate each current page so showKaoShiView binds it again. With 3 questions, the
        // first 3 calls return POSITION_NONE and later calls fall back to the superclass default.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal is skipped while no page views exist; the view object stays in viewList to be
        // reused.
        if(viewList.size()>0){
            container.removeView(viewList.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Views missing up to position are inflated here. A view that still has a parent
        // cannot be added, so destroyItem must have removed it first.
        while (viewList.size() <= position) {
            viewList.add(mInflater.inflate(itemID, null));
        }
        view = viewList.get(position);
        showKaoShiView(view, position);
        // Binding runs before the view is attached, so the page is filled by the time it joins the
        // container.
        container.addView(view, null);
        return view;
    }

    public void setList(List<T> list) {
        // The list is copied first because it may be this same kaoShiQuestions object, and
        // clearing before copying would leave nothing to add back. A null list throws here.
        List<T> copy = new ArrayList<>(list);
        kaoShiQuestions.clear();
        kaoShiQuestions.addAll(copy);
        // One new page view is appended per question, after whatever viewList already holds.
        for (int i = 0; i < kaoShiQuestions.size(); i++) {
            mView = mInflater.inflate(itemID, null);
            viewList.add(mView);
        }
        notifyDataSetChanged();
    }

    public void setOnTouch(ImageView imageView, final ScrollView mTv_question_content) {
        // One-element arrays let the anonymous listener update the last touch point, since
        // captured locals must be effectively final.
        final int[] lastX = {0};
        final int[] lastY = {0};
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int ea = event.getAction();
                switch (ea) {
                    case MotionEvent.ACTION_DOWN:  // 按下事件，记录按下时手指在屏幕的坐标
                        lastX[0] = (int) event.getRawX();
                        lastY[0] = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE: // 拖动事件
                        // Only the vertical movement since the last event is used; left and right
                        // stay fixed.
                        int dy = (int) event.getRawY() - lastY[0];

                        int left = v.getLeft();
                        int bottom = v.getBottom() + dy;
                        int right = v.getRight();
                        int top = v.getTop() + dy;

                        // 内容区域高度跟随拖动，最多为屏幕高度的 3/5
                        ViewGroup.LayoutParams para = mTv_question_content.getLayoutParams();
                        // On a 1920 px tall screen the cap is 1920 * 3 / 5 = 1152, so a new bottom
                        // of 1300 is cut to 1152 while 900 is kept.
                        para.height = bottom;
                        if (para.height >= DensityUtil.getScreenHeight(context) * 3 / 5){
                            para.height = DensityUtil.getScreenHeight(context) * 3 / 5;
                        }

                        mTv_question_content.setLayoutParams(para);
                        v.layout(left, top, right, bottom);

                        // Saving the point after each move keeps dy relative to the previous
                        // event, not to the first press.
                        lastX[0] = (int) event.getRawX();    // 记录移动时的坐标
                        lastY[0] = (int) event.getRawY();

                        v.postInvalidate();
                        break;

                }
                // Returning true consumes every event, including ACTION_DOWN, so the handle keeps
                // receiving the MOVE events that follow.
                return true;
            }
        });
    }

    /***
     * 显示题干
     *
     * @param tv_question_content
     * @param stem 题干
     * @param id
     */
    protected void showStem(HtmlTextView tv_question_content, String stem,String id) {

        String questionContent = stem;
        RichTextHelper.setRichText(tv_question_content, questionContent,id);

    }

    /***
     * 图片滚动控件设置
     *
     * @param view
     * @param holder
     */
    protected void scrollImage(View view, Holder holder) {
        holder.tian_view = view.findViewById(R.id.tian_view);
        holder.tian_view.setVisibility(View.VISIBLE);
        holder.iv_move = (ImageView) view.findViewById(R.id.move_image);
        holder.iv_move.setVisibility(View.VISIBLE);
        holder.src_content = (ScrollView) view.findViewById(R.id.src_content);
        ViewGroup.LayoutParams params = holder.src_content.getLayoutParams();
        // The content area starts at a third of screen height, for example 1920 * 1 / 3 = 640 px,
        // which is below the 3/5 cap the drag allows.
        params.height = DensityUtil.getScreenHeight(context) * 1 / 3;
        holder.src_content.setLayoutParams(params);
        setOnTouch(holder.iv_move, holder.src_content);
    }

    public void setPagerId(String mPagerId) {
        // Kept in a protected field so subclasses can read it while binding pages.
        this.mPagerId = mPagerId;
    }

    protected void addQuestionImages(String imageUrls, ImageView container) {

    }

}
