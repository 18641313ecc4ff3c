/*
 * Shows a horizontal row of star images in which the first stars use the "fill" drawable and the
 * rest use the "empty" drawable. The constructor reads the star size, spacing, counts and both
 * drawables from styled attributes. It then adds one ImageView child per star and calls setStar to
 * apply the fill. setStar relies on the children being exactly those star ImageViews, in order.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbelio.androidapp.R;

public class StarsBar extends LinearLayout {
    private float starImageSize;//size of a star
    private float starPadding;  //padding of a star
    private int starCount; //number of stars
    private int starStep; //number of filled stars
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;

    public StarsBar(Context context) {
        this(context, null);
    }

    public StarsBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // indices into R.styleable.RatingBar
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // getDimension returns pixels, and the fallbacks 20 and 10 are used as raw pixels with no
        // dp conversion. Without attributes the bar has five stars with one filled.
        starImageSize = a.getDimension(5, 20);
        starPadding = a.getDimension(6, 10);
        starStep = a.getInteger(7, 1);
        starCount = a.getInteger(1, 5);
        starEmptyDrawable = a.getDrawable(2);
        starFillDrawable = a.getDrawable(3);

        a.recycle();

        // Every child starts empty. setStar below then overwrites the first starStep of them with
        // the fill drawable.
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView();
            imageView.setImageDrawable(starEmptyDrawable);
            addView(imageView);
        }
        setStar(starStep);
    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        // Each star is a square of the rounded pixel size. The right margin spaces the stars
        // apart, so the last star also carries a trailing gap.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * Fills children 0 to starStep-1 and empties the rest up to starCount. For example, starCount
     * 5 and setStar(3) gives three filled stars then two empty ones. The value is expected to lie
     * between 0 and starCount.
     */
    public void setStar(int starStep) {
        this.starStep = starStep;
        for (int i = 0; i < this.starStep; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starFillDrawable);
        }
        for (int i = this.starStep; i < starCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starEmptyDrawable);
        }
    }
    
}
