/*
 * Drives a resend-code countdown on a TextView. While it ticks, the view is unclickable and shows
 * the remaining whole seconds followed by a fixed Chinese suffix; on finish it shows a resend
 * prompt in color and becomes clickable again.
 */
package com.lanbelio.androidapp.utils;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division floors the value, so 4,900 ms left shows as 4 seconds.
        mTextView.setText(StringUtils.int2strOf2(millisUntilFinished / 1000L) + "秒后可重发");

        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF4610);
        // The span colors only characters 0 and 1 of the text.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新发送验证码");
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF4610);
        // The prompt is seven characters long, so the span from 0 to 7 colors all of it.
        spannableString.setSpan(span, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
        mTextView.setClickable(true);
    }
}
