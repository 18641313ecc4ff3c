// Plain stand-in for dkplayer's CompleteView (a video renderer's UI): shown when the video ends; a tap plays it again.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends TextView implements IControlComponent {

    public CompleteView(Context context) {
        super(context);
        setText("重新播放");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    @Override
    public void attach(VideoView player) {
        setOnClickListener(v -> player.replay(true));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
