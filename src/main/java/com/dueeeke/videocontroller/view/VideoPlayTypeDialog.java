/*
 * A modal picker for three quality tiers, created only through the static BuildAndShow. The caller
 * says which upper tiers exist and which label is current. On first show the layout hides
 * unavailable rows and highlights the current label. A tap dismisses the dialog and reports the
 * tier together with the same label text that initView matches, so feeding that label back next
 * time highlights the same row.
 */
package com.dueeeke.videocontroller.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videocontroller.enumeration.VideoQualityType;
import com.dueeeke.videocontroller.interfaces.OnVideoQualityListener;

public class VideoPlayTypeDialog extends Dialog implements View.OnClickListener {

    private TextView highText, midText, lowText;
    private String qualityText;
    private boolean exceedDefinition, highDefinition;
    private OnVideoQualityListener onVideoQualityListener;

    /**
     * All state must be set before show, since initView reads it once when the layout is first
     * built.
     */
    public static void BuildAndShow(Context context,String quality,boolean highDefinition,boolean exceedDefinition,OnVideoQualityListener onVideoQualityListener) {
        VideoPlayTypeDialog videoPlayTypeDialog = new VideoPlayTypeDialog(context);
        videoPlayTypeDialog.setHighDefinition(highDefinition);
        videoPlayTypeDialog.setQualityText(quality);
        videoPlayTypeDialog.setExceedDefinition(exceedDefinition);

        videoPlayTypeDialog.setOnVideoQualityListener(onVideoQualityListener);
        videoPlayTypeDialog.show();
    }

    private VideoPlayTypeDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_play_type);
        initView();
    }

    private void initView() {
        highText = (TextView) findViewById(R.id.video_play_type_high);// 超清
        midText = (TextView) findViewById(R.id.video_play_type_mid);// 高清
        lowText = (TextView) findViewById(R.id.video_play_type_low);// 标清
        // highDefinition gates the mid row and exceedDefinition gates the high row; the low row is
        // always shown.
        midText.setVisibility(isHighDefinition() ? View.VISIBLE : View.GONE);
        highText.setVisibility(isExceedDefinition() ? View.VISIBLE : View.GONE);
        highText.setOnClickListener(this);
        midText.setOnClickListener(this);
        lowText.setOnClickListener(this);

        // Color applied to the text of the row matching the current label.
        int pressedColor = Color.parseColor("#f05b48");//设置选中颜色

        // A null or empty label leaves every row in its default look.
        if(TextUtils.isEmpty(qualityText)) return;

        // Matching is on the label text: the two upper labels pick their own rows, and any other
        // non-empty text, not only the low label, highlights the low row.
        if (TextUtils.equals("超清", qualityText)) {
            highText.setBackgroundResource(R.drawable.bg_video_play_type);
            highText.setTextColor(pressedColor);
        } else if (TextUtils.equals("高清", qualityText)) {
            midText.setBackgroundResource(R.drawable.bg_video_play_type);
            midText.setTextColor(pressedColor);
        } else {
            lowText.setBackgroundResource(R.drawable.bg_video_play_type);
            lowText.setTextColor(pressedColor);
        }

    }

    public void setOnVideoQualityListener(OnVideoQualityListener onVideoQualityListener) {
        this.onVideoQualityListener = onVideoQualityListener;
    }

    public void setQualityText(String qualityText) {
        this.qualityText = qualityText;
    }

    public boolean isHighDefinition() {
        return highDefinition;
    }

    public void setHighDefinition(boolean highDefinition) {
        this.highDefinition = highDefinition;
    }

    public boolean isExceedDefinition() {
        return exceedDefinition;
    }

    public void setExceedDefinition(boolean exceedDefinition) {
        this.exceedDefinition = exceedDefinition;
    }

    @Override
    public void onClick(View view) {
        // Every tap closes the dialog; the listener, if set, receives both the enum tier and its
        // display label.
        this.dismiss();
        int i = view.getId();
        if (i == R.id.video_play_type_high) {
            if (onVideoQualityListener != null) {
                onVideoQualityListener.onSelectQuality(VideoQualityType.High, "超清");
            }

        } else if (i == R.id.video_play_type_mid) {
            if (onVideoQualityListener != null) {
                onVideoQualityListener.onSelectQuality(VideoQualityType.Mid, "高清");
            }

        } else if (i == R.id.video_play_type_low) {
            if (onVideoQualityListener != null) {
                onVideoQualityListener.onSelectQuality(VideoQualityType.Low, "标清");
            }

        }
    }
}
