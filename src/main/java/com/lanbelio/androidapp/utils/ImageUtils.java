/*
 * Two image-sizing helpers. showDialog shows a bitmap full screen in a zoomable PhotoView inside a
 * dialog with a dark status bar, and the dialog closes on a tap. scaleBitmap leaves the bitmap
 * alone and resizes an ImageView's layout params so the image fits the screen. The case it picks
 * depends on how the bitmap's size compares with the screen size from DensityUtil.
 */
package com.lanbelio.androidapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.photoview.PhotoView;
import com.lanbelio.androidapp.customView.photoview.PhotoViewAttacher;

public class ImageUtils {

    public static void showDialog(Context context, Bitmap bmp) {
        int width = bmp.getWidth(); //图片的实际宽度
        int height = bmp.getHeight(); //图片的实际高度
        //dialog填充屏幕
        final Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        //填充图片
        PhotoView imageView = new PhotoView(context);
        // ActionBar.LayoutParams is used because it carries a gravity field; MATCH_PARENT lets the
        // view fill the dialog.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bmp);
        Window window = dialog.getWindow();
        //设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from Lollipop on; older devices keep just the translucent
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(context.getResources().getColor(R.color.color_222222));
        }
        //把图片加入Dialog
        dialog.setContentView(imageView);
        dialog.show();
        //屏幕的大小
        int screenWidth = DensityUtil.getScreenWeight(context);
        int screenHeight = DensityUtil.getScreenHeight(context);

        //缩放图片大小
        if (width > screenWidth) imageView.zoomTo((float) width / screenWidth, 0, 0);
        // The zoom factor is the overflow ratio: a 2160-pixel-tall image on a 1920-pixel screen
        // passes 1.125. When both sides overflow, both calls run, height last.
        if (height > screenHeight) imageView.zoomTo((float) height / screenHeight, 0, 0);
        //点击图片退出
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 缩放bitmap
     */
    public static void scaleBitmap(Context context, double bitmapWidth, double bitmapHeight, ImageView imageView) {
        //屏幕的大小
        double maxWidth = DensityUtil.getScreenWeight(context);
        double maxHeight = DensityUtil.getScreenHeight(context);
        // Width divided by height, used to keep proportions. A zero height would make this
        // infinite.
        double scaleZoom = bitmapWidth / bitmapHeight;//图片的长宽比
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Example on a 1080x1920 screen: a 1440x900 bitmap gives ratio 1.6, so the view becomes
        // 1080 wide and 675 tall.
        if (bitmapWidth > maxWidth && bitmapHeight < maxHeight) {//宽度超出屏幕，宽度设为屏幕宽度
            double scale = scaleZoom;
            params.width = (int) maxWidth;
            params.height = (int) (maxWidth / scale);
            imageView.setLayoutParams(params);
        } else if (bitmapHeight > maxHeight && bitmapWidth < maxWidth) {//高度超出屏幕，高度设为屏幕高度
            double scale = scaleZoom;
            params.width = (int) (scale * maxHeight);
            params.height = (int) maxHeight;
            imageView.setLayoutParams(params);
        } else if (bitmapHeight < maxHeight && bitmapWidth < maxWidth && bitmapHeight > 2 * bitmapWidth) {
            params.width = (int) bitmapWidth;
            params.height = (int) bitmapHeight;
            imageView.setLayoutParams(params);
        } else {//其余情况默认缩放到屏幕宽度的4/5
            // All comparisons are strict, so this branch also catches sizes exactly equal to the
            // screen and bitmaps larger than the screen on both sides. Example: 500x400 on a
            // 1080-wide screen gives 864 wide and 864/1.25 = 691 tall.
            params.width = (int) (maxWidth * 4 / 5);
            params.height = (int) (maxWidth * 4 / 5 / scaleZoom);
            imageView.setLayoutParams(params);
        }
    }
}
