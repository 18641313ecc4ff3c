/*
 * A bottom-navigation tab: a FrameLayout holding a vertically stacked icon and title, plus an
 * optional red-dot badge. Every constructor funnels into init, which builds the child views once
 * and fills them from the icon resource and title given. Selection state drives the title colour
 * through setSelected, and setTabPosition auto-selects the tab at position 0. setUpdateHintCircle
 * shows or hides the badge, but only when the tab was built with isShowUpdateHint true; otherwise
 * the badge view never exists.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;

public class BottomBarTab extends FrameLayout {

    /**
     * Kept so setSelected can resolve colour resources after construction, long after init's
     * context parameter is gone.
     */
    private Context mContext;
    /**
     * 底部tab的icon和title布局
     */
    private ImageView mIcon;
    private TextView mTvTitle;

    /**
     * tab对应的下标
     */
    private int mTabPosition = -1;

    /**
     * 更新红点提示
     */
    private ImageView mImageCircle;

    /**
     * Full constructor; the two shorter ones delegate here with null attrs and a defStyleAttr of
     * 0, so all content comes from the explicit icon, title and hint arguments, not from XML
     * attributes.
     */
    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, @DrawableRes int icon, CharSequence title, boolean isShowUpdateHint) {
        super(context, attrs, defStyleAttr);
        init(context, icon, title, isShowUpdateHint);
    }

    public BottomBarTab(Context context, @DrawableRes int icon, CharSequence title, boolean isShowUpdateHint) {
        this(context, null, icon, title, isShowUpdateHint);
    }

    public BottomBarTab(Context context, AttributeSet attrs, @DrawableRes int icon, CharSequence title, boolean isShowUpdateHint) {
        this(context, attrs, 0, icon, title, isShowUpdateHint);
    }

    /**
     * Builds the child hierarchy in a fixed order: background, then the centered vertical
     * LinearLayout (icon above title), then the badge added last so it draws on top of the icon
     * and title.
     */
    private void init(Context context, @DrawableRes int icon, CharSequence title, boolean isShowUpdateHint) {
        mContext = context;

        // Resolves the theme's borderless selectable background as a drawable, giving the whole
        // tab the theme's touch feedback.
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        Drawable selectableItemBackgroundBorderless = ta.getDrawable(0);
        setBackgroundDrawable(selectableItemBackgroundBorderless);
        // The TypedArray is recycled only after getDrawable has already pulled the drawable out of
        // it.
        ta.recycle();
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        LayoutParams llLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llLayoutParams.gravity = Gravity.CENTER;
        ll.setLayoutParams(llLayoutParams);
        mIcon = new ImageView(context);

        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 4dp gap above the icon, converted to pixels with the current screen density.
        iconLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mIcon.setImageResource(icon);
        mIcon.setLayoutParams(iconLayoutParams);
        ll.addView(mIcon);

        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 2dp gap between icon and title.
        titleLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // setTextSize with a bare number is in sp, so the title scales with the user's font
        // setting.
        mTvTitle.setTextSize(11);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        mTvTitle.setLayoutParams(titleLayoutParams);
        ll.addView(mTvTitle);

        addView(ll);

        // Badge is an 8dp square; at density 2.0 that is 16x16 px.
        int width = dip2px(context, 8);
        if (isShowUpdateHint) {//添加更新红点
            mImageCircle = new ImageView(context);
            mImageCircle.setBackgroundResource(R.drawable.update_red_point);
            LayoutParams imageCircleLayoutParams = new LayoutParams(width, width);
            // FrameLayout adds the margins to the centered position, so the dot sits 17dp right of
            // and 20dp above the tab's center.
            imageCircleLayoutParams.gravity = Gravity.CENTER;
            imageCircleLayoutParams.leftMargin = dip2px(context, 17);
            imageCircleLayoutParams.bottomMargin = dip2px(context, 20);
            mImageCircle.setLayoutParams(imageCircleLayoutParams);
            // Hidden until setUpdateHintCircle(true) is called.
            mImageCircle.setVisibility(GONE);
            addView(mImageCircle);
        }
    }

    /**
     * Keeps the title colour in step with the View selected state: the highlight colour when
     * selected, the same grey init used when not.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_a647ca));
        } else {
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        }
    }

    /**
     * The position stays -1 until this is called; passing 0 also marks the tab selected, so the
     * first tab starts highlighted.
     */
    public void setTabPosition(int position) {
        mTabPosition = position;

        if (position == 0) setSelected(true);
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    /**
     * Does nothing when the badge was never created, i.e. the tab was built with isShowUpdateHint
     * false.
     */
    public void setUpdateHintCircle(boolean isShowUpdateHint) {
        if (mImageCircle != null) {
            if (isShowUpdateHint) {
                mImageCircle.setVisibility(VISIBLE);
            } else {
                mImageCircle.setVisibility(GONE);
            }
        }
    }

    /**
     * Converts dp to px with the display density, truncating toward zero; e.g. 17dp at density 1.5
     * gives 25 px.
     */
    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
