/*
 * Extends StarsBar with tap-to-rate. setStar records the value for getStar before passing it on to
 * StarsBar.
 */
package com.lanbelio.androidapp.customView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A StarsBar that rates: a tap on the n-th star fills n stars and tells the listener.
 */
public class RatingBar extends StarsBar {
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only the children present when the super constructor returns get a listener. Tapping
        // child i rates i + 1, so the third star gives 3.
        for (int i = 0; i < getChildCount(); i++) {
            final int count = i + 1;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(count);
                    // The listener fires only for taps, not for setStar calls made from code.
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(count);
                    }
                }
            });
        }
    }

    /**
     * Every setStar call, whether from a tap or from code, updates star, so getStar returns the
     * last value set.
     */
    @Override
    public void setStar(int starStep) {
        star = starStep;
        super.setStar(starStep);
    }

    public float getStar() {
        return star;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }
}
