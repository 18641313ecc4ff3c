/*
 * Turns an HTML string into styled text and replaces every link span with a clickable span. That
 * span reports the link's visible text and its URL to the registered listener instead of opening
 * the link. Images are resolved by the ImageGetter that the caller passes to setHtml.
 */
package com.lanbelio.androidapp.htmltextview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 显示html的TextView，图片由ImageGetter加载，a标签点击交给OnClickATagListener
 */
@SuppressLint("AppCompatCustomView")
public class HtmlTextView extends TextView {

    private OnClickATagListener mOnClickATagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        mOnClickATagListener = listener;
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(html, imageGetter, null));
        URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (final URLSpan span : spans) {
            // Positions are read before the URL span is removed, because a removed span no longer
            // has a start or an end.
            final int start = builder.getSpanStart(span);
            final int end = builder.getSpanEnd(span);
            // Removing the URL span leaves only the custom click on that range, so the link is not
            // opened as well.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    CharSequence text = ((TextView) widget).getText();
                    if (mOnClickATagListener != null) {
                        // The text is read from the view at click time, so the saved positions
                        // assume it has not changed since setHtml; a listener set later still gets
                        // the click.
                        mOnClickATagListener.onClick(widget, text.subSequence(start, end).toString(), span.getURL());
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 有链接时才处理点击，否则不拦截所在条目的点击
        setMovementMethod(spans.length > 0 ? LinkMovementMethod.getInstance() : null);
        setText(builder);
    }
}
