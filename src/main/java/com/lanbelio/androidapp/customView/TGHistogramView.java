/*
 * Draws a two-series score line chart. It shows grey axes and horizontal grid lines, X labels
 * under the axis and Y labels on the left. Each series gets segments, ringed points and value
 * labels, red for data and blue for data2. Callers pass values through upData, or new X labels
 * through upDateTextForX; both only store fields and request a redraw, so the drawing happens
 * later in onDraw. onDraw draws nothing until all four arrays are non-null. It places each value v
 * at v / maxLength of the plot height above the X axis.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.utils.DensityUtil;

/**
 * 描述：分数折线图
 */
public class TGHistogramView extends View {
    /**
     * Red series values. Value i (0-based) is drawn in X column i+1.
     */
    private Integer[] data;
    /**
     * Blue series values, placed in the same columns as the red series.
     */
    private Integer[] data2;
    /**
     * One label per column. The label count sets the column width.
     */
    private String[] mText_X;
    /**
     * One label per grid line, bottom to top. The label count sets the row height.
     */
    private String[] mText_Y;
    private int mColor_line;
    private int mColor_text;
    private int red_color;
    private int blue_color;
    private Paint mPaint_Line;
    private Paint mPaint_Text;
    private Paint mPaint_Red;
    private Paint mPaint_Blue;
    private Paint mPointNei;

    private float width;
    private float height;
    /**
     * Subtracted from the view height to get the plot height. Because the axis sits
     * mBottomTextHeight above the bottom, the top of the plot is 50dp - 22dp = 28dp below the top
     * edge.
     */
    private float mHeight_offset;
    /**
     * Left margin between the view edge and the Y axis; the Y labels are centred at half of it.
     */
    private float mWeight_offset;
    private float mBottomTextHeight;
    /**
     * The value drawn at the full plot height. Every value is divided by it.
     */
    private int maxLength;
    private Context mContext;

