/*
 * Drives an ImageView in MATRIX scale type from three matrices: a base that fits the drawable
 * centred in the view, a user matrix that the pinch, drag and double-tap gestures edit, and a
 * drawn matrix that apply() rebuilds as base followed by user and gives to the view. Every touch
 * goes to both a scale detector and a gesture detector. Each gesture edits the user matrix and
 * then calls apply(), so the view always shows the latest combination. A single tap is mapped back
 * into the drawn image rectangle and reported as fractions of its size.
 */
package com.lanbelio.androidapp.customView.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加上双指缩放、拖动、双击放大和单击回调
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        /**
         * x、y为点击处在图片内的比例(0~1)
         */
        void onPhotoTap(View view, float x, float y);
    }

    private ImageView mImageView;
    /**
     * Maps drawable pixels to view pixels; only update() sets it, and gestures never touch it.
     */
    private Matrix mBaseMatrix = new Matrix();
    /**
     * Holds only the user's zoom and pan in view coordinates; identity means the image is shown as
     * fitted.
     */
    private Matrix mSuppMatrix = new Matrix();
    private Matrix mDrawMatrix = new Matrix();
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        Context context = imageView.getContext();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last callback, so post-multiplying builds up
                // the total zoom around the fingers' midpoint.
                mSuppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are old position minus new position, so they are negated to
                // move the image with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mSuppMatrix.isIdentity()) {
                    zoomTo(2f, e.getX(), e.getY());
                } else {
                    mSuppMatrix.reset();
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Example: a displayed rectangle from x 100 to 500 and a tap at x 300 give
                    // (300 - 100) / 400 = 0.5.
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * 图片或控件尺寸变化后重新居中适配
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        if (d == null || mImageView.getWidth() == 0) {
            return;
        }
        // The user matrix is kept, so a zoom survives a new drawable or a new size and is applied
        // again over the new fit.
        mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private void apply() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    public void zoomTo(float scale, float focalX, float focalY) {
        // setScale replaces any pan as well as the scale, so the result is an absolute zoom about
        // the focal point, not a further step.
        mSuppMatrix.setScale(scale, scale, focalX, focalY);
        apply();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
