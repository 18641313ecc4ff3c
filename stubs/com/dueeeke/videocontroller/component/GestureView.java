// Plain stand-in for dkplayer's GestureView (a video renderer's UI): the volume/brightness/seek overlay, which stays hidden
// because the stand-in controller reads no gestures.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class GestureView extends View implements IControlComponent {

    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void attach(VideoView player) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
