/*
 * After each layout, inserts newlines into the text wherever the next character would go past the
 * content width, measuring one character at a time with the view's paint. splitText holds the last
 * result, so the setText inside onLayout does not split again, and setquestionType clears it to
 * force a new split on the next layout.
 */
package com.lanbelio.androidapp.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按字符折行的TextView，避免中英文混排时英文单词整体换行留下空白，保留原有的Span
 */
@SuppressLint("AppCompatCustomView")
public class AutoSplitTextView extends TextView {

    private String splitText;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 题型变化时按新内容重新折行
     */
    public void setquestionType(int questionType) {
        splitText = null;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The usable line width is inside the padding, and width > 0 skips the pass before the
        // view has a measured size.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // 已折行的文本不再处理，避免setText引起的重复布局
        if (width > 0 && !getText().toString().equals(splitText)) {
            CharSequence text = autoSplit(getText(), width);
            splitText = text.toString();
            setText(text);
        }
    }

    private CharSequence autoSplit(CharSequence text, int width) {
        TextPaint paint = getPaint();
        // The builder keeps the original spans; the inserted newlines shift them but do not remove
        // them.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        float lineWidth = 0;
        for (int i = 0; i < builder.length(); i++) {
            char c = builder.charAt(i);
            // An existing line break starts a new line, so the running width starts again from 0.
            if (c == '\n') {
                lineWidth = 0;
                continue;
            }
            float charWidth = paint.measureText(builder, i, i + 1);
            // Example: width 100 and characters 30 px wide: three fit (90), the fourth would make
            // 120, so a newline goes in before it, and the loop's next step measures that same
            // character again from 0.
            if (lineWidth + charWidth > width) {
                builder.insert(i, "\n");
                lineWidth = 0;
            } else {
                lineWidth += charWidth;
            }
        }
        return builder;
    }
}
