/*
 * Gives Html.fromHtml a placeholder drawable for each image and fills it in when Glide finishes
 * loading. It then makes the TextView lay its text out again, so the image takes its final size.
 */
package com.lanbelio.androidapp.htmltextview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 异步加载html里的网络图片，宽度超出TextView时按比例缩小
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    private TextView mTextView;

    public HtmlHttpImageGetter(TextView textView) {
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned at once with no levels and zero bounds, so the image takes no room until it has
        // loaded.
        final LevelListDrawable holder = new LevelListDrawable();
        Glide.with(mTextView.getContext()).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Before layout the width is 0, so maxWidth is not positive and the image keeps
                // its own size.
                int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Multiplying before dividing keeps integer precision; e.g. a 1200 by 800
                    // image in a 600 wide area gets 800 * 600 / 1200 = 400 high.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                resource.setBounds(0, 0, width, height);
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                // 重新设置文字让TextView按图片尺寸重新排版
                mTextView.setText(mTextView.getText());
            }
        });
        return holder;
    }
}
