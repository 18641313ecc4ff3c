/*
 * Draws a fading shaded band under a TabLayout with a peak that follows the selected tab.
 * setupWithTabLayout stores the TabLayout and reads its internal tab strip by reflection.
 * setIndicatorPositionFromTabPosition then takes a position and scroll offset, blends the current
 * tab child with the next one, and invalidates only when the result changes. onDraw draws
 * shadowHeight rows of lines, each more transparent than the one before, and the view measures
 * itself to screen width by band depth plus shadow.
 */
package com.lanbelio.androidapp.tabview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class ImageIndicator extends View {

    private String TAG = "ImageIndicator";
    TabLayout tabs;
    LinearLayout tab;
    /**
     * -1 is the "no position" value that makes onDraw draw nothing.
     */
    private float mIndicatorLeft =-1;
    private int mIndicatorRight = -1;
    private int screenWidth;
    private float indicatorWidth=0;
    private float indicatorHeight=0;
    private  int shadowHeight=0;
    private  int paintHeight=1;
    /**
     * Horizontal shift applied to the left edge only while drawing.
     */
    private float leftWidth=0;

    private Paint mSelectedIndicatorPaint= new Paint();

    public ImageIndicator(Context context) {
        super(context);
        init(context);
    }

    public ImageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Converts sizes from dp to pixels: a 15dp peak width, 5dp depth and 3dp of shadow rows. A 1px
     * stroke makes each row exactly one line.
     */
    private void init(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth =dm.widthPixels;
        indicatorWidth =15* dm.density;
        indicatorHeight=5* dm.density;
        shadowHeight=(int)(3* dm.density);
        mSelectedIndicatorPaint.setStrokeWidth(paintHeight);
    }
    int mSelectedPosition=0;
    float mSelectionOffset=0;
    /**
     * positionOffset runs from 0 to 1 toward the next tab, as in ViewPager page-scroll callbacks.
     */
    public void setIndicatorPositionFromTabPosition(int position, float positionOffset) {
        mSelectedPosition=position;
        mSelectionOffset=positionOffset;
        updateIndicatorPosition( );
    }
    /**
     * Indicator updates do nothing until this has run. The strip is looked up only once, so a
     * later call with another TabLayout keeps the first strip.
     */
    public void setupWithTabLayout(TabLayout tabView,float leftScrollDistance) {
        tabs = tabView;
        leftWidth=leftScrollDistance;
        if(tab==null){
            tab = getTabStrip( );
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Refreshed before the new layout so the measured width and the drawn line reach the new
        // screen edge.
        screenWidth=dm.widthPixels;
        super.onConfigurationChanged(newConfig);
        updateIndicatorPosition( );
    }
    private void updateIndicatorPosition() {
        if(tab == null){
            return;
        }
        final View selectedTitle = tab.getChildAt(mSelectedPosition);
        int left, right;
        // A zero width means the tab has not been laid out yet, so -1 hides the indicator.
        if (selectedTitle != null && selectedTitle.getWidth() > 0) {
            left = selectedTitle.getLeft();
            right = selectedTitle.getRight();

            if (mSelectionOffset >= 0f && mSelectedPosition < tab.getChildCount() - 1) {
                // Draw the selection partway between the tabs
                View nextTitle = tab.getChildAt(mSelectedPosition + 1);
                // With offset 0.25, left 0 and the next tab's left at 200, the result is 50.
                left = (int) (mSelectionOffset * nextTitle.getLeft() +
                        (1.0f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * nextTitle.getRight() +
                        (1.0f - mSelectionOffset) * right);
            }
        } else {
            left = right = -1;
        }
        setIndicatorPosition(left, right);
    }

    void setIndicatorPosition(int left, int right) {
        if (left != mIndicatorLeft || right != mIndicatorRight) {
            // If the indicator's left/right has changed, invalidate
            mIndicatorLeft = left;
            mIndicatorRight = right;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is depth plus shadow rows. Plain sizes are returned, which
        // setMeasuredDimension expects.
        widthMeasureSpec = getMeasurement(widthMeasureSpec, screenWidth);
        heightMeasureSpec = getMeasurement(heightMeasureSpec, (int)(indicatorHeight+shadowHeight));

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    private int getMeasurement(int measureSpec, int preferred) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int measurement = 0;

        switch(MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                Log.v(TAG,"UNSPECIFIED");
                measurement = preferred;
                break;
            case MeasureSpec.AT_MOST:
                // Don't exceed the available size
                Log.v(TAG,specSize+"AT_MOST");
                // In AT_MOST mode the preferred size is capped at the size the parent offers.
                measurement = Math.min(specSize, preferred*1) ;
                break;
            case MeasureSpec.EXACTLY:
                measurement = specSize;
                Log.v(TAG,specSize+"EXACTLY");
                break;
            default:
                measurement = 0;
                break;
        }
        return measurement;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a valid left/right pair has been set.
        if(mIndicatorLeft<0||mIndicatorRight<mIndicatorLeft){
            return;
        }
        // Undone at the end of onDraw so the stored position stays unshifted between draws.
        mIndicatorLeft+=leftWidth;


        // Each line is one pixel row of a fading shadow; the line dips into a notch under the selected tab
        for (int i = 0; i < shadowHeight; i++) {
            // The alpha goes in the top byte of the color. For example, with shadowHeight 3, 136/3
            // is 45 in integer division, so rows get alpha 135, 90 and 45.
            int alpha = 136 / shadowHeight * (shadowHeight-i) << 24;  //透明度
            mSelectedIndicatorPaint.setColor(0xCCCCCC|alpha);

            // Row i is a flat segment up to half the peak width before the left edge, a rise to
            // the apex at y=i, a fall back down, and a flat segment to the screen edge.
            canvas.drawLine(0, i *paintHeight+indicatorHeight, mIndicatorLeft-indicatorWidth/2, i *paintHeight+indicatorHeight, mSelectedIndicatorPaint);
            canvas.drawLine(mIndicatorLeft-indicatorWidth/2, i *paintHeight+indicatorHeight, mIndicatorLeft, i * paintHeight, mSelectedIndicatorPaint);

            canvas.drawLine(mIndicatorLeft, 0 * paintHeight + i * paintHeight, mIndicatorLeft + indicatorWidth/2, i * paintHeight+indicatorHeight, mSelectedIndicatorPaint);
            canvas.drawLine(mIndicatorLeft + indicatorWidth/2, i * paintHeight+indicatorHeight,  screenWidth,i * paintHeight+indicatorHeight, mSelectedIndicatorPaint);
        }

        mIndicatorLeft-=leftWidth;
    }
    /**
     * 通过反射获取TabLayout的标签容器
     */
    public LinearLayout getTabStrip(){
        Class tablayout= TabLayout.class;
        Field field = null;
        try {
            // Reads a private field by name from TabLayout, the class that declares
            // "slidingTabIndicator", so subclasses of TabLayout work too.
            field = tablayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        try {
            // Reads the strip from the tabs field, which setupWithTabLayout sets before calling
            // this.
            tab = (LinearLayout) field.get(tabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tab;
    }



}
