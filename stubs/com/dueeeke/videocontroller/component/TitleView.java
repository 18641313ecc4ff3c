// Plain stand-in for dkplayer's TitleView (a video renderer's UI): the title over the video.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class TitleView extends TextView implements IControlComponent {

    public TitleView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setPadding(24, 24, 24, 24);
    }

    public void setTitle(String title) {
        setText(title);
    }

    @Override
    public void attach(VideoView player) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
