/*
 * Draws a bar chart with two axes, two horizontal grid lines, x and y labels and one bar per data
 * value. upData supplies the values, two y labels and the scale, and upDateTextForX supplies the x
 * labels and requests a redraw. onDraw draws nothing until all three arrays are set. The geometry
 * uses fixed pixel offsets from init: 100 on the left for the y labels, 50 at the bottom for the x
 * labels, and 100 taken from the height for the plot area.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.utils.DensityUtil;

public class HistogramView extends View {


    private Paint mPaint_Text;
    private Paint mPaint_X;
    private Paint mPaint_Y;
    private Paint mPaint_InsideLine;
    private Paint mPaint_Rec;
    private Paint mPaint_Time;
    private Paint mPaintY_text;

    // y轴的刻度
    private String[] mText_Y;
    // 底部X轴的刻度
    private String[] mText_X;
    // X轴和Y轴的线条颜色
    private int mColor_line;
    // 底部X轴刻度的颜色
    private int mColor_text;

    /**
     * Each value is divided by maxLength, so a value equal to maxLength reaches the upper grid
     * line.
     */
    private Integer[] data;
    private float width;  //控件宽度
    private float height;  //控件高度
    private float mHeight_offset;  //绘图区域的高度偏移
    private float mWeight_offset;  //y轴距左边的偏移
    private int maxLength;  //y轴最大刻度差

    private float mBottomTextHeight;
    private int rec_color;

    public HistogramView(Context context) {
        super(context);
        init(context, null);

    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Of the two setters, only this one requests a redraw.
     */
    public void upDateTextForX(String[] Text_X) {
        mText_X = Text_X;
        postInvalidate();
    }


    /**
     * Does not invalidate, so new values appear on the next draw, for example after
     * upDateTextForX. Text_y needs at least two entries, which label the two grid lines.
     */
    public void upData(Integer[] data, String[] Text_y,int maxLength) {
        this.data = data;
        mText_Y = Text_y;
        this.maxLength=maxLength;
    }




    private void init(Context context, AttributeSet attrs) {
        mColor_line = context.getResources().getColor(R.color.color_e8e8e8);
        mColor_text = context.getResources().getColor(R.color.color_b8b8b8);
        rec_color = context.getResources().getColor(R.color.color_79cff7);
        mPaint_X = new Paint();
        mPaint_X.setColor(mColor_line);
        mPaint_X.setStrokeWidth(DensityUtil.dip2px(context, 1f));

        mPaintY_text = new Paint();
        mPaintY_text.setColor(mColor_text);

        mPaintY_text.setTextSize(DensityUtil.sp2px(context, 11f));
        mPaintY_text.setTextAlign(Paint.Align.CENTER);

        mPaint_Y = new Paint();
        mPaint_Y.setColor(mColor_line);
        mPaint_Y.setStrokeWidth(DensityUtil.dip2px(context, 1f));


        mPaint_InsideLine = new Paint();
        mPaint_InsideLine.setColor(mColor_line);
        mPaint_InsideLine.setStrokeWidth(DensityUtil.dip2px(context, 1f));

        mPaint_Text = new Paint();
        mPaint_Text.setColor(mColor_text);
        mPaint_Text.setTextSize(DensityUtil.sp2px(context, 11f));
        mPaint_Text.setTextAlign(Paint.Align.CENTER);

        mPaint_Time = new Paint();
        mPaint_Time.setColor(mColor_text);
        mPaint_Time.setTextSize(DensityUtil.sp2px(context, 11f));
        mPaint_Time.setTextAlign(Paint.Align.LEFT);


        mPaint_InsideLine.setAntiAlias(true);    //去除锯齿
        mPaint_Text.setAntiAlias(true);    //去除锯齿
        mPaint_X.setAntiAlias(true);    //去除锯齿
        mPaint_Y.setAntiAlias(true);    //去除锯齿
        mPaint_Rec = new Paint();
        mPaint_Rec.setColor(rec_color);

        // These offsets are raw pixels, not dp, so the chart's margins look different at different
        // screen densities.
        mHeight_offset = 100;
        mWeight_offset = 100;
        mBottomTextHeight = 50;


    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width and height are read again on each draw, so the chart follows size changes.
        width = getWidth();
        height = getHeight();
        if (mText_X==null||data==null||mText_Y==null)
            return;
        //横轴
        canvas.drawLine(mWeight_offset, height - mBottomTextHeight, width, height - mBottomTextHeight, mPaint_X);
        //数值轴
        canvas.drawLine(mWeight_offset, height - mBottomTextHeight, mWeight_offset, 0, mPaint_Y);
        // The plot height is split into two bands, and grid line i sits i bands above the x axis;
        // height 500 gives bands of 200 with the axis at y 450 and grid lines at 250 and 50.
        float verticalDiff = (height - mHeight_offset) / (2);   //横向网格线之间的间距
        // Each x label gets an equal column, so a width of 700 with 6 labels gives 100 per column.
        float horticalDiff = (width - mWeight_offset) / mText_X.length;
        for (int i = 1; i < 3; i++) {
            //横向网格间隙
            canvas.drawLine(mWeight_offset, height - mBottomTextHeight - verticalDiff * i, width, height - mBottomTextHeight - verticalDiff * i, mPaint_InsideLine);

        }

        // Label i is centered at a third of the left offset plus i columns, so with the numbers
        // above the first label sits at about x 133 and the last at 633; the baseline is 10 px
        // above the bottom edge.
        for (int i = 1; i < mText_X.length + 1; i++) {
            //底部刻度
            canvas.drawText(mText_X[i - 1], mWeight_offset / 3 + horticalDiff * i, (height - 10), mPaint_Text);
        }
        if (data != null && data.length > 0) {
            // y轴的刻度
            canvas.drawText("0", mWeight_offset / 2, height- mBottomTextHeight, mPaintY_text);
            for (int i = 1; i < 3; i += 1) {
                // mText_Y[0] labels the lower grid line and mText_Y[1] the upper one, which
                // matches a value of maxLength; the +10 moves each baseline down toward its line.
                canvas.drawText(mText_Y[i - 1], mWeight_offset / 2, height - mBottomTextHeight - verticalDiff * i+10, mPaintY_text);

            }


            // Bars are 40 px wide and centered on the same x as their labels; a value of 30 with
            // maxLength 60 and height 500 gives a 200 px bar whose top meets the lower grid line.
            for (int i = 1; i < data.length + 1; i += 1) {
                double percent = data[i - 1];
                percent /= maxLength;
                RectF rectf = new RectF();
                rectf.left = mWeight_offset / 3 + i * horticalDiff - 20;
                rectf.right = mWeight_offset / 3 + i * horticalDiff + 20;
                rectf.top = height - mBottomTextHeight - (float) (percent * (height - mHeight_offset));
                rectf.bottom = height - mBottomTextHeight;
                canvas.drawRect(rectf, mPaint_Rec);

            }
        }

        // The axis caption is drawn left-aligned near the top, 30 px to the right of the y axis.
        canvas.drawText("时长（min）", mWeight_offset + 30, 30, mPaint_Time);


    }


}
