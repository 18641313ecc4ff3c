// Plain stand-in for dkplayer's StandardVideoController (a video renderer's UI): holds the components over the VideoView and tells them each play state.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads no touches and never shows or hides its components itself, unlike dkplayer's controller,
 * which toggles them on a tap.
 */
public class StandardVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    private VideoView player;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... added) {
        for (IControlComponent c : added) {
            components.add(c);
            addView((View) c);
            if (player != null) {
                c.attach(player);
            }
        }
    }

    public void setMediaPlayer(VideoView videoView) {
        player = videoView;
        for (IControlComponent c : components) {
            c.attach(player);
            c.onPlayStateChanged(player.getCurrentPlayState());
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent c : components) {
            c.onPlayStateChanged(playState);
        }
    }
}
