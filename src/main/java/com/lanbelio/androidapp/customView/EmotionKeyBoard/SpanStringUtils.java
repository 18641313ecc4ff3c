/*
 * Builds a SpannableString that enlarges every occurrence of each EmotionUtils.EMOTIONS value in
 * the text.
 */
package com.lanbelio.androidapp.customView.EmotionKeyBoard;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * 聊天内容里的表情放大显示
 */
public class SpanStringUtils {

    public static SpannableString getEmotionContent(Context context, TextView tv, String source) {
        SpannableString spannable = new SpannableString(source);
        // Example: a 14 px text size gives (int) 18.2 = 18 px for the emotion spans.
        int size = (int) (tv.getTextSize() * 1.3f);
        for (String emotion : EmotionUtils.EMOTIONS.values()) {
            int index = source.indexOf(emotion);
            while (index >= 0) {
                spannable.setSpan(new AbsoluteSizeSpan(size), index, index + emotion.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the current match, so each non-overlapping occurrence
                // gets its own span.
                index = source.indexOf(emotion, index + emotion.length());
            }
        }
        return spannable;
    }
}