    public TGHistogramView(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public TGHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    /**
     * Replaces only the X labels. postInvalidate lets this be called off the UI thread.
     */
    public void upDateTextForX(String[] text_X) {
        mText_X = text_X;
        postInvalidate();
    }

    /**
     * Stores the given arrays by reference, so later changes to them show on the next redraw.
     */
    public void upData(Integer[] data, Integer[] data2, String[] text_X, String[] text_Y, int maxLength) {
        this.data = data;
        this.data2 = data2;
        mText_X = text_X;
        mText_Y = text_Y;
        this.maxLength = maxLength;
        postInvalidate();
    }

    /**
     * All sizes go through DensityUtil, with line widths and offsets in dp and text sizes in sp,
     * so the chart scales with screen density.
     */
    private void init(Context context, AttributeSet attrs) {

        mColor_line = context.getResources().getColor(R.color.color_e8e8e8);
        mColor_text = context.getResources().getColor(R.color.color_b8b8b8);
        red_color = context.getResources().getColor(R.color.color_f05b48);
        blue_color = context.getResources().getColor(R.color.color_3599fe);

        mPaint_Line = new Paint();
        mPaint_Line.setColor(mColor_line);
        mPaint_Line.setStrokeWidth(DensityUtil.dip2px(context, 1));
        mPaint_Line.setAntiAlias(true);

        mPaint_Text = new Paint();
        mPaint_Text.setColor(mColor_text);
        mPaint_Text.setTextSize(DensityUtil.sp2px(context, 11));
        mPaint_Text.setTextAlign(Paint.Align.CENTER);
        mPaint_Text.setAntiAlias(true);

        mPaint_Blue = new Paint();
        mPaint_Blue.setColor(blue_color);
        mPaint_Blue.setTextSize(DensityUtil.sp2px(context, 10));
        mPaint_Blue.setAntiAlias(true);
        mPaint_Blue.setTextAlign(Paint.Align.CENTER);
        // The stroke width is used for the series segments, and the text size for the value labels
        // above the points.
        mPaint_Blue.setStrokeWidth(DensityUtil.dip2px(context, 1.5f));

        mPaint_Red = new Paint();
        mPaint_Red.setColor(red_color);
        mPaint_Red.setTextSize(DensityUtil.sp2px(context, 10));
        mPaint_Red.setAntiAlias(true);
        mPaint_Red.setTextAlign(Paint.Align.CENTER);
        mPaint_Red.setStrokeWidth(DensityUtil.dip2px(context, 1.5f));

        mPointNei = new Paint();
        mPointNei.setColor(Color.WHITE);
        mPointNei.setAntiAlias(true);
        mPointNei.setStyle(Paint.Style.FILL);

        // At density 3 these three offsets are 150px, 90px and 66px. The worked examples below use
        // these values.
        mHeight_offset = DensityUtil.dip2px(context, 50);
        mWeight_offset = DensityUtil.dip2px(context, 30);
        mBottomTextHeight = DensityUtil.dip2px(context, 22);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The size is read on every draw, so a resize is picked up without extra handling.
        width = getWidth();
        height = getHeight();
        if (mText_X == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (data2 == null) {
            return;
        }
        if (mText_Y == null) {
            return;
        }
        //画X轴
        canvas.drawLine(mWeight_offset, height - mBottomTextHeight, width, height - mBottomTextHeight, mPaint_Line);
        //画Y轴
        canvas.drawLine(mWeight_offset, height - mBottomTextHeight, mWeight_offset, 0, mPaint_Line);
        // For example, with a view 300px high and 5 Y labels, each row is (300 - 150) / 5 = 30px.
        // With a view 1080px wide and 6 X labels, each column is (1080 - 90) / 6 = 165px.
        float height_Y = (height - mHeight_offset) / mText_Y.length;
        float height_X = (width - mWeight_offset) / mText_X.length;
        //画横线
        for (int i = 0; i < mText_Y.length; i++) {
            // Line i sits i+1 rows above the X axis. The top line therefore lands at the top of
            // the plot.
            canvas.drawLine(mWeight_offset, height - mBottomTextHeight - (i + 1) * height_Y, width, height - mBottomTextHeight - (i + 1) * height_Y, mPaint_Line);
        }
        //画下面文字
        for (int i = 0; i < mText_X.length; i++) {
            // Label i is centred at mWeight_offset/3 + (i+1) * column width, which is the same x
            // as data point i. For example, 30 + 165 = 195px for the first label. Its baseline is
            // the view's bottom edge.
            canvas.drawText(mText_X[i], mWeight_offset / 3 + (i + 1) * (height_X), height, mPaint_Text);
        }
        // With both data arrays empty, only the axes, grid lines and X labels are drawn.
        if (data != null && data2 != null && (data.length > 0 || data2.length > 0)) {
            // "0" marks the origin. Each Y label is shifted 10px down so it sits near its grid
            // line rather than above it.
            canvas.drawText("0", mWeight_offset / 2, height - mBottomTextHeight, mPaint_Text);
            for (int i = 0; i < mText_Y.length; i++) {
                canvas.drawText(mText_Y[i], mWeight_offset / 2, (height - mBottomTextHeight) - (i + 1) * height_Y + 10, mPaint_Text);
            }
            // Each segment joins point i-1 to point i. A value of 60 with maxLength 100 and a
            // 150px plot sits 90px above the X axis.
            for (int i = 1; i <= data.length - 1; i++) {
                //这个是算 比例的，
                canvas.drawLine(mWeight_offset / 3 + (i) * height_X, (height - mBottomTextHeight) - (float) ((double) data[i - 1] / maxLength * (height - mHeight_offset)), mWeight_offset / 3 + (i + 1) * (height_X),
                        (height - mBottomTextHeight) - (float) ((double) data[i] / maxLength * (height - mHeight_offset)), mPaint_Red);
            }
            // Each point is a 2dp red circle with a 1dp white circle on top, which gives a ring.
            // Its value label is drawn 0.3 × 22dp higher than the point.
            for (int i = 1; i <= data.length; i++) {
                //画圆
                canvas.drawCircle(mWeight_offset / 3 + i * height_X, (height - mBottomTextHeight) - (float) ((double) data[i - 1] / maxLength * (height - mHeight_offset)), DensityUtil.dip2px(mContext, 2), mPaint_Red);
                canvas.drawCircle(mWeight_offset / 3 + i * height_X, (height - mBottomTextHeight) - (float) ((double) data[i - 1] / maxLength * (height - mHeight_offset)), DensityUtil.dip2px(mContext, 1), mPointNei);
                //画数字
                canvas.drawText("" + data[i - 1], mWeight_offset / 3 + i * height_X, (float) (height - mBottomTextHeight * 1.3 - (float) ((double) data[i - 1] / maxLength * (height - mHeight_offset))), mPaint_Red);
            }
            // The blue series repeats the red steps using its own length, so the two arrays may
            // differ in size.
            for (int i = 1; i <= data2.length - 1; i++) {
                //这个是算 比例的，
                canvas.drawLine(mWeight_offset / 3 + (i) * height_X, (height - mBottomTextHeight) - (float) ((double) data2[i - 1] / maxLength * (height - mHeight_offset)), mWeight_offset / 3 + (i + 1) * (height_X),
                        (height - mBottomTextHeight) - (float) ((double) data2[i] / maxLength * (height - mHeight_offset)), mPaint_Blue);
            }
            for (int i = 1; i <= data2.length; i++) {
                //画圆
                canvas.drawCircle(mWeight_offset / 3 + i * height_X, (height - mBottomTextHeight) - (float) ((double) data2[i - 1] / maxLength * (height - mHeight_offset)), DensityUtil.dip2px(mContext, 2), mPaint_Blue);
                canvas.drawCircle(mWeight_offset / 3 + i * height_X, (height - mBottomTextHeight) - (float) ((double) data2[i - 1] / maxLength * (height - mHeight_offset)), DensityUtil.dip2px(mContext, 1), mPointNei);
                //画数字
                canvas.drawText("" + data2[i - 1], mWeight_offset / 3 + i * height_X, (float) (height - mBottomTextHeight * 1.3 - (float) ((double) data2[i - 1] / maxLength * (height - mHeight_offset))), mPaint_Blue);
            }
        }
        // Draws the "分数" title 13sp right of the Y axis, with its baseline 11sp below the top
        // edge.
        canvas.drawText("分数", mWeight_offset + DensityUtil.sp2px(mContext, 13), (float) DensityUtil.sp2px(mContext, 11), mPaint_Text);
    }


}
