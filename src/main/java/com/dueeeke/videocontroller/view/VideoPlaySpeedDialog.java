/*
 * A modal picker offering five fixed playback rates, created only through the static BuildAndShow
 * because the constructor is private. BuildAndShow stores the listener and the current speed
 * before calling show. The layout is built on first show and reads that speed to highlight the
 * matching row. A tap dismisses the dialog, then passes the tapped row's rate to the listener if
 * one is set.
 */
package com.dueeeke.videocontroller.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videocontroller.interfaces.OnVideoSpeedListener;

public class VideoPlaySpeedDialog extends Dialog implements View.OnClickListener {

    /**
     * The allowed rates; initView compares the current speed against these with exact float
     * equality.
     */
    private static final float SPEED_075 = 0.75f;
    private static final float SPEED_100 = 1f;
    private static final float SPEED_125 = 1.25f;
    private static final float SPEED_150 = 1.5f;
    private static final float SPEED_200 = 2f;
    private TextView video_play_speed_075, video_play_speed_100, video_play_speed_125, video_play_speed_150, video_play_speed_200;
    private OnVideoSpeedListener onVideoSpeedListener;
    /**
     * Rate passed in by BuildAndShow; it is read only when the layout is built, so changing it
     * after the first show does not move the highlight.
     */
    private float speed;

    /**
     * Order matters: listener and speed are set before show, because show builds the layout and
     * initView reads speed at that moment.
     */
    public static void BuildAndShow(Context context,float currentSpeed,OnVideoSpeedListener onVideoSpeedListener) {
        VideoPlaySpeedDialog videoPlaySpeedDialog = new VideoPlaySpeedDialog(context);
        videoPlaySpeedDialog.setOnVideoSpeedListener(onVideoSpeedListener);
        videoPlaySpeedDialog.setSpeed(currentSpeed);
        videoPlaySpeedDialog.show();
    }

    /**
     * Private, so callers go through BuildAndShow; the style resource sets the dialog's look.
     */
    private VideoPlaySpeedDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Runs on first show; the layout must be inflated before initView can find the rows and wire
     * their clicks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_play_speed);
        initView();
    }

    private void initView() {
        video_play_speed_075 = (TextView) findViewById(R.id.video_play_speed_075);// 0.75
        video_play_speed_100 = (TextView) findViewById(R.id.video_play_speed_100);// 1.0
        video_play_speed_125 = (TextView) findViewById(R.id.video_play_speed_125);// 1.25
        video_play_speed_150 = (TextView) findViewById(R.id.video_play_speed_150);// 1.5
        video_play_speed_200 = (TextView) findViewById(R.id.video_play_speed_200);// 2.0
        video_play_speed_075.setOnClickListener(this);
        video_play_speed_100.setOnClickListener(this);
        video_play_speed_125.setOnClickListener(this);
        video_play_speed_150.setOnClickListener(this);
        video_play_speed_200.setOnClickListener(this);

        // Color applied to the text of the row matching the current rate.
        int pressedColor = Color.parseColor("#f05b48");//设置选中颜色

        // Exact match only: 1.0f highlights the 1.0 row, while a rate such as 1.1f matches no
        // branch and leaves every row unhighlighted.
        if(SPEED_075 == this.speed){
            video_play_speed_075.setBackgroundResource(R.drawable.bg_video_play_type);
            video_play_speed_075.setTextColor(pressedColor);
        }else if(SPEED_100 == this.speed){
            video_play_speed_100.setBackgroundResource(R.drawable.bg_video_play_type);
            video_play_speed_100.setTextColor(pressedColor);
        }else if(SPEED_125 == this.speed){
            video_play_speed_125.setBackgroundResource(R.drawable.bg_video_play_type);
            video_play_speed_125.setTextColor(pressedColor);
        }else if(SPEED_150 == this.speed){
            video_play_speed_150.setBackgroundResource(R.drawable.bg_video_play_type);
            video_play_speed_150.setTextColor(pressedColor);
        }else if(SPEED_200 == this.speed){
            video_play_speed_200.setBackgroundResource(R.drawable.bg_video_play_type);
            video_play_speed_200.setTextColor(pressedColor);
        }

    }

    public void setOnVideoSpeedListener(OnVideoSpeedListener onVideoSpeedListener) {
        this.onVideoSpeedListener = onVideoSpeedListener;
    }

    /**
     * Takes effect only if called before the first show.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void onClick(View view) {
        // Every tap closes the dialog, whether or not a listener is set; the view id then picks
        // which rate constant is reported.
        this.dismiss();
        int i = view.getId();
        if (i == R.id.video_play_speed_075) {
            if (onVideoSpeedListener != null) {
                onVideoSpeedListener.onSelectSpeed(SPEED_075);
            }

        } else if (i == R.id.video_play_speed_100) {
            if (onVideoSpeedListener != null) {
                onVideoSpeedListener.onSelectSpeed(SPEED_100);
            }

        } else if (i == R.id.video_play_speed_125) {
            if (onVideoSpeedListener != null) {
                onVideoSpeedListener.onSelectSpeed(SPEED_125);
            }

        } else if (i == R.id.video_play_speed_150) {
            if (onVideoSpeedListener != null) {
                onVideoSpeedListener.onSelectSpeed(SPEED_150);
            }

        } else if (i == R.id.video_play_speed_200) {
            if (onVideoSpeedListener != null) {
                onVideoSpeedListener.onSelectSpeed(SPEED_200);
            }

        }
    }
}
