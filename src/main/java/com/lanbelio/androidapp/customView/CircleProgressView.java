/*
 * Draws a circular progress indicator: an outer thin ring, an inner background ring, a progress
 * arc animated up to a target value, and optional centred percentage and intro texts. Styled
 * attributes set colours, stroke widths and the intro text once in the constructor; initPaint then
 * bakes them into the Paint objects, so changes must happen before initPaint runs. onMeasure
 * stores the size, and onDraw recomputes the ring rectangles from it before drawing each layer in
 * back-to-front order. setProgress restarts the animation from 0; each onDraw advances it one step
 * and requests another frame until the target is reached.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.DensityUtil;

public class CircleProgressView extends View {

    /**
     * 进度值最大
     */
    private int mMaxProgress = 100;
    /**
     * 内侧圆环宽度
     */
    private float mStrokeWidth = 10;
    /**
     * 外侧圆环宽度
     */
    private float mStrokeWidthWai = 6;
    /**
     * 圆圈半径
     */
    private float mRadius;
    /**
     * 外侧圆环半径
     */
    private float mRadiusWai;
    /**
     * Paint for the outer ring; its colour and stroke come from outroundcolor and mStrokeWidthWai.
     */
    private Paint mMPaintWaiRound;
    private Paint mPaintBackground, mPaintProgress, mPaintText, mPaintTextIntro, mPaintTextPercent;
    /**
     * 圆弧开始的进度值
     */
    private int mStartProgress = 0;
    /**
     * 圆弧终值
     */
    private int mProgress = 0;
    /**
     * 默认进度的字符串
     */
    private String rateText = "0";
    /**
     * 中间的介绍文本
     */
    private String introText = "";
    /**
     * 为"1"时显示百分比文字
     */
    private String ProgressText = "1";
    /**
     * Bounding squares for the inner (progress) and outer rings, rebuilt by initRect on every
     * draw.
     */
    private RectF rectPro, rectProWai;
    /**
     * Measured width and height; both circles are laid out from the width alone, so a non-square
     * view still gets square rings.
     */
    private int mWidthWai;
    private int mHeightWai;
    /**
     * 圆弧颜色
     */
    private int progressColor;
    private int outroundcolor;
    private int innerroundcolor;
    private int bgColor;
    private int textColor;
    /**
     * Text widths and baseline computed by drawText and reused by drawTextPercent in the same draw
     * pass.
     */
    private int mW1, mW2, mBaseY, mBaseX;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes not set in XML keep the field defaults: the colour fields stay 0, which is fully
     * transparent.
     */
    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
            int indexCount = arr.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int attr = arr.getIndex(i);
                // The cases are index values within the CircleProgressView styleable, so they
                // follow the attribute order declared there.
                switch (attr) {
                    case 0://百分比字体颜色
                        textColor = arr.getColor(attr, textColor);
                        break;
                    case 1://背景进度条颜色
                        bgColor = arr.getColor(attr, bgColor);
                        break;
                    case 2://进度条内圆颜色
                        innerroundcolor = arr.getColor(attr, innerroundcolor);
                        break;
                    case 3://进度条外圆比例条颜色
                        outroundcolor = arr.getColor(attr, outroundcolor);
                        break;
                    case 4://进度条显示部分颜色
                        progressColor = arr.getColor(attr, progressColor);
                        break;
                    case 5://圆圈半径
                        mRadius = arr.getDimension(attr, mRadius);
                        break;
                    case 7://进度条厚度
                        mStrokeWidth = arr.getDimension(attr, mStrokeWidth);
                        break;
                    case 8://进度条外圆比例条厚度
                        mStrokeWidthWai = arr.getDimension(attr, mStrokeWidthWai);
                        break;
                    case 9:
                        // getString returns null when the attribute has no value; drawTextIntro
                        // checks for that.
                        introText = arr.getString(attr);
                        break;
                }
            }
            arr.recycle();
        }
        // Must run after the attribute loop, because each Paint copies the colour and stroke
        // values at this moment.
        initPaint();
    }


    /**
     * Creates one Paint per layer; the sizes of the two percentage paints are set later in
     * drawText because they depend on the measured width.
     */
    private void initPaint() {
        //初始化外侧圆环画笔
        mMPaintWaiRound = new Paint();
        //设置颜色
        mMPaintWaiRound.setColor(outroundcolor);
        mMPaintWaiRound.setAntiAlias(true);
        mMPaintWaiRound.setDither(true);
        mMPaintWaiRound.setStyle(Paint.Style.STROKE);
        mMPaintWaiRound.setStrokeWidth(mStrokeWidthWai);
        //内侧圆环
        mPaintBackground = new Paint();
        mPaintBackground.setColor(innerroundcolor);
        mPaintBackground.setAntiAlias(true);
        mPaintBackground.setDither(true);
        mPaintBackground.setStyle(Paint.Style.STROKE);
        mPaintBackground.setStrokeWidth(mStrokeWidth);

        mPaintTextIntro = new Paint();
        // The intro text uses a fixed grey and 13dp size, independent of styled attributes.
        mPaintTextIntro.setColor(Color.parseColor("#aaaaaa"));
        mPaintTextIntro.setAntiAlias(true);
        mPaintTextIntro.setTextAlign(Paint.Align.CENTER);
        mPaintTextIntro.setTextSize(DensityUtil.dip2px(getContext(), 13));
        //默认进度
        mPaintProgress = new Paint();
        mPaintProgress.setColor(progressColor);
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setDither(true);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(mStrokeWidth);

        //百分比大字
        mPaintText = new Paint();
        mPaintText.setColor(progressColor);
        mPaintText.setAntiAlias(true);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setTypeface(Typeface.SANS_SERIF);

        //百分比小字
        mPaintTextPercent = new Paint();
        mPaintTextPercent.setColor(progressColor);
        mPaintTextPercent.setAntiAlias(true);
        mPaintTextPercent.setTextAlign(Paint.Align.CENTER);
        mPaintTextPercent.setFakeBoldText(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed each frame so the rings follow the latest measured width.
        initRect();
        // 画最外围大圆圈
        drawWaiBackround(canvas);
        // 画背景
        drawBackground(canvas);
        // 画内环进度
        drawProgress(canvas);
        // 画文字
        if (ProgressText.equals("1")) {
            drawText(canvas);
            // Must come after drawText, which sets mW1, mW2, mBaseX and mBaseY for this frame.
            drawTextPercent(canvas);
        }
        drawTextIntro(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both dimensions go through getRealSize, which picks a size by measure mode.
        mWidthWai = getRealSize(widthMeasureSpec);
        mHeightWai = getRealSize(heightMeasureSpec);
        setMeasuredDimension(mWidthWai, mHeightWai);
    }

    /**
     * Derives both radii and both rectangles from the width. With width 300 and outer stroke 6:
     * mRadiusWai = 150 - 3 = 147 and the outer rect spans 3 to 297, so the stroke's outer edge
     * touches the view bounds.
     */
    private void initRect() {
        //外侧圆环和内侧圆环
        mRadiusWai = (mWidthWai / 2) - (mStrokeWidthWai / 2);
        // The inner radius sits 16px inside the outer one, matching the 16px inset of rectPro
        // below.
        mRadius = mRadiusWai - 16;

        rectProWai = new RectF(mStrokeWidthWai / 2, mStrokeWidthWai / 2, mWidthWai - mStrokeWidthWai / 2, mWidthWai - mStrokeWidthWai / 2);
        // The inner track is inset a further 16px. With width 300, inner stroke 10 and outer 6, it
        // spans 24 to 276.
        rectPro = new RectF(mStrokeWidthWai / 2 + (mStrokeWidth / 2) + 16, mStrokeWidthWai / 2 + mStrokeWidth / 2 + 16, mWidthWai - mStrokeWidthWai / 2 - mStrokeWidth / 2 - 16, mWidthWai - mStrokeWidthWai / 2 - mStrokeWidth / 2 - 16);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * EXACTLY and AT_MOST both return the spec size; only UNSPECIFIED derives a size, from the
     * outer radius and twice the outer stroke.
     */
    private int getRealSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        //获取view的真实尺寸
        int mSizeReal = 0;
        // 判断模式
        if (mode == MeasureSpec.EXACTLY) {
            mSizeReal = size;
        } else if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            mSizeReal = mode == MeasureSpec.AT_MOST ? size : (int) (mRadiusWai * 2 + mStrokeWidthWai * 2);
            //处理wrap_content大圈
        }
        return mSizeReal;
    }

    // 该方法是画环最外围大圈
    private void drawWaiBackround(Canvas canvas) {
        // 最外围大圈
        canvas.drawArc(rectProWai, 180, 360, false, mMPaintWaiRound);
        canvas.save();
    }

    /**
     * 画环背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // 内圈背景圆圈
        canvas.drawArc(rectPro, 180, 360, false, mPaintBackground);
        canvas.save();
    }


    /**
     * 环即进度
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {

        // Maps the animated value to a sweep angle; e.g. 25 of 100 gives 25 / 100 * 360 = 90
        // degrees.
        float progress = mStartProgress / (mMaxProgress * 1.0f) * 360;
        // Canvas angles start at 3 o'clock and run clockwise, so starting at 90 begins the arc at
        // the bottom of the ring.
        canvas.drawArc(rectPro, 90, progress, false, mPaintProgress);
        // Advances one unit per frame; for setProgress(50) the arc grows over 50 frames, each
        // delayed 10ms by the sleep below. A target of 0 or less draws no arc and stops at once.
        if (mStartProgress < mProgress) {
            mStartProgress++;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Schedules the next onDraw, which draws the next step; the loop ends when
            // mStartProgress reaches mProgress.
            invalidate();
        }

    }

    /**
     * 画中间的文本
     *
     * @param canvas
     */
    private void drawTextIntro(Canvas canvas) {
        // Drawn at one third of the height, above the percentage, which is pushed lower when intro
        // text exists.
        if (introText != null) {
            canvas.drawText(introText, canvas.getWidth() / 2, canvas.getHeight() / 3, mPaintTextIntro);
        }
    }

    /**
     * 画中间的文本
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        // Text sizes scale with the width: at 300px the number is 100px and the % sign 30px.
        mPaintText.setTextSize(mWidthWai * 1 / 3);

        mPaintTextPercent.setTextSize(mWidthWai * 1 / 10);

        mW1 = (int) mPaintText.measureText(rateText);
        mW2 = (int) mPaintTextPercent.measureText("%");

        // Shifts the centred number left by half the % width so the number and % sign together sit
        // centred.
        mBaseX = canvas.getWidth() / 2 - mW2 / 2;
        if (TextUtils.isEmpty(introText)) {
            // Centred baseline: ascent is negative, so subtracting half of descent + ascent moves
            // the glyphs' vertical midpoint onto the view's centre line.
            mBaseY = (int) (canvas.getHeight() / 2 - (mPaintText.descent() + mPaintText.ascent()) / 2);
            DebugUtil.d("baseline", "descent: " + mPaintText.descent() + "==========ascent==" + mPaintText.ascent());
            canvas.drawText(rateText, mBaseX, mBaseY, mPaintText);
        } else {
            // With intro text present, the number's baseline is a fixed 60px below centre, leaving
            // the upper third for the intro line.
            mBaseY = canvas.getHeight() / 2 + 60;
            DebugUtil.d("baseline", "descent: " + mPaintText.descent() + "==========ascent==" + mPaintText.ascent());
            canvas.drawText(rateText, mBaseX, mBaseY, mPaintText);
        }

    }

    /**
     * 画百分比
     *
     * @param canvas
     */
    private void drawTextPercent(Canvas canvas) {
        // The number is centre-aligned, so its right edge is at mBaseX + mW1 / 2; adding mW2 / 2
        // places the centre-aligned % sign right after it on the same baseline.
        canvas.drawText("%", mBaseX + mW1 / 2 + mW2 / 2, mBaseY, mPaintTextPercent);
    }

    /**
     * Resets the animated value to 0, so each call replays the arc from empty up to the new
     * target.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        mStartProgress = 0;
        invalidate();
    }

    /**
     * Sets the number shown before the % sign; no redraw is requested, so it appears at the next
     * draw.
     */
    public void setmText(String rateText) {
        this.rateText = rateText;
    }


    /**
     * Only the exact string "1" enables the percentage texts; any other value hides them.
     */
    public void setProgressText(String progressText) {
        ProgressText = progressText;
    }

}
