// Plain stand-in for dkplayer's PrepareView (a video renderer's UI): the cover until the video plays; a tap starts it.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends FrameLayout implements IControlComponent {

    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        // The app looks the cover up by its own id "thumb".
        thumb.setId(getResources().getIdentifier("thumb", "id", context.getPackageName()));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb);
    }

    @Override
    public void attach(VideoView player) {
        setOnClickListener(v -> player.start());
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
    }
}
