// Plain stand-in for dkplayer's ErrorView (a video renderer's UI): shown on a playback error, with retry and back.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends FrameLayout implements IControlComponent {
    private final TextView retry;
    private final TextView back;

    public ErrorView(Context context) {
        super(context);
        retry = new TextView(context);
        retry.setText("视频播放出错，点击重试");
        retry.setTextColor(Color.WHITE);
        addView(retry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(24, 24, 24, 24);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setErrorBg(int resId) {
        setBackgroundResource(resId);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    @Override
    public void attach(VideoView player) {
        retry.setOnClickListener(v -> player.replay(false));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
