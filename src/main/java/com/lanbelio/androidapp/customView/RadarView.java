/*
 * Draws a radar chart made of concentric filled polygons as the background, a translucent polygon
 * through per-axis progress values with marked points, and a label outside each vertex. onMeasure
 * forces the view into a square and sets mCenter, the center coordinate and outer radius from
 * which every drawing step scales. onDraw paints the background layers outermost first, then the
 * progress polygon, then the labels on top. Callers supply data through setProgress, setVertexs
 * and setProgressLineColor, which invalidate the view to redraw it. Angles come from getDegree and
 * start at the top, running clockwise, because x adds a sine and y subtracts a cosine.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {

    private Context context;

    private int width;
    private int height;
    //确定几边形
    private int mVertex = 5;
    //确定渲染层数
    private int mCount = 4;
    //确定中点坐标
    private int mCenter;

    //多边形渲染时的画笔
    private List<Paint> mPolygonPaintList;
    //进度线的画笔
    private Paint mProgressLinePaint;
    //进度线点的画笔
    private Paint mProgressPoint;
    //进度线外面的那个空心圆的画笔
    private Paint mProgressPaintWai;
    //大边形顶点文本画笔
    private final Paint mTextPaint;
    //大边形顶点文本内容
    private List<String> mTextList;
    //进度线的百分比
    private List<Float> mProgressLinePercent;
    //多边形各层的颜色数组
    private int[] radarBgPaints = new int[]{R.color.radar_bg1, R.color.radar_bg2, R.color.radar_bg3, R.color.radar_bg4};


    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mProgressLinePercent = new ArrayList<>();
        mTextList = new ArrayList<>();
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(DensityUtil.sp2px(context, 11));
        mPolygonPaintList = new ArrayList<>(mVertex);

        //初始化进度线画笔
        mProgressLinePaint = new Paint();
        mProgressLinePaint.setAntiAlias(true);

        mProgressPoint = new Paint();
        mProgressPoint.setAntiAlias(true);
        mProgressPoint.setColor(context.getResources().getColor(R.color.radar_data_point));
        mProgressPoint.setStyle(Paint.Style.FILL);

        //初始化进度线外面的那个空心圆的画笔

        mProgressPaintWai = new Paint();
        mProgressPaintWai.setAntiAlias(true);
        mProgressPaintWai.setStyle(Paint.Style.STROKE);
        mProgressPaintWai.setColor(Color.WHITE);
        mProgressPaintWai.setStrokeWidth(3);

        for (int i = 0; i < mCount; i++) {
            Paint bgPaint = new Paint();
            bgPaint.setColor(context.getResources().getColor(radarBgPaints[i]));
            bgPaint.setAntiAlias(true);
            //填充背景
            bgPaint.setStyle(Paint.Style.FILL);
            //画笔宽度
            bgPaint.setStrokeWidth(5);
            mPolygonPaintList.add(bgPaint);
        }

        // Pre-filling with empty strings lets onDrawText measure and draw every vertex before any
        // labels are set.
        for (int i = 0; i < mVertex; i++) {
            mTextList.add("");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取绘制View的宽度
        width = MeasureSpec.getSize(widthMeasureSpec);
        //获取绘制View的高度
        height = MeasureSpec.getSize(heightMeasureSpec);
        //选择长宽最小值作为控件的大小
        width = height = Math.min(width, height);
        //中点参数
        mCenter = width / 2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画边框
        onDrawEdges(canvas, mCenter, mCount);
        //画进度线
        onDrawProgressLine(canvas);
        //画边框顶点文本
        onDrawText(canvas);
        super.onDraw(canvas);
    }

    /**
     * 画多背景多边形边框
     *
     * @param canvas 画布
     * @param r      绘制半径
     * @param count  所绘制多边形个数
     */
    private void onDrawEdges(Canvas canvas, float r, int count) {
        float degree = getDegree();
        Path path = new Path();
        // Each layer starts at its top vertex, straight above the center at 0.63 of r.
        path.moveTo(mCenter, mCenter - 0.63f * r);

        for (int i = 1; i < mVertex; i++) {
            double xd = mCenter + 0.63 * r * Math.sin(Math.toRadians(degree * i));
            double yd = mCenter - 0.63 * r * Math.cos(Math.toRadians(degree * i));
            path.lineTo((float) xd, (float) yd);
        }
        path.close();
        //绘制路径
        canvas.drawPath(path, mPolygonPaintList.get(mCount - count));
        count--;
        if (count != 0) {
            //递归层数次
            onDrawEdges(canvas, mCenter * count / mCount, count);
        }
    }

    /**
     * 画内部进度线边框
     *
     * @param canvas 画布
     */
    private void onDrawProgressLine(Canvas canvas) {
        // Returns when no progress has been set; once any value is set, indices 0 through mVertex
        // - 1 are all read, so every axis needs a value.
        if (mProgressLinePercent.size() <= 0) {
            return;
        }
        canvas.save();
        float degree = getDegree();
        Path path_tran = new Path();
        // A value of 1.0 puts the point at 0.63 * mCenter, exactly on a vertex of the outermost
        // background polygon.
        path_tran.moveTo(mCenter, mCenter - (float) (0.63 * mProgressLinePercent.get(0)) * mCenter);

        // Each data point is a filled dot of radius 6, with a white ring of radius 7.5 drawn
        // around its edge.
        canvas.drawCircle(mCenter, mCenter - (float)(0.63 * mProgressLinePercent.get(0)) * mCenter, 6,mProgressPoint);
        canvas.drawCircle(mCenter, mCenter - (float)(0.63 * mProgressLinePercent.get(0)) * mCenter, 7.5f,mProgressPaintWai);
        for (int i = 1; i < mVertex; i++) {
            double xd = mCenter +  0.63 * mProgressLinePercent.get(i) * mCenter * Math.sin(Math.toRadians(degree * i));
            double yd = mCenter -  0.63 * mProgressLinePercent.get(i) * mCenter * Math.cos(Math.toRadians(degree * i));
            path_tran.lineTo((float) xd, (float) yd);

            double xd1 = mCenter +  0.63 * mProgressLinePercent.get(i) * mCenter * Math.sin(Math.toRadians(degree * i));
            double yd1 = mCenter -  0.63 * mProgressLinePercent.get(i) * mCenter * Math.cos(Math.toRadians(degree * i));
            canvas.drawCircle((float) xd1, (float) yd1, 6,mProgressPoint);

            double xd2 =  + mCenter +  0.63 * mProgressLinePercent.get(i) * mCenter * Math.sin(Math.toRadians(degree * i));
            double yd2 =  + mCenter -  0.63 * mProgressLinePercent.get(i) * mCenter * Math.cos(Math.toRadians(degree * i));
            canvas.drawCircle((float) xd2, (float) yd2, 7.5f,mProgressPaintWai);
        }
        path_tran.close();
        mProgressLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Set on every draw, so it overrides whatever alpha the color from setProgressLineColor
        // carried; 120 out of 255 lets the background layers show through.
        mProgressLinePaint.setAlpha(120);

        canvas.drawPath(path_tran, mProgressLinePaint);
        canvas.restore();
    }

    /**
     * 画顶点文本
     *
     * @param canvas
     */
    private void onDrawText(Canvas canvas) {
        float degree = getDegree();
        // Subtracting half the measured text width centers each label on its anchor; the top label
        // sits 0.75 * mCenter above the center, while the others sit at 0.85.
        double xd = mCenter - mTextPaint.measureText(mTextList.get(0)) / 2 + 0.85 * mCenter * Math.sin(Math.toRadians(degree * 0));
        double yd = mCenter - mCenter * 0.75 * Math.cos(Math.toRadians(degree * 0));
        canvas.drawText(mTextList.get(0), (float) xd, (float) yd, mTextPaint);

        for (int i = 1; i < mVertex; i++) {
            double xd1 = mCenter -  mTextPaint.measureText(mTextList.get(i)) / 2 + 0.85 * mCenter  * Math.sin(Math.toRadians(degree * i));
            double yd1 = mCenter - 0.85 * mCenter * Math.cos(Math.toRadians(degree * i));
            canvas.drawText(mTextList.get(i), (float) xd1, (float) yd1, mTextPaint);
        }
    }

    private int dp2px(int dp) {
        // Converts dp to pixels with rounding: at density 2.0, 10 dp gives 20.5, which truncates
        // to 20.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * 获取角度
     *
     * @return
     */
    private float getDegree() {
        // Uses integer division: 5 vertices give 72 degrees, and 7 gives 51 plus 0.5, which is
        // 51.5.
        return mVertex == 7 ? (float) ((360 / mVertex) + 0.5) : 360 / mVertex;
    }

    /**
     * 设置进度线的背景色
     *
     * @param color
     */
    public void setProgressLineColor(int color) {
        // Skips the redraw when the color is unchanged.
        if (mProgressLinePaint.getColor() == color) {
            return;
        }
        this.mProgressLinePaint.setColor(color);
        invalidate();
    }

    /**
     * 设置大顶点的文本内容
     *
     * @param vertexs
     */
    public void setVertexs(List<String> vertexs) {
        for (int i = 0; i < vertexs.size(); i++) {
            this.mTextList.add(i, vertexs.get(i));
            final Paint mTextPaint = new Paint();
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(DensityUtil.sp2px(context, 10));
        }
        invalidate();
    }

    /**
     * 设置指定的进度
     *
     * @param item     哪一个进度索引
     * @param progress 进度值
     */
    public void setProgress(int item, int progress) {
        // Pads with zeros so that any index can be set first: setProgress(3, 80) on an empty list
        // adds four zeros and then stores 0.8 at index 3.
        while (mProgressLinePercent.size() <= item) {
            mProgressLinePercent.add(0f);
        }
        // Progress is a percentage, and dividing by 100.0f keeps the fraction, so 80 becomes 0.8
        // instead of the integer 0.
        mProgressLinePercent.set(item, progress / 100.0f);
        invalidate();
    }

}
