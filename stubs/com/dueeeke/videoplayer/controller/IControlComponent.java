// Plain stand-in for dkplayer's control component (a video renderer's UI): a view over the player that follows its play state.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public interface IControlComponent {
    void attach(VideoView player);

    void onPlayStateChanged(int playState);
}
