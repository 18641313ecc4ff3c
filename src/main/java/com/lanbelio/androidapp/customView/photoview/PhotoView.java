/*
 * Shows an image that can be pinched, dragged and double-tapped to zoom, by handing all touch
 * handling to a PhotoViewAttacher created in the constructor. Whenever the drawable or the view
 * size changes, the attacher refits the image; the zoom and tap-listener calls are forwarded to it
 * unchanged.
 */
package com.lanbelio.androidapp.customView.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放查看的图片
 */
@SuppressLint("AppCompatCustomView")
public class PhotoView extends ImageView {

    private PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时mAttacher还没有创建
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // No null check is needed here, because the constructor creates the attacher before any
        // layout can happen.
        mAttacher.update();
    }

    public void zoomTo(float scale, float focalX, float focalY) {
        mAttacher.zoomTo(scale, focalX, focalY);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }
}
