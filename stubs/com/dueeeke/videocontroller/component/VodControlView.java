// Plain stand-in for dkplayer's VodControlView as the project's fork has it (a video renderer's UI): play/pause, speed and quality buttons.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.interfaces.OnVideoQualityListener;
import com.dueeeke.videocontroller.view.VideoPlaySpeedDialog;
import com.dueeeke.videocontroller.view.VideoPlayTypeDialog;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Has no seek bar, time labels or full-screen button, unlike dkplayer's VodControlView, which
 * shows all of them.
 */
public class VodControlView extends LinearLayout implements IControlComponent {
    private final TextView play;
    private final TextView speed;
    private final TextView quality;
    private boolean highDefinition, exceedDefinition;
    private OnVideoQualityListener onVideoQualityListener;

    public VodControlView(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        play = addButton("播放");
        speed = addButton("倍速");
        quality = addButton("标清");
        quality.setOnClickListener(v -> VideoPlayTypeDialog.BuildAndShow(getContext(), quality.getText().toString(),
                highDefinition, exceedDefinition, (type, text) -> {
                    quality.setText(text);
                    if (onVideoQualityListener != null) {
                        onVideoQualityListener.onSelectQuality(type, text);
                    }
                }));
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 24, 24, 24);
        addView(button);
        return button;
    }

    public void setHighDefinition(boolean highDefinition) {
        this.highDefinition = highDefinition;
    }

    public void setExceedDefinition(boolean exceedDefinition) {
        this.exceedDefinition = exceedDefinition;
    }

    public void setOnVideoQualityListener(OnVideoQualityListener listener) {
        onVideoQualityListener = listener;
    }

    public void setShowVideoPlayType(boolean show) {
        quality.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void attach(VideoView player) {
        play.setOnClickListener(v -> {
            if (player.getCurrentPlayState() == VideoView.STATE_PLAYING) {
                player.pause();
            } else {
                player.start();
            }
        });
        speed.setOnClickListener(v -> VideoPlaySpeedDialog.BuildAndShow(getContext(), player.getSpeed(), player::setSpeed));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        play.setText(playState == VideoView.STATE_PLAYING ? "暂停" : "播放");
    }
}
