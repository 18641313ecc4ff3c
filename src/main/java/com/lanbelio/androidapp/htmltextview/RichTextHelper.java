/*
 * Renders rich text into an HtmlTextView and lets the user preview its images. Each segment
 * wrapped in literal <img> markers that holds a JSON image description is rewritten into a
 * clickable HTML image link. Newlines become line breaks, an optional blue title prefix is
 * prepended, and setHtml loads remote images through HtmlHttpImageGetter. The installed click
 * listener passes a tapped link's href to showDialog, which loads that image with Glide and hands
 * the bitmap to ImageUtils.showDialog, but only when the view's context is a live Activity.
 */
package com.lanbelio.androidapp.htmltextview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.ImageInfo;
import com.lanbelio.androidapp.utils.GsonUtil;
import com.lanbelio.androidapp.utils.ImageUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextHelper {

    /**
     * Non-greedy, so "<img>{a}<img>text<img>{b}<img>" yields two matches rather than one spanning
     * both.
     */
    private static final Pattern PATTERN = Pattern.compile("<img>.*?<img>");

    public static void setRichText(HtmlTextView textView, String titlePrefix, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The matcher scans the original string, so rewriting content does not disturb it; replace
        // swaps every copy of a segment, so a repeated segment is already gone when it is found
        // again.
        Matcher matcher = PATTERN.matcher(content);
        while (matcher.find()) {
            String group = matcher.group();
            if (!TextUtils.isEmpty(group) && group.contains("{") && group.contains("}")) {
                // Takes text from the first "{" through the first "}", e.g. "<img>x{...}y<img>"
                // gives "{...}"; segments lacking either brace stay in the text unchanged.
                String json = group.substring(group.indexOf("{"), group.indexOf("}") + 1);
                ImageInfo imageInfo = GsonUtil.parseJsonWithGson(json, ImageInfo.class);
                String img = getHtmlText(imageInfo);
                content = content.replace(group, img);
            }
        }
        textView.setOnClickATagListener(new OnClickATagListener() {
            @Override
            public boolean onClick(View widget, String spannedText, String href) {
                // Links without an href do nothing; every image link built by getHtmlText carries
                // its image URL here.
                if (!TextUtils.isEmpty(href)) {
                    showDialog(widget.getContext(), href);
                }
                return false;
            }
        });
        // Runs after the image rewrite so raw newlines, which HTML rendering would collapse, show
        // as breaks.
        content = content.replaceAll("\n", "<br/>");
        if (!TextUtils.isEmpty(titlePrefix)) {
            // For example, titlePrefix "Q" puts the blue text "(Q) " before the content.
            content = "<font color=\"#3599fe\">(" + titlePrefix + ") </font>" + content;
        }
        textView.setHtml(content, new HtmlHttpImageGetter(textView));
    }

    public static void setRichText(HtmlTextView textView, String content) {
        setRichText(textView, null, content);
    }

    /**
     * Wraps the image in a link to its own URL so tapping it reaches the listener; img "a.png",
     * width 100, height 50 gives <a href="a.png"><img src="a.png" width="100" height="50"
     * align="center"></a>.
     */
    private static String getHtmlText(ImageInfo imageInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append("<a href=\"")
                .append(imageInfo.getImg())
                .append("\">");
        builder.append("<img src=\"")
                .append(imageInfo.getImg())
                .append("\" width=\"")
                .append(imageInfo.getWidth())
                .append("\" height=\"")
                .append(imageInfo.getHeight())
                .append("\" align=\"center\">");
        builder.append("</a>");
        return builder.toString();
    }

    public static void showDialog(final Context context, String imageUrl) {
        // A non-Activity context, or a finishing or destroyed Activity, returns silently without
        // starting a load.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        RequestOptions options = new RequestOptions();
        options.error(R.drawable.load_fail_pic);
        options.placeholder(R.drawable.load_fail_pic);
        options.fitCenter();
        // The same drawable serves as placeholder and error image, and the in-memory cache is
        // bypassed for each preview.
        options.skipMemoryCache(true);

        Glide.with(context).load(imageUrl).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                try {
                    // Results that are not BitmapDrawables fail this cast; the exception is only
                    // logged and no dialog appears.
                    BitmapDrawable gitDrawable = (BitmapDrawable) resource;
                    Bitmap bitmap = gitDrawable.getBitmap();
                    ImageUtils.showDialog(context, bitmap);
                } catch (Exception e) {
                    Log.d("gitDrawable", "格式转化错误");
                }
            }
        });
    }

}
